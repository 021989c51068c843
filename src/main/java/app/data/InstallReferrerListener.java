package app.data;

import app.di.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class InstallReferrerListener implements com.android.installreferrer.api.InstallReferrerStateListener {
   public final NewsDependencies dependencies;
   public final Ref.ObjectRef referrerClient;


   public InstallReferrerListener(NewsDependencies dependencies, Ref.ObjectRef referrerClient) {
      this.dependencies = dependencies;
      this.referrerClient = referrerClient;
   }

   /**
    * No-op callback.
    */
   public void onInstallReferrerServiceDisconnected() {
   }

   /**
    * Code 0 stores the referrer under config.referrerKey. Codes 1 and 2 only log, and any
    * other code is ignored.
    */
   public void onInstallReferrerSetupFinished(int responseCode) {
      Object[] args;

      switch(responseCode) {
      case 0:
         try {
            com.android.installreferrer.api.ReferrerDetails details = ((com.android.installreferrer.api.InstallReferrerClient) this.referrerClient.element).getInstallReferrer();
            Intrinsics.checkNotNullExpressionValue(details, "referrerClient.installReferrer");
            AppPreferences config = this.dependencies.config;
            String referrer = details.getInstallReferrer();
            String key = config.referrerKey;
            config.prefs.edit().putString(key, referrer).apply();
         } catch (Throwable error) {
            args = new Object[0];
            timber.log.Timber.e(error, "Failed to get install referrer!", args);
         }
         break;
      case 1:
         args = new Object[0];
         timber.log.Timber.d("Install referrer service unavailable!", args);
         break;
      case 2:
         args = new Object[0];
         timber.log.Timber.d("Install referrer not available!", args);
      }

   }
}
