package app

import androidx.viewpager.widget.ViewPager
import app.model.Category
import com.google.android.material.tabs.TabLayout
import com.selvinex.headlines.R
import com.selvinex.headlines.ui.fragment.NewsListFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun mainActivityShowsOneTabPerCategoryForYouFirst() {
        val activity = launchMain()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("For You", "National", "Business", "Entertainment", "Politics", "Sports", "World", "Health", "Lifestyle", "Tech", "Science"), titles)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NewsListFragment>().first { it.isMenuVisible }
        assertEquals(0, pager.currentItem)
        assertEquals(Category.FOR_YOU, page.category)
    }
}
