/*
 * Rewrites each outgoing OkHttp request to carry a fixed Authorization header and a fixed
 * User-Agent, then passes it on down the chain and returns the response unchanged.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {

   public Response intercept(Interceptor.Chain chain) throws IOException {
      if (chain == null) {
         Intrinsics.checkNotNullParameter(chain, "chain");
         throw null;
      } else {
        Request request = chain.request();
        if (request == null) {
           throw null;
        } else {
           // newBuilder copies the request, so the chain's original is left as it was; addHeader
           // appends, so a header of the same name already present is kept alongside the new one.
           Request.Builder builder = request.newBuilder();
           builder.addHeader("Authorization", "Application/Json");
           String userAgent = "Dalvik/2.1.0 (Linux; U; Android 8.0.0; SM-T820 Build/R16NW) NewsArticle/10.1.4";
           builder.addHeader("User-Agent", userAgent);
           Response response = chain.proceed(builder.build());
           Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
           return response;
        }
      }
   }
}
