package app

import android.os.Looper
import com.selvinex.headlines.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.NewsServer

// Drives the main looper while Room, OkHttp and coroutines work on their own threads, until
// done() holds.
fun waitFor(seconds: Int = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

// Points the app's two services at a local server.
fun useServer(baseUrl: String) {
    System.setProperty("news.api.url", baseUrl)
    System.setProperty("callback.api.url", baseUrl + "livenews/")
}

// The app as Robolectric hosts it, its services pointed at the stand-in server.
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: NewsServer

    @Before
    fun startServer() {
        server = NewsServer(0)
        useServer(server.baseUrl)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class, null, null)

    // Launches the app's main screen; unless firstRun, as on a later start.
    fun launchMain(firstRun: Boolean = false): MainActivity {
        if (!firstRun) {
            RuntimeEnvironment.getApplication().getSharedPreferences("news.config", 0).edit().putBoolean("pref_call_home", true).commit()
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
}
