package app.data;

import androidx.lifecycle.LiveData;

import app.model.NewsArticle;

import h.m_2;

import java.util.List;

public interface NewsDao {

   /**
    * Returns null when no row has this category.
    */
   Double getMinBehotTime(long category);

   Double getMaxBehotTime(long category);

   Object insertAll(List<NewsArticle> list, h.o.d_2<? super m_2> continuation);

   LiveData<List<NewsArticle>> getNewsByCategory(long category);
}
