/*
 * Wraps one UpgradeBean whose type, latest, msg and url_body strings have getters only, so they
 * stay as first filled.
 */
package tv.everest.codein.model.bean;

public class UpdateBean extends BaseBean {
    private UpgradeBean upgrade;

    public UpgradeBean getUpgrade() { return upgrade; }

    public static class UpgradeBean extends BaseBean {
        private String type;
        private String latest;
        private String msg;
        /**
         * url_body is kept as a plain string; no parsing or checking happens here.
         */
        private String url_body;

        public String getType() { return type; }
        public String getLatest() { return latest; }
        public String getMsg() { return msg; }
        public String getUrl_body() { return url_body; }
    }
}
