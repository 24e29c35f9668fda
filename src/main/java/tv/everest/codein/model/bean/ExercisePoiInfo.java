/*
 * Wraps a list of PoiInfo places behind a single getter.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class ExercisePoiInfo extends BaseBean {
    private List<PoiInfo> poi;

    public List<PoiInfo> getPoi() { return poi; }
}
