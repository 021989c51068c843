/*
 * Bundles analytics, preference config and the callback API into one object passed around
 * together; the constructor checks them in that order and throws at the first null, leaving no
 * partly filled instance.
 */
package app.data;

import app.di.AppPreferences;

import com.selvinex.headlines.data.source.CallbackApi;

import kotlin.jvm.internal.Intrinsics;

public final class NewsDependencies {
   public final Analytics analytics;
   public final AppPreferences config;
   public final CallbackApi api;

   public NewsDependencies(Analytics analytics, AppPreferences config, CallbackApi api) {
      super();
      if (analytics == null) {
         Intrinsics.checkNotNullParameter(analytics, "analytics");
         throw null;
      } else if (config == null) {
         Intrinsics.checkNotNullParameter(config, "config");
         throw null;
      } else if (api == null) {
         Intrinsics.checkNotNullParameter(api, "api");
         throw null;
      } else {
         this.analytics = analytics;
         this.config = config;
         this.api = api;
      }
   }
}
