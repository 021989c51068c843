/*
 * Fetches a page of up to 20 articles for one category from NewsApi and turns each remote item
 * into a NewsArticle, wrapping the outcome in Result. Every failure inside loadNews, whether
 * network, HTTP or parsing, is caught and folded into a Result.Error with a fixed message, so
 * callers never receive the exception itself. extractImageUrl picks an image for each item, and
 * items without one are dropped.
 */
package app.data

import app.model.Category
import app.model.NewsArticle
import com.selvinex.headlines.data.model.remote.NewsDataItem
import com.selvinex.headlines.data.model.remote.NewsDataItemImage
import com.selvinex.headlines.data.model.remote.NewsDataItemImageUrl
import com.selvinex.headlines.data.model.remote.Result
import com.selvinex.headlines.data.source.NewsApi
import timber.log.Timber

class NewsDataSource(private val newsApi: NewsApi) {

    suspend fun loadNews(
        category: Category,
        minBehotTime: Double?,
        maxBehotTime: Double?
    ): Result<List<NewsArticle>> = runCatching {
        Timber.d(
            "Fetching news from server: category=%s; minBehotTime=%s; maxBehotTime=%s",
            category, minBehotTime, maxBehotTime
        )
        // FOR_YOU is sent with no category id, and the request timestamp is in seconds rather than
        // milliseconds.
        val response = newsApi.getNews(
            category = if (category == Category.FOR_YOU) null else category.id,
            maxBehotTime = maxBehotTime,
            minBehotTime = minBehotTime,
            count = 20,
            timestamp = System.currentTimeMillis() / 1000,
            body = "{}"
        )
        if (response.isSuccessful) {
            val data = response.body()!!.data
            Timber.d("%s articles loaded from server", data.items.size)
            // Each item is built in its own runCatching, so an item that has no image or throws
            // while being built becomes null and is skipped without failing the whole page.
            val newsList = data.items.mapNotNull { item ->
                runCatching {
                    val imageUrl: String = extractImageUrl(item) ?: run {
                        Timber.i("Skipping article without images: %s", item)
                        return@mapNotNull null
                    }
                    // publishTime is scaled by 1000 when stored, so a value of 1700 is saved as
                    // 1700000.
                    NewsArticle(
                        item.itemId,
                        item.behotTime,
                        item.title,
                        category.id,
                        item.source,
                        item.commentCount,
                        item.readCount,
                        item.articleUrl,
                        imageUrl,
                        item.publishTime * 1000
                    ).also { Timber.d(it.toString()) }
                }.getOrElse {
                    Timber.d(it, "Failed to construct news article object from %s", item)
                    return@mapNotNull null
                }
            }
            return@runCatching newsList
        } else {
            // A failed response throws with the error body text, or a NullPointerException when
            // there is no body; the fold below turns either into Result.Error.
            throw response.errorBody()?.run { RuntimeException(this.string()) }
                ?: NullPointerException()
        }
    }.fold(onSuccess = { Result.Success(it) }, onFailure = {
        Timber.d(it, "Fetching news failed!")
        Result.Error(RuntimeException("Fetching news failed!"))
    })

    fun extractImageUrl(news: NewsDataItem): String? {
        // Images are tried in the order middleImage, largeImage, then the first entry of imageList
        // or thumbList, and null is returned only when all four are null. An empty list or urlList
        // throws instead, and inside loadNews that item is then skipped.
        val image: NewsDataItemImage = news.middleImage ?: news.largeImage ?: (news.imageList ?: news.thumbList ?: return null)[0]
        return (image.urlList[0] as NewsDataItemImageUrl).url
    }
}
