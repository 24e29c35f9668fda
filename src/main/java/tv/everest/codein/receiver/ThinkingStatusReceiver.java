/*
 * Converts a "ThinkingReceiver" broadcast into a MessageInfo event of type 9115. The "thinking"
 * int extra becomes the payload, and the event is posted on the default EventBus.
 */
package tv.everest.codein.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.event.MessageInfo;

public class ThinkingStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("ThinkingReceiver", intent.getAction())) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.type = 9115;
            // The payload defaults to -1 when the broadcast has no "thinking" extra.
            messageInfo.payload = intent.getIntExtra("thinking", -1);
            EventBus.getDefault().post(messageInfo);
        }
    }
}
