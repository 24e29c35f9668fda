/*
 * Pairs a NimUserInfo with a pinyin string and a checked flag. The empty constructor leaves every
 * field unset, with checked false, and the three-argument one sets all of them at once.
 */
package tv.everest.codein.model.bean;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;

public class FriendListBean extends BaseBean implements Serializable {

    private String mPinYin;
    private NimUserInfo mUserInfo;
    /**
     * Changed only through setChecked; nothing here ties it to the user info.
     */
    private boolean checked;
    public FriendListBean(){}

    public FriendListBean(String pinYin, NimUserInfo userInfo, boolean checked) {
        mPinYin = pinYin;
        mUserInfo = userInfo;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPinYin() {
        return mPinYin;
    }

    public void setPinYin(String pinYin) {
        mPinYin = pinYin;
    }

    public NimUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(NimUserInfo userInfo) {
        mUserInfo = userInfo;
    }
}
