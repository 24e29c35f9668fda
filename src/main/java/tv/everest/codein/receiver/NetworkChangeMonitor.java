package tv.everest.codein.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChangeMonitor {

    private Context mContext;
    private final NetworkChangeReceiver networkReceiver;
    private NetworkChangeListener listener;

    public final static int NETWORK_UNAVAILABLE = -1;
    public final static int NETWORK_CONNECTING = 0;
    public final static int NETWORK_CONNECTED = 1;

    public interface NetworkChangeListener {
        void onNetworkChange(int state);
    }

    /**
     * 网络状态变化
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction(); //获取Action

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                listener.onNetworkChange(getNetworkState(context));
            }
        }
    }

    public NetworkChangeMonitor(Context context) {
        this.mContext = context;
        networkReceiver = new NetworkChangeReceiver();
    }

    public void setOnNetworkChangeListener(NetworkChangeListener listener) {
        this.listener = listener;
        registerNetworkReceiver();
    }

    public void release() {
        unregisterNetworkReceiver();
    }

    /**
     * 注册网络状态监听的广播
     */
    private void registerNetworkReceiver() {
        if (mContext != null) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 取消注册网络监听的广播
     */
    private void unregisterNetworkReceiver() {
        if (mContext != null) {
            mContext.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * 获取网络连接状态
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return NETWORK_UNAVAILABLE;
        }

        NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return NETWORK_UNAVAILABLE;
        }
        Log.i("sasa", "isNetworkAdasdsavalible: ----" + activeNetInfo.getDetailedState() + "   " + activeNetInfo.getState());
        if (activeNetInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            return NETWORK_CONNECTED;

        } else if (activeNetInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTING) {
            return NETWORK_CONNECTING;

        } else if (activeNetInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
            return NETWORK_UNAVAILABLE;

        } else return NETWORK_UNAVAILABLE;
    }
}
