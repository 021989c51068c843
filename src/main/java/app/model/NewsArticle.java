/*
 * Holds one news row as read from or written to the news table, with value equality over all ten
 * fields. title, source and articleUrl are required and checked in the constructor, while category
 * and imageUrl may be null, matching the nullable table columns. id and behotTime are the only
 * mutable fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NewsArticle {
  /**
   * Zero means no key yet; the DAO's insert turns it into a database-assigned one.
   */
  public long id;
  public double behotTime;
  public final String title;
  public final Long category;
  public final String source;
  public final int commentCount;
  public final int readCount;
  public final String articleUrl;
  public final String imageUrl;
  public final long timestamp;

  public NewsArticle(long id, double behotTime, String title, Long category,
      String source, int commentCount, int readCount, String articleUrl,
      String imageUrl, long timestamp) {
    if (title == null) {
      Intrinsics.checkNotNullParameter(title, "title");
      throw null;
    }
    if (source == null) {
      Intrinsics.checkNotNullParameter(source, "source");
      throw null;
    }
    if (articleUrl == null) {
      Intrinsics.checkNotNullParameter(articleUrl, "articleUrl");
      throw null;
    }
    this.id = id;
    this.behotTime = behotTime;
    this.title = title;
    this.category = category;
    this.source = source;
    this.commentCount = commentCount;
    this.readCount = readCount;
    this.articleUrl = articleUrl;
    this.imageUrl = imageUrl;
    this.timestamp = timestamp;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof NewsArticle) {
        NewsArticle article = (NewsArticle)other;
        // behotTime uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, consistent
        // with hashCode hashing its bit pattern.
        if (this.id == article.id && Double.compare(this.behotTime, article.behotTime) == 0 && Intrinsics.areEqual(this.title, article.title) && Intrinsics.areEqual(this.category, article.category) && Intrinsics.areEqual(this.source, article.source) && this.commentCount == article.commentCount && this.readCount == article.readCount && Intrinsics.areEqual(this.articleUrl, article.articleUrl) && Intrinsics.areEqual(this.imageUrl, article.imageUrl) && this.timestamp == article.timestamp) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Folds each field into a running total multiplied by 31; longs are folded as high word XOR low
   * word, so an id of 1L << 32 contributes 1. Changing id or behotTime after the article is in a
   * hash-based set or map changes this value, so it would no longer be found there.
   */
  public int hashCode() {
    long id = this.id;
    int result = (int)(id ^ id >>> 32);
    long behotTime = Double.doubleToLongBits(this.behotTime);
    result = result * 31 + (int)(behotTime ^ behotTime >>> 32);
    String title = this.title;
    result = result * 31 + (title != null ? title.hashCode() : 0);
    Long category = this.category;
    result = result * 31 + (category != null ? category.hashCode() : 0);
    String source = this.source;
    result = (result * 31 + (source != null ? source.hashCode() : 0)) * 31 + this.commentCount;
    result = result * 31 + this.readCount;
    String articleUrl = this.articleUrl;
    result = result * 31 + (articleUrl != null ? articleUrl.hashCode() : 0);
    String imageUrl = this.imageUrl;
    result = result * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
    long timestamp = this.timestamp;
    return result * 31 + (int)(timestamp ^ timestamp >>> 32);
  }

  /**
   * Lists every field by name in declaration order, with nulls printed as null.
   */
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("NewsArticle(id=").append(this.id).append(", behotTime=").append(this.behotTime).append(", title=").append(this.title).append(", category=").append(this.category).append(", source=").append(this.source).append(", commentCount=").append(this.commentCount).append(", readCount=").append(this.readCount).append(", articleUrl=").append(this.articleUrl).append(", imageUrl=").append(this.imageUrl).append(", timestamp=").append(this.timestamp).append(")");
    return builder.toString();
  }
}
