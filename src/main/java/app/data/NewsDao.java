/*
 * Declares the news table operations: oldest and newest behot_time per category, a suspending bulk
 * insert, and an observable category listing.
 */
package app.data;

import androidx.lifecycle.LiveData;

import app.model.NewsArticle;

import kotlin.Unit;

import java.util.List;

public interface NewsDao {

   Double getMinBehotTime(long category);

   Double getMaxBehotTime(long category);

   Object insertAll(List<NewsArticle> list, kotlin.coroutines.Continuation<? super Unit> continuation);

   LiveData<List<NewsArticle>> getNewsByCategory(long category);
}
