/*
 * Turns a push-opened intent into a launch of the app's notification entrance activity, or the
 * package's launcher activity when no entrance is configured. The `extra.media` query parameter of
 * the incoming data URI goes into a one-entry map under `media`, attached as
 * `extra_custom_notify`, which `HomeActivity.handleNotifyIntent` checks for. The activity then
 * finishes itself, so it only passes the push along.
 */
package tv.everest.codein.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.util.LogUtil;

public class HWPushTranslateActivity  extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("sas","<<=============收到华为推送onReceivePassThroughMessage() "+getIntent().getData());
        Intent intent = new Intent();
        intent.setComponent(initLaunchComponent(this));
        // With SINGLE_TOP and CLEAR_TOP, an existing instance of the target on top of the task
        // receives the intent in onNewIntent, and activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the URI has no such parameter this is null, and the map then holds `media` mapped to
        // null.
        String media = getIntent().getData().getQueryParameter("extra.media");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("media",media);
        // HashMap is Serializable, so the map travels through the Serializable overload of
        // putExtra.
        intent.putExtra("extra_custom_notify", hashMap);
        startActivity(intent);
        // Finishing right after startActivity keeps this pass-through screen out of the back
        // stack.
        finishAfterTransition();
    }


    private ComponentName initLaunchComponent(Context context) {
        // The configured entrance wins; only when it is null does the code fall back to the
        // component of the package's launch intent.
        Class entrance = NimAccountHelper.getNotificationConfig().notificationEntrance;

        if (entrance == null) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.
                    getPackageName());

            return launchIntent.getComponent();
        } else {
            return new ComponentName(context, entrance);
        }
    }
}
