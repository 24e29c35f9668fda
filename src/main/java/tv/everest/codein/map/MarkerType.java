/*
 * Integer codes stored in MapMarker.type and used by MarkerManager to select markers by type.
 */
package tv.everest.codein.map;

public class MarkerType {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_CLUSTER = 2;
    public static final int TYPE_ROUTE = 3;
    public static final int TYPE_CAR = 4;
    public static final int TYPE_USER = 5;
    public static final int TYPE_HIGHLIGHT = 6;
}
