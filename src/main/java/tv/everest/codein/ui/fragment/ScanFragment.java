/*
 * A QR scanning screen that decodes codes from the live camera preview or from a picked gallery
 * image, then resolves them through the server. onResume builds a CameraManager and waits for the
 * preview surface, either at once or via surfaceCreated, before initCamera2 opens the camera and
 * creates the CaptureActivityHandler. onPause quits that handler before closing the camera. Both
 * scan paths end in handleScanResult, where the flag field lets only the first result through.
 * Accepted links are sent to decodeQrCode and then possibly loadUserInfo, and those two requests
 * share the loadingLayout overlay.
 */
package tv.everest.codein.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentScanBinding;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.model.bean.DecodeQRCodeBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.MyQrcodeActivity;
import tv.everest.codein.ui.activity.ScanSuccessActivity;
import tv.everest.codein.ui.activity.UserInfoDetailActivity;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.zxing.CaptureActivityHandler;
import tv.everest.codein.zxing.CaptureHost;
import tv.everest.codein.zxing.camera.CameraManager;
import tv.everest.codein.zxing.helper.InactivityTimer;
import tv.everest.codein.zxing.utils.QrCodeUtils;

public class ScanFragment extends BaseFragment<FragmentScanBinding> implements SurfaceHolder.Callback, CaptureHost {

    private static final String TAG = "ScanFragment";
    /**
     * Gives the current capture handler, which is null before the camera has opened and again
     * after onPause.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    private CaptureActivityHandler captureHandler;
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private ObjectAnimator scanAnimator;
    private Rect framingRect;
    /**
     * One-shot gate for handleScanResult. It is cleared by the first result and set back to true
     * only on the onResume path that recreates the camera.
     */
    private boolean flag = true;

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    private CameraManager cameraManager;
    private Result lastResult;

    /**
     * Request code 1000 links this picker to the branch in onActivityResult.
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled pick is stopped only by the null data test
        // below.
        if (requestCode == 1000) {
            if (data == null) {
                return;
            }
            // The overlay stays visible until showError or a later request step hides it.
            binding.loadingLayout.setVisibility(View.VISIBLE);
            Uri uri = data.getData();
            // decoding the picked image runs off the UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = QrCodeUtils.getBitmapFromUri(activity, uri);
                    if (bitmap != null) {
                        String resultText = QrCodeUtils.parseQrCode(bitmap);
                        // handleScanResult touches views, so it is posted back to the UI thread.
                        // A fragment that was left meanwhile takes no result.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                if (TextUtils.isEmpty(resultText)) {
                                    showError(getString(R.string.qrcode_link_not_exit_or_expired));
                                } else {
                                    handleScanResult(resultText);
                                }
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                showError(getString(R.string.qrcode_link_not_exit_or_expired));
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * CameraManager's constructor takes this callback. The one built in onResume does nothing when
     * the camera opens.
     */
    public interface CameraOpenCallback {
        void open();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");

        // When a live handler and an open camera already exist, nothing is rebuilt, and flag keeps
        // its current value.
        if (captureHandler != null && cameraManager != null && cameraManager.isOpen()) {
            return;
        }

        cameraManager = new CameraManager(
                activity.getApplication(),
                new CameraOpenCallback() {
                    @Override
                    public void open() {
                    }
                }
        );
        binding.scanView.setCameraManager(cameraManager);

        // Clearing the handler makes initCamera2 build a new one bound to the new CameraManager.
        captureHandler = null;
        lastResult = null;
        flag = true;
        showViewfinder();
        inactivityTimer.onResume();
        decodeFormats = null;
        characterSet = null;
        SurfaceHolder surfaceHolder = binding.previewView.getHolder();
        // With the surface already present the camera opens at once; otherwise surfaceCreated
        // opens it once the surface arrives.
        if (hasSurface) {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            initCamera2(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        // The capture handler is quit synchronously before closeCamera, so no decode is still
        // using the camera when it closes.
        inactivityTimer.shutdown();
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeCamera();
        // While a surface exists the callback stays registered, so surfaceDestroyed can still
        // clear hasSurface.
        if (!hasSurface) {
            binding.previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The hasSurface guard means one surface opens the camera only once, even if onResume has
        // already called initCamera2.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Entry point for a decoded camera result. Only its text is used, passed on to the same path
     * as gallery results.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        lastResult = rawResult;
        handleScanResult(lastResult.getText());
    }

    private void showError(String msg) {
        AppUtils.showToast(msg);
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Text from both scan paths arrives here. A second result while flag is false is dropped
     * without any feedback.
     */
    private void handleScanResult(String text) {
        Log.i("saa", "finishSuccessaaaa: --222--" + text);
            if (flag) {
                flag = false;
                // only the app's own QR links are resolved through the server
                if (text.contains("https://dev.qrhost.example/s") || text.contains("https://prod.qrhost.example/s") ){
                    decodeQrCode(text);
                } else {
                    binding.loadingLayout.setVisibility(View.GONE);
                    showNotSupportedDialog(text);
                }
            }
    }

    public void decodeQrCode(String url) {
        // The key is everything after the first '='. For "x?id=abc123" it is "abc123", and for
        // "a=b=c" it is "b=c". With no '=', indexOf gives -1 and the whole url becomes the key.
        int index = url.indexOf("=");
        String key = url.substring(index + 1, url.length());
        ApiClient.apiService.decodeQrCode(key).
                map(new HttpResultFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<DecodeQRCodeBean>(activity) {
                    @Override
                    protected void handleData(DecodeQRCodeBean data) {
                        // The returned value is compared as text with the stored uid turned into a
                        // string, so a match means the scanned code is the user's own. That case
                        // opens the detail page without checking the status.
                        if (TextUtils.equals(data.getData(), PrefsUtils.getLong("key_uid") + "")) {
                            binding.loadingLayout.setVisibility(View.GONE);
                            startActivity(new Intent(activity, UserInfoDetailActivity.class)
                                    .putExtra("addFriendMsg", getString(R.string.add_friend_msg_7))
                                    .putExtra("fromCard", false)
                                    .putExtra("uid", data.getData()));
                            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                        } else {
                            // Status 200 keeps the overlay up while loadUserInfo runs, and that
                            // request's hideLoading removes it. Statuses other than 200, 404 and
                            // 302 leave the screen as it is.
                            if (Integer.parseInt(data.getStatus()) == 200) {
                                loadUserInfo(data.getData());
                            } else if (Integer.parseInt(data.getStatus()) == 404) {
                                binding.loadingLayout.setVisibility(View.GONE);
                                AppUtils.showToast(getString(R.string.qrcode_link_not_exit_or_expired));
                            } else if (Integer.parseInt(data.getStatus()) == 302) {
                                binding.loadingLayout.setVisibility(View.GONE);
                                // For a 302 the returned data, not the scanned text, is handed to
                                // the dialog.
                                showNotSupportedDialog(data.getData());
                            }
                        }
                    }

                    @Override
                    protected void showLoading() {
                        binding.loadingLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void handleError(String message) {
                        binding.loadingLayout.setVisibility(View.GONE);
                        AppUtils.showToast(message);
                    }

                    // Left empty because each branch of handleData hides the overlay itself, apart
                    // from the 200 path, which hands that job to loadUserInfo.
                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * Loads the profile behind a resolved account. Friends open the detail page, and anyone else
     * opens ScanSuccessActivity with from set to 2.
     */
    public void loadUserInfo(String account) {
        ApiClient.apiService.getUserInfo(account).
                map(new HttpResultFunction<>()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<UserInfo>(activity) {
                    @Override
                    protected void handleData(UserInfo data) {
                        if (data.getIs_friend()) {
                            startActivity(new Intent(activity, UserInfoDetailActivity.class)
                                    .putExtra("addFriendMsg", getString(R.string.add_friend_msg_7))
                                    .putExtra("bean", data)
                                    .putExtra("fromCard", false)
                                    .putExtra("uid", account));
                            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                        } else {
                            startActivity(new Intent(activity, ScanSuccessActivity.class).putExtra("account", account)
                                    .putExtra("userInfo", data).putExtra("from", 2));
                        }
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }

                    // Empty because the overlay is already visible from the scan step before this
                    // request starts.
                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                        binding.loadingLayout.setVisibility(View.GONE);
                    }
                });
    }

    private void showNotSupportedDialog(String text) {
        // Scaling is paused while the dialog is built and shown, then restored. The same stop and
        // restart pair wraps showCameraDeniedDialog.
        AutoSizeConfig.getInstance().stop(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be cancelled, so it closes only through the confirm button.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.scan_result_codein_not_support));
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            dismissDialog(dialog, which);
        });
        // The dialog is shown only while the host activity is still alive.
        if (activity != null && !activity.isFinishing()) {
            builder.show();
        }
        AutoSizeConfig.getInstance().restart();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    /**
     * Opens the camera on the given surface and creates the decode handler. A null holder or a
     * failed open shows the camera-denied dialog, and an already open camera is left alone.
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            showCameraDeniedDialog();
            return;
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openCamera(surfaceHolder);
            // onResume nulls the handler, so this creates exactly one handler for each camera
            // opened there.
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, decodeFormats,
                        decodeHints, characterSet, cameraManager);
            }
        } catch (Exception e) {
            showCameraDeniedDialog();
        }
    }

    /**
     * Hides the scan line and stops its animation, then explains that the camera is not available.
     */
    public void showCameraDeniedDialog() {
        binding.scanLine.setVisibility(View.GONE);
        if (scanAnimator != null) {
            scanAnimator.end();
            scanAnimator = null;
        }

        AutoSizeConfig.getInstance().stop(activity);
        new AlertDialog.Builder(activity)
                .setTitle(AppUtils.getString(R.string.hint))
                .setMessage(getString(R.string.camera_permission_denied_tip))
                .setPositiveButton(AppUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
        AutoSizeConfig.getInstance().restart();
    }

    public void drawViewfinder() {
        binding.scanView.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan;
    }

    private void showViewfinder() {
        binding.scanView.setVisibility(View.VISIBLE);
        lastResult = null;
    }

    @Override
    protected void initData() {
        // onResume and onPause both use inactivityTimer, so it has to be created before the first
        // onResume.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(activity);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.mineQrcodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, MyQrcodeActivity.class));
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }
        });
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back stack is popped before the host activity finishes with its transition.
                activity.getSupportFragmentManager().popBackStack();
                activity.finishAfterTransition();
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
            }
        });
        binding.albumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A centred 225dp square scan box. For a screen 1080 px wide, if dip2px(225) gives 675,
        // left is (1080 - 675) / 2 = 202 and right is 202 + 675 = 877. The top is worked out the
        // same way from the content height.
        framingRect = new Rect((AppUtils.getScreenWidth() - AppUtils.dip2px(225)) / 2, (AppUtils.getContentHeight(activity) - AppUtils.dip2px(225)) / 2,
                (AppUtils.getScreenWidth() - AppUtils.dip2px(225)) / 2 + AppUtils.dip2px(225), (AppUtils.getContentHeight(activity) - AppUtils.dip2px(225)) / 2 + AppUtils.dip2px(225));
        // Inset of the scan line inside the box edge: dip2px(2) plus dip2px(2.5).
        int margin = AppUtils.dip2px(2) + AppUtils.dip2px(1 + 1.5f);

        FrameLayout.LayoutParams scanLineParams = (FrameLayout.LayoutParams) binding.scanLine.getLayoutParams();
        scanLineParams.leftMargin = (framingRect.left + margin);
        // The box is centred horizontally, so the right margin equals the left one. The line then
        // spans the box width minus twice the inset.
        scanLineParams.rightMargin = (framingRect.left + margin);
        scanLineParams.topMargin = (framingRect.top + margin);
        binding.scanLine.setLayoutParams(scanLineParams);

        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) binding.bottomContainer.getLayoutParams();
        // The bottom controls start 20dp below the scan box.
        bottomParams.topMargin = (framingRect.bottom + AppUtils.dip2px(20));
        binding.bottomContainer.setLayoutParams(bottomParams);

        FrameLayout.LayoutParams backParams = (FrameLayout.LayoutParams) binding.topLayout.getLayoutParams();
        // The top bar is pushed down by the status bar height so it is not covered by it.
        backParams.topMargin = (AppUtils.getStatusBarHeight());
        binding.topLayout.setLayoutParams(backParams);
    }

}
