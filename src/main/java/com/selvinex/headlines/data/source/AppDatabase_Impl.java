package com.selvinex.headlines.data.source;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.NewsDao;
import app.data.NewsDaoImpl;
import app.data.NewsDbCallback;

import java.util.HashMap;

/**
 * The implementation of AppDatabase that DatabaseDefinition loads by name, standing where Room's
 * generated class would: one table, `news`, created and checked by NewsDbCallback.
 */
public final class AppDatabase_Impl extends AppDatabase {
   private volatile NewsDao newsDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      NewsDbCallback delegate = new NewsDbCallback(this, 1);
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, delegate, "2b8b002a65f8b972d579e2d32141447a", "b73b710d8c2e76284febebbed531767a");
      Context configContext = configuration.context;
      String configName = configuration.name;
      if (configContext == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configContext).name(configName).callback(openHelper).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), "news");
   }

   @Override
   public void clearAllTables() {
      assertNotMainThread();
      SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
      try {
         beginTransaction();
         db.execSQL("DELETE FROM `news`");
         setTransactionSuccessful();
      } finally {
         endTransaction();
      }
   }

   // Called by NewsDbCallback once the database is open: keeps it and starts the invalidation
   // tracker on it.
   public void onOpen(SupportSQLiteDatabase db) {
      mDatabase = db;
      internalInitInvalidationTracker(db);
   }

   @Override
   public NewsDao getNewsDao() {
      if (newsDao == null) {
         synchronized (this) {
            if (newsDao == null) {
               newsDao = new NewsDaoImpl(this);
            }
         }
      }
      return newsDao;
   }
}
