package app.di;

import com.selvinex.headlines.data.source.AppDatabase;

import h.q.b.p;

public final class DaoDefinition extends h.q.c.h_2 implements p {
    public static final DaoDefinition INSTANCE = new DaoDefinition();

    public DaoDefinition() {
        super(2);
    }

    /**
     * Returns the NewsDao of the AppDatabase taken from the container, so DatabaseDefinition must
     * be registered for this to resolve.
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

        return ((AppDatabase) receiver.a(h.q.c.n.a(AppDatabase.class), null, null)).getNewsDao();
    }
}
