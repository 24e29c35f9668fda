/*
 * Handles Xiaomi push SDK callbacks. Pass-through, arrived and clicked messages record their
 * content plus one of topic, alias or user account in instance fields. A click also starts an
 * activity with the message extras. The target is the entrance class from NimAccountHelper, or the
 * package's launch activity if that class is null. Command and register results update the stored
 * registration id, alias, topic or accepted time window, but only when the result code is 0.
 */
package tv.everest.codein.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.Serializable;
import java.util.List;

import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.util.LogUtil;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private static final String TAG = "XiaomiMessageReceiver";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtil.i(TAG, "<<=============收到小米推送onReceivePassThroughMessage() "+message.getContent());
        mMessage = message.getContent();
        // Precedence is topic, then alias, then user account. Only the first non-empty value is
        // stored, and the other fields keep their earlier values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        LogUtil.i(TAG,message.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.i(TAG, "<<=============小米推送onNotificationMessageClicked() "+message.getContent());
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        Intent intent = new Intent();
        ComponentName componentName = initLaunchComponent(context);
        intent.setComponent(componentName);
        // SINGLE_TOP together with CLEAR_TOP reuses an existing instance of the target activity,
        // finishing activities above it. NEW_TASK is required because the context here is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extras map goes under "extra_custom_notify" as a Serializable, so the target
        // activity reads it with getSerializableExtra.
        intent.putExtra("extra_custom_notify",(Serializable) message.getExtra());
        context.startActivity(intent);
    }

    private ComponentName initLaunchComponent(Context context) {
        // A non-null entrance class set on NimAccountHelper overrides the launcher activity as the
        // click target.
        Class entranceActivity = NimAccountHelper.getInstance().notificationEntrance;
        if (entranceActivity == null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            return intent.getComponent();
        }
        ComponentName componentName = new ComponentName(context,entranceActivity);
        return componentName;
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtil.i(TAG, "<<=============小米推送onNotificationMessageArrived() "+message.toString());
        message.getExtra();
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtil.i(TAG, "<<=============小米推送onCommandResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // cmdArg1 and cmdArg2 are the first and second command arguments. Each is null when the
        // list is missing or too short. For example, a one-argument register result gives cmdArg2
        // null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch records values only on result code 0, and any other code leaves the fields
        // unchanged. The unset and unsubscribe branches also store their argument, so mAlias and
        // mTopic hold whichever value was acted on last. A command matching no literal here is
        // ignored.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // For accept-time, the first argument is stored as the start time and the second as
            // the end time.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtil.i(TAG, "<<=============小米推送onReceiveRegisterResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                LogUtil.i(TAG, "小米推送regid---: " + mRegId);
            }
        }
    }
}
