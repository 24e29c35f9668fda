/*
 * Runs a full-screen camera screen that takes a photo or records a video from the record button's
 * callbacks, shows the result for review, and returns file paths to the caller as a "files" string
 * list with result code -1. The camera opens when the preview surface is created. startPreview
 * picks preview and picture sizes with chooseOptimalSize, and each preview frame is kept in
 * previewData so startRecord can build a thumbnail. An accelerometer listener keeps
 * sensorOrientation current for photo rotation and the recording orientation hint. The visibility
 * of captureResultLayout is the shared review flag: while it is visible, onResume skips the
 * preview and back returns to capture. Send compresses the photo or video before returning it, and
 * the album button returns picked media the same way.
 */
package tv.everest.codein.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.camera.CaptureButton;
import tv.everest.codein.camera.MediaPicker;
import tv.everest.codein.camera.OrientationHelper;
import tv.everest.codein.databinding.ActivityCameraBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.util.FileUtils;

/**
 * Implements the preview-frame callback to capture the latest frame, and the surface callback so
 * the camera or a recorded video is attached once the SurfaceView exists.
 */
public class CameraActivity extends BaseActivity<ActivityCameraBinding> implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private static final String TAG = "CameraActivity";

    /**
     * Static ids start at -1 and are filled by initCameraIds. Being static, they keep their values
     * across instances, and one stays -1 when no camera faces that way.
     */
    public static int frontCameraId = -1;
    public static int backCameraId = -1;
    /**
     * Internal markers only compared with each other to toggle the flash button; they are not
     * camera API values.
     */
    private static final int FLASH_ON = 0x21;
    private static final int FLASH_OFF = 0x22;

    /**
     * Degrees passed to Camera.setDisplayOrientation, recomputed in each startPreview; takePhoto
     * and startRecord branch on whether it is 90 or 270.
     */
    private int displayOrientation = 90;
    private Camera camera;
    private Camera.Parameters cameraParameters;
    private SurfaceHolder surfaceHolder;
    /**
     * Rotated JPEG-decoded copy of the last preview frame, built when recording starts.
     */
    private Bitmap videoThumbnail = null;
    private boolean isRecording = false;
    private int currentCameraId = -1;
    /**
     * Reset to FLASH_OFF by every startPreview, so the flash state does not survive a camera
     * switch or resume.
     */
    private int flashMode = FLASH_OFF;
    /**
     * Written by the accelerometer listener from OrientationHelper and read at capture time, so
     * the value reflects how the device is held at that moment.
     */
    private int sensorOrientation;
    /**
     * Set by takePhoto before the picture callback runs, then read inside it for the rotation
     * matrix and the fit mode.
     */
    private int pictureRotation;
    private int videoWidth;
    private int videoHeight;

    private SensorManager sensorManager;
    private MediaRecorder mediaRecorder;

    /**
     * Weight given to the single Camera.Area built in focusAt; the camera API accepts weights from
     * 1 to 1000.
     */
    public static final int MAX_FOCUS_AREA_WEIGHT = 800;

    private Bitmap capturedBitmap;
    private File videoFile;

    private MediaPlayer mMediaPlayer;
    /**
     * Only the reference is stored, so this is whatever buffer the camera delivered last;
     * startRecord clears the callback before reading it so it stops changing.
     */
    private byte[] previewData;

    private MediaPicker mediaPicker;

    /**
     * Sorts sizes by width in descending order, so the first element after sorting is the widest;
     * height is not compared, so equal widths keep no defined relative order.
     */
    private static Comparator<Camera.Size> sizeComparator = new Comparator() {
        @Override
        public int compare(Object o, Object o2) {
            return compareSizes((Camera.Size) o, (Camera.Size) o2);
        }

        public int compareSizes(Camera.Size size, Camera.Size size2) {
            // Negative when size is wider, which puts wider sizes first; for widths 1920 and 1280
            // this returns -640 and 1920 sorts ahead.
            return size2.width - size.width;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        binding.recordButton.setButtonFeatures(259);
        // Registering here means surfaceCreated fires only after the view is laid out, by which
        // time initCameraIds below has set currentCameraId.
        binding.videoPreview.getHolder().addCallback(this);
        initCameraIds();
        // Listens for the whole activity lifetime; onDestroy is the matching unregister.
        registerSensor(this.activity);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // Passes the current holder field; switchCamera checks it for null first, so a tap before
        // the surface exists does nothing.
        binding.switchCameraButton.setOnClickListener(v -> {
            switchCamera(surfaceHolder);
        });
        binding.backButton.setOnClickListener(v -> {
            onBackIntercepted();
        });
        // Updates the icon and the camera parameters together so they stay in step; setFlashMode
        // returns without effect when no camera is open.
        binding.flashButton.setOnClickListener(v -> {
            if (flashMode == FLASH_OFF) {
                flashMode = FLASH_ON;
                binding.flashButton.setImageResource(R.drawable.shanguang);
                setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            } else if (flashMode == FLASH_ON) {
                flashMode = FLASH_OFF;
                binding.flashButton.setImageResource(R.drawable.jinzhi);
                setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
        });
        binding.backCaptureButton.setOnClickListener(v -> {
            resetPreview();
        });
        binding.sendButton.setOnClickListener(v -> {
            saveAndFinish();
        });
        binding.albumButton.setOnClickListener(v -> {
            // The picker's callback runs after onActivityResult forwards the result, which is why
            // mediaPicker is kept in a field.
            mediaPicker = new MediaPicker(activity, 2, false, 1, 1, true, new MediaPicker.MediaPickCallback() {
                @Override
                public void onPicked(List<LocalMedia> medias) {
                    // The type of the first picked item decides the branch for the whole list, so
                    // a mixed selection is handled as whatever the first item is; type 1 is
                    // handled as pictures and 2 as videos.
                    int pictureType = com.luck.picture.lib.config.PictureMimeType.isPictureType(com.luck.picture.lib.config.PictureMimeType.fileToType(new File(DeviceUtils.isAndroidQ() ? medias.get(0).getAndroidQToPath() : medias.get(0).getPath())));
                    switch (pictureType) {
                        case 1:
                            List<String> files = new ArrayList<>();
                            for (int i = 0; i < medias.size(); i++) {
                                LocalMedia localMedia = medias.get(i);
                                String path;
                                // Chooses a path per item: a cropped but uncompressed item uses
                                // its crop path, any compressed item uses its compressed path, and
                                // otherwise the original or the Android Q copy path is used.
                                if (localMedia.isCut() && !localMedia.isCompressed()) {
                                    path = localMedia.getCutPath();
                                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                    path = localMedia.getCompressPath();
                                } else {
                                    path = DeviceUtils.isAndroidQ() ? localMedia.getAndroidQToPath() : localMedia.getPath();
                                }

                                files.add(path);
                            }
                            Intent intent = new Intent();
                            intent.putExtra("files", (Serializable) files);
                            // Result code -1 is Activity.RESULT_OK; the list is an ArrayList,
                            // which is Serializable.
                            setResult(-1, intent);
                            onBackIntercepted();
                            break;
                        case 2:
                            // Video compression blocks, so it runs on a new thread while the
                            // loading indicator is shown.
                            showLoading();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<String> filePaths = new ArrayList<>();
                                    for (int i = 0; i < medias.size(); i++) {
                                        // Each video is re-encoded with H.264 at 30 fps; items
                                        // whose compression fails are silently left out, so the
                                        // result list may be shorter than the selection or empty.
                                        LocalMediaConfig config = new LocalMediaConfig.Buidler()
                                                .setVideoPath(DeviceUtils.isAndroidQ() ? medias.get(i).getAndroidQToPath() : medias.get(i).getPath())
                                                .captureThumbnailsTime(1)
                                                .doH264Compress(new AutoVBRMode())
                                                .setFramerate(30)
                                                .build();
                                        OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                                        if (onlyCompressOverBean.isSucceed()) {
                                            filePaths.add(onlyCompressOverBean.getVideoPath());
                                        }
                                    }
                                    hideLoading();
                                    Intent intent = new Intent();
                                    intent.putExtra("files", (Serializable) filePaths);
                                    setResult(-1, intent);
                                    onBackIntercepted();
                                }
                            }).start();

                            break;
                    }
                }

                @Override
                public void onUploaded(String imageId, File file) {

                }
            });
            mediaPicker.openPicker();
        });
        // Maps the record button's gestures to capture actions: a finished click animation takes a
        // photo, record start and end drive MediaRecorder, and a too-short record discards the
        // file.
        binding.recordButton.setCaptureLisenter(new CaptureButton.CaptureListener() {
            @Override
            public void onReady() {
                // Hides the tip and any focus indicator as soon as a gesture starts so they do not
                // overlap the capture.
                binding.tipText.setAlpha(0.0f);
                binding.focusView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onClickAnimationEnd() {
                takePhoto();
            }

            @Override
            public void onRelease() {
            }

            @Override
            public void onRecordStart() {
                startRecord(binding.videoPreview.getHolder().getSurface());
            }

            @Override
            public void onRecordEnd() {
                // false means the clip is kept and played back for review.
                stopRecord(false);
            }

            @Override
            public void onRecordTooShort() {
                stopRecord(true);
            }
        });
        // Returns true so the root consumes every touch; only a single-finger down counts, and
        // focus is requested only when showFocusIndicator accepts the point, meaning it lies above
        // the capture controls.
        binding.getRoot().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
                if (showFocusIndicator(event.getX(), event.getY())) {
                    focusAt(activity, event.getX(), event.getY());
                }
            }
            return true;
        });
    }

    /**
     * Sends the reviewed result back: a captured photo takes priority over a recorded video, and
     * when neither exists the method does nothing.
     */
    private void saveAndFinish() {
        if (capturedBitmap != null) {
            showLoading();
            // Writes the full-quality bitmap to a new media file first, because the Luban
            // compressor works on files; a missing or empty file stops here with the loader
            // hidden.
            File tempFile = BitmapUtils.saveBitmap(capturedBitmap, FileUtils.createMediaFile(activity, 1, "", ""));
            if (!tempFile.exists() || tempFile.length() <= 0) {
                hideLoading();
                return;
            }
            // Compresses into the media directory; ignoreBy(100) sets the size threshold below
            // which Luban leaves the file as is, and the filter skips empty paths and GIFs.
            Luban.with(this)
                    .load(tempFile)
                    .ignoreBy(100)
                    .setTargetDir(FileUtils.getMediaDir(activity, 1).getAbsolutePath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            hideLoading();
                            List<String> files = new ArrayList<>();
                            files.add(file.getAbsolutePath());
                            Intent intent = new Intent();
                            intent.putExtra("files", (Serializable) files);
                            setResult(-1, intent);

                            // With the review layout still visible, onBackIntercepted only resets
                            // the preview, so finishAfterTransition on the next line is what
                            // actually closes the screen.
                            onBackIntercepted();
                            activity.finishAfterTransition();
                            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                        }
                    }).launch();
        } else {
            // The recorded file is re-encoded to H.264 at 30 fps on a new thread; if compression
            // fails, the loader is hidden and the screen stays open with no result set.
            if (videoFile != null && videoFile.exists()) {
                showLoading();
                LocalMediaConfig config = new LocalMediaConfig.Buidler()
                        .setVideoPath(videoFile.getAbsolutePath())
                        .captureThumbnailsTime(1)
                        .doH264Compress(new AutoVBRMode())
                        .setFramerate(30)
                        .build();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                        hideLoading();
                        if (onlyCompressOverBean.isSucceed()) {
                            List<String> files = new ArrayList<>();
                            files.add(onlyCompressOverBean.getVideoPath());
                            Intent intent = new Intent();
                            intent.putExtra("files", (Serializable) files);
                            setResult(-1, intent);

                            activity.finishAfterTransition();
                            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Returns from review to live capture: the player and any recorded file are dropped, the photo
     * is cleared, the capture controls return, the tip fades in over 200 ms, and the preview
     * restarts on the existing camera.
     */
    private void resetPreview() {
        // Runs first because it also deletes videoFile, which stops surfaceCreated from replaying
        // an old clip later.
        releasePlayer();
        binding.photoImage.setImageBitmap(null);
        binding.photoImage.setVisibility(View.GONE);
        capturedBitmap = null;
        binding.captureLayout.setVisibility(View.VISIBLE);
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.captureResultLayout.setVisibility(View.GONE);
        binding.tipText.setText(getString(R.string.camera_tip));

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.tipText, "alpha", 0f, 1f);
        objectAnimator.setDuration(200);
        objectAnimator.start();
        startPreview(binding.videoPreview.getHolder());
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Back acts as "retake" while a result is shown and as "close" otherwise; saveAndFinish
        // depends on this two-step behaviour.
        if (binding.captureResultLayout.getVisibility() == View.VISIBLE) {
            resetPreview();
        } else {
            activity.finishAfterTransition();
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ImmersionBar.with(this).reset().fullScreen(true)
                .navigationBarColor(R.color.transparent)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a result is shown, the SurfaceView is either empty or owned by the video player,
        // so restarting the camera preview here would compete for it.
        if (binding.captureResultLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        startPreview(binding.videoPreview.getHolder());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only stops the preview; the camera stays open until onDestroy or a camera switch
        // releases it.
        stopPreview();
    }

    @Override
    protected void onDestroy() {
        // Teardown order is sensor, player, then camera, all before the base class cleanup.
        unregisterSensor(this.activity);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        releaseCamera();
        super.onDestroy();
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Keeps the holder so switchCamera and the flash logic have a surface to target.
        this.surfaceHolder = surfaceHolder;
        // When the surface is recreated during review of a video, the clip is replayed instead of
        // reopening the camera.
        if (videoFile != null && videoFile.exists()) {
            playVideo(videoFile.getAbsolutePath());
        } else {
            openCamera(currentCameraId);
            startPreview(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }


    /**
     * Synchronized with switchCamera; it opens only when no camera is held, so a second call never
     * leaks a handle.
     */
    private synchronized void openCamera(int cameraId) {
        if (camera == null) {
            try {
                // Camera.open throws when the camera is busy or permission is missing; camera then
                // stays null and the base-class permission prompt is shown.
                camera = Camera.open(cameraId);
            } catch (Exception e) {
                e.printStackTrace();
                showCameraPermissionDenied();
            }
            // Disabling the shutter sound is tried only on API levels above 17 and only with an
            // open camera; a refusal is logged and ignored.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && null != camera) {
                try {
                    camera.enableShutterSound(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Accepts a size whose width-to-height ratio is within 0.2 of the target, inclusive. With a
     * target of 1.78, 1920x1080 (1.78) passes and 1280x960 (1.33) fails.
     */
    private boolean isSizeRatioMatch(Camera.Size size, float targetRatio) {
        return Math.abs(((float) size.width / (float) size.height) - targetRatio) <= 0.2;
    }

    /**
     * Chooses the widest camera size whose ratio matches the screen content area and whose width
     * does not exceed the content height. Camera sizes are landscape, so width is compared with
     * the portrait height. If nothing passes both filters, get(0) throws
     * IndexOutOfBoundsException.
     */
    public Camera.Size chooseOptimalSize(List<Camera.Size> list) {
        List<Camera.Size> ratioMatches = new ArrayList<>();
        int i = 0;
        while (i < list.size()) {
            Camera.Size size = list.get(i);
            Log.i(TAG, "doStasasartPreview111: " + size.width + "  " + size.height);
            // Target ratio is content height over screen width; a 1920 content height on a 1080
            // screen gives about 1.78.
            if (isSizeRatioMatch(size, (((float) AppUtils.getContentHeight(this.activity)) * 1.0f) / ((float) AppUtils.getScreenWidth()))) {
                ratioMatches.add(size);
            }
            i++;
        }
        List<Camera.Size> fitting = new ArrayList<>();
        for (int i2 = 0; i2 < ratioMatches.size(); i2++) {
            // Drops sizes wider than the content height, so for a 1920 content height a 2560x1440
            // size is rejected even though its ratio matches.
            if (ratioMatches.get(i2).width <= AppUtils.getContentHeight(this.activity)) {
                fitting.add(ratioMatches.get(i2));
            }
        }
        // After the descending sort, index 0 is the widest remaining size.
        Collections.sort(fitting, sizeComparator);
        for (i = 0; i < fitting.size(); i++) {
            Log.i(TAG, "doStasasartPreview222: " + fitting.get(i).width + "  " + fitting.get(i).height);
        }
        Log.i(TAG, "doStasasartPreview333: " + fitting.get(0).width + "  " + fitting.get(0).height);
        return fitting.get(0);
    }

    /**
     * Configures and starts the preview on holder: display orientation, sizes, autofocus, JPEG
     * output and flash off. A null holder or a null camera does nothing, and every camera error is
     * logged and swallowed, which includes an empty size match.
     */
    public void startPreview(SurfaceHolder holder) {
        if (holder == null) {
            return;
        }
        surfaceHolder = holder;
        if (camera != null) {
            try {
                // Must be computed for currentCameraId before setDisplayOrientation below, and
                // takePhoto later reads the same value.
                this.displayOrientation = getCameraDisplayOrientation(this.activity, this.currentCameraId);
                cameraParameters = camera.getParameters();
                Camera.Size s1 = chooseOptimalSize(this.cameraParameters.getSupportedPreviewSizes());
                Camera.Size s2 = chooseOptimalSize(this.cameraParameters.getSupportedPictureSizes());
                Log.i(TAG, "startPreview: " + s1.width + "  " + s1.height + "  " + s2.width + "  " + s2.height);
                this.videoWidth = s1.width;
                this.videoHeight = s1.height;
                this.cameraParameters.setPreviewSize(s1.width, s1.height);
                this.cameraParameters.setPictureSize(s2.width, s2.height);
                if (isFocusModeSupported(this.cameraParameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO)) {
                    this.cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                // 256 is ImageFormat.JPEG; quality 100 keeps full detail, because saveAndFinish
                // compresses afterwards.
                if (isFormatSupported(this.cameraParameters.getSupportedPictureFormats(), 256)) {
                    this.cameraParameters.setPictureFormat(256);
                    this.cameraParameters.setJpegQuality(100);
                }
                // Flash is forced off on every preview start, and the button icon is reset to
                // match.
                this.flashMode = FLASH_OFF;
                binding.flashButton.setImageResource(R.drawable.jinzhi);
                this.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                this.camera.setParameters(this.cameraParameters);
                // Re-reads the parameters so the cached copy reflects what the driver accepted;
                // focusAt and startRecord reuse this cache.
                this.cameraParameters = this.camera.getParameters();
                this.camera.setPreviewDisplay(holder);
                this.camera.setDisplayOrientation(this.displayOrientation);
                this.camera.setPreviewCallback(this);
                this.camera.startPreview();
                Log.i(TAG, "=== Start Preview ===");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles between the back and front ids and fully reopens the camera. Flash is hidden for the
     * front camera. If currentCameraId matches neither id, the else branch selects the back
     * camera.
     */
    public synchronized void switchCamera(SurfaceHolder holder) {
        if (surfaceHolder == null) return;
        if (currentCameraId == backCameraId) {
            currentCameraId = frontCameraId;
            binding.flashButton.setVisibility(View.GONE);
        } else {
            currentCameraId = backCameraId;
            binding.flashButton.setVisibility(View.VISIBLE);
        }
        // releaseCamera nulls the surfaceHolder field, but holder was already passed in as an
        // argument, and startPreview stores it again.
        releaseCamera();
        openCamera(currentCameraId);
        startPreview(holder);
    }

    /**
     * Applies only the flash mode on a fresh parameter copy; the cached cameraParameters is not
     * updated.
     */
    public void setFlashMode(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }


    /**
     * Removes the frame callback before stopping so previewData no longer changes, and detaches
     * the display so the surface is free for MediaPlayer.
     */
    public void stopPreview() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.setPreviewDisplay(null);
                Log.i(TAG, "=== Stop Preview ===");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fully releases the camera and clears both camera and surfaceHolder; errors during teardown
     * are logged. If release throws, camera is left non-null.
     */
    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.setPreviewDisplay(null);
                camera.release();
                camera = null;
                surfaceHolder = null;
                Log.i(TAG, "=== Destroy Camera ===");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i(TAG, "=== Camera  Null===");
        }
    }

    /**
     * Computes pictureRotation from the display and device orientation, then captures. For
     * displayOrientation 90 and a sensorOrientation of 90 the rotation is (90+90)%360 = 180. Other
     * display orientations keep the previous value.
     */
    public void takePhoto() {
        if (camera == null) return;
        if (displayOrientation == 90) {
            pictureRotation = Math.abs(displayOrientation + sensorOrientation) % 360;
        } else if (displayOrientation == 270) {
            pictureRotation = Math.abs(displayOrientation - sensorOrientation);
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                Matrix matrix = new Matrix();
                // The back camera rotates by pictureRotation. The front camera rotates by the
                // opposite angle and then mirrors horizontally, so the saved photo is not shown
                // mirrored.
                if (currentCameraId == backCameraId) {
                    matrix.setRotate(pictureRotation);
                } else if (currentCameraId == frontCameraId) {
                    matrix.setRotate(360 - pictureRotation);
                    matrix.postScale(-1, 1);
                }
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // A quarter-turn result is stretched to fill the view, while 0 or 180 degrees
                // keeps its aspect ratio.
                showCapturedBitmap(rotatedBitmap, pictureRotation == 90 || pictureRotation == 270);
            }
        });
    }


    /**
     * Stores the bitmap that saveAndFinish will send and switches to the review layout.
     */
    private void showCapturedBitmap(Bitmap bitmap, boolean forceFitXY) {
        capturedBitmap = bitmap;
        if (forceFitXY) {
            binding.photoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            binding.photoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        binding.photoImage.setImageBitmap(bitmap);
        binding.photoImage.setVisibility(View.VISIBLE);
        showReviewLayout();
    }

    /**
     * Loops the clip at videoPath on the same SurfaceView the camera used, so the camera preview
     * must be stopped first; stopRecord and surfaceCreated both ensure this. Errors are logged and
     * leave the review layout shown without playback.
     */
    public void playVideo(String videoPath) {
        binding.photoImage.setImageBitmap(null);
        binding.photoImage.setVisibility(View.GONE);
        showReviewLayout();
        try {
            // Reuses an existing player after reset, because a player cannot take a new data
            // source without being reset first.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }
            mMediaPlayer.setDataSource(videoPath);
            mMediaPlayer.setSurface(binding.videoPreview.getHolder().getSurface());
            mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                    adjustPreviewLayout(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mMediaPlayer.start();
                }
            });
            // prepareAsync does not block the UI thread; playback starts in onPrepared, and the
            // size listener resizes the view once dimensions are known.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The player is stopped if it is playing, and always released. The recorded file is deleted
     * here too, so a recreated surface will not replay it.
     */
    public void releasePlayer() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Undoes any letterboxing from adjustPreviewLayout so the camera preview fills the screen
        // again.
        binding.videoPreview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (videoFile != null && videoFile.exists()) {
            videoFile.delete();
            videoFile = null;
        }
    }

    /**
     * Letterboxes a landscape clip by giving the SurfaceView a height of width times height over
     * width. A 640x480 clip on a 1080-wide layout gets 810 px, centred. Portrait or square clips
     * keep the current parameters.
     */
    private void adjustPreviewLayout(float videoWidth, float videoHeight) {
        int width;
        if (binding.captureResultLayout.getWidth() == 0) {
            binding.captureResultLayout.measure(0, 0);
            width = binding.captureResultLayout.getMeasuredWidth();
        } else {
            width = binding.captureResultLayout.getWidth();
        }
        if (videoWidth > videoHeight) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (((videoHeight / videoWidth) * ((float) width))));
            layoutParams.gravity = Gravity.CENTER;
            binding.videoPreview.setLayoutParams(layoutParams);
        }
    }


    /**
     * Shows the review controls and slides the retake and send buttons from near the centre out to
     * 15 dp margins over 200 ms. Both buttons stay unclickable until the animation reaches its
     * final margin, so a tap cannot land mid-slide.
     */
    private void showReviewLayout() {
        int width;
        if (binding.captureResultLayout.getWidth() == 0) {
            binding.captureResultLayout.measure(0, 0);
            width = binding.captureResultLayout.getMeasuredWidth();
        } else {
            width = binding.captureResultLayout.getWidth();
        }
        binding.captureLayout.setVisibility(View.GONE);
        binding.topLayout.setVisibility(View.GONE);
        binding.captureResultLayout.setVisibility(View.VISIBLE);
        binding.backCaptureButton.setClickable(false);
        binding.sendButton.setClickable(false);
        // Start margin is half the layout width minus 57 dp. At 1080 px and a density of 3 it runs
        // from 369 px down to 45 px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(width / 2 - AppUtils.dip2px(57), AppUtils.dip2px(15));
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int margin = (int) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.backCaptureButton.getLayoutParams();
                layoutParams.leftMargin = margin;
                binding.backCaptureButton.setLayoutParams(layoutParams);
                binding.backCaptureButton.invalidate();
                if (margin == AppUtils.dip2px(15)) {
                    binding.backCaptureButton.setClickable(true);
                }
            }
        });
        valueAnimator.start();
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(width / 2 - AppUtils.dip2px(57), AppUtils.dip2px(15));
        valueAnimator2.setDuration(200);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int margin = (int) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.sendButton.getLayoutParams();
                layoutParams.rightMargin = margin;
                binding.sendButton.setLayoutParams(layoutParams);
                binding.sendButton.invalidate();
                if (margin == AppUtils.dip2px(15)) {
                    binding.sendButton.setClickable(true);
                }
            }
        });
        valueAnimator2.start();
    }

    /**
     * Builds a thumbnail from the last preview frame, then unlocks the camera and records
     * 480p-profile video to a new media file. Calling it while already recording only rebuilds the
     * thumbnail. On failure, the cleanup below puts the camera back for preview.
     */
    public void startRecord(final Surface surface) {
        if (camera == null) {
            return;
        }
        // Stops preview frames so previewData is fixed while it is converted.
        camera.setPreviewCallback(null);
        // Shifts the device orientation by 90 degrees. For example, a sensorOrientation of 0 gives
        // 90, which the back camera uses directly as the rotation hint.
        int cameraOrientation = (sensorOrientation + 90) % 360;
        Camera.Parameters parameters = camera.getParameters();
        int w = parameters.getPreviewSize().width;
        int h = parameters.getPreviewSize().height;
        // Converts the raw frame to a JPEG at quality 50 and decodes it, because a YUV buffer
        // cannot be turned into a Bitmap directly.
        YuvImage image = new YuvImage(previewData, parameters.getPreviewFormat(), w, h, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, w, h), 50, stream);
        Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
        videoThumbnail = bitmap;
        Matrix matrix = new Matrix();
        if (currentCameraId == backCameraId) {
            matrix.setRotate(cameraOrientation);
        } else if (currentCameraId == frontCameraId) {
            matrix.setRotate(270);
        }
        videoThumbnail = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (isRecording) {
            return;
        }
        if (camera == null) {
            openCamera(currentCameraId);
        }
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        if (cameraParameters == null) {
            cameraParameters = camera.getParameters();
        }
        List focusModes = cameraParameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(cameraParameters);
        // The camera must be unlocked before MediaRecorder.setCamera can use it, and the
        // parameters must be applied before that.
        camera.unlock();

        mediaRecorder.reset();
        mediaRecorder.setCamera(camera);

        // Frame rate, bit rates, codecs and audio settings come from the 480p profile, while the
        // video size comes from chooseOptimalSize.
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);

        mediaRecorder.setOutputFormat(profile.fileFormat);
        mediaRecorder.setVideoEncoder(profile.videoCodec);
        mediaRecorder.setAudioEncoder(profile.audioCodec);
        Camera.Size previewSize = this.chooseOptimalSize(cameraParameters.getSupportedPreviewSizes());
        Camera.Size pictureSize = this.chooseOptimalSize(cameraParameters.getSupportedPictureSizes());
        cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
        cameraParameters.setPictureSize(pictureSize.width, pictureSize.height);
        List list = cameraParameters.getSupportedVideoSizes();
        Camera.Size maxVideoSize = null;
        if (list == null) {
            maxVideoSize = this.chooseOptimalSize(cameraParameters.getSupportedPreviewSizes());
        } else {
            maxVideoSize = this.chooseOptimalSize(cameraParameters.getSupportedVideoSizes());
        }
        // A square best size falls back to the preview size chosen in startPreview.
        if (maxVideoSize.width == maxVideoSize.height) {
            mediaRecorder.setVideoSize(this.videoWidth, this.videoHeight);
        } else {
            mediaRecorder.setVideoSize(maxVideoSize.width, maxVideoSize.height);
        }
        Log.i(TAG, "startRecord: " + this.videoWidth + " " + this.videoHeight + "  " + maxVideoSize.width + "  " + maxVideoSize.height);
        mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
        mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
        mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
        mediaRecorder.setAudioChannels(profile.audioChannels);
        mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
        // The front camera gets its own orientation hints because its image is mirrored. For
        // example, with displayOrientation 90 and cameraOrientation 90 the hint is 270.
        if (currentCameraId == frontCameraId) {
            if (displayOrientation == 270) {
                if (cameraOrientation == 0) {
                    mediaRecorder.setOrientationHint(180);
                } else if (cameraOrientation == 270) {
                    mediaRecorder.setOrientationHint(270);
                } else {
                    mediaRecorder.setOrientationHint(90);
                }
            } else if (cameraOrientation == 90) {
                mediaRecorder.setOrientationHint(270);
            } else if (cameraOrientation == 270) {
                mediaRecorder.setOrientationHint(90);
            } else {
                mediaRecorder.setOrientationHint(cameraOrientation);
            }
        } else {
            mediaRecorder.setOrientationHint(cameraOrientation);
        }
        mediaRecorder.setPreviewDisplay(surface);
        // A new output file is created for each recording; videoFile also signals to
        // surfaceCreated and saveAndFinish that a clip exists.
        videoFile = FileUtils.createMediaFile(this.activity, 2, "", "");
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        // If prepare or start throws, isRecording stays false. That makes stopRecord a no-op,
        // so the camera, preview callback and file are restored here.
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "startRecord Exception");
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            try {
                camera.lock();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            camera.setPreviewCallback(this);
            if (videoFile != null && videoFile.exists()) {
                videoFile.delete();
            }
        }
    }

    /**
     * tooShort is true when the recording was too short. In that case the file is discarded and
     * the capture screen stays. Otherwise the preview stops and the recorded file loops on the
     * same surface.
     */
    public void stopRecord(boolean tooShort) {
        // Does nothing unless startRecord succeeded, so a failed start cannot end up in playback.
        if (!isRecording) {
            return;
        }
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.setPreviewDisplay(null);
            try {
                // MediaRecorder.stop throws when no valid data was recorded. The catch releases
                // that recorder and creates a fresh one only for the finally block to release it,
                // so mediaRecorder always ends up null.
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                mediaRecorder.release();
                mediaRecorder = null;
                mediaRecorder = new MediaRecorder();
            } finally {
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                }
                mediaRecorder = null;
                isRecording = false;
            }
            // Shows the short-record tip fading out over 600 ms and deletes the file. videoFile
            // stays set, but surfaceCreated checks exists() and will not replay it.
            if (tooShort) {
                binding.tipText.setText(getString(R.string.short_record_time));
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.tipText, "alpha", 1f, 0f);
                objectAnimator.setDuration(600);
                objectAnimator.start();
                if (videoFile != null && videoFile.exists()) {
                    videoFile.delete();
                }
                return;
            }
            // The preview must stop before playVideo attaches the player to the same surface.
            stopPreview();
            playVideo(videoFile.getAbsolutePath());
        }
    }


    /**
     * Returns the degrees for setDisplayOrientation from the camera mount angle and the screen
     * rotation. A back camera mounted at 90 with rotation 0 gives (90-0+360)%360 = 90. A front
     * camera mounted at 270 gives (360-270%360)%360 = 90, and the subtraction from 360 compensates
     * for the mirror.
     */
    public int getCameraDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - ((cameraInfo.orientation + degrees) % 360)) % 360 : ((cameraInfo.orientation - degrees) + 360) % 360;
    }


    /**
     * Scans every camera; when several share a facing, the last one wins. The back camera is the
     * starting camera, or -1 if the device has none.
     */
    private void initCameraIds() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        int i = 0;
        while (i < numberOfCameras) {
            Camera.getCameraInfo(i, cameraInfo);
            switch (cameraInfo.facing) {
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    frontCameraId = i;
                    break;
                case Camera.CameraInfo.CAMERA_FACING_BACK:
                    backCameraId = i;
                    break;
                default:
                    break;
            }
            i++;
        }
        currentCameraId = backCameraId;
    }

    /**
     * Gets the manager lazily and listens to the default accelerometer at normal rate.
     */
    private void registerSensor(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Fetches the manager if needed so unregistering works even when registerSensor never ran.
     */
    private void unregisterSensor(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        sensorManager.unregisterListener(sensorListener);
    }

    private SensorEventListener sensorListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (Sensor.TYPE_ACCELEROMETER != sensorEvent.sensor.getType()) {
                return;
            }
            float[] values = sensorEvent.values;
            // Only the x and y axes are used; OrientationHelper reduces them to the angle stored
            // in sensorOrientation.
            sensorOrientation = OrientationHelper.getOrientation(values[0], values[1]);
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Requests autofocus on a single square area around the tap. It does nothing without a camera
     * or without auto focus mode, and hides the indicator when the camera supports no focus areas.
     * The same rectangle is also used for metering.
     */
    public void focusAt(Context context, float x, float y) {
        if (camera == null) {
            return;
        }
        if (cameraParameters == null) {
            this.cameraParameters = camera.getParameters();
        }
        if (isFocusModeSupported(cameraParameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO)) {
            Rect calcFocusRect = calcFocusRect(x, y, 1.0f, context);
            // Cancels any autofocus still running so the new area takes effect.
            camera.cancelAutoFocus();
            if (cameraParameters.getMaxNumFocusAreas() <= 0) {
                Log.i(TAG, "focus areas not supported");
                binding.focusView.setVisibility(View.INVISIBLE);
                return;
            }
            List<Camera.Area> focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(calcFocusRect, MAX_FOCUS_AREA_WEIGHT));
            cameraParameters.setFocusAreas(focusAreas);
            cameraParameters.setMeteringAreas(focusAreas);
            cameraParameters.getFocusMode();
            try {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(cameraParameters);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        // A failed focus replays the indicator animation and counts the failure.
                        // The counter is a field, so it carries across taps until a success or
                        // more than 10 failures resets it and hides the indicator.
                        if (!success && focusRetryCount <= 10) {
                            focusRetryCount++;
                            showFocusIndicator(x, y);
                        } else {
                            // Re-applies the camera's current parameters once focusing is done.
                            camera.setParameters(camera.getParameters());
                            focusRetryCount = 0;
                            binding.focusView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            } catch (Exception e) {
                binding.focusView.setVisibility(View.INVISIBLE);
                Log.e(TAG, "autoFocus failer--" + e);
            }
        }
    }

    private int focusRetryCount = 0;

    /**
     * Places and animates the focus ring at the tap. It returns false, drawing nothing, when the
     * tap is below the top of the capture controls. The ring is clamped to the screen width and to
     * the area above those controls.
     */
    public boolean showFocusIndicator(float x, float y) {
        if (y > binding.captureLayout.getTop()) {
            return false;
        } else {
            binding.focusView.setVisibility(View.VISIBLE);
            // Keeps the ring fully on screen: with a 100 px ring, a tap at x = 20 is moved to 50,
            // so setX gets 0.
            if (x < (binding.focusView.getWidth() / 2)) {
                x = (binding.focusView.getWidth() / 2);
            }
            if (x > (AppUtils.getScreenWidth() - binding.focusView.getWidth() / 2)) {
                x = (AppUtils.getScreenWidth() - binding.focusView.getWidth() / 2);
            }
            if (y < (binding.focusView.getWidth() / 2)) {
                y = (binding.focusView.getWidth() / 2);
            }
            if (y > (binding.captureLayout.getTop() -binding.focusView.getWidth() / 2)) {
                y = (binding.captureLayout.getTop() -binding.focusView.getWidth() / 2);
            }
            binding.focusView.setX(x - binding.focusView.getWidth() / 2);
            binding.focusView.setY(y - binding.focusView.getHeight() / 2);
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.focusView, "scaleX", 1.0f, 0.6f);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.focusView, "scaleY", 1.0f, 0.6f);
            ObjectAnimator objectAnimatorAlphaD1 = ObjectAnimator.ofFloat(binding.focusView, "alpha", 1f, 0.4f, 1f, 0.4f, 1f, 0.4f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            // The ring shrinks from full to 0.6 scale, then blinks its alpha three times;
            // setDuration(400) applies to each animator in the set.
            animatorSet.play(objectAnimatorX).with(objectAnimatorY).before(objectAnimatorAlphaD1);
            animatorSet.setDuration(400);
            animatorSet.start();
            return true;
        }
    }


    /**
     * Maps a screen x to camera area coordinates from -1000 to 1000, with a square side of 300 ×
     * coefficient. For example, at width 1080 a tap at x = 540 maps to 0, and the left edge
     * becomes -150 after subtracting half the side.
     */
    private static Rect calcFocusRect(float x, float y, float coefficient, Context context) {
        int areaSize = (int) (300.0f * coefficient);
        int left = (int) (((x / ((float) AppUtils.getScreenWidth())) * 2000.0f) - 1000.0f);
        int top = (int) (((y / ((float) context.getResources().getDisplayMetrics().heightPixels)) * 2000.0f) - 1000.0f);
        int halfSize = areaSize / 2;
        // Only left and top are clamped, then the full side is added; a tap at the far right gives
        // left 850 and right 1150.
        left = clamp(left - halfSize, -1000, 1000);
        top = clamp(top - halfSize, -1000, 1000);
        return new Rect(left, top, left + areaSize, top + areaSize);
    }

    /**
     * Returns value limited to the range min..max.
     */
    private static int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        return value < min ? min : value;
    }

    /**
     * Linear scan by string equality, logging the outcome; used for auto focus in startPreview and
     * focusAt.
     */
    public boolean isFocusModeSupported(List<String> modes, String mode) {
        for (int i = 0; i < modes.size(); i++) {
            if (mode.equals(modes.get(i))) {
                Log.i(TAG, "FocusMode supported " + mode);
                return true;
            }
        }
        Log.i(TAG, "FocusMode not supported " + mode);
        return false;
    }

    /**
     * Checks by int value; startPreview uses it to test JPEG support before setting the picture
     * format.
     */
    public boolean isFormatSupported(List<Integer> formats, int format) {
        for (int j = 0; j < formats.size(); j++) {
            if (format == formats.get(j)) {
                Log.i(TAG, "Formats supported " + format);
                return true;
            }
        }
        Log.i(TAG, "Formats not supported " + format);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker so it can deliver picked media to its onPicked
        // callback.
        if (mediaPicker != null) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // Kept only as the source for the recording thumbnail; the callback is cleared during
        // recording and while the preview is stopped.
        previewData = bytes;
    }

}
