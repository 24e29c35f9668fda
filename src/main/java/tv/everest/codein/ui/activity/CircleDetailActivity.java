/*
 * Shows one circle's detail and a join button whose label also serves as its state. The circle id
 * and list position come from the intent, and the view model is asked to load the detail.
 * showCircleDetail renders the name, intro, icon, member count and up to six member avatars, and
 * picks the button state from my_status. Clicks act on the current label: enter the chat, request
 * the apply status, or agree to an invite. handleApplyStatus opens the application screen under
 * request 100, whose OK result sets the disabled review state, and a matching 9100 event switches
 * the button to enter chat.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityCircleDetailBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.ApplyExerciseStatusBean;
import tv.everest.codein.model.bean.CircleApplyPassBean;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.viewmodel.CircleDetailViewModel;

public class CircleDetailActivity extends BaseActivity<ActivityCircleDetailBinding> {

    private CircleDetailViewModel circleDetailViewModel;
    private String circleId;
    /**
     * List position from the intent, or -1 when it is absent. getPosition returns it, and the
     * invite-agree call receives it.
     */
    private int mPosition;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.topBar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(layoutParams);
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initData() {
        circleDetailViewModel = new CircleDetailViewModel(this, binding, true);
        if (getIntent() != null){
            circleId = getIntent().getStringExtra("circleId");
            mPosition = getIntent().getIntExtra("position", -1);
            // The detail load starts only when an intent exists, and circleId may still be null if
            // the extra is missing.
            circleDetailViewModel.loadCircleDetail(circleId);
        }
    }

    @Override
    public void onMessageEvent(MessageInfo event) {
        super.onMessageEvent(event);

        // Type 9100 events carry a CircleApplyPassBean. For this circle's pass the button switches
        // to enter-chat, and its room topic is subscribed so its messages are received.
        if (event.type == 9100){
            CircleApplyPassBean circleApplyPassBean = (CircleApplyPassBean) event.payload;
            if (!TextUtils.equals(circleApplyPassBean.getCi_id(), circleId)) {
                return;
            }

            // This gives the button the same look as status "2" in showCircleDetail, so the click
            // handler will now take the enter-chat branch.
            binding.joinButton.setText(getString(R.string.into_circle_chat));
            binding.joinButton.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
            binding.joinButton.setBackgroundResource(R.drawable.ripple_roseo_bg);
            binding.joinButton.setEnabled(true);

            //更新订阅的topic
            MQTTService.subscribeTopic("/circle/room/" + circleId);
        }
    }


    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackIntercepted();
            }
        });
        binding.joinButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {

                // The label is compared with string resources, so the button text must stay one of
                // these resources. Any other label, such as the review text, makes a click do
                // nothing.
                if (binding.joinButton.getText().toString().equals(getString(R.string.into_circle_chat))){ //已经进圈了
                    // This branch needs the bound detail for its room id, so a click before the
                    // detail has loaded is ignored.
                    if (binding.getCircleDetail() == null) return;
                    Intent intent = new Intent(CircleDetailActivity.this, HomeActivity.class);
                    // CLEAR_TOP brings back an existing home screen and removes the screens above
                    // it. The extra carries the room id from the loaded detail.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("circleRoomId", binding.getCircleDetail().getRoom_id());
                    startActivity(intent);
                    activity.finishAfterTransition();
                    overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                }else if (binding.joinButton.getText().toString().equals(getString(R.string.join_circle))){ //等于加入圈
                    circleDetailViewModel.loadApplyStatus(circleId,  "", "", "1");
                }else if (binding.joinButton.getText().toString().equals(getString(R.string.agree_invite))){ //同意邀请
                    circleDetailViewModel.agreeExerciseInvite(mPosition, circleId);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the application screen opened by handleApplyStatus. An OK result from it
        // sets the same disabled under-review state as status "0".
        if (requestCode == 100 && resultCode == RESULT_OK){
            binding.joinButton.setText(getString(R.string.shenhe));
            binding.joinButton.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            binding.joinButton.setBackgroundResource(R.drawable.enable_false_bg);
            binding.joinButton.setEnabled(false);
        }
    }

    public void showCircleDetail(CircleDetailBean circleDetail){
        binding.setCircleDetail(circleDetail);
        binding.circleName.setText(circleDetail.getName());
        binding.circleIntro.setText(circleDetail.getIntro());
        binding.circleRequire.setText(circleDetail.getCondition());
        // After the icon load, the button state comes from my_status. "2" means enter chat, "3",
        // "-1" and "4" mean join, "0" means under review and disabled, and "1" means agree to the
        // invite. Any other value leaves the button as it was.
        GlideApp.with(this).asBitmap().load(circleDetail.getIcon()).into(binding.circleImage);

        //自己进入了圈
        if (circleDetail.getMy_status().equals("2")){
            binding.joinButton.setText(getString(R.string.into_circle_chat));
            binding.joinButton.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
            binding.joinButton.setBackgroundResource(R.drawable.ripple_roseo_bg);
            binding.joinButton.setEnabled(true);
        }else if (circleDetail.getMy_status().equals("3") || circleDetail.getMy_status().equals("-1") || circleDetail.getMy_status().equals("4")){ //自己还未进入，可以进入
            binding.joinButton.setText(getString(R.string.join_circle));
            binding.joinButton.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            binding.joinButton.setBackgroundResource(R.drawable.ripple_yellow_bg);
            binding.joinButton.setEnabled(true);
        }else if (circleDetail.getMy_status().equals("0")){ //审核中
            binding.joinButton.setText(getString(R.string.shenhe));
            binding.joinButton.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            binding.joinButton.setBackgroundResource(R.drawable.enable_false_bg);
            binding.joinButton.setEnabled(false);
        }else if (circleDetail.getMy_status().equals("1")){ //待回复
            binding.joinButton.setText(getString(R.string.agree_invite));
            binding.joinButton.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            binding.joinButton.setBackgroundResource(R.drawable.ripple_yellow_bg);
            binding.joinButton.setEnabled(true);
        }


        // Shows the member count over a fixed 200; for example, 12 members gives "12/200".
        binding.circleNum.setText(circleDetail.getMember().size() + "/200");
        binding.circleTime.setText(getString(R.string.build_in) + circleDetail.getCreated_at());


        // Clearing first keeps avatars from piling up when the detail is shown again after a
        // reload.
        binding.circleMemberList.removeAllViews();

        for (int i = 0; i < circleDetail.getMember().size(); i++) {

            // Only the first six members get an avatar, which matches the divide by six in the
            // width below.
            if (i >= 6) break;

            CircleDetailBean.MemberBean memberBean = circleDetail.getMember().get(i);

            CircleImageView avatarImage = new CircleImageView(this);
            avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = AppUtils.dip2px(3);
            layoutParams.rightMargin = AppUtils.dip2px(3);

            // Each avatar gets a sixth of the list's inner width minus its two 3dp margins, capped
            // at the list height so it stays square. For example, a 720px list with no padding and
            // 3dp as 9px gives 120 - 18 = 102, and a list 90px high lowers that to 90. This uses
            // the list's current size, so it assumes the list has already been laid out.
            int width = (binding.circleMemberList.getWidth() - binding.circleMemberList.getPaddingLeft() - binding.circleMemberList.getPaddingRight()) / 6 - AppUtils.dip2px(3) * 2;

            if (width > binding.circleMemberList.getHeight()){
                width = binding.circleMemberList.getHeight();
            }

            layoutParams.width = width;
            layoutParams.height = width;
            avatarImage.setLayoutParams(layoutParams);

            GlideApp.with(this).asBitmap().load(memberBean.getHeadimg()).into(avatarImage);

            binding.circleMemberList.addView(avatarImage);
        }

        // Switching the list to wrap content with zero weight lets it shrink to the avatars just
        // added, instead of keeping the space its weight gave it.
        LinearLayout.LayoutParams listLayoutParams = (LinearLayout.LayoutParams) binding.circleMemberList.getLayoutParams();
        listLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        listLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        listLayoutParams.weight = 0;
        binding.circleMemberList.setLayoutParams(listLayoutParams);
    }

    /**
     * Returns the list position from the intent, or -1 when it was absent.
     */
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    public void handleApplyStatus(ApplyExerciseStatusBean applyStatusBean) {

        // Only status 3 opens the application screen, under request code 100. A null bean or any
        // other status reloads the circle detail so the button follows the real status instead.
        if (applyStatusBean != null && applyStatusBean.getStatus() != null && Integer.parseInt(applyStatusBean.getStatus()) == 3){ //可以申请
            Intent intent = new Intent(this, ApplyCircleActivity.class);
            // Reads the condition from the bound detail, so this path assumes the detail has
            // already been shown. The circle id is sent along with the application.
            intent.putExtra("circleRequire", binding.getCircleDetail().getCondition());
            intent.putExtra("circleId", circleId);
            startActivityForResult(intent, 100);
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }else {
            circleDetailViewModel.loadCircleDetail(circleId);
        }
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }
}
