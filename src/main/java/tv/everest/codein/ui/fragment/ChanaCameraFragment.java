/*
 * Hosts a camera recording page inside a vertical pager. It prepares a short-video recorder on the
 * preview surface, then asks for camera, storage and audio permission before resuming that
 * preview. A capture button drives recording: a press starts one fresh section in a timestamped
 * file, and release ends it and concatenates it, with a progress dialog while saving. A successful
 * save opens the edit screen with the file path. The flags userVisible, resumed, canInit and the
 * inherited granted decide when startPreview runs. Each change to the parent pager's paging is
 * mirrored by an EventBus message of type 9133 whose boolean payload matches the setPagingEnabled
 * value.
 */
package tv.everest.codein.ui.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.AudioFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.netease.nim.uikit.GlideApp;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.camera.CaptureButton;
import tv.everest.codein.databinding.FragmentChanaCameraBinding;
import tv.everest.codein.ui.activity.ChanaEditActivity;
import tv.everest.codein.ui.activity.ChanaMakeActivity;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.VerticalViewPager;
import tv.everest.codein.view.VideoWorkProgressFragment;

/**
 * Acts as both the recorder's state listener and its save listener. Callbacks that touch views
 * re-post their work through activity.runOnUiThread after checking that the activity still exists.
 */
public class ChanaCameraFragment extends BaseFragment<FragmentChanaCameraBinding> implements PLRecordStateListener, PLVideoSaveListener {

    /**
     * Created lazily on the first record end and reused for later recordings.
     */
    private VideoWorkProgressFragment progressFragment;
    /**
     * Null before initRecorder and again after onDestroyView; the click and capture handlers check
     * for null before using it.
     */
    private PLShortVideoRecorder recorder;

    /**
     * The recorder holds this setting from prepare; onRecordStart replaces its video file path
     * before each new recording.
     */
    private PLRecordSetting recordSetting;
    private PLCameraSetting cameraSetting;
    private PLMicrophoneSetting microphoneSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLAudioEncodeSetting audioEncodeSetting;
    private PLFaceBeautySetting faceBeautySetting;

    /**
     * Starts false to match the back camera chosen in initRecorder, and onDestroyView resets it
     * because the next recorder starts on the back camera again.
     */
    private boolean frontCamera = false;

    /**
     * Mirrors the flash state shown by the flash button icon; it is forced to false whenever the
     * front camera is selected.
     */
    private boolean flashOn = false;

    /**
     * Holds the last value passed to setUserVisibleHint, which onResume reads to decide whether to
     * start the preview.
     */
    private boolean userVisible;
    /**
     * One-shot gate for startPreview: set true by visibility, set from granted on resume, and
     * cleared as soon as a permission request is made.
     */
    private boolean canInit;
    /**
     * Only ever set to true, in onResume; setUserVisibleHint needs it before starting the preview.
     */
    private boolean resumed;
    private String TAG = "ChanaCameraFragment";

    /**
     * The flag is stored in the arguments and read back in initData. Passing false makes the
     * startPreview in initData do nothing, which leaves the first preview start to
     * setUserVisibleHint or onResume.
     */
    public static ChanaCameraFragment newInstance(boolean canInit) {
        ChanaCameraFragment fragment = new ChanaCameraFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canInit", canInit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // All three controls stay disabled until the recorder's onReady callback re-enables them.
        binding.recordButton.setCanTouch(false);
        binding.flashButton.setEnabled(false);
        binding.switchCameraButton.setEnabled(false);
        binding.recordButton.setButtonFeatures(258);
    }

    @Override
    protected void initData() {
        // The recorder must exist before startPreview, because a granted permission only resumes a
        // recorder that is non-null.
        initRecorder();
        Bundle bundle = getArguments();
        if (bundle != null) {
            canInit = bundle.getBoolean("canInit", false);
        }
        startPreview();
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        // Type 9104 messages carry a file path that is shown as the thumbnail in firstImage; null
        // or empty paths are ignored.
        if (messageInfo.type == 9104) {
            String filePath = (String) messageInfo.payload;
            if (!TextUtils.isEmpty(filePath)) {
                GlideApp.with(activity)
                        .load(filePath)
                        .into(binding.firstImage);
            }
        }
    }

    @Override
    protected void initListeners() {
        // Swipe-down-to-close is wired only when the host is ChanaMakeActivity.
        if (activity instanceof ChanaMakeActivity) {
            binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
                private float mX;
                private float mY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mX = event.getX();
                            // Remembers the touch-down point, so each MOVE is compared against
                            // where the finger first landed.
                            mY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // downward swipe on the first page closes the activity
                            if (event.getY() - mY > 0 && Math.abs(event.getY() - mY) > Math.abs(event.getX() - mX)) {
                                if (binding.getRoot().getParent() instanceof VerticalViewPager &&
                                        ((VerticalViewPager) binding.getRoot().getParent()).getCurrentItem() == 0) {
                                    activity.finishAfterTransition();
                                    activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Returning true consumes every event, including DOWN, so later MOVE events
                    // keep being delivered to this listener.
                    return true;
                }
            });
        }
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the thumbnail moves the pager one page forward; the tap is ignored when
                // the parent is not a VerticalViewPager.
                if (!(binding.getRoot().getParent() instanceof VerticalViewPager))
                    return;
                VerticalViewPager verticalViewPager = (VerticalViewPager) binding.getRoot().getParent();
                verticalViewPager.setCurrentItem(verticalViewPager.getCurrentItem() + 1);
            }
        });
        binding.switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The controls are disabled during the switch, and the only place this class
                // re-enables them is the recorder's onReady callback.
                binding.recordButton.setCanTouch(false);
                binding.flashButton.setEnabled(false);
                binding.switchCameraButton.setEnabled(false);
                frontCamera = !frontCamera;
                if (recorder != null) {
                    recorder.switchCamera();
                }
                // On the front camera the flash button is hidden, its icon is reset and flashOn is
                // cleared, so switching back shows the flash as off.
                if (frontCamera) {
                    binding.flashButton.setVisibility(View.INVISIBLE);
                    binding.flashButton.setImageResource(R.drawable.jzsgd);
                    flashOn = false;
                } else {
                    binding.flashButton.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, and both the recorder and the icon then follow the
                // new value.
                flashOn = !flashOn;
                if (recorder != null) {
                    recorder.setFlashEnabled(flashOn);
                }
                if (flashOn) {
                    binding.flashButton.setImageResource(R.drawable.sgd);
                } else {
                    binding.flashButton.setImageResource(R.drawable.jzsgd);
                }
            }
        });
        binding.recordButton.setCaptureLisenter(new CaptureButton.CaptureListener() {
            @Override
            public void onRecordStart() {
                // Hides the thumbnail and flash button, then slides the switch-camera button's
                // left margin from 23dp to 43dp over 200 ms.
                binding.firstImage.setVisibility(View.INVISIBLE);
                binding.flashButton.setVisibility(View.INVISIBLE);
                ValueAnimator animator = ValueAnimator.ofInt(AppUtils.dip2px(23), AppUtils.dip2px(43));
                animator.setDuration(200);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int result = (int) animation.getAnimatedValue();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.switchCameraButton.getLayoutParams();
                        params.leftMargin = result;
                        binding.switchCameraButton.setLayoutParams(params);
                    }
                });
                animator.start();
                if (recordSetting != null) {
                    // Dividing by 1000 and appending "000" drops the milliseconds. For example,
                    // 12345678 ms becomes "12345" and then 12345000 ms, so the file name changes
                    // at most once a second.
                    String seconds = String.valueOf(System.currentTimeMillis() / 1000);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String fileName = String.format("sup_temp_%s", simpleDateFormat.format(new Date(Long.valueOf(seconds + "000"))));
                    File videoFile = FileUtils.createFile(activity, 2, fileName, "");
                    recordSetting.setVideoFilepath(videoFile.getAbsolutePath());
                }
                if (recorder != null) {
                    // Clearing old sections before beginSection means each recording holds exactly
                    // one section, so concatSections later joins only this one.
                    recorder.deleteAllSections();
                    recorder.beginSection();
                }
            }

            @Override
            public void onRecordEnd() {
                // Reverses the start animation from 43dp to 23dp. The thumbnail and flash button
                // reappear only when the animated value reaches 23dp, which happens on the final
                // frame.
                ValueAnimator animator = ValueAnimator.ofInt(AppUtils.dip2px(43), AppUtils.dip2px(23));
                animator.setDuration(200);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int result = (int) animation.getAnimatedValue();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.switchCameraButton.getLayoutParams();
                        params.leftMargin = result;
                        binding.switchCameraButton.setLayoutParams(params);
                        if (result == AppUtils.dip2px(23)) {
                            binding.firstImage.setVisibility(View.VISIBLE);
                            binding.flashButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
                animator.start();
                if (recorder != null) {
                    // endSection closes the section, and concatSections passes this fragment as
                    // the save listener, so the results arrive in onSaveVideoSuccess,
                    // onSaveVideoFailed, onSaveVideoCanceled and onProgressUpdate.
                    recorder.endSection();
                    recorder.concatSections(ChanaCameraFragment.this);
                }
                // The dialog is reset to 0 and made non-cancelable before it is shown; every save
                // callback dismisses it. Paging is left disabled here, and it comes back on
                // through the save failure or cancel callbacks or through onResume.
                if (progressFragment == null) {
                    createProgressDialog();
                }
                progressFragment.setProgress(0);
                progressFragment.setCancelable(false);
                progressFragment.show(getFragmentManager(), "progress_dialog");
            }

            @Override
            public void onRecordTooShort() {
                // Reverses what onReady did to paging, posting 9133 with true. It then animates
                // the button back, ends the section and discards it, so nothing is saved.
                AppUtils.showToast(getString(R.string.short_record_time));
                ViewParent viewParent = binding.getRoot().getParent();
                if (viewParent != null && viewParent instanceof VerticalViewPager) {
                    ((VerticalViewPager) viewParent).setPagingEnabled(true);
                }
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.payload = true;
                messageInfo.type = 9133;
                EventBus.getDefault().post(messageInfo);
                ValueAnimator animator = ValueAnimator.ofInt(AppUtils.dip2px(43), AppUtils.dip2px(23));
                animator.setDuration(200);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int result = (int) animation.getAnimatedValue();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.switchCameraButton.getLayoutParams();
                        params.leftMargin = result;
                        binding.switchCameraButton.setLayoutParams(params);
                        if (result == AppUtils.dip2px(23)) {
                            binding.firstImage.setVisibility(View.VISIBLE);
                            binding.flashButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
                animator.start();
                if (recorder != null) {
                    recorder.endSection();
                    recorder.deleteAllSections();
                }
            }

            @Override
            public void onReady() {
                // Locks the pager and posts 9133 with false. onRelease, onRecordTooShort and the
                // failure or cancel save paths each restore paging to true.
                ViewParent viewParent = binding.getRoot().getParent();
                if (viewParent != null && viewParent instanceof VerticalViewPager) {
                    ((VerticalViewPager) viewParent).setPagingEnabled(false);
                }
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.payload = false;
                messageInfo.type = 9133;
                EventBus.getDefault().post(messageInfo);
            }

            @Override
            public void onRelease() {
                ViewParent viewParent = binding.getRoot().getParent();
                if (viewParent != null && viewParent instanceof VerticalViewPager) {
                    ((VerticalViewPager) viewParent).setPagingEnabled(true);
                }
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.payload = true;
                messageInfo.type = 9133;
                EventBus.getDefault().post(messageInfo);
            }

            @Override
            public void onClickAnimationEnd() {

            }
        });
    }

    /**
     * Safe to call repeatedly, since the instance is made only once. The stop button is hidden, so
     * the dialog offers no way to stop the save.
     */
    private void createProgressDialog() {
        if (progressFragment == null) {
            progressFragment = VideoWorkProgressFragment.newInstance(getString(R.string.video_pretreatment));
        }
        progressFragment.setProgress(0);
        progressFragment.setStopVisible(false);
    }

    private void initRecorder() {
        // Runs once per view, since onDestroyView releases the recorder bound to the old preview.
        if (recorder == null) {
            recorder = new PLShortVideoRecorder();
            recorder.setRecordStateListener(this);

            // Uses the back camera with a 16:9 preview at the 720p size level.
            cameraSetting = new PLCameraSetting();
            cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
            cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
            cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

            microphoneSetting = new PLMicrophoneSetting();
            // Records in mono, which matches the single channel set on the audio encoder below.
            microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);

            videoEncodeSetting = new PLVideoEncodeSetting(activity);
            // Encodes at 540x960, a portrait 9:16 size matching the 16:9 preview. The bitrate is
            // 3584 * 1000 = 3,584,000 bits per second.
            videoEncodeSetting.setPreferredEncodingSize(540, 960);
            videoEncodeSetting.setEncodingBitrate(3584 * 1000);
            videoEncodeSetting.setHWCodecEnabled(true);

            audioEncodeSetting = new PLAudioEncodeSetting();
            audioEncodeSetting.setHWCodecEnabled(true);
            audioEncodeSetting.setChannels(1);

            // All three beauty values are zero.
            faceBeautySetting = new PLFaceBeautySetting(0.0f, 0.0f, 0.0f);

            recordSetting = new PLRecordSetting();
            // Caps a recording at 15 * 1000 = 15000 ms.
            recordSetting.setMaxRecordDuration(15 * 1000);
            recordSetting.setVideoCacheDir(FileUtils.getFileDir(activity, 2));

            // prepare binds the recorder to this view's preview. The pause that follows keeps the
            // camera off until a granted permission calls resume in onPermissionGranted.
            recorder.prepare(binding.preview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
            recorder.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            canInit = true;
            if (binding != null) {
                ViewParent viewParent = binding.getRoot().getParent();
                if (resumed && viewParent != null && viewParent instanceof VerticalViewPager &&
                        ((VerticalViewPager) viewParent).getCurrentItem() == 0) {
                    startPreview();
                }
            }
        } else {
            canInit = false;
            if (recorder != null) {
                recorder.pause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recorder != null) {
            recorder.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        canInit = granted;
        if (userVisible) {
            startPreview();
            ViewParent viewParent = binding.getRoot().getParent();
            if (viewParent != null && viewParent instanceof VerticalViewPager) {
                ((VerticalViewPager) viewParent).setPagingEnabled(true);
            }
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.payload = true;
            messageInfo.type = 9133;
            EventBus.getDefault().post(messageInfo);
        }
    }

    @Override
    public void onDestroyView() {
        if (recorder != null) {
            recorder.destroy();
            recorder = null;
        }
        frontCamera = false;
        flashOn = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            recorder.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs at most once per canInit grant. It clears both canInit and granted, then asks for
     * camera, storage and audio permission under the camera_audio_storage rationale.
     */
    public void startPreview() {
        if (canInit) {
            canInit = false;
            granted = false;
            requestPermission(getString(R.string.camera_audio_storage), true, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    protected void onPermissionGranted(String rationale) {
        if (TextUtils.equals(rationale, getString(R.string.camera_audio_storage))) {
            if (recorder != null) {
                recorder.resume();
            }
        }
    }

    //PLVideoSaveListener
    @Override
    public void onSaveVideoSuccess(String filePath) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressFragment != null) {
                    progressFragment.dismiss();
                }
                recorder.deleteAllSections();
                ChanaCameraFragment.this.startActivity(new Intent(activity, ChanaEditActivity.class).putExtra("videoPath", filePath));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressFragment != null) {
                    progressFragment.dismiss();
                }
                ViewParent viewParent = binding.getRoot().getParent();
                if (viewParent != null && viewParent instanceof VerticalViewPager) {
                    ((VerticalViewPager) viewParent).setPagingEnabled(true);
                }
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.payload = true;
                messageInfo.type = 9133;
                EventBus.getDefault().post(messageInfo);
                Log.i(TAG, "onSaveVideoFailed: " + errorCode);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressFragment != null) {
                    progressFragment.dismiss();
                }
                ViewParent viewParent = binding.getRoot().getParent();
                if (viewParent != null && viewParent instanceof VerticalViewPager) {
                    ((VerticalViewPager) viewParent).setPagingEnabled(true);
                }
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.payload = true;
                messageInfo.type = 9133;
                EventBus.getDefault().post(messageInfo);
            }
        });
    }

    @Override
    public void onProgressUpdate(final float progress) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressFragment != null) {
                    progressFragment.setProgress((int) (progress * 100));
                }
            }
        });
    }

    //PLRecordStateListener
    @Override
    public void onReady() {
        Log.i(TAG, "onReady: ");
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.recordButton.setCanTouch(true);
                binding.flashButton.setEnabled(true);
                binding.switchCameraButton.setEnabled(true);
            }
        });
    }

    @Override
    public void onError(int errorCode) {
        Log.i(TAG, "onError: " + errorCode);
    }

    @Override
    public void onDurationTooShort() {
        Log.i(TAG, "onDurationTooShort: ");
    }

    @Override
    public void onRecordStarted() {
        Log.i(TAG, "onRecordStarted: ");
    }

    @Override
    public void onSectionRecording(long duration, long recordingTime, int sectionCount) {
        Log.i(TAG, "onSectionRecording: ");
    }

    @Override
    public void onRecordStopped() {
        Log.i(TAG, "onRecordStopped: ");
    }

    @Override
    public void onSectionIncreased(long duration, long recordingTime, int sectionCount) {
        Log.i(TAG, "onSectionIncreased: ");
    }

    @Override
    public void onSectionDecreased(long duration, long recordingTimeLong, int sectionCount) {
        Log.i(TAG, "onSectionDecreased: ");
    }

    @Override
    public void onRecordCompleted() {
        Log.i(TAG, "onRecordCompleted: ");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chana_camera;
    }
}
