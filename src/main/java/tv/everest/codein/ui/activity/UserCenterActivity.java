/*
 * Shows a user's profile in a UserCenterFragment built from the "account" and "addFriendMsg"
 * intent extras. initViews adds the fragment hidden, or reuses a restored one, and initData then
 * shows it in a second transaction. Leaving by back returns RESULT_OK and slides the screen out to
 * the bottom. A MessageInfo event of type 9135 also closes it.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityUserCenterBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.ui.fragment.UserCenterFragment;

public class UserCenterActivity extends BaseActivity<ActivityUserCenterBinding> {

    private UserCenterFragment userCenterFragment;
    private String account;

    private String addFriendMessage;

    @Override
    protected int getLayoutId() {
       return R.layout.activity_user_center;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        setResult(RESULT_OK, new Intent());
        getSupportFragmentManager().popBackStack();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent= getIntent();
        if(intent!=null){
            // A missing extra leaves its field null, and it is passed to newInstance as is.
            account=intent.getStringExtra("account");
            addFriendMessage=intent.getStringExtra("addFriendMsg");
        }
        if (userCenterFragment == null) {
            // Reuses a fragment restored into the container after recreation, so only one instance
            // is attached.
            userCenterFragment = (UserCenterFragment) getSupportFragmentManager().findFragmentById(R.id.user_center_framlayout);
        }
        if (userCenterFragment == null) {
            userCenterFragment = UserCenterFragment.newInstance(account,addFriendMessage);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Added hidden here and shown in initData, so the fragment becomes visible only after
            // initialization has passed through both steps.
            FragmentTransaction transaction = fragmentManager.beginTransaction().add(R.id.user_center_framlayout, userCenterFragment).hide(userCenterFragment);
            transaction.commit();
        }

    }

    @Override
    protected void initData() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Depends on initViews having run first. By then userCenterFragment is set, either found
        // in the container or newly created.
        FragmentTransaction transaction = fragmentManager.beginTransaction().show(userCenterFragment);
        transaction.commit();

    }

    @Override
    public void onMessageEvent(MessageInfo event) {
        super.onMessageEvent(event);
        // The base handler runs first for every event; only type 9135 closes this screen.
        if(event.type==9135)
            activity.finishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
