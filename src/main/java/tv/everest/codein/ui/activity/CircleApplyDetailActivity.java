/*
 * Shows one join application and lets the viewer agree to it or reject it. The intent supplies a
 * type, a list position and one of two beans. Type 0 fills the screen from the apply bean plus the
 * current user's stored profile, and type 1 fills it from the circle bean, including its
 * certificate images. The two buttons then send agree or reject through the view model for the
 * same type, passing the position along. Back presses finish with a slide animation.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.uikit.GlideApp;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivityCircleApplyDetailBinding;
import tv.everest.codein.model.bean.ExerciseApplyListBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.viewmodel.CircleApplyDetailViewModel;

public class CircleApplyDetailActivity extends BaseActivity<ActivityCircleApplyDetailBinding> {

    private CircleApplyDetailViewModel circleApplyDetailViewModel;
    private ExerciseApplyListBean.CircleBean circleBean;
    private ExerciseApplyListBean.ApplyBean applyBean;
    /**
     * This is -1 when the extra is missing, which leaves the screen unfilled and makes both
     * buttons do nothing. A value of 1 is a circle application.
     */
    private int mType; //0 表示运动学会申请
    /**
     * List position from the intent, or -1 when it is absent. It is only passed on to the view
     * model's agree and reject calls.
     */
    private int mPosition;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(layoutParams);
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_apply_detail;
    }

    @Override
    protected void initData() {
        circleApplyDetailViewModel = new CircleApplyDetailViewModel(this, binding, true);
        if (getIntent() != null) {
            circleBean = (ExerciseApplyListBean.CircleBean) getIntent().getSerializableExtra("circleBean");
            mPosition = getIntent().getIntExtra("position", -1);
            mType = getIntent().getIntExtra("type", -1);
            applyBean = (ExerciseApplyListBean.ApplyBean) getIntent().getSerializableExtra("exerciseBean");
        }

        // Only the bean for the given type is checked for null. If that bean is missing, the
        // method stops and the views keep their layout content.
        if (mType == -1) return;
        if (mType == 0){ //运动学会申请
            if (applyBean == null) return;
            GlideApp.with(this).asBitmap().load(applyBean.getHeadimg()).into(binding.secondAvatarImage);

            // The current user's profile is read from the local database by the uid stored in
            // preferences. unique() gives null when no row matches, and then the avatar and
            // nickname are left unset.
            UserInfo info = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
            if (info != null){
                // The first entry of the image URL list is preferred as the avatar. The head image
                // is used when that list is null or empty, and the animal placeholder shows while
                // the image loads.
                GlideApp.with(this).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(info.getImg_urls() != null && info.getImg_urls().size() > 0 ? info.getImg_urls().get(0) : info.getHeadimg()).into(binding.avatarImage);
                binding.nicknameText.setText(info.getNickname());
            }
            binding.descriptionText.setText(applyBean.getNickname());
            binding.applyReasonText.setText(applyBean.getMsg());

        }else if(mType == 1) { //运动圈申请
            if (circleBean == null) return;
            GlideApp.with(this).asBitmap().load(circleBean.getHeadimg()).into(binding.secondAvatarImage);
            GlideApp.with(this).asBitmap().load(circleBean.getCi_icon()).into(binding.avatarImage);
            binding.descriptionText.setText(circleBean.getNickname());
            binding.nicknameText.setText(circleBean.getCi_name());
            binding.applyReasonText.setText(circleBean.getApply_msg());

            // Certificates arrive as one comma-separated string, and each part is loaded
            // separately. For example, "a.jpg,b.jpg" gives two loads, while a trailing comma adds
            // none because split drops trailing empty parts. A null or empty string loads nothing.
            if (!TextUtils.isEmpty(circleBean.getApply_cert())){
                String[] imageArray = circleBean.getApply_cert().split(",");
                for (int i = 0; i < imageArray.length; i++) {
                    circleApplyDetailViewModel.loadCertImage(imageArray[i]);
                }
            }
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackIntercepted();
            }
        });

        // The title view acts as the reject action and the status text as the agree action. Each
        // one picks its call by the same type as initData.
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mType == 0){
                    circleApplyDetailViewModel.rejectCircleApply(applyBean.getParty_id(), applyBean.getUid(), mPosition);
                }else if (mType == 1){
                    circleApplyDetailViewModel.rejectFriendApply(circleBean.getCi_id(), circleBean.getUid(), mPosition);
                }
            }
        });

        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mType == 0){
                    circleApplyDetailViewModel.agreeCircleApply(applyBean.getParty_id(), applyBean.getUid(), mPosition);
                }else if (mType == 1){
                    circleApplyDetailViewModel.agreeFriendApply(circleBean.getCi_id(), circleBean.getUid(), mPosition);
                }
            }
        });
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }
}
