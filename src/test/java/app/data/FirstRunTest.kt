package app.data

import app.AppTest
import app.di.AppPreferences
import com.android.installreferrer.api.InstallReferrerClient
import kotlin.jvm.internal.Ref
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubs.InstallReferrerService
import java.util.concurrent.TimeUnit

class FirstRunTest : AppTest() {

    @Test
    fun onlyTheFirstStartStoresTheReferrerAndCallsHome() {
        val callback = MockWebServer()
        System.setProperty("callback.api.url", callback.url("/livenews/").toString())
        InstallReferrerService.register(RuntimeEnvironment.getApplication(), "utm_source=test")
        launchMain(firstRun = true)
        launchMain(firstRun = true)
        val config = get<AppPreferences>()
        app.waitFor { config.prefs.getString(config.referrerKey, null) != null }
        assertEquals("utm_source=test", config.prefs.getString(config.referrerKey, null))

        val call = callback.takeRequest(20, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/livenews/install.php", call.encodedPath())
        assertEquals(36, call.queryParameter("uid")!!.length)
        assertEquals("utm_source=test", call.queryParameter("ref"))
        assertTrue(call.queryParameter("ts")!!.toLong() > 0)
        assertNull(callback.takeRequest(3, TimeUnit.SECONDS))
    }

    @Test
    fun aFailedCallHomeDoesNotCrashTheApp() {
        val callback = MockWebServer()
        callback.setDispatcher(QueueDispatcher().apply { setFailFast(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)) })
        System.setProperty("callback.api.url", callback.url("/livenews/").toString())
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> crashes.add(error) }
        try {
            launchMain(firstRun = true)
            callback.takeRequest(20, TimeUnit.SECONDS)!!
            Thread.sleep(2000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun referrerCodesOneAndTwoStoreNothing() {
        val dependencies = get<NewsDependencies>()
        val listener = InstallReferrerListener(dependencies, Ref.ObjectRef<InstallReferrerClient>())
        listener.onInstallReferrerSetupFinished(1)
        listener.onInstallReferrerSetupFinished(2)
        assertNull(dependencies.config.prefs.getString(dependencies.config.referrerKey, null))
    }
}
