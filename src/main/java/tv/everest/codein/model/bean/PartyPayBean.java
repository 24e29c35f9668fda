/*
 * Combines one OrderBean with a list of PaymentsBean entries. The order carries a status, avatar,
 * total and memo, and each payment carries a uid, avatar, nickname, status and amount. Only the
 * two status fields can change after creation.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class PartyPayBean extends BaseBean {
    private OrderBean order;
    private List<PaymentsBean> payments;

    public OrderBean getOrder() { return order; }
    public List<PaymentsBean> getPayments() { return payments; }

    public static class OrderBean extends BaseBean {
        private String status;
        private String headimg;
        /**
         * Amounts are Strings in both nested types, so any sum or comparison needs parsing first.
         */
        private String total_amount;
        private String memo;

        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getHeadimg() { return headimg; }
        public String getTotal_amount() { return total_amount; }
        public String getMemo() { return memo; }
    }

    public static class PaymentsBean extends BaseBean {
        private String uid;
        private String headimg;
        private String nickname;
        private String status;
        private String pay_amount;

        public String getUid() { return uid; }
        public String getHeadimg() { return headimg; }
        public String getNickname() { return nickname; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getPay_amount() { return pay_amount; }
    }
}
