/*
 * Shows a UserInfoPreviewFragment in fl_container for the UserInfo passed as the "bean" extra and
 * closes with a slide transition.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityUserInfoPreviewBinding;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.fragment.UserInfoPreviewFragment;

public class UserInfoPreviewActivity extends BaseActivity<ActivityUserInfoPreviewBinding> {


  private UserInfo userInfo;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_info_preview;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    if (getIntent() != null)
      userInfo = (UserInfo) getIntent().getSerializableExtra("bean");
    // userInfo stays null when the intent lacks the extra, and the fragment is built with whatever
    // was read.
    getSupportFragmentManager().beginTransaction().
            add(R.id.fl_container, UserInfoPreviewFragment.newInstance(userInfo))
            .commit();
  }

  @Override
  protected void onBackIntercepted() {
    super.onBackIntercepted();
    activity.finishAfterTransition();
    activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
  }

  /**
   * Returning true hands back presses to onBackIntercepted, so back closes through
   * finishAfterTransition and the slide animation.
   */
  @Override
  protected boolean interceptBackPress() {
    return true;
  }

}
