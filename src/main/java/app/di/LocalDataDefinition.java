package app.di;

import app.data.Analytics;

import h.q.b.p;

public final class LocalDataDefinition extends h.q.c.h_2 implements p {
    public static final LocalDataDefinition INSTANCE = new LocalDataDefinition();

    public LocalDataDefinition() {
        super(2);
    }

    /**
     * Analytics gets the same receiver-derived Context value that DatabaseDefinition uses for the
     * database.
     */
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

        return new Analytics(e.e.b.e.d0.d_2.a(receiver));
    }
}
