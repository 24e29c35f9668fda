/*
 * Read-only detail of one place: id, name, address, cost, distance, opening, rating, coordinates
 * and an image list, with every value a String except the list.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class ExercisePoiDetailBean extends BaseBean {
    private String id;
    private String name;
    private String addr;
    private String cost;
    private String distance;
    private String opening;
    private String rating;
    private String lat;
    private String lng;
    /**
     * The image entries are plain Strings, unlike the ImgsBean objects that DynamicBean uses.
     */
    private List<String> imgs;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddr() { return addr; }
    public String getCost() { return cost; }
    public String getDistance() { return distance; }
    public String getOpening() { return opening; }
    public String getRating() { return rating; }
    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public List<String> getImgs() { return imgs; }
}
