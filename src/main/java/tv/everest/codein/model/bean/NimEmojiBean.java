/*
 * Record of a userId, emoji, operation and time, all Strings set once by the constructor with no
 * setters afterwards. Unlike most beans here, it does not extend BaseBean.
 */
package tv.everest.codein.model.bean;

public class NimEmojiBean {
    private String userId;
    private String emoji;
    private String operation;
    private String time;

    public NimEmojiBean(String userId, String emoji, String operation, String time) {
        this.userId = userId;
        this.emoji = emoji;
        this.operation = operation;
        this.time = time;
    }

    public String getUserId() { return userId; }
    public String getEmoji() { return emoji; }
    public String getOperation() { return operation; }
    public String getTime() { return time; }
}
