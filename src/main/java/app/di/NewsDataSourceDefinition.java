/*
 * Koin definition that builds a NewsDataSource around the NewsApi resolved from the same scope.
 */
package app.di;

import app.data.NewsDataSource;

import com.selvinex.headlines.data.source.NewsApi;

import kotlin.jvm.functions.Function2;

public final class NewsDataSourceDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final NewsDataSourceDefinition INSTANCE = new NewsDataSourceDefinition();

    public NewsDataSourceDefinition() {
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

        // NewsApi is resolved by type with no qualifier or parameters, and Koin throws if it
        // cannot be found. Each invoke wraps it in a new NewsDataSource.
        return new NewsDataSource((NewsApi) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewsApi.class), null, null));
    }
}
