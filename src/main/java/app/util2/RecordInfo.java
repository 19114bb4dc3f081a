/*
 * Plain mutable holder of a record's title, subtitle, links and timestamp.
 */
package app.util2;

public final class RecordInfo {
  public String title;
  public String subtitle;
  public String url;
  public String imageUrl;
  public long timestamp;
}
