package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.NewsArticle;

import d.b.k.r;
import d.t.k_2;
import d.t.m_2;
import d.t.n;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class NewsDaoImpl implements app.data.NewsDao {
   public final k_2 database;
   public final d.t.e_2<NewsArticle> insertionAdapter;

   /**
    * Returns null when no row matches, because MIN over no rows gives NULL. Rows with a NULL
    * category never match.
    */
   public Double getMinBehotTime(long category) {
      Double result = null;
      final m_2 statement = m_2.a("SELECT MIN(behot_time) FROM news WHERE category = ?", 1);
      statement.bindLong(1, category);
      this.database.b();
      Cursor cursor = d.t.t.b.a(database, statement, false, null);
      try {
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            result = cursor.getDouble(0);
         }
      } finally {
         // The cursor and statement are released even if the query throws.
         cursor.close();
         statement.e();
      }
      return result;
   }

   public Double getMaxBehotTime(long category) {
      Double result = null;
      final m_2 statement = m_2.a("SELECT MAX(behot_time) FROM news WHERE category = ?", 1);
      statement.bindLong(1, category);
      this.database.b();
      Cursor cursor = d.t.t.b.a(database, statement, false, null);
      try {
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            result = cursor.getDouble(0);
         }
      } finally {
         cursor.close();
         statement.e();
      }
      return result;
   }

   /**
    * Runs the whole batch in one transaction, marked successful only after every row has been
    * handed to the adapter.
    */
   public Object insertAll(final List<NewsArticle> articles, h.o.d_2<? super h.m_2> continuation) {
      return d.t.b.a(this.database, true, new Callable<h.m_2>() {
         public h.m_2 call() {
            database.a();
            d.v.a.b writableDatabase = database.d_4.a();
            database.e.b(writableDatabase);
            ((d.v.a.f.a) writableDatabase).e.beginTransaction();
            try {
               insertionAdapter.a(articles);
               ((d.v.a.f.a) database.d_4.a()).e.setTransactionSuccessful();
               return h.m_2.a;
            } finally {
               // Runs whether the inserts succeeded or threw.
               database.c();
            }
         }
      }, continuation);
   }

   public LiveData<List<NewsArticle>> getNewsByCategory(long category) {
      // Only rows with an image are listed, newest behot_time first. Rows with a NULL category are
      // never returned.
      final m_2 statement = m_2.a("SELECT * FROM news WHERE category = ? AND image_url IS NOT NULL ORDER BY behot_time DESC", 1);
      statement.bindLong(1, category);

      d.t.i_2 tracker = this.database.e;
      String[] tableNames = new String[]{"news"};
      // call() may run many times for the same LiveData, so it leaves the statement open, and
      // finalize releases it.
      Callable<List<NewsArticle>> query = new Callable<List<NewsArticle>>() {
         public List<NewsArticle> call() {
            Cursor cursor = d.t.t.b.a(database, statement, false, null);
            try {
               int itemIdIndex = r.a(cursor, "item_id");
               int behotTimeIndex = r.a(cursor, "behot_time");
               int titleIndex = r.a(cursor, "title");
               int categoryIndex = r.a(cursor, "category");
               int sourceIndex = r.a(cursor, "source");
               int commentCountIndex = r.a(cursor, "comment_count");
               int readCountIndex = r.a(cursor, "read_count");
               int articleUrlIndex = r.a(cursor, "article_url");
               int imageUrlIndex = r.a(cursor, "image_url");
               int publishTimeIndex = r.a(cursor, "publish_time");
               List<NewsArticle> news = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(itemIdIndex);
                  double behotTime = cursor.getDouble(behotTimeIndex);
                  String title = cursor.getString(titleIndex);
                  Long category = cursor.isNull(categoryIndex) ? null : cursor.getLong(categoryIndex);
                  String source = cursor.getString(sourceIndex);
                  int commentCount = cursor.getInt(commentCountIndex);
                  int readCount = cursor.getInt(readCountIndex);
                  String articleUrl = cursor.getString(articleUrlIndex);
                  // Never null here, because the query filters out rows without image_url.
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

         public void finalize() {
            statement.e();
         }
      };
      d.t.h_2 container = tracker.i;
      String[] resolvedTables = tracker.b(tableNames);
      // every observed table has to exist in the database
      for (String table : resolvedTables) {
         // Names are lower-cased with Locale.US so the device locale cannot change the lookup.
         if (!tracker.a_5.containsKey(table.toLowerCase(Locale.US))) {
            throw new IllegalArgumentException("There is no table with name " + table);
         }
      }
      if (container == null) {
         throw null;
      }
      return new n<>(container.b, container, false, query, resolvedTables);
   }

    public NewsDaoImpl(k_2 database) {
        super();
        this.database = database;
        this.insertionAdapter = new d.t.e_2<NewsArticle>(database) {
            public String b() {
                // INSERT OR IGNORE skips a row whose item_id already exists instead of updating
                // it. nullif turns an id of 0 into NULL, so SQLite assigns a new item_id.
                return "INSERT OR IGNORE INTO `news` (`item_id`,`behot_time`,`title`,`category`,`source`,`comment_count`,`read_count`,`article_url`,`image_url`,`publish_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // The null branches follow the nullable columns. title, source and articleUrl are
            // never null here, since the constructor rejects them.
            public void a(d.v.a.f.f_2 statement, NewsArticle article) {
                {
                    long id = article.id;
                    statement.e.bindLong(1, id);
                    double behotTime = article.behotTime;
                    statement.e.bindDouble(2, behotTime);
                    String title = article.title;
                    if (title == null) {
                        statement.e.bindNull(3);
                    } else {
                        statement.e.bindString(3, title);
                    }
                    Long category = article.category;
                    if (category == null) {
                        statement.e.bindNull(4);
                    } else {
                        long category2 = category;
                        statement.e.bindLong(4, category2);
                    }
                    String source = article.source;
                    if (source == null) {
                        statement.e.bindNull(5);
                    } else {
                        statement.e.bindString(5, source);
                    }
                    // int counts are widened to long for binding.
                    long commentCount = article.commentCount;
                    statement.e.bindLong(6, commentCount);
                    long readCount = article.readCount;
                    statement.e.bindLong(7, readCount);
                    String articleUrl = article.articleUrl;
                    if (articleUrl == null) {
                        statement.e.bindNull(8);
                    } else {
                        statement.e.bindString(8, articleUrl);
                    }
                    String imageUrl = article.imageUrl;
                    if (imageUrl == null) {
                        statement.e.bindNull(9);
                    } else {
                        statement.e.bindString(9, imageUrl);
                    }
                    long timestamp = article.timestamp;
                    statement.e.bindLong(10, timestamp);
                }
            }
        };
        new d.t.d_2<NewsArticle>(database) {
            public String b() {
                return "DELETE FROM `news` WHERE `item_id` = ?";
            }
        };
    }

}
