/*
 * Wraps a list of CircleBean entries, each holding a circle's id, name, icon, coordinates, my_loc
 * value and owner as Strings.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class Circle extends BaseBean {
    private List<CircleBean> circle;

    public List<CircleBean> getCircle() { return circle; }

    public static class CircleBean extends BaseBean {
        private String id;
        private String name;
        private String icon;
        /**
         * The coordinates are Strings, so any numeric use needs parsing by the caller first.
         */
        private String lat;
        private String lng;
        private String my_loc;
        private String owner;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getIcon() { return icon; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
        public String getMy_loc() { return my_loc; }
        public String getOwner() { return owner; }
    }
}
