package app.news.viewmodel;

import com.selvinex.headlines.ui.fragment.NewsListFragment;

import androidx.lifecycle.Observer;

// Observes the news view state and updates the fragment for each state
public final class NewsStateObserver<T> implements Observer<T> {
    public final NewsListFragment fragment;

    @Override
    public void onChanged(Object value) {
        // A value that is not a ViewState fails this cast before the null check.
        ViewState state = (ViewState) value;
        // A null state, or any subtype not listed below, leaves the fragment unchanged.
        if (state != null) {
            if (state instanceof ViewState.Loading) {
                NewsListFragment.startRefreshing(this.fragment);
            } else if (state instanceof ViewState.Idle) {
                NewsListFragment.stopRefreshing(this.fragment);
            } else if (state instanceof ViewState.Success) {
                NewsListFragment.hideProgress(this.fragment);
            } else if (state instanceof ViewState.Failure) {
                NewsListFragment.stopLoading(this.fragment);
            }
        }
    }

    public NewsStateObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }
}
