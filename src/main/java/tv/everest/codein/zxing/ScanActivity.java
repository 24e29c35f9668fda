/*
 * Hosts a ScanFragment in fl_container and keeps the display on while it is open. It applies a
 * transparent status bar and a white navigation bar, and handles back presses itself.
 */
package tv.everest.codein.zxing;

import android.os.Bundle;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityScanBinding;
import tv.everest.codein.ui.fragment.ScanFragment;

/**
 * @description: 扫码Activity
 */
public class ScanActivity extends BaseActivity<ActivityScanBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onPreCreate() {
        // 屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart rather than at creation, so the bar colours are applied again each
        // time the activity comes back to the foreground.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.transparent).
                navigationBarColor(R.color.ww_ffffff).init();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, new ScanFragment()).commit();
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // On back, the fragment back stack is popped and the activity then finishes with a slide
        // transition.
        getSupportFragmentManager().popBackStack();
        finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void initData() {
    }
}
