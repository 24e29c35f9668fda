/*
 * Drives a login screen with a looping background video, a phone-number step and an SMS-code step,
 * plus WeChat and QQ sign-in through UMShareAPI. The entry button slides the phone form in, the
 * get-code button asks LoginViewModel to send a code, and switchLoginStep animates between the
 * phone and code forms while starting or stopping a CountDownTask. That task rewrites the get-code
 * button once a second on the shared Timer. Six typed code characters trigger a phone login, and a
 * finished third-party authorization hands its profile map to the same view model. Back presses
 * and the on-screen back button both go through onBackIntercepted, which reads the phone form's
 * visibility and alpha to decide which step to undo; onDestroy stops the timer, the player and the
 * SDK.
 */
package tv.everest.codein.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityLoginBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.RomUtils;
import tv.everest.codein.util.language.LanguageUtil;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.viewmodel.LoginViewModel;

/**
 * 登录界面
 **/
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Built once in initViews from the proto_title string; its two clickable ranges are found by
     * searching that string.
     */
    private SpannableString protocolText;//协议文字

    /**
     * Created in initData; every click and text handler below calls into it, so they depend on
     * initData having run before the user can tap.
     */
    private LoginViewModel viewModel;

    /**
     * At most one countdown is live: startCountDown cancels the old task before storing a new one,
     * and switchLoginStep cancels it when leaving the code step.
     */
    private CountDownTask countDownTask;

    /**
     * Created in initViews and shared by every countdown; it is cancelled only in onDestroy, after
     * which no task can be scheduled on it.
     */
    private Timer timer;

    /**
     * Kept alongside uid; the WeChat-registration back path clears both, but only uid is sent with
     * the SMS and login requests in this class.
     */
    private String mName;
    private String uid;

    /**
     * Plays the looping login video; created in play(), stopped and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holder of videoView's surface; the player receives its display only when this holder reports
     * surfaceCreated.
     */
    private SurfaceHolder surfaceHolder;


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    //状态栏的处理
    @Override
    protected void onStart() {
        // Runs on every start, not once, so coming back to this screen re-applies full-screen mode
        // with a transparent, hidden navigation bar.
        super.onStart();
        ImmersionBar.with(this)
                .reset()
                .fullScreen(true)
                .navigationBarColor(R.color.transparent)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * 返回款的拦截处理
     */
    @Override
    protected boolean interceptBackPress() {
        // Back is intercepted only while the phone form is VISIBLE; the fade toward the code step
        // sets it GONE at its end, so from there only the on-screen back button, which calls
        // onBackIntercepted directly, reaches the code-step branch.
        return binding.phoneInputContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onBackIntercepted() {
        // Alpha tells the steps apart: the phone form sits at 1 on the phone step and
        // switchLoginStep fades it to 0 on the way to the code step. An alpha in between, as
        // during a running fade, matches neither branch and the press does nothing.
        if (binding.phoneInputContainer.getAlpha() == 1.0f) {//在手机号输入界面
            //是微信注册页，返回到普通登錄頁
            if (TextUtils.equals(binding.inputPhoneTitle.getText().toString(), getString(R.string.wechat_zc_title))) {
                // The WeChat-registration variant is recognised only by its title text; leaving it
                // restores the other-login row and the normal title and clears the typed number,
                // uid and name, without animation, so the phone form stays on screen.
                binding.otherLoginContainer.setVisibility(View.VISIBLE);
                binding.inputPhoneTitle.setText(getString(R.string.input_phone));
                binding.phoneInput.setText("");
                setUid("");
                setName("");
            } else {
                //返回普通登录页
                hideKeyboard();
                // Reverses the entry button's animation: the three start-page views fade from 0 to
                // 1 over 300 ms while the phone form slides right by one screen width.
                binding.titleImage.setVisibility(View.VISIBLE);
                ObjectAnimator titleImageAni = ObjectAnimator.ofFloat(binding.titleImage, "alpha", 0, 1);
                titleImageAni.setDuration(300);
                titleImageAni.start();
                binding.intoButton.setVisibility(View.VISIBLE);
                ObjectAnimator intoButtonAni = ObjectAnimator.ofFloat(binding.intoButton, "alpha", 0, 1);
                intoButtonAni.setDuration(300);
                intoButtonAni.start();
                binding.goProtocolText.setVisibility(View.VISIBLE);
                ObjectAnimator goProtocolTextAni = ObjectAnimator.ofFloat(binding.goProtocolText, "alpha", 0, 1);
                goProtocolTextAni.setDuration(300);
                goProtocolTextAni.start();
                // A view animation only moves the drawing, not the view, so without the GONE in
                // the end listener the form would snap back into place when the slide finishes.
                TranslateAnimation protocolInputAni = new TranslateAnimation(0, AppUtils.getScreenWidth(), 0, 0);
                protocolInputAni.setDuration(300);
                binding.phoneInputContainer.startAnimation(protocolInputAni);
                protocolInputAni.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.phoneInputContainer.setVisibility(View.GONE);
                    }
                });
            }
        } else if (binding.phoneInputContainer.getAlpha() == 0.0f) {//在验证码输入界面
            // Code step: a countdown of -1 cancels any running countdown and resets the get-code
            // button, and pageIn true animates back to the phone form.
            switchLoginStep(-1, true, false);
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The window is full-screen (see onStart), so the back button is pushed down by the status
        // bar height plus 10 dp to stay clear of it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.backButton.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight() + AppUtils.dip2px(10);
        binding.backButton.setLayoutParams(layoutParams);

        // Video setup needs only the binding's videoView, so it runs before the rest of the screen
        // is configured.
        play();

        // The get-code button starts disabled; the phone watcher enables it once the formatted
        // number is longer than 12 characters.
        binding.getSmsButton.setCanPress(false);
        //protocol text
        protocolText = new SpannableString(getString(R.string.proto_title));
        // One Timer for the activity's whole life; each countdown is a new task scheduled on it.
        timer = new Timer();
        int termStart, termEnd, privateStart, privateEnd;
        // Language type 1 searches the Chinese phrases and any other value the English ones; each
        // added length is the character count of the searched phrase, e.g. Privacy Policy is 14.
        // The string must contain the phrase, since indexOf gives -1 otherwise and setSpan rejects
        // a negative start.
        if (LanguageUtil.getLanguageType(this) == 1) {
            termStart = getString(R.string.proto_title).indexOf("使用条款");
            termEnd = termStart + 4;
            privateStart = getString(R.string.proto_title).indexOf("隐私政策");
            privateEnd = privateStart + 4;
        } else {
            termStart = getString(R.string.proto_title).indexOf("User License Agreement");
            termEnd = termStart + 22;
            privateStart = getString(R.string.proto_title).indexOf("Privacy Policy");
            privateEnd = privateStart + 14;

        }
        // Index 0 marks the terms link and 1 the privacy link; ProtocolSpan forwards that index
        // and the page name to WebviewActivity.
        protocolText.setSpan(new ProtocolSpan(0, getString(R.string.userTerms)), termStart, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setSpan(new ProtocolSpan(1, getString(R.string.secretProtocol)), privateStart, privateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.goProtocolText.setText(protocolText);
        // Without LinkMovementMethod the ClickableSpans are drawn but taps never reach their
        // onClick.
        binding.goProtocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //动画效果
    private void play() {
        // A new player is created on each call and stored in the field; play() is called once,
        // from initViews.
        mediaPlayer = new MediaPlayer();
        try {
            //设置视频文件地址
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.login));
            // Only setDataSource here throws IOException; when it does, the catch prints the trace
            // and none of the surface callback, looping or preparation below is set up.
            surfaceHolder = binding.videoView.getHolder();
            //给SurfaceView添加状态监听
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                // The player can only draw once the surface exists, so its display is attached in
                // this callback rather than right after setDataSource.
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    //设置播放时打开屏幕
                    mediaPlayer.setDisplay(surfaceHolder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

                }
            });
            // prepareAsync returns at once and the prepared listener starts playback later, so the
            // UI thread does not wait for the file; looping keeps the video repeating after that.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
            // Scale-to-fit-with-cropping fills the whole surface and crops the overflow rather
            // than leaving bars.
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        //点击开始
        binding.intoButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // The entry button fades the title, itself and the protocol text from 1 to 0 in
                // 300 ms, setting each GONE at the end so they stop taking touches, while the
                // phone form slides in from one screen width to the right.
                ObjectAnimator titleImageAni = ObjectAnimator.ofFloat(binding.titleImage, "alpha", 1, 0);
                titleImageAni.setDuration(300);
                titleImageAni.start();
                titleImageAni.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.titleImage.setVisibility(View.GONE);
                    }
                });
                ObjectAnimator intoButtonAni = ObjectAnimator.ofFloat(binding.intoButton, "alpha", 1, 0);
                intoButtonAni.setDuration(300);
                intoButtonAni.start();
                intoButtonAni.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.intoButton.setVisibility(View.GONE);
                    }
                });
                ObjectAnimator goProtocolTextAni = ObjectAnimator.ofFloat(binding.goProtocolText, "alpha", 1, 0);
                goProtocolTextAni.setDuration(300);
                goProtocolTextAni.start();
                goProtocolTextAni.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.goProtocolText.setVisibility(View.GONE);
                    }
                });
                // The form must be VISIBLE before its slide starts, and this visibility is also
                // what interceptBackPress checks.
                binding.phoneInputContainer.setVisibility(View.VISIBLE);
                TranslateAnimation phoneInputAni = new TranslateAnimation(AppUtils.getScreenWidth(), 0, 0, 0);
                phoneInputAni.setDuration(300);
                binding.phoneInputContainer.startAnimation(phoneInputAni);
                phoneInputAni.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Focus and the soft keyboard go to the number field 200 ms after the
                        // slide ends, not while the form is still moving.
                        AppUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.phoneInput.requestFocus();
                                KeyboardUtils.showKeyboard(LoginActivity.this, binding.phoneInput);
                            }
                        }, 200);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        //退出
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the back-key logic, which lets this button reach the code-step branch
                // even when interceptBackPress would not fire.
                onBackIntercepted();
            }
        });

        //点击获取短信验证码
        binding.getSmsButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // The button's current text picks the request: get_sms sends a first code,
                // reGetSmsCode a resend (last argument true), and the countdown text matches
                // neither, so taps during a countdown do nothing. Spaces added by the formatter
                // are removed before sending.
                if (TextUtils.equals(binding.getSmsButton.getText().toString(), getString(R.string.get_sms))) {
                    viewModel.sendSmsCode(binding.phoneInput.getText().toString().replaceAll(" ", ""), uid, false);
                } else if (TextUtils.equals(binding.getSmsButton.getText().toString(), getString(R.string.reGetSmsCode))) {
                    viewModel.sendSmsCode(binding.phoneInput.getText().toString().replaceAll(" ", ""), uid, true);
                }
            }
        });

        //手机号输入框监听
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            // Re-formats the number into 3-4-4 groups by rebuilding it with spaces only at
            // positions 3 and 8. Example: typing the fourth digit turns 1381 into 138 1, because
            // reaching length 4 with a digit inserts a space before that digit.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Stray spaces are dropped; only index 3 and 8, where a separator may already
                    // sit, keep theirs.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // At 4 or 9 characters the last character should be a separator; if it is
                        // a digit, a space is inserted in front of it.
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c == ' ') continue;
                            else sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Only a changed string is written back; the setText below re-enters this method,
                // but then sb equals s and nothing more happens, which ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor placement starts just after the typed character, moving one right
                    // when a space was inserted at start and one left when deleting. Example: the
                    // fourth digit gives start 3 and before 0, sb.charAt(3) is a space, so index
                    // becomes 5, right after the digit in 138 1.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    // 阻止循环
                    binding.phoneInput.setText(sb.toString());
                    // Clamped to sb.length() because the shifts above can point past the end of
                    // the rebuilt text.
                    binding.phoneInput.setSelection(Math.min(index, sb.length()));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                // A full number is 11 digits plus 2 spaces, 13 characters, so 12 or fewer keeps
                // the get-code button disabled and half transparent, and anything longer enables
                // it.
                if (s.toString().length() <= 12) {
                    binding.getSmsButton.setCanPress(false);
                    binding.getSmsButton.setAlpha(0.5f);
                } else {
                    binding.getSmsButton.setCanPress(true);
                    binding.getSmsButton.setAlpha(1f);
                }
                // phoneNumber mirrors the input text; switchLoginStep moves and resizes this copy
                // while the real field is hidden.
                binding.phoneNumber.setText(s.toString());
                // Exactly 13 characters closes the keyboard as soon as the number is complete.
                if (s.toString().length() == 13) {
                    hideKeyboard();
                }
            }
        });

        //sms code
        binding.inputPhoneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the code area moves focus from the phone field to inputSms and opens the
                // keyboard for it; the six digit views only display what that field holds.
                binding.phoneInput.clearFocus();
                binding.inputSms.requestFocus();
                KeyboardUtils.showKeyboard(LoginActivity.this, binding.inputSms);
            }
        });
        //短信验证码输入框监听
        binding.inputSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each length from 0 to 6 fills that many digit views with one character each and
                // clears the rest, e.g. 123 fills digits 1 to 3 and clears 4 to 6. Longer text
                // matches no branch, so the views keep their last content and no second login is
                // sent.
                if (s.toString().length() == 0) {
                    binding.smsDigit1.setText("");
                    binding.smsDigit2.setText("");
                    binding.smsDigit3.setText("");
                    binding.smsDigit4.setText("");
                    binding.smsDigit5.setText("");
                    binding.smsDigit6.setText("");
                } else if (s.toString().length() == 1) {
                    binding.smsDigit1.setText(s.toString());
                    binding.smsDigit2.setText("");
                    binding.smsDigit3.setText("");
                    binding.smsDigit4.setText("");
                    binding.smsDigit5.setText("");
                    binding.smsDigit6.setText("");
                } else if (s.toString().length() == 2) {
                    binding.smsDigit1.setText(s.toString().substring(0, 1));
                    binding.smsDigit2.setText(s.toString().substring(1, 2));
                    binding.smsDigit3.setText("");
                    binding.smsDigit4.setText("");
                    binding.smsDigit5.setText("");
                    binding.smsDigit6.setText("");
                } else if (s.toString().length() == 3) {
                    binding.smsDigit1.setText(s.toString().substring(0, 1));
                    binding.smsDigit2.setText(s.toString().substring(1, 2));
                    binding.smsDigit3.setText(s.toString().substring(2, 3));
                    binding.smsDigit4.setText("");
                    binding.smsDigit5.setText("");
                    binding.smsDigit6.setText("");
                } else if (s.toString().length() == 4) {
                    binding.smsDigit1.setText(s.toString().substring(0, 1));
                    binding.smsDigit2.setText(s.toString().substring(1, 2));
                    binding.smsDigit3.setText(s.toString().substring(2, 3));
                    binding.smsDigit4.setText(s.toString().substring(3, 4));
                    binding.smsDigit5.setText("");
                    binding.smsDigit6.setText("");
                } else if (s.toString().length() == 5) {
                    binding.smsDigit1.setText(s.toString().substring(0, 1));
                    binding.smsDigit2.setText(s.toString().substring(1, 2));
                    binding.smsDigit3.setText(s.toString().substring(2, 3));
                    binding.smsDigit4.setText(s.toString().substring(3, 4));
                    binding.smsDigit5.setText(s.toString().substring(4, 5));
                    binding.smsDigit6.setText("");
                } else if (s.toString().length() == 6) {
                    binding.smsDigit1.setText(s.toString().substring(0, 1));
                    binding.smsDigit2.setText(s.toString().substring(1, 2));
                    binding.smsDigit3.setText(s.toString().substring(2, 3));
                    binding.smsDigit4.setText(s.toString().substring(3, 4));
                    binding.smsDigit5.setText(s.toString().substring(4, 5));
                    binding.smsDigit6.setText(s.toString().substring(5, 6));
                    //手机号登录
                    hideKeyboard();
                    // Six characters log in at once with the unspaced number; the third argument
                    // is 1 when RomUtils.isEmui() is true and 0 otherwise, the fourth is always
                    // empty, and uid is the same value sent with the code request.
                    viewModel.loginByPhone(binding.phoneInput.getText().toString().replaceAll(" ", ""), s.toString(), RomUtils.isEmui() ? "1" : "0", "", uid);
                }
            }
        });

        // Both buttons route through an install check before any authorization starts.
        binding.wechatLogin.setOnClickListener(this::onWeChatClick);
        binding.qqLogin.setOnClickListener(this::onQqClick);
    }

    /**
     * 微信登录
     */
    private void onWeChatClick(View view) {
        // Authorization starts only if the client app is installed; otherwise a toast is shown and
        // no SDK call is made.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            authorizeThirdParty("WX", SHARE_MEDIA.WEIXIN);
        } else {
            AppUtils.showToast(getString(R.string.have_not_install_wechat));
        }
    }

    /**
     * QQ登录
     */
    private void onQqClick(View view) {
        // Same flow as WeChat; the QQ tag passed here is what loginWithThirdParty later sends as
        // the platform.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            authorizeThirdParty("QQ", SHARE_MEDIA.QQ);
        } else {
            AppUtils.showToast(getString(R.string.have_not_istall_qq));
        }
    }
    /**
     * 切换登录步骤：输入手机号输入框进入，退出；输入验证码输入框进入，退出
     *
     * @param countdownSeconds 倒计时的秒数
     * @param pageIn           是否是新的输入界面（输入手机号界面进入）
     * @param totalPress 为true时不做界面切换动画
     */
    public void switchLoginStep(int countdownSeconds, boolean pageIn, boolean totalPress) {
        //countdownSeconds >0 表示进入输入验证码界面; 重新发送  <0 推出输入验证码界面
        if (countdownSeconds > 0) {
            // Positive seconds start or restart the countdown; zero or negative cancels the
            // running task and resets the button to the get_sms text, so the next tap sends a
            // first code rather than a resend.
            startCountDown(countdownSeconds);
        } else {
            if (countDownTask != null) {
                countDownTask.cancel();
            }
            binding.getSmsButton.setCanPress(true);
            binding.getSmsButton.setAlpha(1f);
            binding.getSmsButton.setBackgroundResource(R.drawable.ripple_yellow_bg);
            binding.getSmsButton.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            binding.getSmsButton.setText(AppUtils.getContext().getString(R.string.get_sms));
        }
        // With totalPress only the countdown and button state change and all views stay as they
        // are, so a caller can restart the countdown without moving between steps.
        if (totalPress) {
            return;
        }
        // pageIn true animates toward the phone form and false toward the code step. Views about
        // to fade in are made visible first, and views fading out are hidden only in the end
        // listeners, so nothing disappears mid-animation.
        if (pageIn) {
            binding.inputPhoneTitle.setVisibility(View.VISIBLE);
        }
        // 输入手机号标题、文字淡入、淡出
        ObjectAnimator inputPhoneTitleTransAni = ObjectAnimator.ofFloat(binding.inputPhoneTitle, "translationX", pageIn ? -(binding.inputPhoneTitle.getWidth() + AppUtils.dip2px(16)) : 0, pageIn ? 0 : -(binding.inputPhoneTitle.getWidth() + AppUtils.dip2px(16)));
        // Each title slides by its own width plus 16 dp while fading, so the leaving title moves
        // off to the left and the arriving one comes in from the left.
        ObjectAnimator inputPhoneTitleAlphaAni = ObjectAnimator.ofFloat(binding.inputPhoneTitle, "alpha", pageIn ? 0 : 1, pageIn ? 1 : 0);
        AnimatorSet inputPhoneTitleAniSet = new AnimatorSet();
        inputPhoneTitleAniSet.playTogether(inputPhoneTitleTransAni, inputPhoneTitleAlphaAni);
        inputPhoneTitleAniSet.setDuration(300);
        inputPhoneTitleAniSet.start();
        inputPhoneTitleAniSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!pageIn) {
                    binding.inputPhoneTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        if (!pageIn) {
            binding.inputSmsTitle.setVisibility(View.VISIBLE);
        }
        // 短信验证码标题、文字淡入、淡出
        ObjectAnimator inputSmsTitleAni = ObjectAnimator.ofFloat(binding.inputSmsTitle, "translationX", pageIn ? 0 : -(binding.inputSmsTitle.getWidth() + AppUtils.dip2px(16)), pageIn ? -(binding.inputSmsTitle.getWidth() + AppUtils.dip2px(16)) : 0);
        ObjectAnimator inputSmsTitleAlphaAni = ObjectAnimator.ofFloat(binding.inputSmsTitle, "alpha", pageIn ? 1 : 0, pageIn ? 0 : 1);
        AnimatorSet inputSmsTitleAniSet = new AnimatorSet();
        inputSmsTitleAniSet.playTogether(inputSmsTitleAni, inputSmsTitleAlphaAni);
        inputSmsTitleAniSet.setDuration(300);
        inputSmsTitleAniSet.start();
        inputSmsTitleAniSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pageIn) {
                    binding.inputSmsTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        if (pageIn) {
            binding.smsInputContainer.setVisibility(View.VISIBLE);
        }
        //短信验证码输入动画
        ObjectAnimator smsInputAni2 = ObjectAnimator.ofFloat(binding.smsInputContainer, "translationX", pageIn ? -(binding.smsInputContainer.getWidth() + AppUtils.dip2px(16)) : 0, pageIn ? 0 : -(binding.smsInputContainer.getWidth() + AppUtils.dip2px(16)));
        ObjectAnimator smsInputAlphaAni = ObjectAnimator.ofFloat(binding.smsInputContainer, "alpha", pageIn ? 0 : 1, pageIn ? 1 : 0);
        AnimatorSet smsInputAniSet = new AnimatorSet();
        smsInputAniSet.playTogether(smsInputAni2, smsInputAlphaAni);
        smsInputAniSet.setDuration(300);
        smsInputAniSet.start();
        smsInputAniSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!pageIn) {
                    binding.smsInputContainer.setVisibility(View.INVISIBLE);
                }
            }
        });
        //国家代码平移
        ObjectAnimator phoneCodeAlphaAni = ObjectAnimator.ofFloat(binding.phoneCode, "translationX", pageIn ? -binding.smsInputContainer.getWidth() : 0, pageIn ? 0 : -binding.smsInputContainer.getWidth());
        // The country code slides by the width of smsInputContainer, moving in step with that
        // container.
        phoneCodeAlphaAni.setDuration(300);
        phoneCodeAlphaAni.start();
        //手机号移动、变大、淡入淡出
        if (!pageIn) {
            binding.phoneNumber.setVisibility(View.VISIBLE);
        }
        // Screen positions of the number field, the country code and the page top are read before
        // animating; subtracting the page top gives vertical offsets inside contentContainer, and
        // phoneNumber travels between the country code's row and the field's row.
        int[] phoneTextLoc = new int[2];
        binding.phoneInput.getLocationOnScreen(phoneTextLoc);
        int[] phoneCodeLoc = new int[2];
        binding.phoneCode.getLocationOnScreen(phoneCodeLoc);
        int[] pageTopLoc = new int[2];
        binding.contentContainer.getLocationOnScreen(pageTopLoc);
        // Horizontal end points are 16 dp on the phone form and the country code's width plus 24
        // dp on the code step, which places the copied number beside the code.
        ObjectAnimator phoneNumberTransAni = ObjectAnimator.ofFloat(binding.phoneNumber, "translationX", pageIn ? binding.phoneCode.getWidth() + AppUtils.dip2px(24) : AppUtils.dip2px(16), pageIn ? AppUtils.dip2px(16) : binding.phoneCode.getWidth() + AppUtils.dip2px(24));
        ObjectAnimator phoneNumberVTransAni = ObjectAnimator.ofFloat(binding.phoneNumber, "translationY", pageIn ? phoneCodeLoc[1] - pageTopLoc[1] : phoneTextLoc[1] - pageTopLoc[1], pageIn ? phoneTextLoc[1] - pageTopLoc[1] : phoneCodeLoc[1] - pageTopLoc[1]);
        ObjectAnimator phoneNumberScaleXAni = ObjectAnimator.ofFloat(binding.phoneNumber, "scaleX", pageIn ? 1f : 1.64f, pageIn ? 1.64f : 1f);
        ObjectAnimator phoneNumberScaleYAni = ObjectAnimator.ofFloat(binding.phoneNumber, "scaleY", pageIn ? 1f : 1.64f, pageIn ? 1.64f : 1f);
        AnimatorSet set3 = new AnimatorSet();
        set3.playTogether(phoneNumberTransAni, phoneNumberVTransAni);
        set3.setDuration(300);
        set3.start();
        set3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only on the way back is the copy hidden and the real field shown, once the move
                // has ended.
                if (pageIn) {
                    binding.phoneNumber.setVisibility(View.INVISIBLE);
                    binding.phoneInput.setVisibility(View.VISIBLE);
                }
            }
        });
        // Text size runs each frame between 22 and 36 in setTextSize's default unit, sp, with the
        // larger size on the phone form.
        ValueAnimator phoneNumberSizeAni = ValueAnimator.ofFloat(pageIn ? 22f : 36f, pageIn ? 36f : 22f);
        phoneNumberSizeAni.setDuration(300);
        phoneNumberSizeAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.phoneNumber.setTextSize((float) animation.getAnimatedValue());
            }
        });
        phoneNumberSizeAni.start();

        // On the way to the code step the real field is hidden at once so only the moving copy is
        // seen; on the way back the form is made visible before it fades in.
        if (pageIn) {
            binding.phoneInputContainer.setVisibility(View.VISIBLE);
        } else {
            binding.phoneInput.setVisibility(View.INVISIBLE);
        }
        // This is the alpha onBackIntercepted reads: 1 after arriving at the phone form, 0 after
        // leaving it, when the form also becomes GONE.
        ObjectAnimator phoneInputAniAlpha = ObjectAnimator.ofFloat(binding.phoneInputContainer, "alpha", pageIn ? 0 : 1, pageIn ? 1 : 0);
        phoneInputAniAlpha.setDuration(300);
        phoneInputAniAlpha.start();
        phoneInputAniAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!pageIn) {
                    binding.phoneInputContainer.setVisibility(View.GONE);
                }
            }
        });
        if (!pageIn) {
            binding.inputPhoneContainer.setVisibility(View.VISIBLE);
        }
        // inputPhoneContainer holds the code entry, since its click focuses inputSms; it fades in
        // on the way to the code step, and 200 ms after that fade ends focus and the keyboard move
        // to inputSms.
        ObjectAnimator inputSmsTitleAlpha = ObjectAnimator.ofFloat(binding.inputPhoneContainer, "alpha", pageIn ? 1 : 0, pageIn ? 0 : 1);
        inputSmsTitleAlpha.setDuration(300);
        inputSmsTitleAlpha.start();
        inputSmsTitleAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pageIn) {
                    binding.inputPhoneContainer.setVisibility(View.GONE);
                } else {
                    AppUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.inputSms.requestFocus();
                            KeyboardUtils.showKeyboard(LoginActivity.this, binding.inputSms);
                        }
                    }, 200);
                }
            }
        });
        // The other-login row shows only on the phone form, and returning there clears any partly
        // typed code, which through the code watcher also blanks the six digit views.
        binding.otherLoginContainer.setVisibility(pageIn ? View.VISIBLE : View.GONE);
        if (pageIn) {
            binding.inputSms.setText("");
        }
    }


    /**
     * 第三方授权
     *
     * @param platform 平台名
     * @param mdiea    平台
     */
    private void authorizeThirdParty(String platform, SHARE_MEDIA mdiea) {
        // initData sets isNeedAuthOnGetUserInfo(true) on the SDK config before this call; the
        // loading indicator covers the whole exchange and every outcome hides it. Only onComplete
        // continues, passing the platform tag and the SDK's map on unchanged.
        UMShareAPI.get(this).getPlatformInfo(this, mdiea, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                hideLoading();
                loginWithThirdParty(platform, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Errors and cancellations only dismiss the loading; no message is shown and the
                // screen stays on the same step.
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results returned to this activity to the SDK, which is how its authorization
        // flow delivers its outcome to the listener in authorizeThirdParty.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // Configures the share SDK before any authorization can run, then builds the view model
        // with this activity, the binding and false.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        viewModel = new LoginViewModel(this, binding, false);
    }

    public void loginWithThirdParty(String platForm, Map<String, String> infoMap) {
        // WeChat and QQ both go through loginByWechat; the WX or QQ tag and the raw profile map
        // tell them apart, with the same isEmui flag and empty argument as phone login.
        viewModel.loginByWechat(platForm, RomUtils.isEmui() ? "1" : "0", "", infoMap);
    }

    /**
     * 获取验证码，倒计时
     *
     * @param countDownNum 倒计时的秒数
     */
    public void startCountDown(int countDownNum) {
        // Disables the button and shows the full count immediately, since the first tick arrives
        // only a second later; any previous task is cancelled first so two countdowns never write
        // to the button.
        binding.getSmsButton.setCanPress(false);
        binding.getSmsButton.setBackgroundResource(R.drawable.enable_false_count_down_bg);
        binding.getSmsButton.setText(String.valueOf(countDownNum) + AppUtils.getString(R.string.reget_sms));
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        countDownTask = new CountDownTask(countDownNum, binding.getSmsButton);
        // Delay and period are 1000 ms: with 60 seconds the button reads 60, then 59 after one
        // second, down to 0 after 60 seconds; the 61st tick reaches -1, cancels the task and
        // re-enables the button with the reGetSmsCode text.
        timer.schedule(countDownTask, 1000, 1000);
    }


    /**
     * Runs on the Timer's thread but does all button work in tick, queued through AppUtils.post.
     * It is static and holds the button through a weak reference, so a pending task keeps no
     * reference to the activity.
     */
    public static class CountDownTask extends TimerTask {
        private int remainingSeconds;
        private WeakReference<ScaleButton> buttonRef;

        public CountDownTask(int totalSeconds, ScaleButton button) {
            remainingSeconds = totalSeconds;
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void run() {
            // Each timer firing queues exactly one tick; the button is never touched on the
            // timer's own thread.
            AppUtils.post(() -> tick());
        }

        private void tick() {
            // Decrements before displaying, so the first tick shows one less than the starting
            // count.
            remainingSeconds = remainingSeconds - 1;
            buttonRef.get().setTextColor(AppUtils.getColor(R.color.ww_ffffff));
            buttonRef.get().setText(String.valueOf(remainingSeconds) + AppUtils.getString(R.string.reget_sms));
            // Below zero the task cancels its own schedule and restores the pressable style with
            // the reGetSmsCode text, so the next tap sends a resend.
            if (remainingSeconds < 0) {
                cancel();
                buttonRef.get().setCanPress(true);
                buttonRef.get().setAlpha(1f);
                buttonRef.get().setBackgroundResource(R.drawable.ripple_yellow_bg);
                buttonRef.get().setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                buttonRef.get().setText(AppUtils.getContext().getString(R.string.reGetSmsCode));
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the task and then the Timer stops further ticks; the player is stopped only
        // if it is playing but released in either case, and the share SDK is released last.
        super.onDestroy();
        if (countDownTask != null) countDownTask.cancel();
        if (timer != null) timer.cancel();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
        if (mediaPlayer != null) mediaPlayer.release();
        UMShareAPI.get(this).release();
    }

    /**
     * 处理协议文字中的link跳转
     */
    private class ProtocolSpan extends ClickableSpan {
        /**
         * 0 for the terms link, 1 for the privacy link; sent to WebviewActivity as protocol_title.
         */
        private int protocolIndex;
        /**
         * Shadows the activity's mName; here it holds the page name from the userTerms or
         * secretProtocol string.
         */
        private String mName;

        public ProtocolSpan(final int index, String name) {
            super();
            protocolIndex = index;
            mName = name;
        }

        @Override
        public void onClick(View widget) {
            // Opens WebviewActivity with the index and name extras and a left-slide transition.
            Intent intent = new Intent(LoginActivity.this.activity, WebviewActivity.class);
            intent.putExtra("protocol_title", protocolIndex);
            intent.putExtra("protocol_name", mName);
            LoginActivity.this.startActivity(intent);
            LoginActivity.this.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link style so both phrases draw in the app's link colour with
            // an underline.
            ds.setColor(AppUtils.getColor(R.color.ww_6491ff));//设置下划线文字颜色
            ds.setUnderlineText(true);      //带有下划线
        }
    }
}
