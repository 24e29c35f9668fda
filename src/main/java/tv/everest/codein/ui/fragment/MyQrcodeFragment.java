/*
 * Looks up the signed-in user in the local database by the uid stored in prefs to fill in the name
 * and avatar, then has MyQrcodeViewModel load the QR code. The reset text asks the view model for
 * a new code. The download icon requests storage permission, and its grant saves the card on a
 * background thread.
 */
package tv.everest.codein.ui.fragment;

import android.Manifest;
import android.view.View;

import com.netease.nim.uikit.GlideApp;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentMyQrcodeBinding;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.viewmodel.MyQrcodeViewModel;

/**
 * The user's own QR card: avatar, nickname and the QR image. "Reset" asks the server for a new
 * code, the download icon saves the card to storage.
 */
public class MyQrcodeFragment extends BaseFragment<FragmentMyQrcodeBinding> {

    private MyQrcodeViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_qrcode;
    }

    @Override
    protected void initData() {
        viewModel = new MyQrcodeViewModel(activity, binding, false);
        // unique gives at most one row; with no match, the name and avatar stay as laid out.
        UserInfo user = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        if (user != null) {
            binding.nameText.setText(user.getNickname());
            // Uses the first entry of img_urls when there is one, otherwise headimg, with a
            // placeholder from AnimalAvatarUtil while it loads.
            GlideApp.with(activity).asBitmap().placeholder(AnimalAvatarUtil.getResId())
                    .load(user.getImg_urls() != null && user.getImg_urls().size() > 0 ? user.getImg_urls().get(0) : user.getHeadimg())
                    .into(binding.loadingView);
        }
        // reset 0 keeps the current code; the reset button asks for a new one.
        viewModel.loadQrcode(0);
    }

    @Override
    protected void initListeners() {
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        binding.resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadQrcode(1);
            }
        });
        binding.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grant arrives in onPermissionGranted. This is the fragment's only permission
                // request, so that method does not check the name.
                requestPermission(getString(R.string.storage), true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    protected void onPermissionGranted(String permissionName) {
        // saveQrcodeImage waits on Glide, which refuses the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                viewModel.saveQrcodeImage();
            }
        }).start();
    }
}
