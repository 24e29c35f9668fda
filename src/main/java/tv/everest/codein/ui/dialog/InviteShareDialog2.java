/*
 * Bottom sheet that invites friends by sharing a download link. The two app targets first check
 * that the target app's package is installed, then close the sheet and call share2 with a
 * SHARE_MEDIA value, while the SMS option calls share2 with null. share2 asks the server to encode
 * a deeplink key for the stored user id. On the main thread it then either hands a web card to the
 * share library or opens the system SMS composer addressed to phoneNumber. The hosting activity
 * shows the loading indicator and launches the share, because the sheet is already dismissed when
 * the response arrives.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.InviteFriendsBinding;
import tv.everest.codein.model.bean.EncodeQRCodeBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.ScaleButton;

public class InviteShareDialog2 extends Dialog {
    /**
     * Set by casting the constructor's context, so any Context that is not a BaseActivity throws
     * ClassCastException; used for loading, resources, package checks and starting activities.
     */
    private BaseActivity activity;
    /**
     * Read only when the server response arrives, so setPhoneNumber must be called before the SMS
     * option is tapped for the number to be used.
     */
    private String phoneNumber;
    private InviteFriendsBinding binding;

    public InviteShareDialog2(@NonNull Context context) {
        super(context, R.style.Theme_Light_Dialog);
        activity = (BaseActivity) context;
        init();
        bindListeners();
    }

    public InviteShareDialog2 setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    private void init() {
        // The layout is inflated with no parent, then the window is pinned to the bottom edge at
        // full width and content height with no decor padding; the edited attributes are written
        // back with setAttributes so the window applies them.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.invite_friends, null, false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(binding.getRoot());
        setCancelable(true);
    }

    private void bindListeners() {
        binding.cancelButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                dismiss();
            }
        });
        binding.wechatLayout.setOnClickListener(InviteShareDialog2.this::onWechatClick);
        binding.qqLayout.setOnClickListener(InviteShareDialog2.this::onQqClick);
        binding.fzljLayout.setOnClickListener(InviteShareDialog2.this::onSmsClick);
    }

    private void onWechatClick(View v) {
        // The sheet is closed and the request sent only when the package is installed; otherwise a
        // toast is shown and the sheet stays open.
        if (AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
            dismiss();
            share2(SHARE_MEDIA.WEIXIN);
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.have_not_install_wechat));
        }
    }

    private void onQqClick(View v) {
        if (AppUtils.isPackageInstalled(activity, "com.tencent.mobileqq")) {
            dismiss();
            share2(SHARE_MEDIA.QQ);
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.have_not_istall_qq));
        }
    }

    /**
     * SMS needs no installed-app check; null tells share2 to build an SMS intent instead of a
     * share-library action.
     */
    private void onSmsClick(View v) {
        dismiss();
        share2(null);
    }

    private void share2(final SHARE_MEDIA shareMedia) {
        // The user id is read as a long from preferences and made a string by concatenation. The
        // response passes through HttpResultFunction and reaches the observer as an
        // EncodeQRCodeBean. Work runs on the io scheduler and results arrive on the main thread,
        // so the callbacks below may touch views.
        ApiClient.INSTANCE.getEncodeQrCode(0, "deeplink", PrefsUtils.getLong("key_uid") + "")
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EncodeQRCodeBean>(activity) {
                    @Override
                    protected void handleData(EncodeQRCodeBean data) {
                        showQrCode(data);
                    }

                    @Override
                    protected void showLoading() {
                        // Loading goes on the activity because the sheet was dismissed before this
                        // request started.
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void showQrCode(EncodeQRCodeBean encodeQRCodeBean) {
                        // The returned key is appended as the data parameter of a fixed download
                        // address, and both branches below send this same link.
                        String shareUrl = "https://app.invite.example/m/download?kind=deeplink&data=" + encodeQRCodeBean.getKey();
                        // A non-null target gets a web card with a title, a description and a
                        // thumbnail decoded from the share mipmap, which is then passed to
                        // shareWithCallback.
                        if (shareMedia != null) {
                            UMImage umImage = new UMImage(AppUtils.getContext(),
                                    BitmapFactory.decodeResource(activity.getResources(), R.mipmap.share));
                            UMWeb web = new UMWeb(shareUrl);  // 链接地址
                            web.setTitle(AppUtils.getString(R.string.um_web_title));  // 标题
                            web.setThumb(umImage);        // 缩略图
                            web.setDescription(AppUtils.getString(R.string.um_web_description)); // 描述
                            shareWithCallback(shareMedia, web);
                        } else {
                            Intent sendIntent = new Intent();// 用来存储要传递的一系列的动作以及数据
                            sendIntent.setAction(Intent.ACTION_SENDTO);// 动作：发送短信
                            sendIntent.addCategory(Intent.CATEGORY_DEFAULT);// 类别，这里添加的是默认的类别。
                            sendIntent.setData(Uri.parse("smsto:" + phoneNumber));// 设置短信要发送的电话号码
                            // The link is filled into the send_sms_content format string as its
                            // only argument.
                            String smsBody = activity.getString(R.string.send_sms_content, shareUrl);
                            sendIntent.putExtra("sms_body", smsBody);// 设置要发送的短信的内容
                            activity.startActivity(sendIntent);// 将其设置为输出。就可以根据sendintent的动作和数据进行相关的处理
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        // On a request error only the message is toasted, and no share or SMS is
                        // started.
                        AppUtils.showToast(msg);
                    }
                });
    }

    private void shareWithCallback(SHARE_MEDIA shareMedia, UMWeb web) {
        // The share is started from the activity. Each callback below only writes a log line, so
        // success, error or cancel is not passed back to any caller.
        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        LogUtil.i("", "dloashds---111");

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        LogUtil.i("", "dloashds---222");

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        LogUtil.i("", "dloashds---333");

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        LogUtil.i("", "dloashds---444");

                    }
                })
                .share();
    }
}
