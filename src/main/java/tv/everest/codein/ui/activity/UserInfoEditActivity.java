/*
 * Hosts a UserInfoEditFragment in fl_container and relays activity results, permission grants and
 * back presses to it. The "fromRegist" intent extra is handed to the fragment when it is first
 * created. While the fragment reports isEditable, back is intercepted and the fragment's finish is
 * called instead.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityUserInfoEditBinding;
import tv.everest.codein.ui.fragment.UserInfoEditFragment;

public class UserInfoEditActivity extends BaseActivity<ActivityUserInfoEditBinding> {

  private boolean fromRegister;//是否从注册页跳转过来的
  @Nullable
  private UserInfoEditFragment infoFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_info_edit;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    if (getIntent() != null)
      fromRegister = getIntent().getBooleanExtra("fromRegist", false);
    // After recreation the fragment manager has already restored the fragment, so it is looked up
    // rather than added again; adding another would put two fragments in the container.
    if (savedInstanceState != null)
      infoFragment = (UserInfoEditFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
    if (infoFragment == null)
      getSupportFragmentManager().beginTransaction()
              .add(R.id.fl_container, (infoFragment = UserInfoEditFragment.newInstance(fromRegister)))
              .commit();
  }

  /**
   * Forwarded by hand so the fragment sees results that arrive at the activity; like permission
   * grants below, they are dropped while infoFragment is null.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (infoFragment != null)
      infoFragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onPermissionGranted(String permission) {
    super.onPermissionGranted(permission);
    if (infoFragment != null)
      infoFragment.onPermissionGranted(permission);
  }

  @Override protected boolean interceptBackPress() {
    //是否处在编辑模式下，如果是则拦截返回键
    return infoFragment != null && infoFragment.isEditable();
  }

  @Override
  protected void onBackIntercepted() {
    super.onBackIntercepted();
    //退出逻辑处理
    if (infoFragment != null) infoFragment.finish();
  }
}
