/*
 * Pairs each news section with a numeric id and a display label. Ids are not in declaration order,
 * so ordinal() differs from id: BUSINESS has ordinal 2 but id 1.
 */
package app.model;

public enum Category {
  FOR_YOU(0L,"For You"),
  NATIONAL(10L,"National"),
  BUSINESS(1L,"Business"),
  ENTERTAINMENT(3L,"Entertainment"),
  POLICTICS(5L,"Politics"),
  SPORTS(6L,"Sports"),
  WORLD(11L,"World"),
  HEALTH(2L,"Health"),
  LIFESTYLE(14L,"Lifestyle"),
  TECH(8L,"Tech"),
  SCIENCE(4L,"Science");
  
  public final String label;
  public final long id;

  private Category(long id, String label) {
    this.id = id;
    this.label = label;
  }
}
