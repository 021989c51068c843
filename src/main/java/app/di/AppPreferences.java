/*
 * Wraps the private SharedPreferences file named news.config, together with the two preference key
 * names held as fields.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public final String callHomeKey = "pref_call_home";
    public final String referrerKey = "pref_referrer";
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        // MODE_PRIVATE limits the file to this app. Repeated calls with the same name return the
        // same SharedPreferences object.
        prefs = context.getSharedPreferences("news.config", Context.MODE_PRIVATE);
    }
}
