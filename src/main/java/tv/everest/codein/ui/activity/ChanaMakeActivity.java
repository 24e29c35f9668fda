/*
 * Hosts a ChanaMakeFragment created with true inside fl_container, and closes when a message of
 * type 9132 arrives or when back is intercepted.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityChanaMakeBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.ui.fragment.ChanaMakeFragment;

public class ChanaMakeActivity extends BaseActivity<ActivityChanaMakeBinding> {
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, ChanaMakeFragment.newInstance(true)).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMessageEvent(MessageInfo msg) {
        super.onMessageEvent(msg);
        switch (msg.type) {
            case 9132:
                activity.finishAfterTransition();
                break;
        }
    }

    @Override
    protected void onBackIntercepted() {
        // Pops the fragment back stack before finishing, then plays a slide-down exit in place of
        // the default transition.
        getSupportFragmentManager().popBackStack();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chana_make;
    }
}
