package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selvinex.headlines.R
import com.selvinex.headlines.ui.activity.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.InstallReferrerService
import stubs.NewsServer
import java.io.File
import java.time.Duration

/**
 * README's start command: starts the stand-in server, lets Robolectric host the app from its
 * manifest, launches MainActivity against the stand-in, prints what the screen shows once the
 * first page has loaded and saves it as target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        val server = NewsServer(0)
        useServer(server.baseUrl)
        InstallReferrerService.register(RuntimeEnvironment.getApplication(), "utm_source=stand-in")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_news)
        waitFor(30) { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        // Glide fills the row images on its own threads.
        waitFor(30) { list.getChildAt(0).findViewById<ImageView>(R.id.iv_news_image).drawable != null }
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        println("Tabs: " + (0 until tabs.tabCount).joinToString(" | ") { tabs.getTabAt(it)!!.text!! })
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val texts = listOf(R.id.tv_news_title, R.id.tv_news_source, R.id.tv_news_read, R.id.tv_news_timestamp)
                .mapNotNull { row.findViewById<TextView>(it)?.text }
            println("Row ${i + 1}: " + (if (texts.isEmpty()) "(loading more)" else texts.joinToString("  ·  ")))
        }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // The images cross-fade in from their first drawing: draw, let the fade run, draw again.
        decor.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        decor.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")
        server.stop()
    }
}
