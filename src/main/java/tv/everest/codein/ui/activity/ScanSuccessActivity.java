/*
 * Shows a user reached by scanning or sharing and lets the viewer send a friend request. The
 * "from" extra picks the mode. Mode 1 shows the action and title texts, passes shareId to
 * ScanSuccessViewModel.decodeQRCode and uses one add-friend message. Mode 2 uses another message,
 * and the other values show statusImage, whose click closes the screen. refresh fills the avatar
 * and names from userInfo and leaves at once if the user is already a friend. The subtitle opens
 * the user's detail screen, and the back button sends the request with the chosen message.
 */
package tv.everest.codein.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.nim.uikit.GlideApp;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityScanSuccessBinding;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.viewmodel.ScanSuccessViewModel;

public class ScanSuccessActivity extends BaseActivity<ActivityScanSuccessBinding> {

    /**
     * 0 when the Intent has no "from" extra; only 1 and 2 change the message and the closing
     * route.
     */
    private int from;
    private String shareId;
    private ScanSuccessViewModel viewModel;
    private UserInfo userInfo;
    private String account;
    /**
     * Stays null for mode 0 and any value other than 1 or 2; it is passed both to the detail
     * screen and to addFriendFromScan.
     */
    private String addFriendMsg;

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("from", 0);
            shareId = intent.getStringExtra("shareId");
            userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            account = intent.getStringExtra("account");
        }

        // Both views sit 14dp below the status bar; the casts assume RelativeLayout parents.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.actionText.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight() + AppUtils.dip2px(14);
        binding.actionText.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) binding.statusImage.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight() + AppUtils.dip2px(14);
        binding.statusImage.setLayoutParams(layoutParams);

        if (from == 1) {
            binding.actionText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.statusImage.setVisibility(View.GONE);
        } else {
            binding.actionText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.statusImage.setVisibility(View.VISIBLE);
        }

        switch (from) {
            case 0:
                break;
            case 1:
                addFriendMsg = getString(R.string.add_friend_msg_6);
                break;
            case 2:
                addFriendMsg = getString(R.string.add_friend_msg_7);
                break;
            default:
                break;
        }
    }

    /**
     * Mode 1 only finishes. Mode 2 returns to AddFriendActivity with CLEAR_TOP, so the screens
     * above it close. Mode 0 and any other value do nothing.
     */
    public void closeByFrom() {
        switch (from) {
            case 0:
                break;
            case 1:
                activity.finishAfterTransition();
                break;
            case 2:
                Intent intent = new Intent(ScanSuccessActivity.this, AddFriendActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                activity.finishAfterTransition();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.subtitle.setOnClickListener(view -> openUserDetail(view));
        binding.backButton.setScaleClickListener(() -> addFriend());
        binding.statusImage.setOnClickListener(view -> onCloseClick(view));
        binding.titleText.setOnClickListener(view -> onBackClick(view));
        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the first img_urls entry, else headimg, as refresh does, and opens the
                // image with a scene transition.
                String url = "";
                if (userInfo != null) {
                    url = ((userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0) ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg());
                }

                startActivity(new Intent(ScanSuccessActivity.this, ImageActivity.class).putExtra("img", url),
                        ActivityOptions.makeSceneTransitionAnimation(ScanSuccessActivity.this).toBundle());
            }
        });
    }

    private void openUserDetail(View v) {
        startActivity(new Intent(this, UserInfoDetailActivity.class)
                        .putExtra("addFriendMsg", addFriendMsg)
                        .putExtra("fromCard", false)
                        .putExtra("uid", account)
        );

        // Replaces the default transition for the detail screen just started.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
    }

    private void addFriend() {
        viewModel.addFriendFromScan(account, addFriendMsg);
    }

    /**
     * Closes the same way as the back key.
     */
    private void onCloseClick(View view) {
        onBackIntercepted();
    }

    /**
     * Closes the same way as the back key.
     */
    private void onBackClick(View view) {
        onBackIntercepted();
    }

    @Override
    protected void initData() {
        // Reuses an existing view model if initData runs again.
        if (viewModel == null) {
            viewModel = new ScanSuccessViewModel(this, binding, false);
        }
        // In mode 1 refresh is not called here, and the decode is skipped when shareId is empty;
        // other modes show the userInfo from the Intent at once.
        if (from == 1) {
            if (!TextUtils.isEmpty(shareId)) {
                viewModel.decodeQRCode(shareId);
            }
        } else {
            refresh();
        }
    }

    /**
     * Does nothing while userInfo is null. A user who is already a friend gets a toast, and the
     * screen closes right away.
     */
    public void refresh() {
        if (userInfo != null) {
            GlideApp.with(this)
                    .asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load((userInfo.getImg_urls() != null
                            && userInfo.getImg_urls().size() > 0) ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg())
                    .into(binding.avatar);
            binding.descriptionText.setText(userInfo.getNickname());
            binding.actionText.setText(new StringBuilder(getString(R.string.recommender)).append(userInfo.getNickname()));
            if (userInfo.getIs_friend()) {
                AppUtils.showToast(getString(R.string.is_friend));
                onBackIntercepted();
            }
        }
    }

    @Override
    public void onMessageEvent(MessageInfo messageEvent) {
        super.onMessageEvent(messageEvent);
        // Finishes on a MessageInfo event of type 9136; other types get only the base class
        // handling.
        if (messageEvent.type == 9136) {
            activity.finishAfterTransition();
        }
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_success;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }
}
