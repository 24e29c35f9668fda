/*
 * Hosts SetSupFragment in fl_container and, on every start, sets a transparent status bar with
 * light text and a white navigation bar. Keyboard changes are forwarded to the fragment, and back
 * pops the back stack and finishes with a downward slide.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySetSupBinding;
import tv.everest.codein.ui.fragment.SetSupFragment;

public class SetSupActivity extends BaseActivity<ActivitySetSupBinding> {
    private SetSupFragment setSupFragment;

    @Override
    protected void initData() {
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Reuses a fragment the manager already restored into the container before creating a new
        // one.
        if (null == setSupFragment) {
            setSupFragment = (SetSupFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        if (null == setSupFragment) {
            setSupFragment = new SetSupFragment();
            // Adds the fragment only when no restored instance is already in the container.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, setSupFragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_sup;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.ww_ffffff)
                .init();
    }

    @Override
    protected void onKeyboardChange(boolean isShowing, int keyboardHeight) {
        super.onKeyboardChange(isShowing, keyboardHeight);
        // Forwarding is skipped while no fragment exists.
        if (null != setSupFragment) {
            setSupFragment.onKeyboardChange(isShowing, keyboardHeight);
        }
    }
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        getSupportFragmentManager().popBackStack();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }
}
