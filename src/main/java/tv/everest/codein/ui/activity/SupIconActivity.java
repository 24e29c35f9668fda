/*
 * Hosts a single SupIconFragment under a top bar that sits below the status bar. The fragment is
 * reused after recreation rather than added again. Back presses are intercepted to pop the back
 * stack, finish, and slide out to the right.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySupIconBinding;
import tv.everest.codein.ui.fragment.SupIconFragment;
import tv.everest.codein.util.AppUtils;

public class SupIconActivity extends BaseActivity<ActivitySupIconBinding> {

    private SupIconFragment iconFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sup_icon;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast requires the top bar's parent to be a LinearLayout; its top margin equals the
        // status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(layoutParams);
        // Looks first for a fragment the FragmentManager restored after recreation, so
        // fl_container never gets a second copy.
        if (iconFragment == null) {
            iconFragment = (SupIconFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        if (iconFragment == null) {
            iconFragment = SupIconFragment.newInstance(0);
            // Adds the fragment only when none is restored, with no back stack entry.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, iconFragment).commit();
        }

    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // popBackStack is asynchronous, and the activity finishes in the same call.
        getSupportFragmentManager().popBackStack();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }
}
