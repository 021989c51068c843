package app.data;

import android.database.Cursor;

import com.selvinex.headlines.data.source.AppDatabase_Impl;

import d.t.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates the news table and checks an existing one. The expected column map and the CREATE
 * statement describe the same schema and must change together.
 */
public class NewsDbCallback extends l_2.a {
   public final AppDatabase_Impl database;

   // Compares the expected `news` table with the one read from the database
   public l_2.b b(d.v.a.b db) {
      // Types and nullability mirror the CREATE TABLE in a(). item_id is the only primary key
      // column, at position 1.
      HashMap<String, d.t.t.c_2.a> expectedColumns = new HashMap<>(10);
      expectedColumns.put("item_id", new d.t.t.c_2.a("item_id", "INTEGER", true, 1, null, 1));
      expectedColumns.put("behot_time", new d.t.t.c_2.a("behot_time", "REAL", true, 0, null, 1));
      expectedColumns.put("title", new d.t.t.c_2.a("title", "TEXT", true, 0, null, 1));
      expectedColumns.put("category", new d.t.t.c_2.a("category", "INTEGER", false, 0, null, 1));
      expectedColumns.put("source", new d.t.t.c_2.a("source", "TEXT", true, 0, null, 1));
      expectedColumns.put("comment_count", new d.t.t.c_2.a("comment_count", "INTEGER", true, 0, null, 1));
      expectedColumns.put("read_count", new d.t.t.c_2.a("read_count", "INTEGER", true, 0, null, 1));
      expectedColumns.put("article_url", new d.t.t.c_2.a("article_url", "TEXT", true, 0, null, 1));
      expectedColumns.put("image_url", new d.t.t.c_2.a("image_url", "TEXT", false, 0, null, 1));
      expectedColumns.put("publish_time", new d.t.t.c_2.a("publish_time", "INTEGER", true, 0, null, 1));
      d.t.t.c_2 expected = new d.t.t.c_2("news", expectedColumns, new HashSet<d.t.t.c_2.b>(0), new HashSet<d.t.t.c_2.d_2>(0));

      d.v.a.f.a frameworkDb = (d.v.a.f.a) db;

      HashMap<String, d.t.t.c_2.a> foundColumns = new HashMap<>();
      // When the table is missing, this returns no rows, foundColumns stays empty and the
      // comparison fails.
      Cursor columnCursor = frameworkDb.b("PRAGMA table_info(`news`)");
      try {
         if (columnCursor.getColumnCount() > 0) {
            int nameIndex = columnCursor.getColumnIndex("name");
            int typeIndex = columnCursor.getColumnIndex("type");
            int notNullIndex = columnCursor.getColumnIndex("notnull");
            int primaryKeyIndex = columnCursor.getColumnIndex("pk");
            int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
            while (columnCursor.moveToNext()) {
               String name = columnCursor.getString(nameIndex);
               String type = columnCursor.getString(typeIndex);
               boolean notNull = columnCursor.getInt(notNullIndex) != 0;
               int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
               String defaultValue = columnCursor.getString(defaultValueIndex);
               foundColumns.put(name, new d.t.t.c_2.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
            }
         }
      } finally {
         columnCursor.close();
      }

      HashSet<d.t.t.c_2.b> foundForeignKeys = new HashSet<>();
      Cursor foreignKeyCursor = frameworkDb.b("PRAGMA foreign_key_list(`news`)");
      try {
         int idIndex = foreignKeyCursor.getColumnIndex("id");
         int seqIndex = foreignKeyCursor.getColumnIndex("seq");
         int tableIndex = foreignKeyCursor.getColumnIndex("table");
         int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
         int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
         // Each mapping is one column pair. Pairs sharing a key id are gathered below into a
         // single foreign key.
         List<d.t.t.c_2.c_3> mappings = d.t.t.c_2.a(foreignKeyCursor);
         int count = foreignKeyCursor.getCount();
         for (int position = 0; position < count; position++) {
            foreignKeyCursor.moveToPosition(position);
            // only the first row of each foreign key starts a new entry
            if (foreignKeyCursor.getInt(seqIndex) != 0) {
               continue;
            }
            int id = foreignKeyCursor.getInt(idIndex);
            ArrayList<String> columns = new ArrayList<>();
            ArrayList<String> referenceColumns = new ArrayList<>();
            for (d.t.t.c_2.c_3 mapping : mappings) {
               if (mapping.e == id) {
                  columns.add(mapping.g);
                  referenceColumns.add(mapping.h);
               }
            }
            foundForeignKeys.add(new d.t.t.c_2.b(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex),
                  foreignKeyCursor.getString(onUpdateIndex), columns, referenceColumns));
         }
      } finally {
         foreignKeyCursor.close();
      }

      HashSet<d.t.t.c_2.d_2> foundIndices;
      Cursor indexCursor = frameworkDb.b("PRAGMA index_list(`news`)");
      try {
         int nameIndex = indexCursor.getColumnIndex("name");
         int originIndex = indexCursor.getColumnIndex("origin");
         int uniqueIndex = indexCursor.getColumnIndex("unique");
         if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
            foundIndices = null;
         } else {
            foundIndices = new HashSet<>();
            while (indexCursor.moveToNext()) {
               // only indices created with CREATE INDEX are compared
               if (!"c".equals(indexCursor.getString(originIndex))) {
                  continue;
               }
               d.t.t.c_2.d_2 index = d.t.t.c_2.a(frameworkDb, indexCursor.getString(nameIndex),
                     indexCursor.getInt(uniqueIndex) == 1);
               // One index that cannot be read makes the whole found set null rather than partial.
               if (index == null) {
                  foundIndices = null;
                  break;
               }
               foundIndices.add(index);
            }
         }
      } finally {
         indexCursor.close();
      }

      d.t.t.c_2 found = new d.t.t.c_2("news", foundColumns, foundForeignKeys, foundIndices);
      // A mismatch returns false with both schemas in the message. The pair (true, null) marks a
      // match.
      if (!expected.equals(found)) {
         return new l_2.b(false, "news(com.selvinex.headlines.data.model.NewsArticle).\n"
               + " Expected:\n" + expected + "\n"
               + " Found:\n" + found);
      } else {
         return new l_2.b(true, (String)null);
      }
   }


   public NewsDbCallback(AppDatabase_Impl database, int version) {
      super(version);
      this.database = database;
   }

   @Override
   public void a(d.v.a.b db) {
      d.v.a.f.a newsTableDb = (d.v.a.f.a)db;
      // IF NOT EXISTS keeps this harmless on a database that already has the tables.
      newsTableDb.e.execSQL("CREATE TABLE IF NOT EXISTS `news` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `behot_time` REAL NOT NULL, `title` TEXT NOT NULL, `category` INTEGER, `source` TEXT NOT NULL, `comment_count` INTEGER NOT NULL, `read_count` INTEGER NOT NULL, `article_url` TEXT NOT NULL, `image_url` TEXT, `publish_time` INTEGER NOT NULL)");
      d.v.a.f.a masterTableDb = (d.v.a.f.a)db;
      masterTableDb.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      d.v.a.f.a identityHashDb = (d.v.a.f.a)db;
      // INSERT OR REPLACE on the fixed id 42 keeps a single identity row however often this runs.
      identityHashDb.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b8b002a65f8b972d579e2d32141447a')");
   }
}
