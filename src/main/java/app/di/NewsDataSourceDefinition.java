package app.di;

import app.data.NewsDataSource;

import com.selvinex.headlines.data.source.NewsApi;

import h.q.b.p;

public final class NewsDataSourceDefinition extends h.q.c.h_2 implements p {
    public static final NewsDataSourceDefinition INSTANCE = new NewsDataSourceDefinition();

    public NewsDataSourceDefinition() {
        super(2);
    }

    /**
     * Wraps the NewsApi taken from the container. NewsApiDefinition must be registered for this to
     * resolve.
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

        return new NewsDataSource((NewsApi) receiver.a(h.q.c.n.a(NewsApi.class), null, null));
    }
}
