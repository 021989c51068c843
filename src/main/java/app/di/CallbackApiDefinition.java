package app.di;

import com.selvinex.headlines.data.source.CallbackApi;

import e.f.a.a0;

import h.q.b.p;

import i.x;

import java.util.List;

import l.e0;
import l.i0;

public final class CallbackApiDefinition extends h.q.c.h_2 implements p {
    public static final CallbackApiDefinition INSTANCE = new CallbackApiDefinition();

    public CallbackApiDefinition() {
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

        // This is the same construction as NewsApiDefinition, differing only in base URL and
        // service type. The trailing "/" after "livenews" keeps that path segment when relative
        // endpoints are resolved.
        e0.b builder = new e0.b();
        builder.a("https://callback.example/livenews/");
        x client = (x) receiver.a(h.q.c.n.a(x.class), null, null);
        i0.a(client, "client == null");
        i0.a(client, "factory == null");
        // Sharing the injected client means the 30-second timeouts and header and logging
        // interceptors also apply to callback calls.
        builder.b = client;
        a0.a moshiBuilder = new a0.a();
        a0 moshi = new a0(moshiBuilder);
        l.j0.a.a converterFactory = new l.j0.a.a(moshi, false, false, false);
        List<l.j_2.a> converterFactories = builder.d;
        i0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Object callbackApi = builder.a().a(CallbackApi.class);

        h.q.c.g_2.a(callbackApi, "Retrofit.Builder()\n     \u2026(CallbackApi::class.java)");

        return (CallbackApi) callbackApi;
    }
}
