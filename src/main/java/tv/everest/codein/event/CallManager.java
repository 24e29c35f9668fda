/*
 * Shared call state: it tracks whether a call is in progress and opens the call screen after a 200
 * ms delay, retrying while the account helper reports it is still launching. Once the screen
 * starts, a 3-second timeout clears the in-call flag unless cancelTimeout removes it first.
 */
package tv.everest.codein.event;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.ui.activity.AVChatActivity;
import tv.everest.codein.util.AppUtils;

public class CallManager  {

    private final String TAG = "AVChatProfile";

    private boolean inCall = false;
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            setInCall(false);
        }
    };

    public CallManager(){}

    private static class InstanceHolder {
        /**
         * The holder class is initialized only when getInstance first touches it, so the instance
         * is created lazily.
         */
        public final static CallManager INSTANCE = new CallManager();
    }

    public static CallManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    /*延迟200毫秒后启动通话界面*/
    public void launchCall(final AVChatData data, final int type) {
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 仍在启动时稍后重试
                if (NimAccountHelper.isLaunching()) {
                    // Each retry waits another 200 ms with the same arguments, for as long as
                    // launching continues.
                    launchCall(data, type);
                } else {
                    scheduleTimeout();
                    AVChatActivity.startCallFromConfig(AppUtils.getContext(), data, type);
                }
            }
        }, 200L);
    }


    public void cancelTimeout() {
        AppUtils.removePost(timeoutRunnable);
    }

    private void scheduleTimeout() {
        // Removing first means a repeated launch restarts the 3-second window instead of queuing
        // two timeouts.
        AppUtils.removePost(timeoutRunnable);
        AppUtils.postDelayed(timeoutRunnable, 3000L);
    }
}
