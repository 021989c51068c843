/*
 * Koin definition that builds a NewsRepository from a NewsDataSource and a NewsDao, both resolved
 * from the same scope.
 */
package app.di;

import app.data.NewsDao;
import app.data.NewsDataSource;
import app.data.NewsRepository;

import kotlin.jvm.functions.Function2;

public final class NewsRepositoryDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final NewsRepositoryDefinition INSTANCE = new NewsRepositoryDefinition();

    public NewsRepositoryDefinition() {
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

        // The dependencies are resolved in argument order: the data source first, then the DAO. If
        // either has no definition, Koin throws and no repository is created.
        return new NewsRepository((NewsDataSource) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewsDataSource.class), null, null), (NewsDao) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewsDao.class), null, null));
    }
}
