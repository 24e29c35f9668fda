/*
 * Fetches a QR payload for the current user from the server and draws it as a bitmap. It caches
 * that bitmap as a PNG in app-private storage, then later composes it into a card saved to shared
 * storage. loadQrcode requests the payload and passes it to renderQrcode, which writes the cache
 * file and shows the bitmap read back from it. saveQrcodeImage reads that same file back. It can
 * only succeed after renderQrcode has written the file for the same stored uid; otherwise it shows
 * the failure toast. The activity field is used for file access, layout inflation, Glide loads and
 * the media-scan broadcast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.nim.uikit.GlideApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentMyQrcodeBinding;
import tv.everest.codein.model.bean.EncodeQRCodeBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.zxing.utils.QrCodeUtils;
import tv.everest.codein.util.language.LanguageUtil;
import tv.everest.codein.view.TypefaceTextView;

public class MyQrcodeViewModel extends BaseViewModel<FragmentMyQrcodeBinding> {

    /**
     * Same object as the constructor's context, kept with its BaseActivity type for
     * openFileOutput, inflation, Glide and sendBroadcast.
     */
    private BaseActivity activity;
    public MyQrcodeViewModel(Context context, FragmentMyQrcodeBinding binding, boolean useDataBinding) {
        super(context, binding, useDataBinding);
        // The cast throws ClassCastException when the context is not a BaseActivity.
        this.activity = (BaseActivity) context;
    }

    /**
     * type is passed unchanged to encodeQrCode, along with the key "userid" and the stored uid as
     * a decimal string. The loading hooks are empty, so no spinner shows, and a failure only
     * toasts the server message.
     */
    public void loadQrcode(int type) {
        ApiClient.apiService
                .encodeQrCode(type, "userid", "" + PrefsUtils.getLong("key_uid"))
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EncodeQRCodeBean>(activity) {
                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleData(EncodeQRCodeBean data) {
                        renderQrcode(data);
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });

    }

    protected void renderQrcode(EncodeQRCodeBean data) {
        // Both sides are 210 dp converted to pixels, so the bitmap's pixel size grows with screen
        // density. A null bitmap ends the method with nothing written or shown.
        Bitmap bitmap = QrCodeUtils.createQrCode(data.getUrl(), AppUtils.dip2px(210.0F), AppUtils.dip2px(210.0F));
        if (bitmap == null)
            return;
        String fileName;
        FileOutputStream out;
        try {
            // The uid is joined directly to the suffix, e.g. uid 42 gives "42my_qrcode.png".
            // saveQrcodeImage rebuilds the same name to find the file.
            fileName = PrefsUtils.getLong("key_uid") + "my_qrcode.png";
            // MODE_PRIVATE replaces any earlier file of that name in the app's private files
            // directory.
            out = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
            // The image shown is the one read back from the file, not the freshly drawn bitmap. It
            // is shown only when compress reports success and the read returns non-null.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                Bitmap bitmapDown = BitmapUtils.readBitmapFromFile(fileName, activity);
                if (bitmapDown != null){
                    AppUtils.post(() -> {
                        showQrcode(bitmapDown);
                    });
                }

            }
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // Failures only print a stack trace; the image view keeps whatever it showed before.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showQrcode(Bitmap bitmap) {
        binding.qrcodeImage.setImageBitmap(bitmap);
    }

    /**
     * Fills the my_qrcode_view layout with a language-dependent background, the user's photo and
     * nickname, and the cached QR bitmap. It then renders the view to a bitmap and writes it as
     * PNG to a file from FileUtils.createFile.
     */
    public void saveQrcodeImage(){
        FileOutputStream out = null;
        try {
            AppUtils.showToast(AppUtils.getString(R.string.start_download));
            Bitmap bitmapDown = BitmapUtils.readBitmapFromFile(PrefsUtils.getLong("key_uid") + "my_qrcode.png", activity);
            // A null read means no cache file exists yet for this uid, so the card is never built.
            if (bitmapDown == null) {
                AppUtils.showToast(AppUtils.getString(R.string.download_failed));
                return;
            }
            View myQrcodeView = View.inflate(activity, R.layout.my_qrcode_view, null);
            FrameLayout root = myQrcodeView.findViewById(R.id.root);
            ImageView imgImg = myQrcodeView.findViewById(R.id.img);
            TypefaceTextView nameTxt = myQrcodeView.findViewById(R.id.name);
            ImageView qrcodeImg = myQrcodeView.findViewById(R.id.qrcode_img);
            // Language type 1 selects qrcode_bg; every other value selects qrcode_bg_en.
            if (LanguageUtil.getLanguageType(activity) == 1){
                root.setBackgroundResource(R.mipmap.qrcode_bg);
            }else {
                root.setBackgroundResource(R.mipmap.qrcode_bg_en);
            }
            // greenDAO lookup of the stored uid in the local database. When no row matches,
            // unique() gives null and the photo and name views stay as inflated.
            UserInfo unique = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
            if (unique != null) {
                // The first img_urls entry is used when that list is non-empty, else headimg.
                // get() blocks until Glide delivers a 280x280 bitmap, and its failures surface as
                // the InterruptedException and ExecutionException caught below.
                Bitmap bitmap = GlideApp.with(activity).asBitmap().load(unique.getImg_urls() != null && unique.getImg_urls().size() > 0 ? unique.getImg_urls().get(0) : unique.getHeadimg()).into(280, 280).get();
                imgImg.setImageBitmap(bitmap);
                nameTxt.setText(unique.getNickname());
            }
            qrcodeImg.setImageBitmap(bitmapDown);
            Bitmap bitmap = BitmapUtils.viewToBitmap(myQrcodeView);
            File file = FileUtils.createFile(activity, 1, "qrcode", "");
            out = new FileOutputStream(file);
            // The toast depends only on compress. The stream is still flushed and closed, and the
            // scan broadcast still sent, whichever branch runs.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)){
                AppUtils.showToast(AppUtils.getString(R.string.download_success));
            }else {
                AppUtils.showToast(AppUtils.getString(R.string.download_failed));
            }

            out.flush();
            out.close();
            //更新图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan intent carries a file Uri of the saved PNG so the media scanner indexes it.
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            activity.sendBroadcast(intent);

        } catch (FileNotFoundException  e){
            // All four catches show the same failure toast and print the stack trace.
            AppUtils.showToast(AppUtils.getString(R.string.download_failed));
            e.printStackTrace();
        } catch (IOException e) {
            AppUtils.showToast(AppUtils.getString(R.string.download_failed));
            e.printStackTrace();
        } catch (InterruptedException e) {
            AppUtils.showToast(AppUtils.getString(R.string.download_failed));
            e.printStackTrace();
        } catch (ExecutionException e) {
            AppUtils.showToast(AppUtils.getString(R.string.download_failed));
            e.printStackTrace();
        }
    }
}
