package app.di;

import app.data.NewsDao;
import app.data.NewsDataSource;
import app.data.NewsRepository;

import h.q.b.p;

public final class UseCaseDefinition extends h.q.c.h_2 implements p {
    public static final UseCaseDefinition INSTANCE = new UseCaseDefinition();

    public UseCaseDefinition() {
        super(2);
    }

    /**
     * Builds NewsRepository with the data source first and the DAO second, matching its
     * constructor order. Both come from the container.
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

        return new NewsRepository((NewsDataSource) receiver.a(h.q.c.n.a(NewsDataSource.class), null, null), (NewsDao) receiver.a(h.q.c.n.a(NewsDao.class), null, null));
    }
}
