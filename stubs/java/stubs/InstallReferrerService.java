package stubs;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Play Store's install-referrer service, a host program: a bound service that
 * answers the referrer request with the referrer string it was given. register() installs it
 * under Robolectric where the install-referrer client looks for the Play Store.
 */
public final class InstallReferrerService extends Service {
   private static final String STORE = "com.android.vending";
   private static final String NAME = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";

   private final String referrer;

   public InstallReferrerService(String referrer) {
      this.referrer = referrer;
   }

   @Override
   public IBinder onBind(Intent intent) {
      return new IGetInstallReferrerService.Stub() {
         @Override
         public Bundle a(Bundle request) {
            long now = System.currentTimeMillis() / 1000;
            Bundle answer = new Bundle();
            answer.putString("install_referrer", referrer);
            answer.putLong("referrer_click_timestamp_seconds", now);
            answer.putLong("install_begin_timestamp_seconds", now);
            return answer;
         }
      };
   }

   public static void register(Application application, String referrer) {
      PackageInfo store = new PackageInfo();
      store.packageName = STORE;
      store.versionCode = 80837300;
      store.applicationInfo = new ApplicationInfo();
      store.applicationInfo.packageName = STORE;
      shadowOf(application.getPackageManager()).installPackage(store);
      ComponentName component = new ComponentName(STORE, NAME);
      Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component);
      ResolveInfo resolved = new ResolveInfo();
      resolved.serviceInfo = new ServiceInfo();
      resolved.serviceInfo.packageName = STORE;
      resolved.serviceInfo.name = NAME;
      shadowOf(application.getPackageManager()).addResolveInfoForIntent(intent, resolved);
      shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, new InstallReferrerService(referrer).onBind(intent));
   }
}
