/*
 * Phone-number entry step of sign-in: shows the number field with clickable user-terms and privacy
 * links, and forwards nickname, icon URL and uid from its starting intent. When the base class
 * delivers event 9009, it hands the entered number and the event's interval value to
 * ObtainSmsCodeActivity and closes itself. The keyboard is raised on resume and dropped on pause.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.event.MessageEvent;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityInputPhoneBinding;
import tv.everest.codein.presenter.InputPhonePresenter;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ResourceUtils;

/**
 * 功能：输入手机号码
 */
@LDPProtect
public class InputPhoneActivity extends BaseActivity<ActivityInputPhoneBinding> {

    private InputPhonePresenter presenter;
    private SpannableString protocolText;
    /**
     * Read from the starting intent in initViews, exposed through getUid and forwarded on event
     * 9009.
     */
    private String uid;

    //-------------------传入的昵称和头像---------------
    private String iconUrl;
    private String mName;

    /**
     * 设置左滑或者右滑关闭
     */
    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        ActivityStack.getInstance().finishActivity(getClass());
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_phone;
    }

    @Override
    protected void initData() {
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        // Created before the binding gets it so layout expressions call into this presenter.
        presenter = new InputPhonePresenter(loadingPager, this, binding, false);
        binding.setPresenter(presenter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //设置状态栏
        RelativeLayout.LayoutParams titleLayout = (RelativeLayout.LayoutParams) binding.title.titleLayout.getLayoutParams();
        int statusBarHeight = ResourceUtils.getStatusBarHeight();
        titleLayout.topMargin = statusBarHeight;
        binding.title.titleLayout.setLayoutParams(titleLayout);
        binding.title.titleRoot.setBackgroundColor(ResourceUtils.getColor(R.color.ww_eaff40));

        //设置协议文字
        protocolText = new SpannableString(getString(R.string.proto_title));
        // Each link covers its own name where proto_title holds it, in the app's language.
        String terms = getString(R.string.userTerms);
        String privacy = getString(R.string.secretProtocol);
        // indexOf finds the first occurrence of each name; a span runs from that start for the
        // name's length, e.g. start 5 and a 4-character name cover indexes 5 to 8.
        int termStart = getString(R.string.proto_title).indexOf(terms);
        int privateStart = getString(R.string.proto_title).indexOf(privacy);
        protocolText.setSpan(new ProtocolSpan(0, terms), termStart, termStart + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setSpan(new ProtocolSpan(1, privacy), privateStart, privateStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.protocolTextView.setText(protocolText);
        // Needed for the ClickableSpans to receive taps; without it the links draw but do nothing.
        binding.protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());

        //获取传入的昵称、头像和uid
        Intent intent = getIntent();
        if (intent != null) {
            mName = intent.getStringExtra("name");
            iconUrl = intent.getStringExtra("iconurl");
            uid = intent.getStringExtra("uid");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置输入键盘
        ResourceUtils.postDelayed(() -> {
            binding.phoneEdit.requestFocus();
            KeyboardUtils.showKeyboard(this, binding.phoneEdit);
        }, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this, binding.phoneEdit.getWindowToken());
    }

    public String getUid() {
        return uid;
    }

    //*****************************事件处理

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.type) {
            case 9009:
                Intent intent = new Intent(InputPhoneActivity.this, ObtainSmsCodeActivity.class);
                // Spaces are stripped from the entered number; reg 0 and an empty invite code are
                // passed with it, and the event data is cast to int for the countdown length.
                intent.putExtra("phone_number", presenter.phoneNumber.get().replaceAll(" ", ""));
                intent.putExtra("interval", (int) event.data);
                intent.putExtra("reg", 0);
                intent.putExtra("inviteCode", "");
                intent.putExtra("name", mName);
                intent.putExtra("iconurl", iconUrl);
                intent.putExtra("uid", uid);
                startActivity(intent);
                // This screen is finished so back from the code screen doesn't return here.
                ActivityStack.getInstance().finishActivity(InputPhoneActivity.this.getClass());
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                break;
        }
    }

    //*******************协议

    private class ProtocolSpan extends ClickableSpan {
        /**
         * 0 for user terms and 1 for privacy, as set in initViews, passed to WebviewActivity as
         * protocol_title along with the shown name.
         */
        private int protocolIndex;
        private String mName;

        public ProtocolSpan(int index, String name) {
            protocolIndex = index;
            mName = name;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(InputPhoneActivity.this.activity, WebviewActivity.class);
            intent.putExtra("protocol_title", protocolIndex);
            intent.putExtra("protocol_name", mName);
            InputPhoneActivity.this.startActivity(intent);
            InputPhoneActivity.this.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }

        //重写updateDrawState方法改变文本颜色
        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the default link styling, including underline, is not
            // applied and only this color is set.
            ds.setColor(ResourceUtils.getColor(R.color.ww_6491ff));
        }
    }
}
