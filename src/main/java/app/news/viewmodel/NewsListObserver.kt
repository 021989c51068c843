package app.news.viewmodel

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvinex.headlines.R
import app.model.NewsArticle
import app.news.adapter.NewsListAdapter
import com.selvinex.headlines.ui.fragment.NewsListFragment
import timber.log.Timber

class NewsListObserver<T>(@JvmField val fragment: NewsListFragment) : Observer<T> {

    override fun onChanged(articles: T?) {

        articles as List<NewsArticle>?

        if (articles != null) {
            Timber.i("News list updated: %s articles to display", articles.size)
            // Measured before the update, so a list already at the top is scrolled back there to
            // show new items first.
            val isFirstPositionVisible = (fragment.requireView().findViewById<RecyclerView>(R.id.rv_news).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
            fragment.context?.let { context ->
                if (fragment.requireView().findViewById<RecyclerView>(R.id.rv_news).adapter == null) {

                    // The adapter is created once, and its event observers keep the list and flag
                    // from this first call.
                    fragment.requireView().findViewById<RecyclerView>(R.id.rv_news).adapter = NewsListAdapter(context).also {
                        it.loadMoreEvent.observe(fragment.viewLifecycleOwner, LoadMoreObserver(this@NewsListObserver, articles, isFirstPositionVisible))
                        it.articleClickEvent.observe(fragment.viewLifecycleOwner, ArticleClickObserver(this@NewsListObserver, articles, isFirstPositionVisible))
                    }
                }

                (fragment.requireView().findViewById<RecyclerView>(R.id.rv_news).adapter)?.let {
                    (it as NewsListAdapter).updateArticles(articles)
                    if (isFirstPositionVisible) {
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv_news).scrollToPosition(0)
                    }
                }

                // An empty list leaves the progress bar showing.
                if (articles.size > 0) {
                    fragment.requireView().findViewById<ProgressBar>(R.id.pb_progress).visibility = View.GONE
                }
            }
        }
    }
}
