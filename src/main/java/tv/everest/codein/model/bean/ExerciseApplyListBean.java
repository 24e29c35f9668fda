/*
 * Carries two lists of requests. ApplyBean entries name a person, a message and a party, while
 * CircleBean entries name a person, a circle, and the request's message and cert. Both nested
 * types are read-only.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class ExerciseApplyListBean extends BaseBean {
    private List<ApplyBean> apply;
    private List<CircleBean> circle;

    public List<ApplyBean> getApply() { return apply; }
    public List<CircleBean> getCircle() { return circle; }

    /**
     * One person's request tied to a party, which is identified by party_id and shown with
     * party_name.
     */
    public static class ApplyBean extends BaseBean {
        private String uid;
        private String headimg;
        private String nickname;
        private String msg;
        private String party_id;
        private String party_name;

        public String getUid() { return uid; }
        public String getHeadimg() { return headimg; }
        public String getNickname() { return nickname; }
        public String getMsg() { return msg; }
        public String getParty_id() { return party_id; }
        public String getParty_name() { return party_name; }
    }

    /**
     * A different type from Circle.CircleBean despite the shared simple name, so imports and
     * references must qualify it by the right outer class.
     */
    public static class CircleBean extends BaseBean {
        private String uid;
        private String headimg;
        private String nickname;
        private String ci_id;
        private String ci_name;
        private String ci_icon;
        private String apply_msg;
        private String apply_cert;

        public String getUid() { return uid; }
        public String getHeadimg() { return headimg; }
        public String getNickname() { return nickname; }
        public String getCi_id() { return ci_id; }
        public String getCi_name() { return ci_name; }
        public String getCi_icon() { return ci_icon; }
        public String getApply_msg() { return apply_msg; }
        public String getApply_cert() { return apply_cert; }
    }
}
