package com.selvinex.headlines.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvinex.headlines.R
import app.model.Category as NewsCategory
import app.news.viewmodel.NewsListObserver
import app.news.viewmodel.NewsListViewModel
import app.news.viewmodel.NewsRefreshListener
import app.news.viewmodel.NewsStateObserver

class NewsListFragment : Fragment(R.layout.fragment_news_list) {

    private val viewModel by lazy(NewsListViewModelProvider(this))

    val category: NewsCategory
        get() = arguments?.getSerializable(KEY_CATEGORY) as NewsCategory

    companion object {

        const val KEY_CATEGORY = "category"

        @JvmStatic
        fun fragmentViewModel(fragment: NewsListFragment): NewsListViewModel = fragment.viewModel

        // Loading: a refresh is running and shows as refreshing
        @JvmStatic
        fun startRefreshing(fragment: NewsListFragment) {
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_news).isRefreshing = true
        }

        // Idle: another load is running, which the list's bottom row stands for
        @JvmStatic
        fun stopRefreshing(fragment: NewsListFragment) {
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_news).isRefreshing = false
        }

        @JvmStatic
        fun hideProgress(fragment: NewsListFragment) = fragment.hideProgress()

        @JvmStatic
        fun stopLoading(fragment: NewsListFragment) = fragment.stopLoading()
    }

    // Hides the progress bar and stops the pull-to-refresh animation
    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.pb_progress).visibility = View.GONE
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srl_news).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_news).isRefreshing = false
        }
    }

    // Hides the progress bar and stops the pull-to-refresh animation
    fun stopLoading() {
        requireView().findViewById<ProgressBar>(R.id.pb_progress).visibility = View.GONE
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srl_news).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_news).isRefreshing = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_news).setOnRefreshListener(NewsRefreshListener(this))
        viewModel.viewState.observe(viewLifecycleOwner, NewsStateObserver(this))
        val category = category
        viewModel.loadNews(category, true)
        viewModel.repository.newsDao.getNewsByCategory(category.id).observe(viewLifecycleOwner, NewsListObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
