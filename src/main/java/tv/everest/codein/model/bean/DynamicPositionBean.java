/*
 * Mutable place made of a title, a snippet line and numeric lat and lng, each with a getter and
 * setter.
 */
package tv.everest.codein.model.bean;

public class DynamicPositionBean extends BaseBean {
    private String title;
    private String snippet;
    /**
     * The coordinates are doubles here, unlike the String lat and lng that PoiInfo and Circle
     * keep.
     */
    private double lat;
    private double lng;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
}
