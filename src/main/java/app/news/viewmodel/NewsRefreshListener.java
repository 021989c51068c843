package app.news.viewmodel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvinex.headlines.ui.fragment.NewsListFragment;

// Called when the user swipes down to refresh the news content
public final class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsListFragment fragment;

    @Override
    public final void onRefresh() {
        // true marks this load as a swipe refresh, unlike the false passed when loading more.
        NewsListFragment.fragmentViewModel(this.fragment).loadNews(this.fragment.getCategory(), true);
    }

    public NewsRefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }
}
