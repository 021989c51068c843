package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.AppTest
import app.ui.animation.ProgressBarAnimation
import app.waitFor
import com.selvinex.headlines.R
import com.selvinex.headlines.ui.AnimatedProgressBar
import com.selvinex.headlines.ui.activity.article.NewsArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ArticleTest : AppTest() {

    @Test
    fun aTapOpensTheArticleWithItsHostPageAndProgress() {
        val main = launchMain()
        val list = main.findViewById<RecyclerView>(R.id.rv_news)
        waitFor { list.childCount > 1 }
        list.getChildAt(0).performClick()
        var started: Intent? = null
        waitFor { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(NewsArticleActivity::class.java.name, started!!.component!!.className)
        assertEquals(Uri.parse("https://news.example/articles/1"), started!!.data)

        val article = Robolectric.buildActivity(NewsArticleActivity::class.java, started).setup().get()
        assertEquals("news.example", article.findViewById<EditText>(R.id.et_domain).text.toString())
        val web = article.findViewById<WebView>(R.id.wv_article_content)
        assertEquals("https://news.example/articles/1", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        val bar = article.findViewById<AnimatedProgressBar>(R.id.apb_progress)
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, bar.visibility)
        article.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(article.isFinishing)
    }

    @Test
    fun theAnimationDrawsTheInterpolatedProgressAndNeverPastItsEnd() {
        val bar = AnimatedProgressBar(RuntimeEnvironment.getApplication(), null)
        val animation = ProgressBarAnimation(bar, 20, 50, 60)
        animation.applyTransformation(0.5f, null)
        assertEquals(45, bar.drawnProgress)
        animation.applyTransformation(1f, null)
        assertEquals(45, bar.drawnProgress)
    }
}
