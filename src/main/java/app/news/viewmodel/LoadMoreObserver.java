package app.news.viewmodel;

import com.selvinex.headlines.ui.fragment.NewsListFragment;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import java.util.List;

// Loads more news for the fragment's category when the load more event fires.
public final class LoadMoreObserver<T> implements Observer<T> {
    public final NewsListObserver fragment;

    @Override
    public void onChanged(Object value) {
        // The event's value is never read, so every emission triggers one load.
        Unit event = (Unit) value;
        try {
            // Failures are logged and swallowed, so they never reach the emitter.
            NewsListFragment.fragmentViewModel(this.fragment.fragment).loadNews(this.fragment.fragment.getCategory(), false);
        } catch (Throwable thrown) {
            Throwable error = thrown;
            Object[] args = new Object[0];
            timber.log.Timber.e(error, "Failed to load more news!", args);
        }
    }

    /**
     * list and flag are accepted but never stored.
     */
    public LoadMoreObserver(NewsListObserver fragment, List list, boolean flag) {
        this.fragment = fragment;
    }
}
