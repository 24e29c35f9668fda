/*
 * Place record with an id, name, coordinates, cost, distance, rating and image list; every field
 * has a setter, and all of them except the list are Strings.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class PoiInfo extends BaseBean {
    private String id;
    private String name;
    /**
     * The coordinates are Strings, unlike the doubles in DynamicPositionBean, so any map
     * arithmetic needs parsing first.
     */
    private String lat;
    private String lng;
    private String cost;
    private String distance;
    private String rating;
    /**
     * The image entries are plain Strings, the same shape that ExercisePoiDetailBean uses.
     */
    private List<String> imgs;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getCost() { return cost; }
    public void setCost(String cost) { this.cost = cost; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public void setRating(String rating) { this.rating = rating; }
    public void setImgs(List<String> imgs) { this.imgs = imgs; }
}
