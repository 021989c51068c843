/*
 * Koin definition that builds a NewsListViewModel around the NewsRepository resolved from the same
 * scope.
 */
package app.di;

import app.data.NewsRepository;
import app.news.viewmodel.NewsListViewModel;

import kotlin.jvm.functions.Function2;

public final class NewsListViewModelDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final NewsListViewModelDefinition INSTANCE = new NewsListViewModelDefinition();

    public NewsListViewModelDefinition() {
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

        // The repository is resolved by type with no qualifier or parameters. A missing definition
        // makes Koin throw before the view model is constructed.
        return new NewsListViewModel((NewsRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null));
    }
}
