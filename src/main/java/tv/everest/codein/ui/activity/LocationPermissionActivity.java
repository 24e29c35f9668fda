/*
 * Shows a location-permission prompt with a Lottie animation and closes itself as soon as the
 * needed location access is in place. The button requests fine and coarse location, plus
 * background location on devices that need it. A grant closes the screen and a denial opens the
 * app settings. onResume checks again, so coming back from settings with the permission granted
 * also closes the screen.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.RenderMode;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityLocationPermissionBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.view.ScaleButton;

public class LocationPermissionActivity extends BaseActivity<ActivityLocationPermissionBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_permission;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        RelativeLayout.LayoutParams top = (RelativeLayout.LayoutParams) binding.top.getLayoutParams();
        // Pushes the top block down by the status bar height plus 129dp.
        top.topMargin = AppUtils.getStatusBarHeight() + AppUtils.dip2px(129);
        binding.top.setLayoutParams(top);

        binding.lottie.setRenderMode(RenderMode.HARDWARE);
        binding.lottie.enableMergePathsForKitKatAndAbove(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.button.setScaleClickListener(new ScaleButton.OnScaleClickListener() {
            @Override
            public void onClick() {
                // Resets the inherited granted flag before each new request.
                granted = false;
                requestPermission("", false
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , DeviceUtils.needsBackgroundLocation() ? Manifest.permission.ACCESS_BACKGROUND_LOCATION : Manifest.permission.ACCESS_FINE_LOCATION);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 there are no runtime checks, so the screen stays open until the button is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int fineLocationResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int bGLocationResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Devices that need background access must have both fine and background location granted;
        // other devices need only fine location.
        if (DeviceUtils.needsBackgroundLocation()) {
            if (fineLocationResult == PackageManager.PERMISSION_GRANTED && bGLocationResult == PackageManager.PERMISSION_GRANTED) {
                // 如果已经满足了后台定位的条件，就关闭当前页面
                activity.finishAfterTransition();
            }
        } else {
            if (fineLocationResult == PackageManager.PERMISSION_GRANTED) {
                // 如果已经有精确定位权限，就关闭当前页面
                activity.finishAfterTransition();
            }
        }
    }

    @Override
    protected void onPermissionGranted(String permission) {
        activity.finishAfterTransition();
    }

    @Override
    protected void onPermissionDenied(String permission) {
        // Every denial opens the app settings; onResume checks again when the user comes back.
        openAppSettings();
    }

    @Override
    protected boolean interceptBackPress() {
        return false;
    }
}
