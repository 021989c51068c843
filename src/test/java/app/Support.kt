package app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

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
