/*
 * Lets a caller hear connection state changes announced by broadcasts with the action
 * MqttConnectReceiver, forwarding the int extra type to a ConnectListener. setListener both stores
 * the listener and registers the inner receiver on the given context, and stop unregisters it.
 * Calling stop before setListener makes unregisterReceiver throw, because the receiver was never
 * registered.
 */
package tv.everest.codein.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

/**
 * 监听MQTT的连接状态变化的广播接收器
 */

public class MqttReceiver {
    private Context mContext;
    private MqttConnectReceiver connectReceiver;
    private ConnectListener listener;

    public interface ConnectListener {
        void onConnectChanged(int type);
    }

    public MqttReceiver(Context context) {
        this.mContext = context;
        connectReceiver = new MqttConnectReceiver();
    }

    public class MqttConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("MqttConnectReceiver".equals(intent.getAction())) {
                // A broadcast without the extra passes -1 to the listener.
                int type = intent.getIntExtra("type", -1);
                Log.i("sasa", "osasanCreate: ---=11=" + type);
                if (listener != null) {
                    listener.onConnectChanged(type);
                }
            }
        }
    }

    public void setListener(ConnectListener listener) {
        this.listener = listener;
        register();
    }

    public void stop() {
        unregister();
    }

    private void register() {
        if (null != mContext) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("MqttConnectReceiver");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the receiver is not exported, so only broadcasts sent from this app
                // reach it.
                mContext.registerReceiver(connectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(connectReceiver, filter);
            }
        }

    }

    private void unregister() {
        if (null != mContext) {
            mContext.unregisterReceiver(connectReceiver);
        }
    }

}
