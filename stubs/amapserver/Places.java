// Stand-in for AMap's place servers, behind the POI search, reverse geocoding and the address of a
// location fix: the places of the data file places.tsv beside this class.
package amapserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    public static final class Place {
        public final String id, name, type, address, district, city, province;
        public final double lat, lng;

        Place(String[] f) {
            id = f[0];
            name = f[1];
            type = f[2];
            address = f[3];
            district = f[4];
            city = f[5];
            province = f[6];
            lat = Double.parseDouble(f[7]);
            lng = Double.parseDouble(f[8]);
        }

        /** As AMap writes an address, largest part first (a city that is its own province once). */
        public String formatted(boolean withStreet) {
            return (province.equals(city) ? city : province + " " + city) + " " + district + (withStreet ? " " + address : "");
        }

        public double metresFrom(double lat, double lng) {
            return metres(this.lat, this.lng, lat, lng);
        }
    }

    private static List<Place> all;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.startsWith("#") && !line.trim().isEmpty()) {
                        list.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            all = Collections.unmodifiableList(list);
        }
        return all;
    }

    /** The place nearest to a point within the given metres, or null. */
    public static Place nearest(double lat, double lng, double withinMetres) {
        Place best = null;
        for (Place p : all()) {
            if (p.metresFrom(lat, lng) <= withinMetres && (best == null || p.metresFrom(lat, lng) < best.metresFrom(lat, lng))) {
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.toRadians(lat2 - lat1) / 2, q = Math.toRadians(lng2 - lng1) / 2;
        double a = Math.sin(p) * Math.sin(p) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q) * Math.sin(q);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
