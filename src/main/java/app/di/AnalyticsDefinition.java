/*
 * Koin definition that builds an Analytics object from the Android context registered with Koin.
 * Koin calls invoke with the resolving scope and the definition parameters.
 */
package app.di;

import app.data.Analytics;

import kotlin.jvm.functions.Function2;

public final class AnalyticsDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final AnalyticsDefinition INSTANCE = new AnalyticsDefinition();

    public AnalyticsDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters it = (org.koin.core.parameter.DefinitionParameters) itArg;
        // Both arguments must be non-null. A null one makes checkNotNullParameter throw before
        // anything is built, so the following throw null is not reached.
        if (receiver == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }

        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // Each call to invoke constructs a new Analytics. Whether callers share one depends on how
        // the definition is registered.
        return new Analytics(org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver));
    }
}
