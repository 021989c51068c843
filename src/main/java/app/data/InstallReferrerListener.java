package app.data;

import app.di.AppPreferences;

import h.q.c.g_2;
import h.q.c.m_2;

public final class InstallReferrerListener implements e.a.a.a.c_2 {
   public final NewsDependencies dependencies;
   public final m_2 referrerClient;


   public InstallReferrerListener(NewsDependencies dependencies, m_2 referrerClient) {
      this.dependencies = dependencies;
      this.referrerClient = referrerClient;
   }

   /**
    * No-op callback.
    */
   public void a() {
   }

   /**
    * Code 0 stores the referrer under config.installReferrerKey. Codes 1 and 2 only log, and any
    * other code is ignored.
    */
   public void a(int responseCode) {
      Object[] args;

      switch(responseCode) {
      case 0:
         try {
            e.a.a.a.d_2 details = ((e.a.a.a.a) this.referrerClient.e).a();
            g_2.a(details, "referrerClient.installReferrer");
            AppPreferences config = this.dependencies.config;
            String referrer = details.a.getString("install_referrer");
            String key = config.installReferrerKey;
            config.preferences.edit().putString(key, referrer).apply();
         } catch (Throwable error) {
            args = new Object[0];
            m.a.a.d.a(error, "Failed to get install referrer!", args);
         }
         break;
      case 1:
         args = new Object[0];
         m.a.a.d.b("Install referrer service unavailable!", args);
         break;
      case 2:
         args = new Object[0];
         m.a.a.d.b("Install referrer not available!", args);
      }

   }
}
