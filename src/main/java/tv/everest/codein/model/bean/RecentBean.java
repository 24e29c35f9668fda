/*
 * Pairs a nimlib SDK user profile with a recent-contact entry and an isP2P flag, with nothing
 * beyond getters and setters.
 */
package tv.everest.codein.model.bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;

/**
 * Its two fields have SDK interface types, so serializing succeeds only if the concrete objects
 * stored in them are serializable.
 */
public class RecentBean extends BaseBean implements Serializable {
    private NimUserInfo mNimUserInfo;
    private RecentContact mRecentContact;
    private boolean isP2P;

    public NimUserInfo getNimUserInfo() {
        return mNimUserInfo;
    }

    public void setNimUserInfo(NimUserInfo mNimUserInfo) {
        this.mNimUserInfo = mNimUserInfo;
    }

    public RecentContact getRecentContact() {
        return mRecentContact;
    }

    public void setRecentContact(RecentContact mRecentContact) {
        this.mRecentContact = mRecentContact;
    }

    public boolean isP2P() {
        return isP2P;
    }

    public void setP2P(boolean p2P) {
        isP2P = p2P;
    }
}
