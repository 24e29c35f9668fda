// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk): a pushed message (none arrives here).
package com.xiaomi.mipush.sdk;

import java.util.Map;

/**
 * Nothing sets these fields here, so each getter gives null; MiPush fills them from the message.
 */
public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private Map<String, String> extra;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
