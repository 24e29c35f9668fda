/*
 * Turns broadcasts with the action NotificationReceiver into calls on a NotificationListener,
 * chosen by the int extra thinking. Registration happens inside setListener, so the listener is
 * already set before any broadcast can arrive. Removal happens in stop, which must follow a
 * setListener call.
 */
package tv.everest.codein.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 监听思考状态的广播接收器
 */

public class NotifiReceiver {
    private Context mContext;
    private NotificationReceiver notificationReceiver;
    private NotificationListener listener;

    public NotifiReceiver(Context context) {
        this.mContext = context;
        notificationReceiver = new NotificationReceiver();
    }
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("NotificationReceiver".equals(intent.getAction())) {
                // 0 maps to stopped and 2 maps to finished; any other value, including 1 or the -1
                // given for a missing extra, maps to unknown.
                if(intent.getIntExtra("thinking", -1) == 0){
                    listener.onThinkingStopped();
                }else if(intent.getIntExtra("thinking", -1) == 2){
                    listener.onThinkingFinished();
                }else{
                    listener.onThinkingUnknown();
                }

            }
        }
    }

    public void setListener(NotificationListener listener) {
        this.listener = listener;
        register();
    }

    public void stop() {
        unregister();
    }

    private void register() {
        if (null != mContext) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("NotificationReceiver");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later this flag keeps broadcasts from other apps out.
                mContext.registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(notificationReceiver, filter);
            }
        }

    }

    private void unregister() {
        if (null != mContext) {
            mContext.unregisterReceiver(notificationReceiver);
        }
    }


    public interface NotificationListener {
        void onThinkingUnknown();
        void onThinkingStopped();
        void onThinkingFinished();

    }
}
