package app.di;

import com.selvinex.headlines.data.source.NewsApi;

import e.f.a.a0;

import h.q.b.p;

import i.x;

import java.util.List;

import l.e0;
import l.i0;

public final class NewsApiDefinition extends h.q.c.h_2 implements p {
    public static final NewsApiDefinition INSTANCE = new NewsApiDefinition();

    public NewsApiDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiverArg, Object itArg) {
        k.a.b.m.a receiver = (k.a.b.m.a) receiverArg;
        k.a.b.j.a it = (k.a.b.j.a) itArg;
        if (receiver == null) {
            h.q.c.g_2.a("$receiver");
            throw null;
        }

        if (it == null) {
            h.q.c.g_2.a("it");
            throw null;
        }

        // Builds the NewsApi service on the container's shared HTTP client with the single
        // converter factory made below. The base URL must end in "/" for relative endpoint paths
        // to resolve under it.
        e0.b builder = new e0.b();
        builder.a("https://i16-tb.isnssdk.com/");
        x client = (x) receiver.a(h.q.c.n.a(x.class), null, null);
        i0.a(client, "client == null");
        i0.a(client, "factory == null");
        // Reusing the injected client keeps the timeouts and interceptors from OkHttpDefinition
        // for every NewsApi call.
        builder.b = client;
        a0.a moshiBuilder = new a0.a();
        a0 moshi = new a0(moshiBuilder);
        l.j0.a.a converterFactory = new l.j0.a.a(moshi, false, false, false);
        List<l.j_2.a> converterFactories = builder.d;
        i0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Object newsApi = builder.a().a(NewsApi.class);

        h.q.c.g_2.a(newsApi, "Retrofit.Builder()\n     \u2026eate(NewsApi::class.java)");

        return (NewsApi) newsApi;
    }
}
