/*
 * Pairs an IMMessage from the NetEase IM SDK with a showTime flag, so one object records a message
 * and whether its time should be shown.
 */
package tv.everest.codein.model.bean;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class CusTomIMMessage {
   private IMMessage mIMMessage;
   private boolean showTime;

    public IMMessage getIMMessage() {
        return mIMMessage;
    }

    public void setIMMessage(IMMessage IMMessage) {
        mIMMessage = IMMessage;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
