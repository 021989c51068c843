package app.data;

import android.database.Cursor;

import com.selvinex.headlines.data.source.AppDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class NewsDbCallback extends RoomOpenHelper.Delegate {
   public final AppDatabase_Impl database;

   // Compares the expected `news` table with the one read from the database
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // Types and nullability mirror the CREATE TABLE in createAllTables(). item_id is the only primary key
      // column, at position 1.
      HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>(10);
      // The last argument tags where each column description came from; expected ones use 1 and
      // the columns read from the database use 2.
      expectedColumns.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, 1));
      expectedColumns.put("behot_time", new TableInfo.Column("behot_time", "REAL", true, 0, null, 1));
      expectedColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
      expectedColumns.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, 1));
      expectedColumns.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
      expectedColumns.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, 1));
      expectedColumns.put("read_count", new TableInfo.Column("read_count", "INTEGER", true, 0, null, 1));
      expectedColumns.put("article_url", new TableInfo.Column("article_url", "TEXT", true, 0, null, 1));
      expectedColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
      expectedColumns.put("publish_time", new TableInfo.Column("publish_time", "INTEGER", true, 0, null, 1));
      TableInfo expected = new TableInfo("news", expectedColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));

      HashMap<String, TableInfo.Column> foundColumns = new HashMap<>();
      Cursor columnCursor = db.query("PRAGMA table_info(`news`)");
      try {
         // A missing table yields a cursor with no columns, so the loop is skipped, foundColumns
         // stays empty and the comparison below fails.
         if (columnCursor.getColumnCount() > 0) {
            int nameIndex = columnCursor.getColumnIndex("name");
            int typeIndex = columnCursor.getColumnIndex("type");
            int notNullIndex = columnCursor.getColumnIndex("notnull");
            int primaryKeyIndex = columnCursor.getColumnIndex("pk");
            int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
            while (columnCursor.moveToNext()) {
               String name = columnCursor.getString(nameIndex);
               String type = columnCursor.getString(typeIndex);
               // notnull is stored as 0 or 1; pk is the column's 1-based place in the primary key
               // and 0 when it is not part of one, so item_id reads back as 1.
               boolean notNull = columnCursor.getInt(notNullIndex) != 0;
               int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
               String defaultValue = columnCursor.getString(defaultValueIndex);
               foundColumns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
            }
         }
      } finally {
         columnCursor.close();
      }

      // Room reads foreign keys and indices only through TableInfo.read, whose own readers for
      // them are private; only these two sets are taken from it.
      TableInfo read = TableInfo.read(db, "news");
      Set<TableInfo.ForeignKey> foundForeignKeys = read.foreignKeys;
      Set<TableInfo.Index> foundIndices = read.indices;

      TableInfo found = new TableInfo("news", foundColumns, foundForeignKeys, foundIndices);
      // TableInfo.equals compares the name, columns, foreign keys and indices; on a mismatch both
      // descriptions go into the message so the differing column can be spotted.
      if (!expected.equals(found)) {
         return new RoomOpenHelper.ValidationResult(false, "news(app.model.NewsArticle).\n"
               + " Expected:\n" + expected + "\n"
               + " Found:\n" + found);
      } else {
         return new RoomOpenHelper.ValidationResult(true, null);
      }
   }


   public NewsDbCallback(AppDatabase_Impl database, int version) {
      super(version);
      this.database = database;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase db) {
      // IF NOT EXISTS lets this run on a database that already has the table without failing; its
      // columns must stay in step with the expected map in onValidateSchema.
      db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `behot_time` REAL NOT NULL, `title` TEXT NOT NULL, `category` INTEGER, `source` TEXT NOT NULL, `comment_count` INTEGER NOT NULL, `read_count` INTEGER NOT NULL, `article_url` TEXT NOT NULL, `image_url` TEXT, `publish_time` INTEGER NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // OR REPLACE keeps a single master row however often this runs.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b8b002a65f8b972d579e2d32141447a')");
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase db) {
      // Drops only the news table; the master table is left in place.
      db.execSQL("DROP TABLE IF EXISTS `news`");
   }

   // No RoomDatabase.Callback is configured, so creation needs nothing beyond createAllTables.
   @Override
   public void onCreate(SupportSQLiteDatabase db) {
   }

   // Keeps the opened database and starts the invalidation tracker on it, so LiveData queries
   // refresh after each write.
   @Override
   public void onOpen(SupportSQLiteDatabase db) {
      database.onOpen(db);
   }
}
