/*
 * Shows a bottom sheet that lets the user take a photo, pick one from the album, or open
 * SupIconActivity, and hands the final image back through a MediaPicker callback. The camera and
 * album buttons only ask the host activity for permissions. The host must then call
 * onPermissionGranted with the granted label, which builds a MediaPicker and starts either the
 * camera or the picker. The host must also forward onActivityResult. That method passes every
 * result to the current MediaPicker and handles request code 902 itself: it renders the returned
 * icon into a bitmap, saves it to a file, uploads it to Qiniu and reports the resulting URL
 * through onUploaded.
 */
package tv.everest.codein.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONObject;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.camera.MediaPicker;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.ui.activity.SupIconActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.ImageUtils;
import tv.everest.codein.util.PrefsUtils;

public class ImagePickDialog {

    private BaseActivity activity;
    /**
     * Created only in onPermissionGranted, so it is null until the first grant; onActivityResult
     * checks for that before forwarding.
     */
    private MediaPicker cameraHelper;
    private MediaPicker.MediaPickCallback resultListener;

    // 裁剪输出图片分辨率
    private int outputWidth = 1, outputHeight = 1;
    private int mFrom = 1;
    // 是否允许裁剪
    private boolean allowCrop, showSupIcon, compressImage;

    /**
     * The constructor stores the options and opens the sheet at once. The caller must keep this
     * instance so that it can forward permission grants and activity results to it.
     */
    public ImagePickDialog(BaseActivity activity, boolean showSupIcon, int from, boolean allowCrop, int outputWidth, int outputHeight, boolean compressImage, MediaPicker.MediaPickCallback resultListener) {
        this.activity = activity;
        this.showSupIcon = showSupIcon;
        this.mFrom = from;
        this.allowCrop = allowCrop;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.compressImage = compressImage;
        this.resultListener = resultListener;

        showDialog();
    }

    /**
     * Builds a fresh BottomSheetDialog on each call. Every action button starts its action before
     * it dismisses the sheet, and the cancel button only dismisses it.
     */
    public void showDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_bottom, null);
        TextView mTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        TextView mPhotoAlbum = (TextView) contentView.findViewById(R.id.tv_photo_album);
        TextView mTvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        FrameLayout mSupIcon = (FrameLayout) contentView.findViewById(R.id.sup_icon);
        // The icon entry appears only when the constructor's showSupIcon flag is set.
        if (showSupIcon) mSupIcon.setVisibility(View.VISIBLE);
        else mSupIcon.setVisibility(View.GONE);

        //拍照库
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission answer comes back asynchronously through the host activity, which
                // has to call onPermissionGranted for the camera to open.
                requestCameraPermission();
                dialog.dismiss();
            }
        });

        //相册库
        mPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
                dialog.dismiss();
            }
        });

        //取消按钮
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mSupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSupIconPicker();
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Request code 902 is the value onActivityResult matches to read the chosen icon back from the
     * returned intent.
     */
    private void openSupIconPicker() {
        Intent intentSup = new Intent(activity, SupIconActivity.class);
        activity.startActivityForResult(intentSup, 902);
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * 请求拍照权限
     */
    public void requestCameraPermission() {
        // The flag is reset before asking. The label string is the key that onPermissionGranted
        // later compares to decide that the camera should be opened.
        activity.granted = false;
        activity.requestPermission(AppUtils.getString(R.string.camera_and_storage),
                true, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求相册读写权限
     */
    private void requestStoragePermission() {
        // This label is the one onPermissionGranted maps to the album picker.
        activity.granted = false;
        activity.requestPermission(AppUtils.getString(R.string.storage),
                true, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each grant replaces cameraHelper with a new MediaPicker, so later results are forwarded only
     * to the latest one. A label that matches neither string still creates the picker but starts
     * nothing.
     */
    public void onPermissionGranted(String permissionName) {
        cameraHelper = new MediaPicker(activity, mFrom,
                allowCrop, outputWidth, outputHeight, compressImage, resultListener);
        //相册权限通过
        if (TextUtils.equals(permissionName, AppUtils.getString(R.string.storage))) {
            cameraHelper.openPicker();
            //相机权限通过
        } else if (TextUtils.equals(permissionName,
                AppUtils.getString(R.string.camera_and_storage))) {
            // The camera's result returns through onActivityResult and is forwarded to this same
            // picker.
            cameraHelper.launchCamera(1, "", ".jpeg");
        }
    }

    /**
     * Every result first goes to the MediaPicker, if there is one. The 902 branch runs only on
     * RESULT_OK, and only when the intent carries a non-null imgFile extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (cameraHelper != null) {
            cameraHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 902:
                    // imgFile is a file name resolved under the app's files directory in
                    // codein/thinks.
                    if (null != data && null != data.getStringExtra("imgFile")){
                        String img = data.getStringExtra("imgFile");
                        View view = View.inflate(activity, R.layout.circle_view, null);

                        ImageView imageView = view.findViewById(R.id.img);
                        // BitmapFactory.decodeFile returns null for a missing or unreadable file.
                        // The ImageView is then left empty, but the view is still rendered and
                        // saved.
                        imageView.setImageBitmap(BitmapFactory.decodeFile(new File(activity.getFilesDir() + "/codein/thinks/", img).getAbsolutePath()));

                        // The inflated layout is flattened to a bitmap and written to a new media
                        // file. The upload starts only if saveBitmap reports success.
                        Bitmap bitmap = BitmapUtils.viewToBitmap(view);
                        File mFile = FileUtils.createMediaFile(activity, 1, "", "");
                        if (FileUtils.saveBitmap(activity, bitmap, mFile)){
                            uploadHeadImage(mFile);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 上传七牛云访问图片
     */
    private void uploadHeadImage(File mFile) {
        // Captured by the upload callback, which appends the final URL once when the upload
        // succeeds.
        StringBuilder stringBuilder = new StringBuilder();
        // Nothing happens, not even a toast, when no positive user id is stored.
        if (PrefsUtils.getLong("key_uid") > 0) {
            // The token request runs on the io scheduler and its callbacks run on the main thread,
            // so the UI calls below are made from the main thread.
            ApiClient.INSTANCE.getQiniuToken("headimg")
                    .map(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver(activity) {
                        @Override
                        protected void handleData(Object data) {
                            QiniuBean qBean = (QiniuBean) data;
                            uploadFile(qBean);
                        }

                        @Override
                        protected void showLoading() {
                            // The loading indicator shown here stays up across the token fetch and
                            // the file upload. Each end path calls activity.hideLoading itself.
                            activity.showLoading();
                        }

                        // Left empty so the indicator is not hidden when the token call finishes;
                        // the upload result paths hide it instead.
                        @Override
                        protected void hideLoading() {
                        }

                        protected void uploadFile(final QiniuBean qBean) {
                            UploadManager uploadManager = new UploadManager(ApiClient.uploadConfig());
                            UploadOptions options = new UploadOptions(ImageUtils.buildUploadParams(""), "image/jpeg",
                                    false, null, null);

                            // A missing or zero-length file fails immediately with a toast and
                            // hides the indicator.
                            if (mFile.exists() && mFile.length() > 0) {
                                // The completion handler passes the key, status and JSON response
                                // on to onUploadResult.
                                uploadManager.put(mFile, null, qBean.getToken(),
                                        (key, info, response) -> {
                                            onUploadResult(stringBuilder, qBean, mFile, key, info, response);
                                        }, options);
                            } else {
                                AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                activity.hideLoading();
                            }
                        }

                        private void onUploadResult(StringBuilder stringBuilder, QiniuBean qBean, File file,
                                                    String key, ResponseInfo info, JSONObject object) {
                            try {
                                if (info.isOK()) {
                                    activity.hideLoading();

                                    // The public URL is the token bean's base URL plus "/" plus
                                    // the response hash. For example, base "cdn" and hash "abc"
                                    // give "cdn/abc".
                                    String mUrl = object.getString("hash");
                                    stringBuilder.append(qBean.getUrl() + "/" + mUrl);

                                    if (resultListener != null) {
                                        resultListener.onUploaded(stringBuilder.toString(), file);
                                    }
                                } else {
                                    AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                    activity.hideLoading();
                                }
                            } catch (Exception e) {
                                AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                activity.hideLoading();
                            }
                        }

                        @Override
                        protected void handleError(String errorMsg) {
                            AppUtils.showToast(errorMsg);
                            activity.hideLoading();
                        }
                    });
        }
    }
}
