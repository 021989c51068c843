package app.data;

import h.q.c.g_2;

import i.a0;
import i.f0;
import i.u;

public final class HeadersInterceptor implements u {

   public f0 a(u.a chain) {
      if (chain == null) {
         g_2.a("chain");
         throw null;
      } else {
        i.k0.f.f_2 realChain = (i.k0.f.f_2)chain;
        a0 request = realChain.f;
        if (request == null) {
           throw null;
        } else {
           // Headers go on a builder copied from the request. The built request is passed on with
           // the chain's other arguments unchanged.
           a0.a builder = new a0.a(request);
           builder.c.a("Authorization", "Application/Json");
           // The char and int are appended as text, giving a suffix of "NewsArticle/10.1.4".
           String userAgent = "Dalvik/2.1.0 (Linux; U; Android 8.0.0; SM-T820 Build/R16NW) NewsArticle/" + "10" + '.' + "1" + '.' + 4;
           builder.c.a("User-Agent", userAgent);
           f0 response = realChain.a(builder.a(), realChain.b, realChain.c, realChain.d);
           g_2.a(response, "chain.proceed(request)");
           return response;
        }
      }
   }
}
