/*
 * Receives HMS push SDK callbacks. Only onToken acts: it rebroadcasts the token inside this app so
 * GetHuaweiPushTokenReceiver can forward it. The other callbacks only log.
 */
package tv.everest.codein.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import tv.everest.codein.util.LogUtil;

public class HuaweiPushRevicer extends PushReceiver {
    @Override
    public void onToken(Context context, String s, Bundle bundle) {
        LogUtil.i("22", "diasdad--333--" + s);
        // The action string and the "token" key must match the filter and extra name in
        // GetHuaweiPushTokenReceiver. setPackage limits delivery to this app's own package.
        Intent intent = new Intent("HuaweiPushTokenReceiver");
        intent.setPackage(context.getPackageName());
        intent.putExtra("token", s);
        context.sendBroadcast(intent);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        LogUtil.i("21", "diasdad--222--");
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle bundle) {
        LogUtil.i("", "diasdad--333--");
    }

    @Override
    public void onPushState(Context context, boolean b) {
        LogUtil.i("21", "diasdad--444--");
    }
}
