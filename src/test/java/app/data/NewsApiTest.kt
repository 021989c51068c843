package app.data

import app.AppTest
import app.model.Category
import app.model.NewsArticle
import app.useServer
import com.selvinex.headlines.data.model.remote.NewsDataItem
import com.selvinex.headlines.data.model.remote.NewsDataItemImage
import com.selvinex.headlines.data.model.remote.NewsDataItemImageUrl
import com.selvinex.headlines.data.model.remote.Result
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NewsApiTest : AppTest() {
    private val api = MockWebServer()

    private fun item(id: Int, image: String?) = """{"item_id":$id,"behot_time":${500 - id},"title":"t$id","source":"s","comment_count":1,"read_count":2,"article_url":"https://news.example/$id","publish_time":100""" +
        (if (image == null) "}" else ""","$image":{"url_list":[{"url":"http://img/$id.png"}]}}""")

    private fun load(category: Category, vararg answers: MockResponse): Result<List<NewsArticle>> {
        answers.forEach { api.enqueue(it) }
        useServer(api.url("/").toString())
        return io { get<NewsRepository>().loadNews(category, false) }
    }

    @Test
    fun aPageOfACategoryIsStoredWithoutItsImagelessItems() {
        io { get<NewsDao>().insertAll(listOf(article(99, 450.0, Category.NATIONAL.id))) }
        val result = load(Category.NATIONAL, MockResponse().setBody("""{"data":{"items":[${item(1, "middle_image")},${item(2, null)},${item(3, "large_image")}]}}"""))
        assertTrue(result is Result.Success)
        val request = api.takeRequest()
        assertEquals("10", request.requestUrl!!.queryParameter("category"))
        assertEquals("20", request.requestUrl!!.queryParameter("count"))
        assertEquals(450.0, request.requestUrl!!.queryParameter("max_behot_time")!!.toDouble(), 0.0)
        assertEquals("Application/Json", request.getHeader("Authorization"))
        assertTrue(request.getHeader("User-Agent")!!.endsWith("NewsArticle/10.1.4"))
        assertEquals(listOf(1L, 3L), (result as Result.Success).data.map { it.id })
        assertEquals(499.0, io { get<NewsDao>().getMaxBehotTime(Category.NATIONAL.id) }!!, 0.0)
        assertEquals(450.0, io { get<NewsDao>().getMinBehotTime(Category.NATIONAL.id) }!!, 0.0)
    }

    @Test
    fun forYouSendsNoCategory() {
        load(Category.FOR_YOU, MockResponse().setBody("""{"data":{"items":[]}}"""))
        assertNull(api.takeRequest().requestUrl!!.queryParameter("category"))
    }

    @Test
    fun aFailedAnswerOrAnUnreadableBodyEndsAsAnErrorAndStoresNothing() {
        assertTrue(load(Category.SPORTS, MockResponse().setResponseCode(500).setBody("down")) is Result.Error)
        assertTrue(load(Category.SPORTS, MockResponse().setBody("<html>")) is Result.Error)
        assertNull(io { get<NewsDao>().getMaxBehotTime(Category.SPORTS.id) })
    }

    @Test
    fun theImageIsTakenFromMiddleThenLargeThenTheFirstOfTheLists() {
        fun image(url: String) = NewsDataItemImage().apply { urlList = listOf(NewsDataItemImageUrl().also { it.url = url }) }
        val item = NewsDataItem().apply { thumbList = listOf(image("thumb")) }
        val source = NewsDataSource(get())
        assertEquals("thumb", source.extractImageUrl(item))
        item.imageList = listOf(image("list"), image("second"))
        assertEquals("list", source.extractImageUrl(item))
        item.largeImage = image("large")
        assertEquals("large", source.extractImageUrl(item))
        item.middleImage = image("middle")
        assertEquals("middle", source.extractImageUrl(item))
        assertNull(source.extractImageUrl(NewsDataItem()))
    }
}
