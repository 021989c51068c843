/*
 * Holds two preference key names and an event logger created once from the given context; the
 * constructor throws on a null context instead of building a half-set instance.
 */
package app.data;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class Analytics {
   public final String firstAppRunKey;
   public final String callHomeKey;
   public final AppEventsLogger appEventsLogger;

   public Analytics(Context context) {
      super();
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else {
         this.firstAppRunKey = "firstAppRun";
         this.callHomeKey = "callHome";
         this.appEventsLogger = AppEventsLogger.newLogger(context);
      }
   }
}
