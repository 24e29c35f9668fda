/*
 * One member's row: memberId, avatar, nickname, amount due and pay status, all set by the
 * constructor. Only the pay status can change afterwards.
 */
package tv.everest.codein.model.bean;

public class GroupCollectionBean extends BaseBean {
    private String memberId;
    private String headimg;
    private String nickname;
    /**
     * The amount due is a String, so any arithmetic on it needs parsing first.
     */
    private String shouldPay;
    private String payStatus;

    public GroupCollectionBean(String memberId, String headimg, String nickname, String shouldPay, String payStatus) {
        this.memberId = memberId;
        this.headimg = headimg;
        this.nickname = nickname;
        this.shouldPay = shouldPay;
        this.payStatus = payStatus;
    }

    public String getMemberId() { return memberId; }
    public String getShouldPay() { return shouldPay; }
    public String getPayStatus() { return payStatus; }
    public void setPayStatus(String payStatus) { this.payStatus = payStatus; }
}
