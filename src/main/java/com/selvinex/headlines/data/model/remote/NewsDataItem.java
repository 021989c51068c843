package com.selvinex.headlines.data.model.remote;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * One article of the stream. Any of the four image fields may be missing.
 */
public final class NewsDataItem {
   @Json(name = "item_id") public long itemId;
   @Json(name = "behot_time") public double behotTime;
   public String title;
   public String source;
   @Json(name = "comment_count") public int commentCount;
   @Json(name = "read_count") public int readCount;
   @Json(name = "article_url") public String articleUrl;
   @Json(name = "publish_time") public long publishTime;
   @Json(name = "middle_image") public NewsDataItemImage middleImage;
   @Json(name = "large_image") public NewsDataItemImage largeImage;
   @Json(name = "image_list") public List<NewsDataItemImage> imageList;
   @Json(name = "thumb_list") public List<NewsDataItemImage> thumbList;
}
