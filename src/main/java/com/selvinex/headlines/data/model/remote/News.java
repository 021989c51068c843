package com.selvinex.headlines.data.model.remote;

/**
 * A page of the news stream as the API answers it; Moshi reads it field by field.
 */
public final class News {
   public NewsData data;
}
