/*
 * Receives the install-referrer client's setup result and, on success, reads the referrer string
 * from the client and saves it in the app's shared preferences under the configured key. The
 * client is reached through a shared Ref.ObjectRef, so whatever client the caller has put in
 * element by callback time is the one queried.
 */
package app.data;

import app.di.AppPreferences;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class InstallReferrerListener implements com.android.installreferrer.api.InstallReferrerStateListener {
   public final NewsDependencies dependencies;
   public final Ref.ObjectRef<InstallReferrerClient> referrerClient;


   public InstallReferrerListener(NewsDependencies dependencies, Ref.ObjectRef<InstallReferrerClient> referrerClient) {
      this.dependencies = dependencies;
      this.referrerClient = referrerClient;
   }

   /**
    * A dropped connection needs no handling here; nothing is retried.
    */
   public void onInstallReferrerServiceDisconnected() {
   }

   /**
    * OK stores the referrer under config.referrerKey. SERVICE_UNAVAILABLE and
    * FEATURE_NOT_SUPPORTED only log, and any other code is ignored.
    */
   public void onInstallReferrerSetupFinished(int responseCode) {
      switch(responseCode) {
      case InstallReferrerClient.InstallReferrerResponse.OK:
         try {
            com.android.installreferrer.api.ReferrerDetails details = this.referrerClient.element.getInstallReferrer();
            Intrinsics.checkNotNullExpressionValue(details, "referrerClient.installReferrer");
            AppPreferences config = this.dependencies.config;
            String referrer = details.getInstallReferrer();
            String key = config.referrerKey;
            // apply() queues the write and returns at once, without reporting whether it
            // succeeded.
            config.prefs.edit().putString(key, referrer).apply();
         } catch (Throwable error) {
            timber.log.Timber.e(error, "Failed to get install referrer!");
         }
         break;
      case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
         timber.log.Timber.d("Install referrer service unavailable!");
         break;
      case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
         timber.log.Timber.d("Install referrer not available!");
      }

   }
}
