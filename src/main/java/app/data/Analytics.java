package app.data;

import android.content.Context;

import com.facebook.appevents.m_2;

import h.q.c.g_2;

public final class Analytics {
   public final String firstAppRunKey;
   public final String callHomeKey;
   public final m_2 appEventsLogger;

   /**
    * context must be non-null. The two key names are fixed strings, identical in every instance.
    */
   public Analytics(Context context) {
      super();
      if (context == null) {
         g_2.a("context");
         throw null;
      } else {
         this.firstAppRunKey = "firstAppRun";
         this.callHomeKey = "callHome";
         this.appEventsLogger = m_2.b(context);
      }
   }
}
