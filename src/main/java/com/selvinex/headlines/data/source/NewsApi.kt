package com.selvinex.headlines.data.source

import com.selvinex.headlines.data.model.remote.News
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface NewsApi {

    @POST("api/1014/stream?tab=General&youtube=0&manifest_version_code=1014&app_version=10.1.4&language=en&app_version_minor=10.1.4.01&update_version_code=101401&sys_language=en&sys_region=us&region=us&aid=YOUR_APP_ID&ui_language=en")
    suspend fun getNews(
            @Query("category") category: Long?,
            @Query("max_behot_time") maxBehotTime: Double?,
            @Query("min_behot_time") minBehotTime: Double?,
            @Query("count") count: Int,
            @Query("timestamp") timestamp: Long,
            @Body body: String
    ): Response<News>
}
