/*
 * Guides the user through two system settings: exempting the app from battery optimization and
 * opening the app's settings page, plus a link to auto-start settings. The "from" extra sets the
 * mode. The two prompt modes show a "don't remind" switch and return to HomeActivity on exit.
 * TYPE_PERMISSIONS instead closes the screen by itself once both buttons show the enabled image.
 * The button images also serve as the record of each step's state, and onResume refreshes the
 * battery one each time the user returns from settings.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityBackgroundLocBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AutoStartUtils;
import tv.everest.codein.util.PermissionUtil;
import tv.everest.codein.util.PrefsUtils;

public class BackgroundLocActivity extends BaseActivity<ActivityBackgroundLocBinding> {

    /**
     * Values of the "from" extra. Any other value, including the default -1, hides the switch and
     * skips the return to HomeActivity.
     */
    public static final int TYPE_THINK = 0;
    public static final int TYPE_GOTO_EXERCISE = 1;
    public static final int TYPE_PERMISSIONS = 2;

    private int type = -1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.title.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight() + AppUtils.dip2px(40f);
        binding.title.setLayoutParams(params);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("from", -1);
        }
        if (type == TYPE_THINK || type == TYPE_GOTO_EXERCISE) {
            binding.notNotify.setVisibility(View.VISIBLE);
        } else {
            binding.notNotify.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Battery optimization exemption exists from API 23 (Android 6.0); below that the row is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // The battery row is shown only if some activity can handle the exemption request,
            // since starting an intent with no handler throws.
            boolean isValid = intent.resolveActivity(packageManager) != null;
            if (!isValid) {
                binding.batteryContainer.setVisibility(View.GONE);
            } else {
                binding.batteryContainer.setVisibility(View.VISIBLE);
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // Read on every resume, so coming back from the system prompt switches the image
                // to the enabled one if the user granted the exemption.
                boolean isIgnoring = pm.isIgnoringBatteryOptimizations(getPackageName());
                if (isIgnoring) {
                    binding.openBatteryButton.setImageResource(R.drawable.queding_kaiqi);
                } else {
                    binding.openBatteryButton.setImageResource(R.drawable.qukaiqi);
                }
            }
        } else {
            binding.batteryContainer.setVisibility(View.GONE);
        }
        // 两项都已开启时直接关闭页面
        if (type == TYPE_PERMISSIONS) {
            // Drawables loaded from the same resource share one ConstantState, so comparing them
            // tells which image each button shows. The settings button gets the enabled image in
            // onLocationClick before settings open, so in this mode the page closes once the user
            // is back and the battery exemption is also granted.
            if (binding.openBatteryButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.queding_kaiqi).getConstantState() && binding.openZiqiButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.queding_kaiqi).getConstantState()) {
                onBackIntercepted();
            }
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.openBatteryButton.setOnClickListener(v -> onBatteryClick(v));
        binding.openZiqiButton.setOnClickListener(v -> onLocationClick(v));
        binding.openBaohuoButton.setOnClickListener(v -> onSettingsClick(v));
        binding.sayAfter.setOnClickListener(v -> onConfirmClick(v));
        binding.notNotify.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
    }

    private void onBatteryClick(View view) {
        // Acts only while the button shows the not-yet-enabled image; once it shows enabled, taps
        // do nothing.
        if (binding.openBatteryButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.qukaiqi).getConstantState()) {
            requestIgnoreBatteryOptimization(this);
        }
    }

    private void onLocationClick(View view) {
        if (binding.openZiqiButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.qukaiqi).getConstantState()) {
            // In permissions mode the button is marked enabled before settings open, so onResume
            // counts this step as done when the user comes back.
            if (type == TYPE_PERMISSIONS) {
                binding.openZiqiButton.setImageResource(R.drawable.queding_kaiqi);
            }
            PermissionUtil.openSettings(this);
        }
    }

    private void onSettingsClick(View view) {
        AutoStartUtils.openAutoStartSettings(this);
    }

    private void onConfirmClick(View view) {
        onBackIntercepted();
    }

    private void onSwitchChanged(CompoundButton view, boolean isChecked) {
        // isPressed is true only during a user touch, so setting the switch from code neither
        // saves a flag nor closes the page.
        if (!binding.notNotify.isPressed()) {
            return;
        }
        // Only a checked switch saves a flag, keyed by mode. Unchecking still closes the page
        // without writing anything.
        if (isChecked) {
            if (type == TYPE_THINK) {
                PrefsUtils.putBoolean("background_loc_for_think", true);
            } else if (type == TYPE_GOTO_EXERCISE) {
                PrefsUtils.putBoolean("background_loc_for_goto_exercise", true);
            }
        }
        onBackIntercepted();
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        if (type == TYPE_THINK || type == TYPE_GOTO_EXERCISE) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP finishes the activities above an existing HomeActivity in the task.
            // Without FLAG_ACTIVITY_SINGLE_TOP, that instance is itself recreated to receive the
            // intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initData() {
    }

    /**
     * Opens the system prompt to exempt the given activity's package from battery optimization,
     * only on API 23 and above and only when it is not already exempt. Failures, such as no
     * activity handling the request, are printed and otherwise ignored.
     */
    public void requestIgnoreBatteryOptimization(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                boolean isIgnoring = pm.isIgnoringBatteryOptimizations(activity.getPackageName());
                if (!isIgnoring) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_background_loc;
    }

}
