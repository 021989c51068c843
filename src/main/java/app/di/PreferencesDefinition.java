/*
 * Koin definition that builds AppPreferences from the Context registered in the scope. A failed
 * Context lookup becomes Koin's MissingAndroidContextException. Any throwable from the body is
 * passed to sneakyThrow, which rethrows it unchanged.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class PreferencesDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        try {
            org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
            org.koin.core.parameter.DefinitionParameters it = (org.koin.core.parameter.DefinitionParameters) itArg;
            if (receiver == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
                throw null;
            }

            if (it == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                throw null;
            }

            Context context;
            try {
                // Resolves Context by type with no qualifier. Any exception raised by the lookup
                // is replaced with MissingAndroidContextException.
                context = (Context) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception e) {
                throw new org.koin.android.error.MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            return new AppPreferences(context);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw statement does not run. It only
            // lets the catch block end on a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the throwable leaves with
        // its own type, checked or not.
        throw (T) thrown;
    }
}
