package app.di;

import app.data.NewsRepository;
import app.news.viewmodel.NewsListViewModel;

import h.q.b.p;

public final class RepositoryDefinition extends h.q.c.h_2 implements p {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    /**
     * Factory for NewsListViewModel. Its NewsRepository comes from the container, so that
     * definition must be registered too.
     */
    @Override
    public Object a(Object receiverArg, Object itArg) {
        k.a.b.m.a receiver = (k.a.b.m.a) receiverArg;
        k.a.b.j.a it = (k.a.b.j.a) itArg;
        // A null receiver or parameter never reaches the construction below; throw null ends in a
        // NullPointerException.
        if (receiver == null) {
            h.q.c.g_2.a("$receiver");
            throw null;
        }

        if (it == null) {
            h.q.c.g_2.a("it");
            throw null;
        }

        return new NewsListViewModel((NewsRepository) receiver.a(h.q.c.n.a(NewsRepository.class), null, null));
    }
}
