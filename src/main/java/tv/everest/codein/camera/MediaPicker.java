/*
 * Lets a BaseActivity take a photo or pick media, then optionally crop and compress it and upload
 * it to Qiniu storage, reporting through MediaPickCallback. launchCamera and openPicker only start
 * another activity; the host must pass its own onActivityResult calls to this object's
 * onActivityResult, which routes each request code to startCrop, compressImage, handleSelected or
 * the listener. Compression ends in upload, which fetches an upload token, sends the file with
 * UploadManager and hands the resulting URL to onUploaded. launchCamera writes photoPath and the
 * capture result reads it, so both calls must go to the same instance.
 */
package tv.everest.codein.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCrop.Options;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ImageUtils;

public class MediaPicker {
    private BaseActivity activity;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int REQUEST_CAPTURE = 900;
    public static final int REQUEST_PICK = 901;
    public static final int REQUEST_EXTRA = 902;
    /**
     * Decides whether a camera photo is announced to the media scanner and cropped before upload;
     * it is also passed to aq in openPicker.
     */
    private boolean saveToGallery;
    /**
     * Chooses between compressImage's image or video compression and a direct upload, and also
     * decides whether upload shows its own loading indicator.
     */
    private boolean compress;
    /**
     * outputWidth and outputHeight cap the crop result size in startCrop and are passed to A in
     * openPicker.
     */
    private int outputWidth = 1;
    private int outputHeight = 1;
    /**
     * Expected to be MODE_SINGLE or MODE_MULTI; openPicker treats any other value like single for
     * its counts, while onActivityResult ignores picks for any other value.
     */
    private int mFrom = 1;
    /**
     * On Android Q and later this is a content uri string, otherwise an absolute file path;
     * launchCamera sets it and the REQUEST_CAPTURE result reads it.
     */
    private String photoPath;
    /**
     * May be null; every call to it is guarded.
     */
    private MediaPickCallback listener;

    public MediaPicker(BaseActivity activity, int mFrom, boolean saveToGallery, int outputWidth, int outputHeight,
                       boolean compress, MediaPickCallback listener) {
        this.activity = activity;
        this.saveToGallery = saveToGallery;
        this.compress = compress;
        this.mFrom = mFrom;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.listener = listener;
    }

    /**
     * Does nothing when no app can handle the capture intent. The result always arrives under
     * REQUEST_CAPTURE; requestCode and type only shape the file created on versions before Android
     * Q, and on Q only title is used.
     */
    public void launchCamera(int requestCode, String title, String type) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            Uri uri;
            // On Q the camera writes to a MediaStore uri, so photoPath keeps the uri string;
            // earlier versions get a file exposed through FileUtils.getUriForFile.
            if (DeviceUtils.isAndroidQ()) {
                uri = FileUtils.createImageUri(activity.getApplicationContext(), title);
                photoPath = uri.toString();
            } else {
                File cameraFile = FileUtils.createCameraFile(activity.getApplicationContext(), requestCode, title, type);
                photoPath = cameraFile.getAbsolutePath();
                uri = FileUtils.getUriForFile(activity, cameraFile);
            }
            // EXTRA_OUTPUT makes the camera write the full photo to uri instead of returning a
            // thumbnail in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    public void openPicker() {
        // Single mode offers images only and passes 1 to both dL and selectionMode; multi mode
        // offers all media types and passes 9 and 2; any other mFrom value gets the single-mode
        // numbers but all media types. The selection arrives in onActivityResult under
        // REQUEST_PICK.
        PictureSelector.create(activity)
                .openGallery(mFrom == MODE_SINGLE ? com.luck.picture.lib.config.PictureMimeType.ofImage() :
                        com.luck.picture.lib.config.PictureMimeType.ofAll())
                .dJ(R.style.picture_Sina_style)
                .aK(false)
                .dV(R.color.ww_000000)
                .aM(true)
                .dR(3)
                .dL(mFrom == MODE_SINGLE ? 1 : (mFrom == MODE_MULTI ? 9 : 1))
                .dM(0)
                .selectionMode(mFrom == MODE_SINGLE ? 1 : (mFrom == MODE_MULTI ? 2 : 1))
                .aG(mFrom == MODE_SINGLE ? false : true)
                .aH(false)
                .ar(false)
                .aE(false)
                .aC(true)
                .aq(saveToGallery)
                .av(false)
                .az(mFrom != MODE_MULTI)
                .ax(false)
                .A(outputWidth, outputHeight)
                .au(false)
                .aA(compress)
                .aB(true)
                .cE(FileUtils.getMediaDir(activity, 1).getAbsolutePath())
                .C(160, 160)
                .aI(false)
                .dS(100)
                .forResult(REQUEST_PICK);
    }

    /**
     * path may be an http url, an Android Q uri string or a plain file path. The crop result comes
     * back to onActivityResult under UCrop.REQUEST_CROP.
     */
    protected void startCrop(String path) {
        // The named setters give a black status bar, a visible frame without grid, scaling on and
        // rotation off; the short-named setters receive the black and white colours, 90 and two
        // flags as written.
        Options ucrop = new Options();
        ucrop.fS(AppUtils.getColor(R.color.black));
        ucrop.setStatusBarColor(AppUtils.getColor(R.color.black));
        ucrop.fU(AppUtils.getColor(R.color.white));
        ucrop.setCircleDimmedLayer(false);
        ucrop.setShowCropFrame(true);
        ucrop.setShowCropGrid(false);
        ucrop.setScaleEnabled(true);
        ucrop.setRotateEnabled(false);
        ucrop.bB(true);
        ucrop.fP(90);
        ucrop.bC(false);
        boolean isHttp = com.luck.picture.lib.config.PictureMimeType.isHttp(path);
        // The suffix is derived from the parsed uri on Android Q and from the path string
        // otherwise, and is appended to the destination file name.
        String suffix = DeviceUtils.isAndroidQ() ?
                com.luck.picture.lib.config.b.cU(com.luck.picture.lib.config.b.c(activity, Uri.parse(path)))
                : com.luck.picture.lib.config.b.cT(path);
        boolean isAndroidQChange = DeviceUtils.isAndroidQ();
        // On Android Q the path is already a uri string
        Uri sourcePath = isHttp || isAndroidQChange ? Uri.parse(path) : Uri.fromFile(new File(path));
        // The destination sits in the picture library's disk cache directory, named by the current
        // time in milliseconds plus the suffix, so crops started in different milliseconds get
        // different files.
        Uri destPath = Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(activity), System.currentTimeMillis() + suffix));
        // Output is limited to outputWidth by outputHeight; UCrop starts from activity, so the
        // result returns to the host under UCrop.REQUEST_CROP.
        UCrop.of(sourcePath, destPath)
                .withMaxResultSize(outputWidth, outputHeight)
                .withOptions(ucrop)
                .start(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled camera, crop or picker, is dropped with no
        // callback and no loading change.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE) {
                // Only photos kept in the gallery are announced to the media scanner and cropped.
                // Other captures go straight to compression or upload, uncropped; on Q the photo
                // behind the uri is first copied to a file.
                if (saveToGallery) {
                    File file = new File(photoPath);
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    startCrop(photoPath);
                } else {
                    compressImage(DeviceUtils.isAndroidQ() ? FileUtils.copyUri(activity, Uri.parse(photoPath),
                            FileUtils.createCameraFile(activity, 1, "", ".jpeg")) : new File(photoPath));
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // crop result
                Uri resultUri = UCrop.getOutput(data);
                // A missing output or empty path ends the flow silently.
                if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
                    compressImage(new File(resultUri.getPath()));
                }
            } else if (requestCode == REQUEST_PICK) {
                // obtainMultipleResult reads the selected LocalMedia list from the result intent.
                List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
                // Single mode uploads each selected item itself; multi mode hands the raw
                // selection to onPicked and uploads nothing.
                if (mFrom == MODE_SINGLE) {
                    handleSelected(selected);
                } else if (mFrom == MODE_MULTI) {
                    if (listener != null)
                        listener.onPicked(selected);
                }
            }
        }
    }

    /**
     * With compress off the file is uploaded as is. Otherwise isPictureType classifies the file: 1
     * goes through Luban, 2 through video compression, and for any other value neither compression
     * nor upload runs.
     */
    private void compressImage(final File file) {
        if (compress) {
            int mineType = com.luck.picture.lib.config.PictureMimeType.isPictureType(com.luck.picture.lib.config.PictureMimeType.fileToType(file));
            if (mineType == 1) {
                // Luban leaves files under 100 KB uncompressed and writes its output to the media
                // directory.
                Luban.with(activity)
                        .load(file)
                        .ignoreBy(100)
                        .setTargetDir(FileUtils.getMediaDir(activity, 1).getAbsolutePath())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIFs are excluded from compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // Loading is shown here, which is why upload's own showLoading
                                // skips it while compress is on.
                                activity.showLoading();
                            }

                            @Override
                            public void onSuccess(final File file) {
                                // Upload is posted to the UI thread before the token request
                                // starts.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        upload(file);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the indicator is hidden and nothing is uploaded.
                                AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                activity.hideLoading();
                            }
                        }).launch();
            } else if (mineType == 2) {
                activity.showLoading();
                // The video is re-encoded as H.264 with AutoVBRMode at 30 frames per second, with
                // a thumbnail taken at time 1.
                final LocalMediaConfig config = new LocalMediaConfig.Buidler()
                        .setVideoPath(file.getAbsolutePath())
                        .captureThumbnailsTime(1)
                        .doH264Compress(new AutoVBRMode())
                        .setFramerate(30)
                        .build();
                // startCompress returns its result directly, so it runs on a new thread; the
                // follow-up UI work is posted back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                        if (onlyCompressOverBean.isSucceed()) {
                            activity.hideLoading();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Uploads the compressed video at the path the compressor
                                    // reports, not the original file.
                                    upload(new File(onlyCompressOverBean.getVideoPath()));
                                }
                            });
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                    activity.hideLoading();
                                }
                            });
                        }
                    }
                }).start();
            }
        } else {
            upload(file);
        }
    }

    /**
     * Picks one path per item: the crop output when cropped but not compressed, the compressed
     * output whenever compressed, otherwise the original (the Android Q copy on Q). Each item then
     * gets its own token request and upload, so onUploaded fires once per successful item.
     */
    private void handleSelected(List<LocalMedia> selected) {
        for (LocalMedia media : selected) {
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = DeviceUtils.isAndroidQ() ? media.getAndroidQToPath() : media.getPath();
            }
            final File file = new File(path);
            upload(file);
        }
    }

    /**
     * Runs only for a signed-in user, judged by a positive "key_uid" preference; otherwise it just
     * hides the loading indicator. The token is requested on the io scheduler and handled on the
     * main thread.
     */
    private void upload(final File file) {
        // Holds the URL for this one upload; a new builder per call keeps parallel uploads from
        // mixing their URLs.
        final StringBuilder uploaded = new StringBuilder();
        if (PrefsUtils.getLong("key_uid") > 0) {
            ApiClient.apiService.getQiniuToken("headimg")
                    .map(new HttpResultFunction<QiniuBean>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<QiniuBean>(activity) {

                        @Override
                        protected void handleData(QiniuBean bean) {
                            uploadFile(bean);
                        }

                        @Override
                        protected void handleError(String errorMessage) {
                            AppUtils.showToast(errorMessage);
                            activity.hideLoading();
                        }

                        @Override
                        protected void showLoading() {
                            // When compress is on, compressImage has already shown loading, so
                            // only uncompressed uploads show it here.
                            if (!compress)
                                activity.showLoading();
                        }

                        @Override
                        protected void hideLoading() {

                        }

                        // A null key is passed to put, and the mime type from fileToType goes into
                        // UploadOptions. A missing or empty file fails at once with a toast.
                        protected void uploadFile(final QiniuBean bean) {
                            UploadManager uploadManager = new UploadManager(ApiClient.uploadConfig());
                            String key = null;
                            UploadOptions options = new UploadOptions(ImageUtils.getUploadParams(""),
                                    com.luck.picture.lib.config.PictureMimeType.fileToType(file), false, null,
                                    null);
                            if (file.exists() && file.length() > 0) {
                                uploadManager.put(file, key, bean.getToken(),
                                        (key1, info, response) -> {
                                            try {
                                                if (info.isOK()) {
                                                    activity.hideLoading();
                                                    // The URL is bean.getUrl() plus "/" plus the
                                                    // response hash; for example base "B" and hash "H"
                                                    // give "B/H".
                                                    String hash = response.getString("hash");
                                                    uploaded.append(bean.getUrl() + "/" + hash);
                                                    if (listener != null)
                                                        listener.onUploaded(uploaded.toString(), file);
                                                } else {
                                                    AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                                    activity.hideLoading();
                                                }
                                            } catch (Exception e) {
                                                AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                                activity.hideLoading();
                                            }
                                        }, options);
                            } else {
                                AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                activity.hideLoading();
                            }
                        }
                    });
        } else {
            activity.hideLoading();
        }
    }

    /**
     * onPicked gets the multi-mode selection unchanged; onUploaded gets the final URL and the file
     * that was sent, which may be a cropped or compressed copy.
     */
    public interface MediaPickCallback {

        void onPicked(List<LocalMedia> medias);

        void onUploaded(String url, File file);
    }
}
