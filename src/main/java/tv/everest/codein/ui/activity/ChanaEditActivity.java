/*
 * Hosts a short-video edit screen built on the Qiniu PLShortVideoEditor. initData creates the
 * editor over the preview view from the incoming videoPath and prepares a scaled watermark, and
 * the listeners set up in setupNetworkBarClick add draggable text and sticker overlays to that
 * editor. Text styling is shared state: colorIndex and textHighlight are read both by the color
 * swatches from initViews and by the background toggle, and both act only on the currently focused
 * MultiTouchEditText. The keyboard drives the mode switch, with onKeyboardChange opening the text
 * controls and resume restoring the normal toolbar. Download and send both request storage
 * permission, which leads to startSave, and the PLVideoSaveListener callbacks finish according to
 * exportAction.
 */
package tv.everest.codein.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nim.uikit.GlideApp;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLImageView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityChanaEditBinding;
import tv.everest.codein.ui.dialog.ThinkDialog;
import tv.everest.codein.util.ViewUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.view.MultiTouchEditText;
import tv.everest.codein.view.MultiTouchImageView;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.ScaleImageButton;
import tv.everest.codein.view.VideoWorkProgressFragment;
import tv.everest.codein.view.rclayout.RCRelativeLayout;
import tv.everest.codein.viewmodel.ChanaEditViewModel;

/**
 * Receives the editor's save callbacks itself; each callback posts its UI work through
 * runOnUiThread, so they may arrive on any thread.
 */
public class ChanaEditActivity extends BaseActivity<ActivityChanaEditBinding> implements PLVideoSaveListener {
    private ChanaEditViewModel editViewModel;
    private String videoPath;
    private String outputPath;
    /**
     * Flipped by the background toggle and reset to false by resume; the swatch click reads it to
     * choose between background and text coloring.
     */
    private boolean textHighlight; // 文字是否带背景色
    /**
     * Index into TEXT_COLORS; index 0 matches the ww_ffffff preview that is set when the keyboard
     * opens, and resume resets it to 0.
     */
    private int colorIndex = 0; // 颜色编号
    /**
     * Set just before storage permission is requested; onDrawFrame and onSaveVideoSuccess read it
     * while the save runs, so it decides both the watermark and what happens after success.
     */
    public int exportAction = -1; // 导出动作 0-保存 1-发布

    /**
     * Created lazily on the first save and reused for every later save.
     */
    private VideoWorkProgressFragment progressFragment;
    private PLShortVideoEditor videoEditor;
    /**
     * Built once in initData and applied to frames only during a download export.
     */
    private PLWatermarkSetting watermarkSetting;
    private long lastUpdateTime;

    /**
     * Kept so onKeyboardChange can tell whether the sticker dialog is open; replaced by a new
     * dialog on each paste click.
     */
    private ThinkDialog thinkDialog;

    /**
     * Swatch colors in display order: the swatch at position i in tvColors maps to entry i. The
     * contrast checks below match entries by resource id, not by color value.
     */
    private static final int[] TEXT_COLORS = {
            R.color.ww_ffffff,
            R.color.ww_000000,
            R.color.ww_ffe61e,
            R.color.ww_08d3de,
            R.color.ww_3996f1,
            R.color.ww_13d0a5,
            R.color.ww_3ecd1e,
            R.color.ww_fbcc5a,
            R.color.ww_fd8e31,
            R.color.ww_ed4a57,
            R.color.ww_d1066b,
            R.color.ww_731c5f,
            R.color.ww_d1066b,
            R.color.ww_731c5f,
            R.color.ww_b100c8,
            R.color.ww_ff00cd,
            R.color.ww_ef0217,
            R.color.ww_ed878e,
            R.color.ww_ffd2d5,
            R.color.ww_ffd2f3,
            R.color.ww_fffdbd,
            R.color.ww_d2ffdc,
            R.color.ww_dcdcff,
            R.color.ww_7c84fc,
            R.color.ww_000fff,
            R.color.ww_ffc384,
            R.color.ww_d38f44,
            R.color.ww_99653d,
            R.color.ww_442425,
            R.color.ww_1d4926,
            R.color.ww_373737,
            R.color.ww_555555,
            R.color.ww_9a9a9a,
            R.color.ww_efefef,
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Builds one round swatch per entry and adds it to tvColors in array order, so a swatch's
        // position is its index.
        for (int i = 0; i < TEXT_COLORS.length; i++) {
            RCRelativeLayout parent = new RCRelativeLayout(this);
            parent.setClipBackground(true);
            parent.setRoundAsCircle(true);
            parent.setStrokeColor(AppUtils.getColor(R.color.ww_ffffff));
            parent.setStrokeWidth(AppUtils.dip2px(3));
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundColor(AppUtils.getColor(TEXT_COLORS[i]));
            // A 26dp color fill centered inside the parent, which clips it to a circle and draws
            // the 3dp ww_ffffff stroke around it.
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(AppUtils.dip2px(26), AppUtils.dip2px(26));
            rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(imageView, rlParams);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the first swatch has no left margin, so the row starts flush and neighbors are
            // 14dp apart (7dp right plus 7dp left).
            if (i == 0) {
                lParams.leftMargin = 0;
                lParams.rightMargin = AppUtils.dip2px(7);
            } else {
                lParams.leftMargin = AppUtils.dip2px(7);
                lParams.rightMargin = AppUtils.dip2px(7);
            }
            binding.tvColors.addView(parent, lParams);
            // Copy of the loop index for the listener, since the changing loop variable cannot be
            // captured.
            final int position = i;
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is stored and previewed even when no text is focused, so it also
                    // applies to the next highlight toggle or the next focused text.
                    colorIndex = position;
                    binding.selectColorView.setBackgroundColor(AppUtils.getColor(TEXT_COLORS[colorIndex]));
                    // Only the focused text overlay is restyled; resume makes finished texts
                    // unfocusable, so earlier overlays keep their look.
                    View v2 = ChanaEditActivity.this.getCurrentFocus();
                    if (!(v2 instanceof MultiTouchEditText)) {
                        return;
                    }
                    // In highlight mode the chosen color becomes the background and the text color
                    // is picked by contrast: the listed entries get ww_000000 text, all others
                    // ww_ffffff, and the shadow is cleared. Example: index 2 (ww_ffe61e) gives
                    // ww_000000 text on a ww_ffe61e background, while index 4 (ww_3996f1) gives
                    // ww_ffffff text.
                    if (textHighlight) {
                        ((MultiTouchEditText) v2).setHighlight(true, AppUtils.getColor(TEXT_COLORS[colorIndex]));
                        if (TEXT_COLORS[colorIndex] == R.color.ww_ffffff
                                || TEXT_COLORS[colorIndex] == R.color.ww_ffe61e
                                || TEXT_COLORS[colorIndex] == R.color.ww_ffd2d5
                                || TEXT_COLORS[colorIndex] == R.color.ww_ffd2f3
                                || TEXT_COLORS[colorIndex] == R.color.ww_fffdbd
                                || TEXT_COLORS[colorIndex] == R.color.ww_d2ffdc
                                || TEXT_COLORS[colorIndex] == R.color.ww_dcdcff
                                || TEXT_COLORS[colorIndex] == R.color.ww_efefef) {
                            ((MultiTouchEditText) v2).setTextColor(AppUtils.getColor(R.color.ww_000000));
                        } else {
                            ((MultiTouchEditText) v2).setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                        }
                        ((MultiTouchEditText) v2).setShadowLayer(0, 0, 0, AppUtils.getColor(R.color.ww_6604040f));
                    } else {
                        ((MultiTouchEditText) v2).setTextColor(AppUtils.getColor(TEXT_COLORS[colorIndex]));
                        // Plain mode colors the text itself and adds a shadow of radius 9 offset 3
                        // downward, except for ww_000000, where the shadow is set to radius 0.
                        if (TEXT_COLORS[colorIndex] != R.color.ww_000000) {
                            ((MultiTouchEditText) v2).setShadowLayer(9, 0, 3, AppUtils.getColor(R.color.ww_6604040f));
                        } else {
                            ((MultiTouchEditText) v2).setShadowLayer(0, 0, 0, AppUtils.getColor(R.color.ww_6604040f));
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The view model is created before the early return, so it exists even when no video path
        // is given.
        editViewModel = new ChanaEditViewModel(this, binding, false);
        if (getIntent() != null)
            videoPath = getIntent().getStringExtra("videoPath");
        // Without a source path no editor is created and videoEditor stays null; onPause, onResume
        // and resume check for that.
        if (TextUtils.isEmpty(videoPath))
            return;
        // Dividing by 1000 and then appending "000" drops the milliseconds: for example 1234567 ms
        // becomes "1234" and then 1234000 ms, so the stamp is a whole second.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nowTime = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date(Long.valueOf(timestamp + "000")));
        String imgInfo = String.format("sup_compose_%s", nowTime);
        // The output name is sup_compose_ followed by the yyyyMMdd_HHmmss stamp; this path is
        // fixed here and used both as the save destination and in the success handling.
        outputPath = FileUtils.createFile(activity, 2, imgInfo, "").getAbsolutePath();
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(videoPath);
        setting.setDestFilepath(outputPath);
        setting.setKeepOriginFile(true);
        setting.setGifPreviewEnabled(true);
        // The editor renders into previewView and reports saves to this activity; every overlay
        // added later goes through this one instance.
        videoEditor = new PLShortVideoEditor(binding.previewView, setting);
        videoEditor.setDisplayMode(PLDisplayMode.FIT);
        videoEditor.setVideoSaveListener(this);
        watermarkSetting = new PLWatermarkSetting();
        PLMediaFile plFile = new PLMediaFile(videoPath);
        int bitmapWidth;
        // Width of the video as displayed: for a rotation other than 0 or 180 the stored height is
        // used instead.
        int rotation = plFile.getVideoRotation();
        if (rotation == 0 || rotation == 180) {
            bitmapWidth = plFile.getVideoWidth();
        } else {
            bitmapWidth = plFile.getVideoHeight();
        }
        // The media file is only needed for its size and rotation, so it is released right after
        // reading them.
        plFile.release();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sup_shuiyin);
        // The watermark is scaled by bitmapWidth / 540 on both axes, so on a 1080-wide video a
        // 100x40 image becomes 200x80; multiplying before dividing keeps the integer result from
        // losing the fraction early.
        bitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() * bitmapWidth / 540, bitmap.getHeight() * bitmapWidth / 540);
        watermarkSetting.setBitmap(bitmap);
        watermarkSetting.setPosition(0.02962963f, 0.98333335f);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview playback follows the activity's visibility; the null check covers the case where
        // initData returned without a video.
        if (videoEditor != null)
            videoEditor.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoEditor != null)
            videoEditor.startPlayback();
    }

    @Override
    protected void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // While the sticker dialog is open, only its sheet state follows the keyboard, and the
        // early return leaves the text-edit layout untouched.
        if (thinkDialog != null && thinkDialog.isShowing()) {
            if (isShow) {
                thinkDialog.setSheetState(3);
            } else {
                thinkDialog.setSheetState(4);
            }
            return;
        }

        // Keeps the input bar 20dp above the keyboard; the margin is recalculated on both show and
        // hide.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.inputContainer.getLayoutParams();
        params.bottomMargin = keyboardHeight + AppUtils.dip2px(20);
        binding.inputContainer.setLayoutParams(params);
        // Hiding the keyboard ends text editing through resume.
        if (!isShow) {
            resume();
        } else {
            // Showing the keyboard switches to text mode: the toolbar and edit buttons are hidden,
            // the color row and input bar are shown, the preview is reset to ww_ffffff to match
            // index 0, and the alignment icon goes back to ju_a.
            binding.backButton.setVisibility(View.GONE);
            binding.downloadButton.setVisibility(View.GONE);
            binding.sendButton.setVisibility(View.GONE);
            binding.editContainer.setVisibility(View.GONE);
            binding.addTvContainer.setVisibility(View.VISIBLE);
            binding.inputContainer.setVisibility(View.VISIBLE);
            binding.selectColorView.setBackgroundColor(AppUtils.getColor(R.color.ww_ffffff));
            binding.graButton.setImageResource(R.drawable.ju_a);
        }
    }

    /**
     * Leaves text mode. It is reached from keyboard hide, the finish text and a tap on
     * addTvContainer, so it hides the keyboard itself and can run more than once without harm to
     * the layout.
     */
    public void resume() {
        hideKeyboard();
        View v = this.getCurrentFocus();
        if (v instanceof MultiTouchEditText) {
            MultiTouchEditText multiTouchEditText = (MultiTouchEditText) v;
            // An overlay left empty is removed from the editor instead of staying as an invisible
            // text.
            if (TextUtils.isEmpty(multiTouchEditText.getText().toString())) {
                if (videoEditor != null)
                    videoEditor.removeTextView(multiTouchEditText);
            } else {
                // Non-empty text is made unfocusable, so later style changes, which act on
                // getCurrentFocus, no longer reach it.
                multiTouchEditText.setFocusable(false);
                multiTouchEditText.setFocusableInTouchMode(false);
                multiTouchEditText.clearFocus();
            }
        }
        // Style state returns to its defaults for the next text, and the bg icon goes back to t to
        // match textHighlight being false.
        textHighlight = false;
        binding.bgButton.setImageResource(R.drawable.t);
        binding.backButton.setVisibility(View.VISIBLE);
        binding.downloadButton.setVisibility(View.VISIBLE);
        binding.sendButton.setVisibility(View.VISIBLE);
        binding.editContainer.setVisibility(View.VISIBLE);
        binding.addTvContainer.setVisibility(View.GONE);
        binding.inputContainer.setVisibility(View.GONE);
        colorIndex = 0;
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // The on-screen back button takes the same path as an intercepted back press.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackIntercepted();
            }
        });
        binding.editButton.setScaleClickListener(new ScaleImageButton.ScaleImageClickListener() {
            @Override
            public void onClick() {
                // Each tap creates a new text overlay inflated from multi_touch_et.
                MultiTouchEditText editText = (MultiTouchEditText) View.inflate(ChanaEditActivity.this, R.layout.multi_touch_et, null);
                editText.setDragListener(new MultiTouchEditText.DragListener() {
                    @Override
                    public void onDragMove(boolean isDelete) {
                        // While dragging, the delete zone takes the place of download and send;
                        // isDelete switches its icon, label and background between the release and
                        // drag-here states.
                        binding.deleteContainer.setVisibility(View.VISIBLE);
                        binding.downloadButton.setVisibility(View.GONE);
                        binding.sendButton.setVisibility(View.GONE);
                        if (isDelete) {
                            binding.deleteIcon.setImageResource(R.drawable.delete_);
                            binding.tvDeleteText.setText(getString(R.string.release_delete));
                            binding.deleteContainer.setBackgroundColor(AppUtils.getColor(R.color.ww_99ff6d6d));
                        } else {
                            binding.deleteIcon.setImageResource(R.drawable.delete_n);
                            binding.tvDeleteText.setText(getString(R.string.drag_hear_delete));
                            binding.deleteContainer.setBackgroundColor(AppUtils.getColor(R.color.ww_99000000));
                        }
                    }

                    @Override
                    public void onGestureEnd() {
                        // Restores download and send when the gesture ends, whether or not the
                        // overlay was deleted.
                        binding.deleteContainer.setVisibility(View.GONE);
                        binding.downloadButton.setVisibility(View.VISIBLE);
                        binding.sendButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeleteZone(PLTextView textView) {
                        // Dropped in the delete zone, the text is removed from the editor.
                        videoEditor.removeTextView(textView);
                    }
                });
                // New text starts centered with 20dp side margins.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                params.leftMargin = AppUtils.dip2px(20);
                params.rightMargin = AppUtils.dip2px(20);
                ViewUtils.initEditText(editText);
                editText.setLayoutParams(params);
                // The overlay is added to the editor before it takes focus; showing the keyboard
                // then fires onKeyboardChange(true), which opens text mode for it.
                videoEditor.addTextView(editText);
                editText.setFocusable(true); // 设置能够获得焦点
                editText.setFocusableInTouchMode(true); // 设置能够接受点击事件
                editText.requestFocus(); // 获取焦点
                KeyboardUtils.showKeyboard(ChanaEditActivity.this, editText);
            }
        });
        binding.audioButton.setScaleClickListener(new ScaleImageButton.ScaleImageClickListener() {
            @Override
            public void onClick() {
                // The button's current icon is the only record of mute state: comparing constant
                // states tells shenyin from jinyin, and the icon and muteOriginAudio are switched
                // together. Any other icon leaves both unchanged.
                if (binding.audioButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.shenyin).getConstantState()) {
                    binding.audioButton.setImageResource(R.drawable.jinyin);
                    videoEditor.muteOriginAudio(true);
                } else if (binding.audioButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.jinyin).getConstantState()) {
                    binding.audioButton.setImageResource(R.drawable.shenyin);
                    videoEditor.muteOriginAudio(false);
                }
            }
        });
        binding.graButton.setScaleClickListener(new ScaleImageButton.ScaleImageClickListener() {
            @Override
            public void onClick() {
                // Alignment applies only to the focused text overlay.
                View v = ChanaEditActivity.this.getCurrentFocus();
                if (!(v instanceof MultiTouchEditText)) {
                    return;
                }
                // Cycle: ju_a sets center and shows ju_b, ju_b sets right and shows ju_c, ju_c
                // sets left and shows ju_a; opening the keyboard resets the icon to ju_a.
                if (binding.graButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ju_a).getConstantState()) {
                    binding.graButton.setImageResource(R.drawable.ju_b);
                    ((MultiTouchEditText) v).setGravity(Gravity.CENTER);
                } else if (binding.graButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ju_b).getConstantState()) {
                    binding.graButton.setImageResource(R.drawable.ju_c);
                    ((MultiTouchEditText) v).setGravity(Gravity.RIGHT);
                } else if (binding.graButton.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ju_c).getConstantState()) {
                    binding.graButton.setImageResource(R.drawable.ju_a);
                    ((MultiTouchEditText) v).setGravity(Gravity.LEFT);
                }
            }
        });
        binding.bgButton.setScaleClickListener(new ScaleImageButton.ScaleImageClickListener() {
            @Override
            public void onClick() {
                // The background toggle also needs a focused text overlay and does nothing
                // otherwise, leaving textHighlight unchanged.
                View v = ChanaEditActivity.this.getCurrentFocus();
                if (!(v instanceof MultiTouchEditText)) {
                    return;
                }
                // Turning highlight off restores the plain style: text in the chosen color, with
                // the same shadow rule as the swatch click.
                if (textHighlight) {
                    binding.bgButton.setImageResource(R.drawable.t);
                    ((MultiTouchEditText) v).setHighlight(false, 0);
                    ((MultiTouchEditText) v).setTextColor(AppUtils.getColor(TEXT_COLORS[colorIndex]));
                    if (TEXT_COLORS[colorIndex] != R.color.ww_000000) {
                        ((MultiTouchEditText) v).setShadowLayer(9, 0, 3, AppUtils.getColor(R.color.ww_6604040f));
                    } else {
                        ((MultiTouchEditText) v).setShadowLayer(0, 0, 0, AppUtils.getColor(R.color.ww_6604040f));
                    }
                } else {
                    // Turning highlight on uses the chosen color as the background, with the same
                    // contrast rule for the text as the swatch click.
                    binding.bgButton.setImageResource(R.drawable.t_tcd);
                    ((MultiTouchEditText) v).setHighlight(true, AppUtils.getColor(TEXT_COLORS[colorIndex]));
                    if (TEXT_COLORS[colorIndex] == R.color.ww_ffffff
                            || TEXT_COLORS[colorIndex] == R.color.ww_ffe61e
                            || TEXT_COLORS[colorIndex] == R.color.ww_ffd2d5
                            || TEXT_COLORS[colorIndex] == R.color.ww_ffd2f3
                            || TEXT_COLORS[colorIndex] == R.color.ww_fffdbd
                            || TEXT_COLORS[colorIndex] == R.color.ww_d2ffdc
                            || TEXT_COLORS[colorIndex] == R.color.ww_dcdcff
                            || TEXT_COLORS[colorIndex] == R.color.ww_efefef) {
                        ((MultiTouchEditText) v).setTextColor(AppUtils.getColor(R.color.ww_000000));
                    } else {
                        ((MultiTouchEditText) v).setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                    }
                    ((MultiTouchEditText) v).setShadowLayer(0, 0, 0, AppUtils.getColor(R.color.ww_6604040f));
                }
                // Flipped after restyling, because both branches read the old value.
                textHighlight = !textHighlight;
            }
        });
        // Both the finish text and a tap on the container around the color row leave text mode.
        binding.finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resume();
            }
        });
        binding.addTvContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resume();
            }
        });
        binding.pasteButton.setScaleClickListener(new ScaleImageButton.ScaleImageClickListener() {
            @Override
            public void onClick() {
                // A new dialog on each click; the field holds the latest one for onKeyboardChange.
                thinkDialog = new ThinkDialog(ChanaEditActivity.this);
                thinkDialog.setSelectListener(new ThinkDialog.ThinkSelectListener() {
                    @Override
                    public void select(String thinksFileName) {
                        MultiTouchImageView imageView = new MultiTouchImageView(ChanaEditActivity.this);
                        // Sticker files are read from filesDir/codein/thinks/; names ending in
                        // .gif load as animations, all others as bitmaps.
                        if (thinksFileName.endsWith(".gif")) {
                            GlideApp.with(ChanaEditActivity.this)
                                    .asGif()
                                    .load(new File(getFilesDir() + "/codein/thinks/", thinksFileName))
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(imageView);
                        } else {
                            GlideApp.with(ChanaEditActivity.this)
                                    .asBitmap()
                                    .load(new File(getFilesDir() + "/codein/thinks/", thinksFileName))
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(imageView);
                        }
                        // Stickers start as a centered 100dp square.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppUtils.dip2px(100), AppUtils.dip2px(100));
                        params.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(params);
                        // Added to the editor so the sticker appears in the preview and in the
                        // saved video; its drag listener mirrors the one for text overlays.
                        videoEditor.addImageView(imageView);
                        imageView.setDragListener(new MultiTouchImageView.OnImageTouchListener() {
                            @Override
                            public void onDeleteZoneChanged(boolean isDelete) {
                                binding.deleteContainer.setVisibility(View.VISIBLE);
                                binding.downloadButton.setVisibility(View.GONE);
                                binding.sendButton.setVisibility(View.GONE);
                                if (isDelete) {
                                    binding.deleteIcon.setImageResource(R.drawable.delete_);
                                    binding.tvDeleteText.setText(getString(R.string.release_delete));
                                    binding.deleteContainer.setBackgroundColor(AppUtils.getColor(R.color.ww_99ff6d6d));
                                } else {
                                    binding.deleteIcon.setImageResource(R.drawable.delete_n);
                                    binding.tvDeleteText.setText(getString(R.string.drag_hear_delete));
                                    binding.deleteContainer.setBackgroundColor(AppUtils.getColor(R.color.ww_99000000));
                                }
                            }

                            @Override
                            public void onTouchRelease() {
                                binding.deleteContainer.setVisibility(View.GONE);
                                binding.downloadButton.setVisibility(View.VISIBLE);
                                binding.sendButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onEnterDeleteZone(PLImageView imageView) {
                                // Dropped in the delete zone, the sticker is removed from the
                                // editor.
                                videoEditor.removeImageView(imageView);
                            }
                        });
                    }
                });
                thinkDialog.show();
            }
        });
        binding.downloadButton.setScaleClickListener(new ScaleImageButton.ScaleImageClickListener() {
            @Override
            public void onClick() {
                // Records the export kind before asking for storage; the grant callback then
                // starts the save.
                exportAction = 0;
                // granted is cleared before each request.
                granted = false;
                requestPermission(AppUtils.getString(R.string.storage),
                        true,
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        binding.sendButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // Send uses the same permission path with export kind 1.
                exportAction = 1;
                granted = false;
                requestPermission(AppUtils.getString(R.string.storage),
                        true,
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
    }

    @Override
    protected void onPermissionGranted(String permissionName) {
        // Matches the name passed as the first argument of requestPermission, so only the storage
        // grant starts a save.
        if (TextUtils.equals(permissionName, getString(R.string.storage))) {
            startSave();
        }
    }

    private void startSave() {
        // The fragment is built on the first save only; later saves reuse it.
        if (progressFragment == null) {
            initProgress();
        }
        progressFragment.setProgress(0);
        // Not cancelable by back or outside taps; its stop button is the only path to cancelSave.
        progressFragment.setCancelable(false);
        progressFragment.show(getSupportFragmentManager(), "progress_dialog");
        // Preview playback is paused during the save and resumed after download success, failure
        // or cancel.
        videoEditor.pausePlayback();
        videoEditor.save(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {
            }

            @Override
            public void onSurfaceChanged(int i, int i1) {
            }

            @Override
            public void onSurfaceDestroy() {
            }

            @Override
            public int onDrawFrame(int textureId, int textureWidth, int textureHeight, long timestampNs, float[] transformMatrix) {
                // The watermark is updated on each frame only for download; a send export saves
                // without it.
                if (exportAction == 0) {
                    videoEditor.updateSaveWatermark(watermarkSetting);
                }
                return 0;
            }
        });
    }

    private void cancelSave() {
        // The editor then reports through onSaveVideoCanceled, which closes the progress dialog.
        videoEditor.cancelSave();
    }

    private void initProgress() {
        // Attaches the stop listener once, when the fragment is first created.
        if (progressFragment == null) {
            progressFragment = new VideoWorkProgressFragment();
            progressFragment.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelSave();
                }
            });
        }
        progressFragment.setProgress(0);
    }

    @Override
    public void onSaveVideoSuccess(String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress fragment may not exist yet, so each callback checks before touching
                // it.
                if (progressFragment != null) {
                    progressFragment.dismiss();
                }
                // Send posts a MessageInfo of type 9132 carrying outputPath on EventBus and closes
                // with the slide-out animation; download shows the saved path and resumes the
                // preview.
                if (exportAction == 1) {
                    MessageInfo m = new MessageInfo();
                    m.type = 9132;
                    m.payload = outputPath;
                    EventBus.getDefault().post(m);
                    activity.finishAfterTransition();
                    ChanaEditActivity.this.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
                } else if (exportAction == 0) {
                    AppUtils.showToast(getString(R.string.video_save_to) + outputPath);
                    videoEditor.resumePlayback();
                }
            }
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress is reset before dismissing, so the next save starts its dialog at 0.
                if (progressFragment != null) {
                    progressFragment.setProgress(0);
                    progressFragment.dismiss();
                }
                AppUtils.showToast(getString(R.string.cancel_chana_making_error));
                videoEditor.resumePlayback();
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancel closes and resets the dialog in the same way as failure, with its own
                // message.
                if (progressFragment != null) {
                    progressFragment.setProgress(0);
                    progressFragment.dismiss();
                }
                AppUtils.showToast(getString(R.string.cancel_chana_making));
                videoEditor.resumePlayback();
            }
        });
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressFragment != null) {
                    // percentage runs from 0 to 1; for example 0.375 becomes 37, because the cast
                    // truncates.
                    progressFragment.setProgress((int) (100 * percentage));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Deletes the file at the incoming videoPath on exit; the file at outputPath is kept.
        if (!TextUtils.isEmpty(videoPath)) {
            File file = new File(videoPath);
            if (file.exists()) {
                file.delete();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Closes the screen with the same slide-out animation used after a send.
        activity.finishAfterTransition();
        this.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }

    @Override
    protected boolean interceptBackPress() {
        // Returns true on every call.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chana_edit;
    }
}
