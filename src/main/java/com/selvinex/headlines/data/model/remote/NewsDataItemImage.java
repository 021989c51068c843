package com.selvinex.headlines.data.model.remote;

import com.squareup.moshi.Json;

import java.util.List;

public final class NewsDataItemImage {
   @Json(name = "url_list") public List<NewsDataItemImageUrl> urlList;
}
