package app.news.viewmodel;

import android.content.Context;

import com.selvinex.headlines.ui.fragment.NewsListFragment;

import d.o.r;

import app.model.NewsArticle;

import h.q.c.g_2;

import java.util.List;

// Called with the clicked article when an article is clicked
public final class ArticleClickObserver<T> implements r {
    public final NewsListObserver fragment;

    @Override
    public void a(Object value) {
        NewsArticle article = (NewsArticle) value;
        // A null article is ignored.
        if (article != null) {
            try {
                NewsListViewModel viewModel = NewsListFragment.fragmentViewModel(this.fragment.fragment);
                Context context = this.fragment.fragment.i();
                // With a null context, g_2.a() runs inside the try; if it returns, the throw null
                // below escapes the catch.
                if (context != null) {
                    g_2.a(context, "this.context!!");
                    viewModel.openArticle(context, article);
                    return;
                }
                g_2.a();
            } catch (Throwable throwable) {
                // Failures while opening the article are logged and not rethrown.
                Object[] args = new Object[0];
                m.a.a.d.a(throwable, "Failed to handle article click!", args);
                return;
            }
            throw null;
        }
    }

    /**
     * list and flag are accepted but never stored.
     */
    public ArticleClickObserver(NewsListObserver fragment, List list, boolean flag) {
        this.fragment = fragment;
    }
}
