/*
 * Loads a page of articles for a category through NewsDataSource, using the behot-time bounds
 * stored in NewsDao as the cursor, then saves a successful page into NewsDao before returning the
 * same Result.
 */
package app.data

import app.model.Category
import app.model.NewsArticle
import com.selvinex.headlines.data.model.remote.Result
import timber.log.Timber

class NewsRepository(
    private val newsDataSource: NewsDataSource,
    val newsDao: NewsDao
) {

    suspend fun loadNews(category: Category, refresh: Boolean): Result<List<NewsArticle>> {
        // A refresh passes the stored max behot time as minBehotTime. Loading more passes the
        // stored min as maxBehotTime.
        val result = if (refresh) {
            newsDataSource.loadNews(category, newsDao.getMaxBehotTime(category.id), null)
        } else {
            newsDataSource.loadNews(category, null, newsDao.getMinBehotTime(category.id))
        }
        // Only a success writes to the DAO; an error is returned unchanged and nothing is stored.
        if (result is Result.Success) {
            Timber.i("Adding new articles into news db: %s", result.data)
            newsDao.insertAll(result.data)
        } else {
            Timber.i("Server responded with error. Nothing to insert into news db")
        }
        return result
    }
}
