package app.di;

import android.content.Context;

import h.q.b.p;

public final class PreferencesDefinition extends h.q.c.h_2 implements p {
    public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    /**
     * Builds AppPreferences from the container's Context. Any Exception from the Context lookup is
     * replaced by one that points at androidContext() setup.
     */
    @Override
    public Object a(Object receiverArg, Object itArg) {
        try {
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

            Context context;
            try {
                context = (Context) receiver.a(h.q.c.n.a(Context.class), null, null);
            } catch (Exception e) {
                throw new k.a.a.a.a("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            return new AppPreferences(context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
