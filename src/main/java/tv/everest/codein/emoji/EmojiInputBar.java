/*
 * Drives a chat input bar over views already inflated in a container: a text field with send,
 * emoji, camera, album and hold-to-record voice buttons, with results reported to a host
 * InputBarListener. The constructor binds views, then builds the emoji pager and its tabs, then
 * attaches listeners; the listeners need the bound views. The emoji panel opens and closes by
 * animating its container's bottom margin between a negative hidden offset and 0, and that margin
 * value is the panel's only open/closed state. Voice input is a touch state machine (idle,
 * pressed, recording) on the audio button. After a 200 ms hold it adds a tagged overlay to the
 * container and starts a NIM AudioRecorder, whose callbacks report the result, stop the per-second
 * timer and remove the overlay.
 */
package tv.everest.codein.emoji;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.emoji.widget.ExpressionEditText;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.SoundPlayer;
import tv.everest.codein.util.AppUtils;

/**
 * Also the callback target of the AudioRecorder: initRecorder passes this instance, so the
 * onRecord* methods below run for the recorder it owns.
 */
public class EmojiInputBar implements IAudioRecordCallback {
    private BaseActivity activity;
    private SessionTypeEnum sessionType;
    private InputBarListener listener;

    private LinearLayout tabContainer;
    private ViewGroup container;

    // 表情面板控件
    private LinearLayout emojiPanel;
    private FrameLayout fragmentContainer;
    private ExpressionEditText editText;
    private ViewPager mViewPager;

    // 底部按钮
    private ImageView sendButton;
    private ImageView emojiButton;
    private ImageView cameraButton;
    private ImageView albumButton;
    private ImageView audioButton;

    /**
     * Created lazily by initRecorder on the first held press and reused for later recordings;
     * while it is null, startRecording and stopRecording skip it.
     */
    private AudioRecorder audioRecorder;

    /**
     * Touch state of the audio button: IDLE until a permitted ACTION_DOWN, PRESSED during the 200
     * ms hold delay, and RECORDING once pressRunnable has run; ACTION_UP and ACTION_CANCEL return
     * it to IDLE.
     */
    private int state;
    public static final int STATE_IDLE = 1;
    public static final int STATE_PRESSED = 2;
    public static final int STATE_RECORDING = 3;

    /**
     * Delayed task posted on ACTION_DOWN; it is removed on ACTION_UP or ACTION_CANCEL, so a
     * release before 200 ms never starts recording.
     */
    private Runnable pressRunnable;

    /**
     * Set asynchronously from the RxPermissions result in requestPermissions; the touch handler
     * checks the permissions itself rather than reading this flag.
     */
    public boolean granted = false;
    /**
     * Time recording began, used for the 1000 ms minimum: shorter recordings are cancelled on
     * release and play no cancel sound.
     */
    private long mStartTime;
    /**
     * A new popup is created on each release while still PRESSED; onRecordStart skips the start
     * sound while it is showing.
     */
    private PopupWindow tipPopup;

    // 录音引导界面
    private TextView recordTipView;
    /**
     * These overlay views are reassigned by pressRunnable on every recording and stay null before
     * the first one, which ACTION_MOVE checks for.
     */
    private FrameLayout recordProgressContainer;
    private ProgressBar recordProgress;
    private ImageView recordCancelButton;
    private View recordTimeView;

    /**
     * Allows one onAtTriggered call per non-empty stretch of text; it is cleared after the call
     * and set again only when the field becomes empty.
     */
    private boolean atTriggerEnabled = true;

    /**
     * One icon per pager fragment, indexed by fragment position in initData, so it needs at least
     * as many entries as there are fragments.
     */
    private int[] tabIcons = new int[]{R.drawable.emoji_s};

    /**
     * The container must already hold every view id looked up in bindViews; the bar starts IDLE,
     * with the emoji panel pushed off screen.
     */
    public EmojiInputBar(ViewGroup container, BaseActivity activity, SessionTypeEnum sessionType) {
        this.container = container;
        this.activity = activity;
        this.sessionType = sessionType;
        state = STATE_IDLE;
        init();
    }

    /**
     * Order matters: initData adds tabs and the adapter to bound views, and setListeners attaches
     * to them.
     */
    private void init() {
        bindViews();
        initData();
        setListeners();
    }

    private void bindViews() {
        editText = container.findViewById(R.id.nim_edit);
        cameraButton = container.findViewById(R.id.nim_camera);
        albumButton = container.findViewById(R.id.nim_album);
        emojiButton = container.findViewById(R.id.nim_emoji);
        audioButton = container.findViewById(R.id.nim_audio);
        sendButton = container.findViewById(R.id.nim_send);
        fragmentContainer = container.findViewById(R.id.fg_container);
        emojiPanel = container.findViewById(R.id.nim_emoji_container);
        mViewPager = container.findViewById(R.id.view_pager);
        tabContainer = container.findViewById(R.id.ll_container);

        // showEmojiPanel compares the margin against exactly this hidden offset, so the panel can
        // slide in only from this value.
        LinearLayout.LayoutParams fgParams = (LinearLayout.LayoutParams)fragmentContainer.getLayoutParams();
        // 初始时面板移出可见区域
        fgParams.bottomMargin = -AppUtils.dip2px(230);
        fragmentContainer.setLayoutParams(fgParams);
    }

    private void initData() {
        List<Fragment> fragments = new ArrayList<>();

        // The single emoji page writes into editText: a click inserts the emoji string (null or
        // empty ones are ignored), and the delete key removes through EmojiFragment.
        fragments.add(new EmojiFragment().setEmojiListener(new EmojiPage.OnEmojiActionListener() {
            @Override
            public void onEmojiClick(String emoji) {
                if (emoji == null || TextUtils.isEmpty(emoji)) return;
                EmojiFragment.insertEmoji(editText, emoji);
            }

            @Override
            public void onDeleteClick() {
                EmojiFragment.deleteEmoji(editText);
            }
        }));

        // Builds a 42x42 dp tab icon with 11 dp padding per fragment, tagged with its index so a
        // click selects that page; only index 0 starts with the selected background, matching the
        // pager's initial page.
        for (int i = 0; i < fragments.size(); i++) {
            final ImageView tabIcon = new ImageView(activity);
            tabIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tabIcon.setImageResource(tabIcons[i]);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.width = AppUtils.dip2px(42);
            layoutParams.height = AppUtils.dip2px(42);
            tabIcon.setLayoutParams(layoutParams);

            int padding = AppUtils.dip2px(11);
            tabIcon.setPadding(padding, padding, padding, padding);
            // 设置tab选中颜色
            if (i == 0) {
                tabIcon.setBackgroundColor(AppUtils.getColor(R.color.ww_f6f6f8));
            }
            tabIcon.setTag(i);
            tabIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem((int)tabIcon.getTag());
                }
            });
            tabContainer.addView(tabIcon);
        }

        // The adapter is given the activity's support fragment manager, so the pages are added at
        // activity level.
        mViewPager.setAdapter(new EmojiPagerAdapter(activity.getSupportFragmentManager(), fragments));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        // A tap on the text field closes the emoji panel.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmojiPanel();
            }
        });

        // Every editor action closes the panel. Text is then sent when the action is SEND or DONE,
        // or when a non-null key event is an ENTER key down. The action is consumed in all cases
        // by returning true. Text is sent and cleared only if a listener is set, and this path
        // does not check for empty text.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideEmojiPanel();

                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || !(event == null
                        || KeyEvent.KEYCODE_ENTER != event.getKeyCode())
                        && KeyEvent.ACTION_DOWN == event.getAction()) {
                    // 按下发送按钮
                    if (listener != null) {
                        listener.onSendText(editText.getText().toString());
                        editText.setText("");
                    }
                }
                return true;
            }
        });
        // Gaining focus also closes the panel; losing it does nothing.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideEmojiPanel();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires when one character is added and the whole text then ends with '@', e.g.
                // typing "hi@". A later '@' does not fire again until the text has been emptied,
                // which resets atTriggerEnabled.
                if (count == 1 && s.charAt(s.length() - 1) == "@".charAt(0) && atTriggerEnabled) {
                    if (listener != null) {
                        listener.onAtTriggered();
                    }
                    atTriggerEnabled = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button's selected state mirrors whether any text exists, and the send
                // click handler uses it as its only guard.
                if (TextUtils.isEmpty(s.toString())) {
                    atTriggerEnabled = true;
                    sendButton.setSelected(false);
                } else {
                    sendButton.setSelected(true);
                }
            }
        });

        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means the panel is open, so a click switches back to the keyboard.
                // Otherwise the keyboard is hidden and, 200 ms after that request, the panel is
                // shown with its outer layout made visible.
                if (emojiButton.isSelected()) {
                    hideEmojiPanel();
                    editText.requestFocus();
                    KeyboardUtils.showKeyboard(activity, editText);
                } else {
                    activity.hideKeyboard();
                    AppUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showEmojiPanel(true);
                        }
                    }, 200);
                }

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights only the tab at the selected position; this relies on tab order in
                // tabContainer matching fragment order.
                for (int i= 0; i < tabContainer.getChildCount(); i++) {
                    View v = tabContainer.getChildAt(i);
                    if (i == position) {
                        v.setBackgroundColor(AppUtils.getColor(R.color.ww_f6f6f8));
                    } else {
                        v.setBackgroundColor(AppUtils.getColor(R.color.ww_ffffff));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unselected means the field was empty at the last text change, so nothing is
                // sent.
                if (!sendButton.isSelected()) return;

                if (listener != null) {
                    listener.onSendText(editText.getText().toString());
                    editText.setText("");
                }
            }
        });

        audioButton.setOnTouchListener(new TouchRecordListener());

        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAlbumClick();
                }
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCameraClick();
                }
            }
        });
    }

    /**
     * Marks the emoji button selected. Only when the container sits exactly at the hidden offset
     * does it animate the bottom margin to 0 over 200 ms and tell the listener the panel opened on
     * reaching 0. Calls while the panel is open or mid-animation change only visibility and
     * selection. Passing false hides the outer emojiPanel while still sliding in the fragment
     * container.
     */
    public void showEmojiPanel(boolean relayout) {
        emojiPanel.setVisibility(relayout ? View.VISIBLE : View.GONE);
        emojiButton.setSelected(true);

        LinearLayout.LayoutParams fgParams = (LinearLayout.LayoutParams) fragmentContainer.getLayoutParams();
        if (fgParams.bottomMargin == -AppUtils.dip2px(230)) {
            fragmentContainer.setVisibility(View.VISIBLE);
            ValueAnimator animator = ValueAnimator.ofInt(-AppUtils.dip2px(230), 0);
            animator.setDuration(200);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)fragmentContainer.getLayoutParams();
                    params.bottomMargin = value;
                    fragmentContainer.setLayoutParams(params);

                    if (value == 0 && listener != null) {
                        listener.onEmojiPanelToggled(true);
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Reverse of showEmojiPanel: only a fully open panel (margin 0) is animated back to the hidden
     * offset. On reaching it, the container is set GONE and the listener is told the panel closed.
     * A call while hidden or mid-animation only clears the emoji button's selection.
     */
    public void hideEmojiPanel() {
        emojiButton.setSelected(false);
        LinearLayout.LayoutParams fgParams = (LinearLayout.LayoutParams) fragmentContainer.getLayoutParams();
        if (fgParams.bottomMargin == 0) {
            ValueAnimator animator = ValueAnimator.ofInt(0, -AppUtils.dip2px(230));
            animator.setDuration(200);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)fragmentContainer.getLayoutParams();
                    params.bottomMargin = value;
                    fragmentContainer.setLayoutParams(params);

                    if (value == -AppUtils.dip2px(230)) {
                        fragmentContainer.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onEmojiPanelToggled(false);
                        }
                    }
                }
            });
            animator.start();
        }

    }

    /**
     * Can be set at any time; every callback site checks for null, so events before this call are
     * dropped.
     */
    public void setListener(InputBarListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates to the edit text's mention insertion, passing both strings as given.
     */
    public void insertText(String text, String _content) {
        editText.insertMention(text, _content);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Creates the AAC recorder once, with this bar as its callback, and keeps it for later
     * recordings.
     */
    private void initRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(activity, RecordType.AAC, 60, this);
        }
    }

    /**
     * Keeps the screen on for the whole recording; stopRecording clears the flag.
     */
    private void startRecording() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (audioRecorder != null)
            audioRecorder.startRecord();
    }

    /**
     * Clears only the keep-screen-on flag by passing 0 with that mask, then ends the recording.
     * True is passed for recordings under 1000 ms, for a release dragged far enough up and for
     * ACTION_CANCEL.
     */
    private void stopRecording(boolean seekCancel) {
        activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (audioRecorder != null) {
            audioRecorder.completeRecord(seekCancel);
        }
    }

    /**
     * Elapsed seconds shown on recordProgress, whose max is 60; each recorder result callback
     * resets it to 0.
     */
    private int time;

    /**
     * Reposts itself every 1000 ms, setting the progress to time before incrementing it, so the
     * progress reads 0, 1, 2 at successive seconds. Once time passes 60 it is set back to 0 before
     * being shown. It is stopped by the result callbacks removing timerTask.
     */
    class RecordTimerTask implements Runnable {
        @Override
        public void run() {
            if (time > 60) {
                AppUtils.removePost(this);
                time = 0;
            }
            recordProgress.setProgress(time);
            time++;
            AppUtils.postDelayed(this, 1000);
        }
    }

    /**
     * The task last posted by onRecordStart, kept so the result callbacks can remove it.
     */
    private RecordTimerTask timerTask;

    /**
     * Repeating blink on recordTimeView, cancelled by each result callback.
     */
    private ObjectAnimator timeAnimator;

    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        if (tipPopup == null || (tipPopup != null && !tipPopup.isShowing()))
            SoundPlayer.getInstance().playSound("start_record");
        AppUtils.post(timerTask = new RecordTimerTask());
        // 初始化录制动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(recordTimeView, "alpha", 0, 1);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        timeAnimator = animator;
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        if (null != listener) {
            listener.onAudioRecorded(audioFile, audioLength);
            SoundPlayer.getInstance().playSound("send_record");
        }
        if (timerTask != null) {
            AppUtils.removePost(timerTask);
        }
        if (timeAnimator != null) {
            timeAnimator.cancel();
        }
        time = 0;
        // The overlay is found by being the container's last child with the overlay tag. If
        // ACTION_UP already removed it, the last child differs and nothing is removed.
        if (container.getChildAt(container.getChildCount() - 1).getTag() != null && container.getChildAt(container.getChildCount() - 1).getTag().equals("nim_record_progress_view")) {
            container.removeViewAt(container.getChildCount() - 1);
        }
    }

    @Override
    public void onRecordFail() {
        if (timerTask != null) {
            AppUtils.removePost(timerTask);
        }
        if (timeAnimator != null) {
            timeAnimator.cancel();
        }
        time = 0;
        if (container.getChildAt(container.getChildCount() - 1).getTag() != null && container.getChildAt(container.getChildCount() - 1).getTag().equals("nim_record_progress_view")) {
            container.removeViewAt(container.getChildCount() - 1);
        }
        if (activity != null && !activity.isDestroyed())
            activity.showAudioPermissionDenied();
    }

    @Override
    public void onRecordCancel() {
        if (System.currentTimeMillis() - mStartTime >= 1000) {
            SoundPlayer.getInstance().playSound("cancel_record");
        }
        if (timerTask != null) {
            AppUtils.removePost(timerTask);
        }
        if (timeAnimator != null) {
            timeAnimator.cancel();
        }
        time = 0;
        if (container.getChildAt(container.getChildCount() - 1).getTag() != null && container.getChildAt(container.getChildCount() - 1).getTag().equals("nim_record_progress_view")) {
            container.removeViewAt(container.getChildCount() - 1);
        }
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        if (null != audioRecorder) {
            audioRecorder.handleEndRecord(true, maxTime);
        }
    }

    /**
     * RxPermissions emits one Boolean that is true only if every requested permission was granted;
     * it is stored in granted when it arrives, after this method has returned.
     */
    public void requestPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        setGranted(aBoolean);
                    }

                    public void setGranted(Boolean bool) throws Exception {
                        granted = bool;
                    }
                });
    }

    /**
     * Hold-to-record gesture. Every action except ACTION_CANCEL first checks that RECORD_AUDIO and
     * WRITE_EXTERNAL_STORAGE are both granted; without them, DOWN requests them and UP and MOVE
     * return false.
     */
    public class TouchRecordListener implements View.OnTouchListener {
        /**
         * Press point in the button's coordinates, then the base position computed when recording
         * starts, then the last position given to the progress container while moving.
         */
        private float downX;
        private float downY;
        private float targetX;
        private float targetY;
        private int top;
        private int left;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            == PackageManager.PERMISSION_GRANTED) {
                        // Records the press point and waits 200 ms; a release sooner leaves the
                        // state PRESSED, which shows the hint instead of recording.
                        state = STATE_PRESSED;
                        downX = event.getX();
                        downY = event.getY();
                        AppUtils.postDelayed(pressRunnable = new Runnable() {
                            @Override
                            public void run() {
                                state = STATE_RECORDING;
                                mStartTime = System.currentTimeMillis();
                                // Builds the overlay: the tip, progress container and cancel
                                // button are placed above the bar by bottom margins of the bar's
                                // height plus its own bottom margin plus 20, 59 and 232 dp,
                                // stacking them upward in that order.
                                View emojiInputBar = container.findViewById(R.id.nim_emoji_layout);

                                View recordProgressContainerView = View.inflate(activity, R.layout.nim_record_progress_view, null);
                                recordProgressContainerView.setTag("nim_record_progress_view");
                                recordTipView = recordProgressContainerView.findViewById(R.id.record_tip);
                                recordProgressContainer = recordProgressContainerView.findViewById(R.id.record_pb_container);
                                recordProgress = recordProgressContainerView.findViewById(R.id.record_pb);
                                recordCancelButton = recordProgressContainerView.findViewById(R.id.record_cancel);
                                recordTimeView = recordProgressContainerView.findViewById(R.id.record_time);
                                recordProgress.setMax(60);

                                ViewGroup.LayoutParams params = emojiInputBar.getLayoutParams();
                                int bottomMargin = 0;
                                // Only these three LayoutParams types are read for the bar's
                                // bottom margin; any other type counts as 0.
                                if (params instanceof LinearLayout.LayoutParams) {
                                    bottomMargin = ((LinearLayout.LayoutParams) params).bottomMargin;
                                } else if (params instanceof RelativeLayout.LayoutParams) {
                                    bottomMargin = ((RelativeLayout.LayoutParams) params).bottomMargin;
                                } else if (params instanceof FrameLayout.LayoutParams) {
                                    bottomMargin = ((FrameLayout.LayoutParams) params).bottomMargin;
                                }

                                RelativeLayout.LayoutParams tipParams = (RelativeLayout.LayoutParams) recordTipView.getLayoutParams();
                                // Example: a 150 px bar with a 10 px bottom margin puts the tip
                                // 160 px plus the 20 dp value above the container's bottom.
                                tipParams.bottomMargin = emojiInputBar.getHeight() + bottomMargin + AppUtils.dip2px(20);
                                recordTipView.setLayoutParams(tipParams);

                                RelativeLayout.LayoutParams pbContainerParams = (RelativeLayout.LayoutParams) recordProgressContainer.getLayoutParams();
                                pbContainerParams.bottomMargin = emojiInputBar.getHeight() + bottomMargin + AppUtils.dip2px(59);
                                recordProgressContainer.setLayoutParams(pbContainerParams);

                                RelativeLayout.LayoutParams cancelParams = (RelativeLayout.LayoutParams) recordCancelButton.getLayoutParams();
                                cancelParams.bottomMargin = emojiInputBar.getHeight() + bottomMargin + AppUtils.dip2px(232);
                                recordCancelButton.setLayoutParams(cancelParams);

                                // Added last, so it is the container's final child; every removal
                                // in this class finds it that way, along with its tag.
                                container.addView(recordProgressContainerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                                ObjectAnimator xAnim = ObjectAnimator.ofFloat(recordTipView, "alpha", 0, 1);
                                xAnim.setDuration(300);
                                xAnim.start();

                                // measure(0, 0) measures without constraints, so sizes are known
                                // before layout. The progress container then grows from its bottom
                                // center and the cancel button from its top center, both over 300
                                // ms.
                                recordProgressContainer.measure(0, 0);
                                recordProgressContainer.setPivotX(recordProgressContainer.getMeasuredWidth() / 2);
                                recordProgressContainer.setPivotY(recordProgressContainer.getMeasuredHeight());
                                ObjectAnimator animX = ObjectAnimator.ofFloat(recordProgressContainer, "scaleX", 0, 1);
                                ObjectAnimator anim = ObjectAnimator.ofFloat(recordProgressContainer, "scaleY", 0, 1);
                                AnimatorSet set = new AnimatorSet();
                                set.playTogether(animX, anim);
                                set.setDuration(300);
                                set.start();

                                recordCancelButton.measure(0, 0);
                                recordCancelButton.setPivotX(recordCancelButton.getMeasuredWidth() / 2);
                                recordCancelButton.setPivotY(0);
                                ObjectAnimator bAnimX = ObjectAnimator.ofFloat(recordCancelButton, "scaleX", 0, 1);
                                ObjectAnimator bAnim = ObjectAnimator.ofFloat(recordCancelButton, "scaleY", 0, 1);
                                AnimatorSet bSet = new AnimatorSet();
                                bSet.playTogether(bAnimX, bAnim);
                                bSet.setDuration(300);
                                bSet.start();

                                // The overlay views are assigned before the recorder starts;
                                // onRecordStart and the timer use recordTimeView and
                                // recordProgress from them.
                                initRecorder();
                                startRecording();
                                // 计算移动坐标距离
                                int[] emojiInputBarLocation = new int[2];
                                emojiInputBar.getLocationOnScreen(emojiInputBarLocation);
                                // Base position for dragging the progress container: 166 dp left
                                // of the screen's right edge, and 102 dp above the bar's top on
                                // screen.
                                targetX = AppUtils.getScreenWidth() - AppUtils.dip2px(166);
                                targetY = emojiInputBarLocation[1] - (AppUtils.dip2px(102));
                            }
                        }, 200);
                    } else {
                        // Without both permissions the press only requests them, and the state
                        // stays IDLE, so the matching UP returns early.
                        requestPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            == PackageManager.PERMISSION_GRANTED) {
                        // IDLE here means the press began without permissions, so the release is
                        // not consumed.
                        if (state == STATE_IDLE) {
                            return false;
                        }
                        if (pressRunnable != null) {
                            AppUtils.removePost(pressRunnable);
                        }
                        // A release inside the 200 ms hold shows a hint popup above the button.
                        // The x offset -(popupWidth - buttonWidth)/2 centers it: 300 and 100 px
                        // give -100. The y offset lifts it by the button height, its own height
                        // and a 6 dp gap, since showAsDropDown starts below the anchor.
                        if (state == STATE_PRESSED) {
                            tipPopup = new PopupWindow();
                            tipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            tipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            tipPopup.setOutsideTouchable(false);
                            tipPopup.setFocusable(true);
                            tipPopup.setBackgroundDrawable(new ColorDrawable());
                            View view = View.inflate(activity, R.layout.record_once_tap_tip, null);
                            view.measure(0, 0);
                            tipPopup.setContentView(view);
                            int width = tipPopup.getContentView().getMeasuredWidth();
                            int height = tipPopup.getContentView().getMeasuredHeight();
                            tipPopup.showAsDropDown(audioButton, -(width - audioButton.getWidth()) / 2, -((audioButton.getHeight() + height + AppUtils.dip2px(6))));
                        } else if (state == STATE_RECORDING) {
                            // Recordings under 1000 ms are always cancelled. Longer ones are
                            // cancelled only when the finger ended at least 130 dp above the press
                            // point; for example, pressing at y 800 and releasing at y 400 is a
                            // 400 px drag compared against dip2px(130).
                            if (System.currentTimeMillis() - mStartTime < 1000) {
                                stopRecording(true);
                            } else {
                                stopRecording(event.getY() < downY && downY - event.getY() >= AppUtils.dip2px(130) ? true : false);
                            }
                            // Removes the overlay here so it goes away on release, without waiting
                            // for the recorder's result callback.
                            if (container.getChildAt(container.getChildCount() - 1).getTag() != null
                                    && container.getChildAt(container.getChildCount() - 1).getTag().equals("nim_record_progress_view")) {
                                container.removeViewAt(container.getChildCount() - 1);

                            }
                        }
                        state = STATE_IDLE;
                    } else {
                        return false;
                    }
                    break;
                // ACTION_CANCEL skips the permission check: it drops any pending hold, cancels an
                // active recording and always returns to IDLE.
                case MotionEvent.ACTION_CANCEL:
                    if (pressRunnable != null) {
                        AppUtils.removePost(pressRunnable);
                    }
                    if (state == STATE_RECORDING) {
                        stopRecording(true);
                        if (container.getChildAt(container.getChildCount() - 1).getTag() != null
                                && container.getChildAt(container.getChildCount() - 1).getTag().equals("nim_record_progress_view")) {
                            container.removeViewAt(container.getChildCount() - 1);
                        }
                    }
                    state = STATE_IDLE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            == PackageManager.PERMISSION_GRANTED) {
                        // These overlay views are null before the first recording, so moves are
                        // ignored until then.
                        if (recordProgressContainer == null || recordTipView == null || recordProgress == null || recordTimeView == null) {
                            return false;
                        }
                        if (state == STATE_RECORDING) {
                            // The progress container follows the finger: its position is the base
                            // from pressRunnable plus the finger's offset from the press point.
                            // Moving 40 px left and 100 px up places it at targetX - 40, targetY -
                            // 100.
                            left = (int) (event.getX() - downX + targetX);
                            top = (int) (event.getY() - downY + targetY);
                            recordProgressContainer.setX(left);
                            recordProgressContainer.setY(top);
                            // Uses the same 130 dp drag-up rule that ACTION_UP applies to
                            // recordings of 1000 ms or more, switching between the cancel and send
                            // text and drawables.
                            if (event.getY() < downY && downY - event.getY() >= AppUtils.dip2px(130)) {
                                recordTipView.setText(AppUtils.getString(R.string.loosen_cancel));
                                recordProgress.setProgressDrawable(AppUtils.getDrawable(R.drawable.nim_record_cancel_progress_bg));
                                recordTimeView.setBackgroundResource(R.drawable.shape_record_time_bg2);
                            } else {
                                recordTipView.setText(AppUtils.getString(R.string.loosen_send));
                                recordProgress.setProgressDrawable(AppUtils.getDrawable(R.drawable.nim_record_progress_bg));
                                recordTimeView.setBackgroundResource(R.drawable.shape_record_time_bg1);
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * Serves the fixed fragment list given at construction; getCount treats a null list as empty.
     */
    private static class EmojiPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public EmojiPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * Host callbacks. onEmojiPanelToggled fires when the slide animation reaches its end value,
     * not when it starts. onSendText from the send button always gets non-empty text, while the
     * keyboard path does not check.
     */
    public interface InputBarListener {
        void onEmojiPanelToggled(boolean isOpen);

        void onAtTriggered();

        void onSendText(String content);

        void onAudioRecorded(File audioFile, long audioLength);

        void onAlbumClick();

        void onCameraClick();

        void onLocationClick();

        void onFileClick();

        void onCardClick();
    }

}
