package app.news

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.AppTest
import app.data.NewsDao
import app.data.article
import app.data.io
import app.news.adapter.NewsListAdapter
import app.useServer
import app.waitFor
import com.selvinex.headlines.R
import com.selvinex.headlines.data.source.AppDatabase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class NewsListTest : AppTest() {
    private val newest = listOf("City council approves new riverside park", "Local bakery wins national bread award", "Storm expected to reach the coast tonight")

    private fun RecyclerView.rows() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_news_title)?.text?.toString() }

    private fun showList(): RecyclerView {
        val list = launchMain().findViewById<RecyclerView>(R.id.rv_news)
        waitFor { list.rows().size >= 3 }
        return list
    }

    // Deletes stored rows through Room, so that the list follows.
    private fun delete(where: String) = io {
        val db = get<AppDatabase>()
        db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM news WHERE $where") }
    }

    @Test
    fun forYouListsTheServersArticlesNewestFirst() {
        val list = showList()
        assertEquals(newest, list.rows().take(3))
        val row = list.getChildAt(0)
        assertEquals(listOf("Metro Daily", "127", "6m"), listOf(R.id.tv_news_source, R.id.tv_news_read, R.id.tv_news_timestamp).map { row.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, (list.parent.parent as View).findViewById<ProgressBar>(R.id.pb_progress).visibility)
    }

    @Test
    fun aSwipeBringsNewerArticlesToTheTopAndStopsRefreshing() {
        val list = showList()
        delete("item_id = 1")
        waitFor { list.rows().first() == newest[1] }
        val refresh = list.parent as SwipeRefreshLayout
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { list.rows().first() == newest[0] && !refresh.isRefreshing }
    }

    @Test
    fun bindingTheBottomRowLoadsOlderArticlesBelow() {
        val list = showList()
        val oldest = io { get<NewsDao>().getMinBehotTime(0) }
        delete("category = 0 AND item_id > 3")
        waitFor { io { get<NewsDao>().getMinBehotTime(0) } == oldest && list.adapter!!.itemCount == 9 }
        assertEquals(newest, list.rows().take(3))
    }

    @Test
    fun theAgeShowsRoundedUpMinutesThenWholeHoursAndDays() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = NewsListAdapter(context)
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val holder = adapter.onCreateViewHolder(parent, 0) as NewsListAdapter.ArticleViewHolder
        val now = System.currentTimeMillis()
        val ages = listOf(0L, 90_000L, 5_400_000L, 129_600_000L, -3_600_000L).map { age ->
            adapter.updateArticles(listOf(article(1, 1.0, 0, timestamp = now - age)))
            adapter.onBindViewHolder(holder, 0)
            holder.timestampView.text.toString()
        }
        assertEquals(listOf("1m", "2m", "1h", "1d", "1m"), ages)
    }

    @Test
    fun aFailedLoadEndsTheProgressAndListsNothing() {
        val api = MockWebServer()
        repeat(2) { api.enqueue(MockResponse().setResponseCode(500)) }
        useServer(api.url("/").toString())
        val activity = launchMain()
        val progress = activity.findViewById<ProgressBar>(R.id.pb_progress)
        waitFor { progress.visibility == View.GONE }
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.srl_news).isRefreshing)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_news).adapter?.itemCount ?: 0)
    }
}
