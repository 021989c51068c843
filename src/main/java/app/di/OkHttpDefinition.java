package app.di;

import app.data.HeadersInterceptor;

import h.q.b.p;

import i.x;

import java.util.concurrent.TimeUnit;

public final class OkHttpDefinition extends h.q.c.h_2 implements p {
    public static final OkHttpDefinition INSTANCE = new OkHttpDefinition();

    public OkHttpDefinition() {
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

        // Connect, read and write style timeouts are all set to 30 seconds. Interceptors run in
        // insertion order, so the logger sees each request after HeadersInterceptor has handled
        // it.
        x.b builder = new x.b();
        builder.y = i.k0.c_2.a("timeout", 30L, TimeUnit.SECONDS);
        builder.z = i.k0.c_2.a("timeout", 30L, TimeUnit.SECONDS);
        builder.A = i.k0.c_2.a("timeout", 30L, TimeUnit.SECONDS);
        HeadersInterceptor headersInterceptor = new HeadersInterceptor();
        builder.e.add(headersInterceptor);
        i.l0.a loggingInterceptor = new i.l0.a();
        i.l0.a.a_2 level = i.l0.a.a_2.BODY;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.b_3 = level;
        builder.e.add(loggingInterceptor);
        return new x(builder);
    }
}
