/*
 * Shows a bottom sheet with camera, album and cancel, and asks for the matching permissions
 * through the host BaseActivity. On a grant it builds a MediaPicker and opens either the picture
 * gallery or the camera. Results flow back through the host's onActivityResult into the picker.
 * The picker's callback reports album picks directly; after an upload, type 4 registers the image
 * as a head image and other types report the url and file.
 */
package tv.everest.codein.ui.dialog;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.camera.MediaPicker;
import tv.everest.codein.model.bean.AddHeadimgBean;
import tv.everest.codein.util.AppUtils;

/**
 * Camera-or-album sheet of the album (type 4) and publish (type 3) screens. The host passes
 * permission grants to handleResult and every result to onActivityResult. Type 4 uploads each
 * picture and adds it to the user's head images; type 3 hands album picks back as they are.
 */
public class ImagePickerHelper {
    /**
     * The type value that selects single-pick mode and the head-image upload path.
     */
    private static final int TYPE_ALBUM = 4;
    private final BaseActivity activity;
    private final int type;
    private final ImagePickerCallback callback;
    /**
     * Null until handleResult first runs; onActivityResult ignores every result until then.
     */
    private MediaPicker picker;
    /**
     * Set by show and read in handleResult, so show must run before the album grant arrives.
     */
    private int maxCount;

    public ImagePickerHelper(BaseActivity activity, int type, ImagePickerCallback callback) {
        this.activity = activity;
        this.type = type;
        this.callback = callback;
    }

    /** At most maxCount pictures can be picked from the album. */
    public void show(int maxCount) {
        this.maxCount = maxCount;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_bottom, null);
        view.findViewById(R.id.sup_icon).setVisibility(View.GONE);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dialog.dismiss();
            // Each option closes the sheet first and requests with its own rationale string;
            // handleResult tells camera from album only by that string.
            request(R.string.camera_and_storage, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        view.findViewById(R.id.tv_photo_album).setOnClickListener(v -> {
            dialog.dismiss();
            request(R.string.storage, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    private void request(int name, String... permissions) {
        // Clears the activity's granted flag before every new request.
        activity.granted = false;
        activity.requestPermission(AppUtils.getString(name), true, permissions);
    }

    /**
     * Goes on after a grant, keyed on the rationale string given to requestPermission. MediaPicker
     * uploads the album picks of type 4 (single mode) and every photo taken.
     */
    public void handleResult(String permissionName) {
        picker = new MediaPicker(activity, type == TYPE_ALBUM ? MediaPicker.MODE_SINGLE : MediaPicker.MODE_MULTI,
                false, 1, 1, true, new MediaPicker.MediaPickCallback() {
            @Override
            public void onPicked(List<LocalMedia> medias) {
                // Album picks reach the caller with only the media list set; url, file and bean
                // are null.
                callback.onPicked(null, medias, null, null);
            }

            @Override
            public void onUploaded(String url, File file) {
                if (type == TYPE_ALBUM) {
                    addHeadimg(url, file);
                } else {
                    // Outside type 4, an upload is reported with url and file, and with a null
                    // list and bean.
                    callback.onPicked(url, null, file, null);
                }
            }
        });
        if (TextUtils.equals(permissionName, AppUtils.getString(R.string.storage))) {
            // The gallery result comes back under MediaPicker.REQUEST_PICK and reaches the picker
            // only through onActivityResult. A name matching neither string still builds the
            // picker but opens nothing.
            PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).selectionMode(MediaPicker.MODE_MULTI).dL(maxCount).forResult(MediaPicker.REQUEST_PICK);
        } else if (TextUtils.equals(permissionName, AppUtils.getString(R.string.camera_and_storage))) {
            picker.launchCamera(1, "", ".jpeg");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (picker != null) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void addHeadimg(String url, File file) {
        // The request runs on the io scheduler and delivers its result on the main thread; the
        // loading hooks below delegate to the activity.
        ApiClient.INSTANCE.addHeadimgs(url)
                .map(new HttpResultFunction<AddHeadimgBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AddHeadimgBean>(activity) {
                    @Override
                    protected void handleData(AddHeadimgBean bean) {
                        // Only a successful add reaches the callback, with url, file and the
                        // server's bean; on error the user sees a toast and the callback is not
                        // called.
                        callback.onPicked(url, null, file, bean);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }
                });
    }

    public interface ImagePickerCallback {
        void onPicked(String url, List<LocalMedia> results, File file, AddHeadimgBean bean);
    }
}
