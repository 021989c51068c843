package com.selvinex.headlines.data.source

import androidx.room.RoomDatabase
import app.data.NewsDao

abstract class AppDatabase : RoomDatabase() {
    abstract val newsDao: NewsDao
}
