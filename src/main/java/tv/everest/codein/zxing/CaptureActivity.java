/*
 * Runs a camera screen that decodes QR codes from the live preview or from a gallery image, then
 * routes the decoded text. onResume builds a CameraManager; once the preview surface exists,
 * initCamera2 opens the camera and creates the CaptureActivityHandler that drives frame decoding.
 * It opens the camera directly if the surface survived the pause, or waits for surfaceCreated
 * otherwise. Camera decodes arrive in handleDecode, and both they and picked images pass through
 * handleScanResult, where the scanEnabled flag allows one result per resume. A preview callback
 * samples frame brightness to show the flash toggle in dim light, and onPause tears down the
 * handler, the camera and the torch UI state.
 */
package tv.everest.codein.zxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.network.ApiObserver;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.model.bean.DecodeQRCodeBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.ScanSuccessActivity;
import tv.everest.codein.ui.activity.UserCenterActivity;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ResourceUtils;
import tv.everest.codein.zxing.helper.BeepManager;
import tv.everest.codein.zxing.helper.InactivityTimer;
import tv.everest.codein.zxing.camera.CameraManager;
import tv.everest.codein.zxing.utils.QrCodeUtils;

/**
 * This activity opens the camera and does the actual scanning. It draws a
 * viewfinder to help the user place the barcode correctly.
 * */
@LDPProtect
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, CaptureHost {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    private CameraManager cameraManager;
    /**
     * Decode loop for the open camera; null until initCamera2 succeeds, and set back to null in
     * onPause and onResume.
     */
    private CaptureActivityHandler captureHandler;
    private Result lastResult;
    /**
     * True while the SurfaceView's surface exists. It is maintained by surfaceCreated and
     * surfaceDestroyed and decides whether onResume can open the camera immediately.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private LinearLayout flashLayout;
    private RelativeLayout dialogBg;
    private ImageView flashIcon;
    private TextView flashText;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private ImageView photoButton;
    private ImageView backButton;
    /**
     * Changes only in a TorchCallback onSuccess, so it follows what the camera accepted rather
     * than what was tapped.
     */
    private boolean flashOn = false;
    private boolean playBeep = true;
    private boolean vibrate = true;
    /**
     * One-shot gate for handleScanResult: the first result clears it, and only onResume sets it
     * again.
     */
    private boolean scanEnabled = true;
    /**
     * Time of the last preview frame whose brightness was measured; the throttle in onPreviewFrame
     * compares against it.
     */
    long lastFrameTime = System.currentTimeMillis();
    /**
     * Ring cursor into brightnessSamples, reduced modulo its length before each write.
     */
    int frameIndex = 0;
    /**
     * The four most recent average luma values. Starting at 255 means the toggle cannot appear
     * until four dark samples (at least about 1.2 s of frames) have replaced them.
     */
    long[] brightnessSamples = {255, 255, 255, 255};
    // 检查频率300毫秒
    int brightnessIntervalMs = 300;

    // 环境亮度阀值，这个值定的越大就越容易视为进入弱光环境
    int brightnessThreshold = 60;

    /**
     * 相机打开后的回调.
     */
    public interface CameraOpenCallback {
        /**
         * Invoked when the camera has opened; the callback passed in onResume uses it to install
         * the brightness preview callback.
         */
        public void open();

    }

    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only light sensor events are read; values[0] is logged and nothing else is done with
            // it.
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                float brightness = event.values[0]; // 光线强度单位lux
                Log.e(TAG, "光线传感器得到的光线强度-->" + brightness);
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Returns null while paused or before the camera has initialised.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // 保持Activity处于唤醒状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_scan_capture);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        surfaceView = findViewById(R.id.preview_view);
        viewfinderView = findViewById(R.id.viewfinder_view);

        photoButton = findViewById(R.id.btn_photo);
        dialogBg = findViewById(R.id.btn_dialog_bg);
        flashLayout = findViewById(R.id.flash);
        flashIcon = findViewById(R.id.iv_flash);
        backButton = findViewById(R.id.back);
        flashText = findViewById(R.id.tv_flash);
        // The overlay starts hidden. It is shown while an image is decoded or a server lookup
        // runs.
        dialogBg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flashLayout.getLayoutParams();
        // Vertical position of the flash toggle, built from dimension resources plus the status
        // bar height and top offset.
        int topMargin = ResourceUtils.getDimen(R.dimen.y344) + ResourceUtils.getStatusBarHeight() + ResourceUtils.getTopOffset() - ResourceUtils.getDimen(R.dimen.x196) * 2 - ResourceUtils.getDimen(R.dimen.y152);
        lp.topMargin = topMargin;
        flashLayout.setLayoutParams(lp);

        // Must come after the findViewById calls, because it writes to viewfinderView and
        // photoButton.
        readIntentExtras();

        // Starting false makes the first onResume register the surface callback instead of opening
        // the camera at once.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
        // The empty listener makes the overlay clickable, so while it is visible it consumes taps
        // meant for the views beneath it.
        dialogBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        // The icon, text and flashOn change only on success, so a failed torch call leaves the UI
        // as it was and shows a tip instead.
        flashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flashOn) {
                    cameraManager.closeFlash(new CameraManager.TorchCallback() {
                        @Override
                        public void onSuccess() {
                            flashOn = false;
                            flashIcon.setImageResource(R.drawable.kai);
                            flashText.setText(getString(R.string.touch_open));
                        }

                        @Override
                        public void onError() {
                            ResourceUtils.showTip(getString(R.string.flash_is_not_supported_in_the_system));
                        }
                    });
                } else {
                    cameraManager.openFlash(new CameraManager.TorchCallback() {
                        @Override
                        public void onSuccess() {
                            flashOn = true;
                            flashIcon.setImageResource(R.drawable.guan);
                            flashText.setText(getString(R.string.touch_close));
                        }
                        @Override
                        public void onError() {
                            ResourceUtils.showTip(getString(R.string.flash_is_not_supported_in_the_system));
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads caller options from the launching intent. Missing booleans default to true, so beep,
     * vibration and the album button stay on. Empty hint or color strings keep the viewfinder
     * defaults, and a color that Color.parseColor cannot parse throws IllegalArgumentException.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        String scanHintText = intent.getStringExtra("intent_key_hinttext");
        String scanLineColor = intent.getStringExtra("intent_key_scsncolor");
        boolean isShowPhotoAlbum = intent.getBooleanExtra("intent_key_photo_flag", true);

        playBeep = intent.getBooleanExtra("intent_key_beep_flag", true);
        vibrate = intent.getBooleanExtra("intent_key_vibrate_flag", true);

        if (!TextUtils.isEmpty(scanHintText)) {
            viewfinderView.setHintText(scanHintText);
        }
        if (!TextUtils.isEmpty(scanLineColor)) {
            viewfinderView.setScanLineColor(Color.parseColor(scanLineColor));
        }
        if (!isShowPhotoAlbum) {
            photoButton.setVisibility(View.GONE);
        }
    }

    /**
     * 打开相册并解析图片
     */
    public void openImagePicker() {
        // Request code 1000 is the value onActivityResult matches to recognise the picker's reply.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, 1000);
    }

    /**
     * 扫描二维码图片的方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker request when data came back. The overlay stays up while the
        // bitmap is loaded and decoded off the main thread.
        if (requestCode == 1000 && data != null) {
            dialogBg.setVisibility(View.VISIBLE);
            Uri imageUri = data.getData();
            // Loading and decoding run on a plain background thread, and every view change is
            // posted back through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap scanBitmap = QrCodeUtils.getBitmapFromUri(CaptureActivity.this, imageUri);
                    if (scanBitmap != null) {
                        // 解析图片
                        String decodedText = QrCodeUtils.parseQrCode(scanBitmap);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An image with no readable code shows the expired/missing-link
                                // tip and hides the overlay. Otherwise the text takes the same
                                // route as a camera decode.
                                if (TextUtils.isEmpty(decodedText)) {
                                    showLinkError("");
                                } else {
                                    handleScanResult(decodedText);
                                }
                            }
                        });
                    } else {
                        // If the image could not be loaded, only the overlay is hidden and no
                        // message is shown.
                        runOnUiThread(() -> dialogBg.setVisibility(View.GONE));
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");

        // Rebuilds camera state only when there is no handler, no manager or a closed camera.
        // Because onPause clears captureHandler, every resume after a pause takes this branch and
        // also re-arms scanEnabled.
        if (captureHandler == null || cameraManager == null || !cameraManager.isOpen()) {
            cameraManager = new CameraManager(getApplication(), new CameraOpenCallback() {
                @Override
                public void open() {
                    registerBrightnessCallback();
                }
            });
            viewfinderView.setCameraManager(cameraManager);
            captureHandler = null;
            lastResult = null;
            scanEnabled = true;
            resetViewfinder();
            // Applies the beep and vibrate flags read from the intent.
            beepManager.updatePrefs(playBeep, vibrate);
            inactivityTimer.onResume();

            // Together with decodeHints, which nothing here assigns, these reach
            // CaptureActivityHandler as null.
            decodeFormats = null;
            characterSet = null;

            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            if (hasSurface) {
                // The activity was paused but not stopped, so the surface still exists.
                // Therefore surfaceCreated() won't be called, so init the camera here.
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                // initCamera2 itself returns early if the camera is already open, so a late
                // surfaceCreated cannot open it twice.
                initCamera2(surfaceHolder);
            } else {
                // Install the callback and wait for surfaceCreated() to init the camera.
                surfaceHolder.addCallback(this);
            }
        }
    }

    /**
     * Does nothing if the camera is missing; otherwise it replaces the camera's preview callback
     * with a brightness sampler.
     */
    private void registerBrightnessCallback() {
        if (cameraManager == null || cameraManager.getCamera() == null) {
            return;
        }
        // 代码方式动态注册
        cameraManager.getCamera().setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                long currentTime = System.currentTimeMillis();
                // 控制频率
                long delt = currentTime - lastFrameTime;
                // Frames arriving within 300 ms of the last measured one are dropped. At 30 fps,
                // for example, roughly one frame in ten is measured.
                if (delt < brightnessIntervalMs) {
                    return;
                }
                lastFrameTime = currentTime;
                // 取出预览图的尺寸
                int width = camera.getParameters().getPreviewSize().width;
                int height = camera.getParameters().getPreviewSize().height;
                long sumPixBrightness = 0;
                long pixCount = width * height;
                // 只处理YUV420格式的预览数据
                if (!(Math.abs(data.length - (width * height * 1.5f)) < 0.00001f)) {
                    return;
                }
                // 为了更快比较完，应该可以采样一部分来算平均值
                for (int i = 0; i < pixCount; i += 10) {
                    // 先用0xff消除byte补码的影响
                    sumPixBrightness += (data[i] & 0xff);
                }
                // 得到平均亮度
                long avgBrightNess = (long) (sumPixBrightness / (pixCount / 10));
                int len = brightnessSamples.length;
                // Wrapping before the write keeps the index in 0..3, so each new average
                // overwrites the oldest slot.
                frameIndex = frameIndex % len;
                // 将平均亮度记录到历史记录
                brightnessSamples[frameIndex] = avgBrightNess;
                // 亮度记录游标加1
                frameIndex++;
                // Dark only if all four samples are at most 60. For {40, 55, 30, 70}, the single
                // 70 keeps tooDark false and the toggle hidden.
                boolean tooDark = true;
                // 判断是否都黑了
                for (int i = 0; i < len; i++) {
                    // 说明这张图片亮度足够
                    if (brightnessSamples[i] > brightnessThreshold) {
                        tooDark = false;
                    }
                }
                // While the torch is on, visibility is left alone so the toggle stays reachable to
                // switch it off.
                if (isFinishing() || flashOn) return;
                if (tooDark) {
                    flashLayout.setVisibility(View.VISIBLE);
                } else {
                    flashLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stops the decode handler before closing the camera driver, then resets the flash UI to off
     * so the next resume starts consistent with an unlit camera.
     */
    @Override
    protected void onPause() {
        inactivityTimer.shutdown();
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        flashOn = false;
        flashIcon.setImageResource(R.drawable.kai);
        flashText.setText(getString(R.string.touch_open));

        // If the surface never appeared, the pending callback is removed so a later surfaceCreated
        // does not open the camera for a paused activity.
        if (!hasSurface) {
            SurfaceView surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param rawResult   The contents of the barcode.
     * @param scaleFactor amount by which thumbnail was scaled
     * @param barcode     A greyscale bitmap of the camera data which was decoded.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        lastResult = rawResult;
        beepManager.playBeepSoundAndVibrate();
        handleScanResult(lastResult.getText());
    }

    private void showLinkError(String link) {
        dialogBg.setVisibility(View.GONE);
        ResourceUtils.showTip(getString(R.string.qrcode_link_not_exit_or_expired));
    }

    /**
     * Shared exit path for the back button and onBackPressed; it finishes with a slide-down
     * animation.
     */
    private void closeActivity() {
        getFragmentManager().popBackStack();
        CaptureActivity.this.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }

    /**
     * Only the first call after a resume does anything, since scanEnabled stays false until
     * onResume. Neither restartPreviewDelayed nor anything else here re-arms it. Text containing
     * either fixed service link prefix anywhere goes to the server lookup, and the overlay stays
     * up for it.
     */
    private void handleScanResult(String result) {
        if (scanEnabled == true) {
            scanEnabled = false;
            if (result.contains("https://dev.scan.example/s") || result.contains("https://app.scan.example/s")) {
                queryQrCodeResult(result);
            } else {
                dialogBg.setVisibility(View.GONE);
                if (result.startsWith("http:") || result.startsWith("https:")) {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(result);
                    intent1.setData(uri);
                    // Other web links are pinned to a fixed browser component chosen by SDK level.
                    // If that component does not resolve, it is cleared so the system picks any
                    // handler for ACTION_VIEW.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent1.setClassName("org.chromium.webview_shell", "org.chromium.webview_shell.WebViewBrowserActivity");
                    } else {
                        intent1.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    }
                    if (intent1.resolveActivity(getPackageManager()) == null) {
                        intent1.setComponent(null);
                    }
                    startActivity(intent1);
                } else {
                    // Non-web text gets a non-cancelable notice, which is skipped when the
                    // activity is finishing so no dialog is attached to a closing window.
                    AlertDialog.Builder  mAlertDialog = new AlertDialog.Builder(this);
                    mAlertDialog.setCancelable(false);
                    mAlertDialog.setMessage(getString(R.string.scan_result_codein_not_support));
                    mAlertDialog.setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
                    if (!isFinishing()) {
                        mAlertDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Builds an ACTION_VIEW intent for text/html and scans the matching activities. Each one whose
     * class name contains BrowserActivity replaces the intent with one aimed at it, so the last
     * match wins. With no match, the plain intent is started.
     */
    public void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        PackageManager pm = getPackageManager();
        Uri uri = Uri.parse(url);
        intent.setDataAndType(uri, "text/html");
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo res : list) {
            if (res.activityInfo.name.contains("BrowserActivity")) {
                intent = pm.getLaunchIntentForPackage(res.activityInfo.packageName);
                ComponentName componentName = new ComponentName(res.activityInfo.packageName, res.activityInfo.name);
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(componentName);
                intent.setData(uri);
            }
        }
        startActivity(intent);
    }

    /**
     * The hash is everything after the first '='. For "…?h=abc9" it is "abc9"; with no '=',
     * indexOf gives -1, so the whole string is sent. The request runs on the io scheduler and
     * results are delivered on the main thread.
     */
    public void queryQrCodeResult(String str) {
        String hash = str.substring(str.indexOf("=") + 1, str.length());
        ApiRepository.api.decodeQrCode(hash)
                .map(new ResponseMapper<>())//返回对象转换
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(null) {
                    @Override
                    protected void onSuccess(Object response) {
                        handleQrResult((DecodeQRCodeBean) response);
                    }

                    @Override
                    protected void onRequestStart() {
                        dialogBg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onFailure(String errorMessage) {
                        ResourceUtils.showToast(errorMessage);
                        dialogBg.setVisibility(View.GONE);
                    }

                    protected void handleQrResult(DecodeQRCodeBean response) {
                        // The returned data is compared with the stored own uid as a string. A
                        // match opens the user's own center; otherwise the status chooses the
                        // path.
                        if (TextUtils.equals(response.getData(), PrefsUtils.getLong("key_uid") + "")) {//是自己
                            dialogBg.setVisibility(View.GONE);
                            startActivity(new Intent(CaptureActivity.this, UserCenterActivity.class)
                                    .putExtra("account", response.getData()));
                            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                        } else {
                            // Status 200 leads to the user lookup, 404 shows the expired-link tip,
                            // and 302 opens the returned data as a URI. Any other status takes no
                            // branch, so the overlay stays visible.
                            if (Integer.parseInt(response.getStatus()) == 200) {//呼出二次好友关系确认接口
                                queryFriendInfo(response.getData());
                            } else if (Integer.parseInt(response.getStatus()) == 404) {
                                ResourceUtils.showTip(getString(R.string.qrcode_link_not_exit_or_expired));
                                dialogBg.setVisibility(View.GONE);
                            } else if (Integer.parseInt(response.getStatus()) == 302) {//其他平台的二维码
                                Intent intent1 = new Intent();
                                intent1.setAction(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(response.getData());
                                intent1.setData(uri);
                                startActivity(intent1);
                                dialogBg.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the user behind the scanned account and hides the overlay once it arrives. A friend
     * opens UserCenterActivity; anyone else opens ScanSuccessActivity with the account, the
     * UserInfo and from set to 2.
     */
    public void queryFriendInfo(String account) {
        ApiRepository.api.getUserInfo(account)
                .map(new ResponseMapper<>())//返回对象转换
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(null) {
                    @Override
                    protected void onSuccess(Object response) {
                        handleFriendInfo((UserInfo) response);
                    }

                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onFailure(String errorMessage) {
                        // On failure the error text is shown and the overlay hidden, and
                        // scanEnabled stays false until the next resume.
                        ResourceUtils.showToast(errorMessage);
                        dialogBg.setVisibility(View.GONE);
                    }

                    protected void handleFriendInfo(UserInfo response) {
                        dialogBg.setVisibility(View.GONE);
                        if (response.getIs_friend()) {
                            startActivity(new Intent(CaptureActivity.this, UserCenterActivity.class)
                                    .putExtra("account", account));
                            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                        } else {
                            startActivity(new Intent(CaptureActivity.this, ScanSuccessActivity.class)
                                    .putExtra("account", account)
                                    .putExtra("userInfo", response)
                                    .putExtra("from", 2));
                        }
                    }
                });
    }

    /**
     * A null holder is only logged. The hasSurface guard lets a surface trigger camera
     * initialisation only once during its life.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume waits for a new surface instead of opening the camera on a
        // destroyed one.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Opens the camera on the given surface, then creates the decode handler if none exists. An
     * exception from either step is shown as a tip with the exception text appended to the camera
     * error message.
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            showCameraError("SurfaceHolder 不存在");
        }
        // Guards against a second surface callback arriving after the camera was already opened
        // from onResume.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Creating the captureHandler starts the preview, which can also throw a
            // RuntimeException.
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }

        } catch (Exception e) {
            showCameraError(getString(R.string.open_camera_error) + e.toString());
        }
    }

    private void showCameraError(String error) {
        dialogBg.setVisibility(View.GONE);
        ResourceUtils.showTip(error);
    }

    /**
     * 重新设置预览模式，指定Delay毫秒去触发扫码动作
     *
     * @param delayMS
     */
    public void restartPreviewDelayed(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetViewfinder();
    }

    /**
     * 重置扫描界面上的扫描线
     */
    private void resetViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
        lastResult = null;
    }

    /**
     * Asks the viewfinder to redraw itself.
     */
    public void drawViewfinder() {
        viewfinderView.refresh();
    }
}
