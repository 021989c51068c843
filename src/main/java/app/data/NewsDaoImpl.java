/*
 * Implements the news table queries on a Room database. The min and max lookups run synchronously
 * on the caller's thread and return null when a category has no rows. insertAll hands a
 * transaction to Room's coroutine executor, and getNewsByCategory returns LiveData that Room
 * refills from the news table after writes. Each query statement binds the category as its only
 * argument, and the insertion adapter built in the constructor supplies the SQL and per-column
 * binding used by insertAll.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.NewsArticle;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewsDaoImpl implements app.data.NewsDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<NewsArticle> insertionAdapter;

   /**
    * SQL MIN over zero matching rows still yields one row holding NULL, so the isNull check turns
    * an empty category into a null result rather than 0.0. Example: rows with behot_time 5.0 and
    * 2.5 in category 3 give 2.5.
    */
   public Double getMinBehotTime(long category) {
      Double result = null;
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MIN(behot_time) FROM news WHERE category = ?", 1);
      statement.bindLong(1, category);
      // Throws if the calling thread is inside a suspending Room transaction's context.
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            result = cursor.getDouble(0);
         }
      } finally {
         // Closing the cursor and releasing the pooled statement happen even when reading throws,
         // so the statement goes back to Room's pool.
         cursor.close();
         statement.release();
      }
      return result;
   }

   /**
    * Mirrors getMinBehotTime with MAX, returning null for a category with no rows; with the same
    * rows 5.0 and 2.5 it gives 5.0.
    */
   public Double getMaxBehotTime(long category) {
      Double result = null;
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(behot_time) FROM news WHERE category = ?", 1);
      statement.bindLong(1, category);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            result = cursor.getDouble(0);
         }
      } finally {
         cursor.close();
         statement.release();
      }
      return result;
   }

   public Object insertAll(final List<NewsArticle> articles, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // Passing true asks Room to run the callable as a transaction on its own executor; the
      // continuation resumes with Unit once it returns.
      return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
         public kotlin.Unit call() {
            // All rows go in under one transaction: if any insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every row back.
            database.beginTransaction();
            try {
               // Each article runs the adapter's INSERT OR IGNORE, so an article whose item_id
               // already exists is skipped silently rather than replaced.
               insertionAdapter.insert(articles);
               database.setTransactionSuccessful();
               return kotlin.Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }

   public LiveData<List<NewsArticle>> getNewsByCategory(long category) {
      // Rows without an image_url are left out, and the newest behot_time comes first.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE category = ? AND image_url IS NOT NULL ORDER BY behot_time DESC", 1);
      statement.bindLong(1, category);

      InvalidationTracker tracker = this.database.getInvalidationTracker();
      String[] tableNames = new String[]{"news"};
      Callable<List<NewsArticle>> query = new Callable<List<NewsArticle>>() {
         public List<NewsArticle> call() {
            // Runs again on each refresh with the same bound statement, which is why the statement
            // is released only in finalize and not here.
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
               // Columns are located by name, so the query's column order does not matter; a
               // missing column throws.
               int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
               int behotTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "behot_time");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
               int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
               int readCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read_count");
               int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "article_url");
               int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
               int publishTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publish_time");
               List<NewsArticle> news = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(itemIdIndex);
                  double behotTime = cursor.getDouble(behotTimeIndex);
                  String title = cursor.getString(titleIndex);
                  // category alone may be NULL in the table, so it alone is null-checked before
                  // reading.
                  Long category = cursor.isNull(categoryIndex) ? null : cursor.getLong(categoryIndex);
                  String source = cursor.getString(sourceIndex);
                  int commentCount = cursor.getInt(commentCountIndex);
                  int readCount = cursor.getInt(readCountIndex);
                  String articleUrl = cursor.getString(articleUrlIndex);
                  String imageUrl = cursor.getString(imageUrlIndex);
                  long timestamp = cursor.getLong(publishTimeIndex);
                  news.add(
                        new NewsArticle(id, behotTime, title, category, source, commentCount, readCount, articleUrl, imageUrl, timestamp)
                  );
               }
               return news;
            } finally {
               cursor.close();
            }
         }

         // Releases the statement once the callable is garbage-collected, since every refresh
         // needs it until then.
         public void finalize() {
            statement.release();
         }
      };
      // The tracker checks that every observed table exists, and reruns the query after each
      // change to them.
      return tracker.createLiveData(tableNames, false, query);
   }

    public NewsDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NewsArticle>(database) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // autoincrement key; any other id is stored as given. Example: an article with id
                // 0 gets a fresh key, while one with id 17 keeps 17 unless that key already
                // exists, in which case OR IGNORE drops it.
                return "INSERT OR IGNORE INTO `news` (`item_id`,`behot_time`,`title`,`category`,`source`,`comment_count`,`read_count`,`article_url`,`image_url`,`publish_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // Binds the ten fields in the order of the column list above; nullable references bind
            // NULL, which the NOT NULL columns title, source and article_url would reject, but the
            // NewsArticle constructor already refuses nulls for those three.
            public void bind(SupportSQLiteStatement statement, NewsArticle article) {
                statement.bindLong(1, article.id);
                statement.bindDouble(2, article.behotTime);
                String title = article.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                Long category = article.category;
                if (category == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, category);
                }
                String source = article.source;
                if (source == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, source);
                }
                statement.bindLong(6, article.commentCount);
                statement.bindLong(7, article.readCount);
                String articleUrl = article.articleUrl;
                if (articleUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, articleUrl);
                }
                String imageUrl = article.imageUrl;
                if (imageUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, imageUrl);
                }
                statement.bindLong(10, article.timestamp);
            }
        };
        new EntityDeletionOrUpdateAdapter<NewsArticle>(database) {
            public String createQuery() {
                return "DELETE FROM `news` WHERE `item_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, NewsArticle article) {
                statement.bindLong(1, article.id);
            }
        };
    }

}
