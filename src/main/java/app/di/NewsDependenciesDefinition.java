package app.di;

import app.data.Analytics;
import app.data.NewsDependencies;

import com.selvinex.headlines.data.source.CallbackApi;

import kotlin.jvm.functions.Function2;

public final class NewsDependenciesDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final NewsDependenciesDefinition INSTANCE = new NewsDependenciesDefinition();

    public NewsDependenciesDefinition() {
        super(2);
    }

    /**
     * Builds NewsDependencies from the Analytics, AppPreferences and CallbackApi in the container,
     * in that constructor order.
     */
    @Override
    public Object invoke(Object receiverArg, Object itArg) {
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

        return new NewsDependencies((Analytics) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (AppPreferences) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (CallbackApi) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CallbackApi.class), null, null));
    }
}
