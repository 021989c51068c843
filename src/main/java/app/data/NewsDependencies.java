package app.data;

import app.di.AppPreferences;

import com.selvinex.headlines.data.source.CallbackApi;

import h.q.c.g_2;

public final class NewsDependencies {
   public final Analytics analytics;
   public final AppPreferences config;
   public final CallbackApi api;

   /**
    * All three are required. They are checked in parameter order, and the first null one is named
    * in the error.
    */
   public NewsDependencies(Analytics analytics, AppPreferences config, CallbackApi api) {
      super();
      if (analytics == null) {
         g_2.a("analytics");
         throw null;
      } else if (config == null) {
         g_2.a("config");
         throw null;
      } else if (api == null) {
         g_2.a("api");
         throw null;
      } else {
         this.analytics = analytics;
         this.config = config;
         this.api = api;
      }
   }
}
