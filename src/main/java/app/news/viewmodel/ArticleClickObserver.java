package app.news.viewmodel;

import android.content.Context;

import com.selvinex.headlines.ui.fragment.NewsListFragment;

import androidx.lifecycle.Observer;

import app.model.NewsArticle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Called with the clicked article when an article is clicked
public final class ArticleClickObserver<T> implements Observer<T> {
    public final NewsListObserver listObserver;

    @Override
    public void onChanged(Object value) {
        NewsArticle article = (NewsArticle) value;
        // A null article is ignored.
        if (article != null) {
            try {
                NewsListViewModel viewModel = NewsListFragment.fragmentViewModel(this.listObserver.fragment);
                Context context = this.listObserver.fragment.getContext();
                // With a null context, Intrinsics.throwNpe() runs inside the try; if it returns, the throw null
                // below escapes the catch.
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "this.context!!");
                    viewModel.openArticle(context, article);
                    return;
                }
                Intrinsics.throwNpe();
            } catch (Throwable throwable) {
                // Failures while opening the article are logged and not rethrown.
                timber.log.Timber.e(throwable, "Failed to handle article click!");
                return;
            }
            throw null;
        }
    }

    /**
     * list and flag are accepted but never stored.
     */
    public ArticleClickObserver(NewsListObserver listObserver, List list, boolean flag) {
        this.listObserver = listObserver;
    }
}
