package app.di;

import app.data.Analytics;
import app.data.NewsDependencies;

import com.selvinex.headlines.data.source.CallbackApi;

import h.q.b.p;

public final class NewsRepositoryDefinition extends h.q.c.h_2 implements p {
    public static final NewsRepositoryDefinition INSTANCE = new NewsRepositoryDefinition();

    public NewsRepositoryDefinition() {
        super(2);
    }

    /**
     * This builds NewsDependencies rather than a repository. It pulls Analytics, AppPreferences
     * and CallbackApi from the container, in that constructor order.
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

        return new NewsDependencies((Analytics) receiver.a(h.q.c.n.a(Analytics.class), null, null), (AppPreferences) receiver.a(h.q.c.n.a(AppPreferences.class), null, null), (CallbackApi) receiver.a(h.q.c.n.a(CallbackApi.class), null, null));
    }
}
