package app.data

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.random.Random

class CallHomeTask(
    private val dependencies: NewsDependencies,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Waits ten seconds before the id lookup, the analytics event and the API call.
        delay(10_000)
        // Any failure from the advertising id lookup falls back to a generated id instead of
        // aborting.
        val uid = runCatching {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }.getOrElse {
            Timber.d(it, "Failed to get advertising id!")
            // Fall back to a random 36-character id when the advertising id is unavailable
            val idChars = "abcdefghijklmnopqrstuvwxyz1234567890-ABCDEFGHIJKLMNOPQRSTUVWZYX".toCharArray()
            buildString {
                repeat(36) { append(idChars[Random.nextInt(idChars.size)]) }
            }
        }
        // The referrer is an empty string when none is stored.
        val ref = dependencies.config.run { prefs.getString(referrerKey, "") }
        val timestamp = System.currentTimeMillis()
        // An analytics failure is only logged, so the API call below still runs.
        runCatching {
            val params = Bundle().also {
                it.putString("uid", uid)
                it.putString("ref", ref)
                it.putLong("timestamp", timestamp)
            }
            dependencies.analytics.run { appEventsLogger.logEvent(callHomeKey, params) }
        }.getOrElse {
            Timber.d(it, "Failed to send analytics!")
        }
        // Sends the same uid, ref and timestamp as the analytics event. A failure is only logged:
        // this runs in GlobalScope, where an uncaught exception would end the app.
        runCatching {
            dependencies.api.callHome(uid, ref, timestamp)
        }.getOrElse {
            Timber.d(it, "Failed to call home!")
        }
    }
}
