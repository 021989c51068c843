package app.data

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.AppTest
import app.model.NewsArticle
import app.waitFor
import com.selvinex.headlines.data.source.AppDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

fun article(id: Long, behotTime: Double, category: Long?, imageUrl: String? = "http://img/$id.png", title: String = "title $id", timestamp: Long = 1000L) =
    NewsArticle(id, behotTime, title, category, "source", 1, 2, "https://news.example/$id", imageUrl, timestamp)

// Runs on an IO thread, as the app does, since Room refuses the main thread.
fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

class DatabaseTest : AppTest() {

    @Test
    fun storedArticlesAreListedLivePerCategoryNewestFirst() {
        val dao = get<NewsDao>()
        var listed: List<NewsArticle>? = null
        dao.getNewsByCategory(10).observeForever { listed = it }
        waitFor { listed != null }
        assertNull(io { dao.getMinBehotTime(10) })
        io { dao.insertAll(listOf(article(1, 100.0, 10), article(2, 300.0, 10), article(3, 200.0, 10, null), article(4, 400.0, 1))) }
        waitFor { listed!!.isNotEmpty() }
        assertEquals(listOf(2L, 1L), listed!!.map { it.id })
        assertEquals(100.0, io { dao.getMinBehotTime(10) }!!, 0.0)
        assertEquals(300.0, io { dao.getMaxBehotTime(10) }!!, 0.0)
    }

    @Test
    fun insertKeepsTheFirstCopyOfAnItemId() {
        val dao = get<NewsDao>()
        io { dao.insertAll(listOf(article(7, 100.0, 5, title = "first"))) }
        io { dao.insertAll(listOf(article(7, 900.0, 5, title = "second"))) }
        assertEquals(100.0, io { dao.getMaxBehotTime(5) }!!, 0.0)
    }

    @Test
    fun schemaCheckAcceptsTheNewsTableAndRefusesAnother() {
        fun open(name: String, create: (SupportSQLiteDatabase) -> Unit): SupportSQLiteDatabase {
            val callback = object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = create(db)
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }
            val configuration = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(name).callback(callback).build()
            return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
        }
        val check = NewsDbCallback(AppDatabase_Impl(), 1)
        assertTrue(check.onValidateSchema(open("right.db") { check.createAllTables(it) }).isValid)
        assertFalse(check.onValidateSchema(open("wrong.db") { it.execSQL("CREATE TABLE news (item_id INTEGER PRIMARY KEY, title TEXT)") }).isValid)
    }
}
