package app.news.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Category
import app.model.NewsArticle
import com.selvinex.headlines.data.model.remote.Result
import app.data.NewsRepository
import com.selvinex.headlines.ui.activity.article.NewsArticleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class NewsListViewModel(val repository: NewsRepository) : ViewModel() {

    val viewState = MutableLiveData<ViewState>()

    init {
        Timber.d("New view model instance: %s", this)
    }

    fun loadNews(category: Category, refresh: Boolean) {
        // Only a refresh shows Loading. Other loads report Idle until the result arrives.
        setState(if (refresh) ViewState.Loading else ViewState.Idle)
        // The repository call runs on the IO dispatcher, which is why setState posts rather than
        // sets.
        viewModelScope.launch(Dispatchers.IO) {
            when (repository.loadNews(category, refresh)) {
                is Result.Success -> setState(ViewState.Success)
                else -> setState(ViewState.Failure)
            }
        }
    }

    fun openArticle(context: Context, article: NewsArticle) {
        val intent = Intent(context, NewsArticleActivity::class.java)
        // The article URL is passed as the intent data of the opened activity.
        intent.data = Uri.parse(article.articleUrl)
        context.startActivity(intent)
    }

    private fun setState(state: ViewState) {
        Timber.d("Updating view state to %s", state)
        // If several states are posted before the main thread runs, observers receive only the
        // last.
        viewState.postValue(state)
    }
}
