package com.selvinex.headlines.ui.activity.main

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.android.installreferrer.api.InstallReferrerClient
import com.selvinex.headlines.R
import app.data.CallHomeTask
import app.data.InstallReferrerListener
import app.news.adapter.CategoryPagerAdapter
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.security.MessageDigest

class MainActivity : AppCompatActivity() {

    private val dependencies by lazy(NewsDependenciesProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val adapter = CategoryPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.view_pager))
        val context = applicationContext
        val preferences = dependencies.config
        // Runs only once, on the first start of the app
        if (!preferences.prefs.getBoolean(preferences.callHomeKey, false)) {
            preferences.prefs.edit().putBoolean(preferences.callHomeKey, true).apply()
            try {
                dependencies.analytics.appEventsLogger.logEvent(dependencies.analytics.firstAppRunKey, null)
            } catch (e: Throwable) {
                Timber.e(e, "Failed to log app first run")
            }
            val referrerClient = Ref.ObjectRef<InstallReferrerClient>()
            referrerClient.element = InstallReferrerClient.newBuilder(context).build()
            referrerClient.element.startConnection(InstallReferrerListener(dependencies, referrerClient))
            GlobalScope.launch(Dispatchers.IO, block = CallHomeTask(dependencies, context))
        }
        try {
            for (signature in packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures) {
                val digest = MessageDigest.getInstance("SHA")
                digest.update(signature.toByteArray())
                Timber.d("KeyHash: %s", Base64.encodeToString(digest.digest(), Base64.DEFAULT))
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get the key hash!")
        }
    }
}
