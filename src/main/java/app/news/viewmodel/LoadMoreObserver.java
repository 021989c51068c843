package app.news.viewmodel;

import com.selvinex.headlines.ui.fragment.NewsListFragment;

import androidx.lifecycle.Observer;

import java.util.List;

// Loads more news for the fragment's category when the load more event fires.
public final class LoadMoreObserver<T> implements Observer<T> {
    public final NewsListObserver listObserver;

    @Override
    public void onChanged(Object value) {
        // The event's value is never read, so every emission triggers one load.
        try {
            // Failures are logged and swallowed, so they never reach the emitter.
            NewsListFragment.fragmentViewModel(this.listObserver.fragment).loadNews(this.listObserver.fragment.getCategory(), false);
        } catch (Throwable thrown) {
            timber.log.Timber.e(thrown, "Failed to load more news!");
        }
    }

    /**
     * list and flag are accepted but never stored.
     */
    public LoadMoreObserver(NewsListObserver listObserver, List list, boolean flag) {
        this.listObserver = listObserver;
    }
}
