package com.selvinex.headlines

import android.app.Application
import app.di.appModule
import com.facebook.FacebookSdk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class NewsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Analytics asks the SDK for a logger, so it starts first, with the app id of the manifest.
        FacebookSdk.sdkInitialize(this)
        startKoin {
            androidContext(this@NewsApplication)
            modules(appModule)
        }
    }
}
