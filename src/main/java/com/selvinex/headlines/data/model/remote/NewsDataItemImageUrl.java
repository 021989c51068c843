package com.selvinex.headlines.data.model.remote;

public final class NewsDataItemImageUrl {
   public String url;
}
