/*
 * Koin definition that supplies the news DAO. It resolves the AppDatabase from the same scope and
 * returns the DAO that database hands out.
 */
package app.di;

import com.selvinex.headlines.data.source.AppDatabase;

import kotlin.jvm.functions.Function2;

public final class DaoDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final DaoDefinition INSTANCE = new DaoDefinition();

    public DaoDefinition() {
        super(2);
    }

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

        // AppDatabase must be resolvable here without qualifier or parameters, or Koin throws
        // before getNewsDao runs. The DAO is whatever that database instance provides.
        return ((AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getNewsDao();
    }
}
