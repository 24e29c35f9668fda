/*
 * Shows a matched user's photos full screen, with a segmented bar on top marking which photo is
 * shown, tap zones on the left and right to page through them, an entry animation of two icons,
 * and a chat bar for sending a text message. The intent's brushType and serialized UserInfo bean
 * are read into fields and bound to the layout. The user's selectIndex is the shared page cursor:
 * the tap handlers change it and refreshCurrentImage reads it. The progress bars must be built
 * before the first refresh so the refresh finds bars to mark, and a successful send closes the
 * screen through onBackIntercepted.
 */
package tv.everest.codein.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityBrushMatchBinding;
import tv.everest.codein.databinding.BrushPlayPbViewBinding;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.nim.NimMessageSender;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;

public class BrushMatchActivity extends BaseActivity<ActivityBrushMatchBinding> {
    /**
     * Read from the "brushType" intent extra, defaulting to 0 when absent, and only passed on to
     * the binding.
     */
    private int brushType;
    /**
     * May be null when the extra is missing; the paging, refresh and bar-building code skip their
     * work in that case. Its selectIndex doubles as the current page.
     */
    private UserInfo userInfo;

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Both window fades last only 50 ms, and onBackIntercepted closes through
        // finishAfterTransition, so the exit fade plays on close.
        getWindow().setEnterTransition(new Fade().setDuration(50));
        getWindow().setExitTransition(new Fade().setDuration(50));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pads the progress bar row by the status bar height so the bars sit below the status bar.
        binding.pbRoot.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * While the keyboard is up, the chat bar spans the full width and sits directly on the
     * keyboard with square corners. When the keyboard hides, the bar returns to a floating card 45
     * dp from each side and 107 dp above the bottom, with 4 dp corners. The background must be a
     * GradientDrawable for the cast to succeed; its radius is changed in place and then set again
     * so the change is drawn.
     */
    @Override
    protected void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) binding.bottomChat.getLayoutParams();
        GradientDrawable drawable = (GradientDrawable) binding.bottomChat.getBackground();
        if (isShow) {
            bottomParams.leftMargin        = 0;
            bottomParams.rightMargin       = 0;
            bottomParams.bottomMargin      = keyboardHeight;
            drawable.setCornerRadius(0);
        } else {
            bottomParams.leftMargin        = AppUtils.dip2px(45);
            bottomParams.rightMargin       = AppUtils.dip2px(45);
            bottomParams.bottomMargin      = AppUtils.dip2px(107);
            drawable.setCornerRadius(AppUtils.dip2px(4));
        }
        binding.bottomChat.setLayoutParams(bottomParams);
        binding.bottomChat.setBackground(drawable);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            brushType = getIntent().getIntExtra("brushType", 0);
            userInfo  = (UserInfo) getIntent().getSerializableExtra("bean");
        }
        // brushType stays 0 when there is no intent or no extra.
        binding.setBrushState(brushType);
        binding.setUserInfo(userInfo);

        // 构建进度条
        buildProgressBars();

        // 刷新当前图片
        refreshCurrentImage();

        // 喜欢和滑动动画
        playEntryAnimation();
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // 点击向左翻页
        binding.leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo != null) {
                    // Steps back only while the index stays at 0 or above, so a tap on the first
                    // photo does nothing.
                    if (userInfo.getSelectIndex() - 1 >= 0) {
                        userInfo.setSelectIndex(userInfo.getSelectIndex() - 1);
                        refreshCurrentImage();
                    }
                }
            }
        });

        // 点击向右翻页
        binding.rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo != null && userInfo.getImg_urls() != null) {
                    // Steps forward only while the index stays below the photo count; with 3
                    // photos, a tap at index 2 is ignored.
                    if (userInfo.getSelectIndex() + 1 < userInfo.getImg_urls().size()) {
                        userInfo.setSelectIndex(userInfo.getSelectIndex() + 1);
                        refreshCurrentImage();
                    }
                }
            }
        });

        // 发送文本消息
        binding.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(binding.chatInput.getText().toString(), userInfo.getUid());
                // The input is cleared as soon as the call returns, whether or not anything was
                // sent.
                binding.chatInput.setText("");
            }
        });

        // 拦截点击回退按钮
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });
    }

    /**
     * The blank check strips only space characters, so "   " is dropped, while the text that is
     * sent keeps its spaces. A message object is built for any non-blank input, but it is handed
     * to the messaging service only when the recipient id is 9999 or 10000; for any other id the
     * method returns without sending.
     */
    private void sendTextMessage(String content, long toAccountId) {
        if (TextUtils.isEmpty(content.replaceAll(" ", ""))) {
            return;
        }
        IMMessage sendMessage = MessageBuilder.createTextMessage(
                String.valueOf(toAccountId),
                SessionTypeEnum.P2P,
                content
        );
        if (TextUtils.equals("9999", String.valueOf(toAccountId)) || TextUtils.equals("10000", String.valueOf(toAccountId))) {
            sendMessage.setStatus(MsgStatusEnum.sending);
            // Before sending, the message is marked as sending and given its extension fields,
            // with the sender's own uid read from preferences under key_uid.
            NimMessageSender.setMessageExtension(sendMessage, String.valueOf(PrefsUtils.getLong("key_uid")), "0", "", 1, "0");
            NIMClient.getService(MsgService.class).sendMessage(sendMessage, false)
                    .setCallback(new RequestCallback() {
                        // On success the screen closes; a failure and an exception both show the
                        // same toast and leave the screen open.
                        @Override
                        public void onSuccess(Object o) {
                            handleSendSuccess((Void) o);
                        }

                        public void handleSendSuccess(Void aVoid) {
                            onBackIntercepted();
                        }

                        @Override
                        public void onFailed(int i) {
                            AppUtils.showToast(getString(R.string.send_failed));
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            AppUtils.showToast(getString(R.string.send_failed));
                        }
                    });
        }
    }

    /**
     * 喜欢和滑动动画
     */
    private void playEntryAnimation() {
        // Both icons start 307 dp off their laid-out position on opposite sides and slide in
        // together over 800 ms, overshooting slightly before settling.
        ObjectAnimator likeIcon = ObjectAnimator.ofFloat(
                binding.likeIcon,
                "translationX",
                new float[]{-AppUtils.dip2px(307), 0f});

        ObjectAnimator textIcon = ObjectAnimator.ofFloat(
                binding.textIcon,
                "translationX",
                new float[]{AppUtils.dip2px(307), 0f});

        AnimatorSet enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.playTogether(likeIcon, textIcon);
        enterAnimatorSet.setDuration(800);
        enterAnimatorSet.setInterpolator(new OvershootInterpolator());
        enterAnimatorSet.start();
        // The listener is added after start, which still works because the end callback arrives
        // later. After the slide ends and a 300 ms pause, both icons pulse to 1.3x and back, then
        // shrink to zero, with alpha holding at 1 until the last third. This runs over 800 ms,
        // after which the icons are set GONE so they leave layout and touch handling. The whole
        // sequence takes about 1.9 s.
        enterAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator lsx = ObjectAnimator.ofFloat(binding.likeIcon, "scaleX", new float[]{1f, 1.3f, 1f, 0f});
                        ObjectAnimator lsy = ObjectAnimator.ofFloat(binding.likeIcon, "scaleY", new float[]{1f, 1.3f, 1f, 0f});
                        ObjectAnimator lca = ObjectAnimator.ofFloat(binding.likeIcon, "alpha", new float[]{1f, 1f, 1f, 0f});
                        ObjectAnimator tsx = ObjectAnimator.ofFloat(binding.textIcon, "scaleX", new float[]{1f, 1.3f, 1f, 0f});
                        ObjectAnimator tsy = ObjectAnimator.ofFloat(binding.textIcon, "scaleY", new float[]{1f, 1.3f, 1f, 0f});
                        ObjectAnimator tca = ObjectAnimator.ofFloat(binding.textIcon, "alpha", new float[]{1f, 1f, 1f, 0f});

                        AnimatorSet outAnimatorSet = new AnimatorSet();
                        outAnimatorSet.playTogether(lsx, lsy, tsx, tsy, lca, tca);
                        outAnimatorSet.setDuration(800);
                        outAnimatorSet.setInterpolator(new AccelerateInterpolator());
                        outAnimatorSet.start();
                        outAnimatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.likeIcon.setVisibility(View.GONE);
                                binding.textIcon.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 300);
            }
        });
    }

    /**
     * Loads the photo at selectIndex, decoded at 600x800 and without a crossfade. The current
     * drawable is kept as the placeholder so paging does not flash an empty view. It then fills
     * the bar at the selected index to 100 and empties every other bar; with 3 photos and index 1,
     * the bars read 0, 100, 0.
     */
    private void refreshCurrentImage() {
        if (userInfo != null && userInfo.getImg_urls() != null) {
            GlideApp.with(this)
                    .asBitmap()
                    .placeholder(binding.image.getDrawable())
                    .override(600, 800)
                    .load(userInfo.getImg_urls().get(userInfo.getSelectIndex()))
                    .dontAnimate()
                    .into(binding.image);

            for (int i = 0; i < binding.pbContainer.getChildCount(); i++) {
                ProgressBar v = (ProgressBar) (binding.pbContainer.getChildAt(i));
                v.setMax(100);
                if (i != userInfo.getSelectIndex()) {
                    v.setProgress(0);
                } else {
                    v.setProgress(100);
                }
            }
        }
    }

    /**
     * 刷新进度条显示
     */
    private void buildProgressBars() {
        // Old bars are removed first so a rebuild never duplicates them. A single photo gets no
        // bars and loses the row background.
        if (userInfo != null && userInfo.getImg_urls() != null) {
            binding.pbContainer.removeAllViews();
            if (userInfo.getImg_urls().size() > 1) {
                binding.pbRoot.setBackgroundResource(R.drawable.shape_brush_pbcontainer_bg);
                for (int i = 0; i < userInfo.getImg_urls().size(); i++) {
                    BrushPlayPbViewBinding pb = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.brush_play_pb_view, null, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Zero width with weight 1 splits the row equally among the bars, each 2 dp
                    // tall. The outer ends get no margin and the inner edges 2 dp, so neighbours
                    // sit 4 dp apart; for 3 photos the left/right margins are 0/2, 2/2 and 2/0.
                    params.weight = 1.0f;
                    params.width  = 0;
                    params.height = AppUtils.dip2px(2);
                    if (i == 0) {
                        params.leftMargin  = 0;
                        params.rightMargin = AppUtils.dip2px(2);
                    } else if (i == userInfo.getImg_urls().size() - 1) {
                        params.leftMargin  = AppUtils.dip2px(2);
                        params.rightMargin = 0;
                    } else {
                        params.leftMargin  = AppUtils.dip2px(2);
                        params.rightMargin = AppUtils.dip2px(2);
                    }
                    binding.pbContainer.addView(pb.getRoot(), params);
                }
            } else {
                binding.pbRoot.setBackground(null);
            }
        }
    }

    /**
     * Reached from the back button and after a successful send; the base handling runs before the
     * finish.
     */
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
    }

    /**
     * Always true; the on-screen back button also calls onBackIntercepted directly.
     */
    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brush_match;
    }
}
