package tv.everest.codein.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕开关机监听
 */

public class ScreenStateMonitor {

    private Context mContext;
    private ScreenStateReceiver screenReceiver;
    private ScreenStateListener listener;

    public interface ScreenStateListener {
        void onScreenOn();
        void onScreenOff();
        void onUserPresent();
        void onHomeKeyPressed();
    }

    /**
     * 屏幕状态变化
     */
    private class ScreenStateReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction(); //获取Action

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();

            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();

            } else if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null && listener != null) {
                    if (reason.equals("homekey")) {
                        listener.onHomeKeyPressed(); // 短按Home键,注意Home键没有按住的情况
                    } else if (reason.equals("recentapps")) {
                        // 长按Home键或者 activity切换键 暂时不处理
                    }
                }
            }
        }
    }

    public ScreenStateMonitor(Context context) {
        this.mContext = context;
        screenReceiver = new ScreenStateReceiver();
    }

    public void setOnScreenStateListener(ScreenStateListener listener) {
        this.listener = listener;
        registerScreenReceiver();
        dispatchScreenState();
    }

    public void release() {
        unregisterScreenReceiver();
    }

    @SuppressLint("NewApi")
    private void dispatchScreenState() {
        if (mContext == null) return;

        final PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (manager.isScreenOn()) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    /**
     * 注册开关屏监听的广播
     */
    private void registerScreenReceiver() {
        if (mContext != null) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

            mContext.registerReceiver(screenReceiver, filter);
        }
    }

    /**
     * 取消注册开关屏监听的广播
     */
    private void unregisterScreenReceiver() {
        if (mContext != null) {
            mContext.unregisterReceiver(screenReceiver);
        }
    }
}
