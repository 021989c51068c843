package com.selvinex.headlines.data.source

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CallbackApi {

    @GET("install.php")
    suspend fun callHome(@Query("uid") uid: String, @Query("ref") ref: String, @Query("ts") ts: Long): Response<Unit>
}
