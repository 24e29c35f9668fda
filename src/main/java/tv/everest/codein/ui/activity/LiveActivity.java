package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import tv.everest.codein.util.ActivityHolder;

/**
 * A 1-pixel window started while the screen is off, to keep the process in the foreground.
 * ActivityHolder finishes it when the screen comes on again.
 */
public class LiveActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        ActivityHolder.getInstance(this).setActivity(this);
    }
}
