/*
 * Shows MyQrcodeFragment inside fl_container and closes the screen with a slide animation on back.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityMyqrcodeBinding;
import tv.everest.codein.ui.fragment.MyQrcodeFragment;

public class MyQrcodeActivity extends BaseActivity<ActivityMyqrcodeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myqrcode;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added without addToBackStack, so the transaction creates no back-stack
        // entry.
        transaction.add(R.id.fl_container, new MyQrcodeFragment());
        transaction.commit();
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Back pops any pending back-stack entry and then finishes the activity, so a single back
        // press always closes this screen.
        getSupportFragmentManager().popBackStack();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        // Returning true routes every back press to onBackIntercepted above.
        return true;
    }
}
