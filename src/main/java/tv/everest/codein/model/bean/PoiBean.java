package tv.everest.codein.model.bean;

/**
 * The place that ApiService.getMissionPoi answers; same fields as a party's place.
 */
public class PoiBean extends PartyBean.PoiBean {
}
