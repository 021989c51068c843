package com.selvinex.headlines.data.model.remote;

import java.util.List;

public final class NewsData {
   public List<NewsDataItem> items;
}
