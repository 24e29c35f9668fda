/*
 * Builds a bottom-sheet dialog for inviting people to a group chat that is either a party (kind
 * "0") or a circle (kind "1"), and shares it to WeChat as a mini-program card. A WeChat tap first
 * checks that the app is installed, then requests a deep-link key over the API. It then composes a
 * thumbnail on a worker thread: createShareBitmap asks createBackgroundBitmap for a rendered
 * background and draws time, place and avatar overlays on it before the share action runs. The
 * other rows open the invite-friends screen or report a confirm or cancel of the party through the
 * optional InviteCallback, and each of them dismisses the dialog. Every step reads the
 * groupChatInfo passed to the constructor.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.GlideApp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ExerciseInviteBinding;
import tv.everest.codein.model.bean.EncodeQRCodeBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.ui.activity.InviteFriendsActivity;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;

public class InviteShareDialog extends Dialog {

    /**
     * Cast from the constructor's context, so building the dialog from anything that is not a
     * BaseActivity throws ClassCastException; it hosts the loading indicator, the Glide requests
     * and the share action.
     */
    private BaseActivity activity;
    private ExerciseInviteBinding binding;
    private InviteCallback callback;
    private GroupChatInfo groupChatInfo;
    /**
     * Chooses which action row init shows: 0 shows only the title, 1 the edit row, 2 the report
     * row; any other value keeps the layout's own visibilities.
     */
    private int mType;

    /**
     * init must run before setClickListeners, because the listeners are attached to views of the
     * binding that init inflates.
     */
    public InviteShareDialog(@NonNull Context context, GroupChatInfo groupChatInfo, int mType) {
        super(context, R.style.Theme_Light_Dialog);
        this.activity = (BaseActivity) context;
        this.groupChatInfo = groupChatInfo;
        this.mType = mType;
        init();
        setClickListeners();
    }

    private void init() {
        // Inflated without a parent, so the window sizes it through the layout params set below.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_invite, null, false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        // Clearing the decor padding together with a MATCH_PARENT width lets the sheet span the
        // full screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(binding.getRoot());
        setCancelable(true);
        // Runs after setContentView so the bound views are attached; mode 0 hides both action
        // rows, while 1 and 2 each show exactly one of them.
        switch (mType) {
            case 0:
                binding.titleText.setVisibility(View.VISIBLE);
                binding.editContainer.setVisibility(View.GONE);
                binding.reportContainer.setVisibility(View.GONE);
                break;
            case 1:
                binding.titleText.setVisibility(View.INVISIBLE);
                binding.editContainer.setVisibility(View.VISIBLE);
                binding.reportContainer.setVisibility(View.GONE);
                break;
            case 2:
                binding.titleText.setVisibility(View.INVISIBLE);
                binding.editContainer.setVisibility(View.GONE);
                binding.reportContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Renders the ummin_bg layout to a mutable bitmap holding the party image or circle icon,
     * falling back to the bundled exercise_bg when the URL is empty. Glide's get() blocks until
     * the image loads, so this must run off the main thread. Returns null when kind is neither "0"
     * nor "1", when the matching party or circle is null, or when the load fails or is
     * interrupted.
     */
    public Bitmap createBackgroundBitmap() {
        //需要定义subview
        View customView = View.inflate(activity, R.layout.ummin_bg, null);
        ImageView centerImage = customView.findViewById(R.id.img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centerImage.getLayoutParams();
        // Fixed pixel size matching the into(687, 550) Glide target, so the loaded bitmap fills
        // the view without rescaling and every overlay coordinate in createShareBitmap is measured
        // against it.
        layoutParams.width = 687;
        layoutParams.height = 550;
        centerImage.setLayoutParams(layoutParams);
        if ("0".equals(groupChatInfo.getKind()) && groupChatInfo.getParty() != null) {
            if (TextUtils.isEmpty(groupChatInfo.getParty().getImg())) {
                centerImage.setImageResource(R.mipmap.exercise_bg);
                // The drawing cache belongs to the view; copying it as a mutable ARGB_8888 bitmap
                // is what lets createShareBitmap wrap it in a Canvas, which rejects immutable
                // bitmaps.
                Bitmap bmp = renderViewToBitmap(customView).copy(Bitmap.Config.ARGB_8888, true);
                return bmp;
            }
            try {
                // into(687, 550).get() waits for the download on the calling thread; a failed load
                // raises ExecutionException, which is caught below and falls through to return
                // null.
                centerImage.setImageBitmap(GlideApp.with(activity).asBitmap().load(groupChatInfo.getParty().getImg()).into(687, 550).get());
                Bitmap bmp = renderViewToBitmap(customView).copy(Bitmap.Config.ARGB_8888, true);
                return bmp;
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if ("1".equals(groupChatInfo.getKind()) && groupChatInfo.getCircle() != null) {
            if (TextUtils.isEmpty(groupChatInfo.getCircle().getIcon())) {
                centerImage.setImageResource(R.mipmap.exercise_bg);
                Bitmap bmp = renderViewToBitmap(customView).copy(Bitmap.Config.ARGB_8888, true);
                return bmp;
            }
            try {
                centerImage.setImageBitmap(GlideApp.with(activity).asBitmap().load(groupChatInfo.getCircle().getIcon()).into(687, 550).get());
                Bitmap bmp = renderViewToBitmap(customView).copy(Bitmap.Config.ARGB_8888, true);
                return bmp;
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its content size, lays it out at the
     * origin and returns its drawing cache; that bitmap is owned by the view, so callers copy it
     * before drawing on it.
     */
    public Bitmap renderViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    public Bitmap createShareBitmap() {
        try {
            Bitmap bitmap = createBackgroundBitmap();
            if (bitmap == null) {
                return null;
            }
            Canvas canvas = new Canvas(bitmap);
            if ("0".equals(groupChatInfo.getKind()) && groupChatInfo.getParty() != null) {
                Paint paint1 = new Paint();
                paint1.setAntiAlias(true);
                canvas.drawBitmap(BitmapFactory.decodeResource(AppUtils.getContext().getResources(), R.mipmap.time), null,
                        new RectF(22, 52, 54, 84), paint1);

                // Removing the space turns "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-ddHH:mm:ss", which
                // is why the hour is read at 10–12 and the minute at 13–15 while the date parts
                // keep their dash offsets.
                String beginTimeString = DateTimeUtil.formatTimestamp(groupChatInfo.getParty().getBegin_timestamp(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");
                String endTimeString = DateTimeUtil.formatTimestamp(groupChatInfo.getParty().getEnd_timestamp(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");

                String beginYear = beginTimeString.substring(0, 4);
                String beginMonth = beginTimeString.substring(5, 7);
                String beginDay = beginTimeString.substring(8, 10);

                String beginHour = beginTimeString.substring(10, 12);

                String beginMinute = beginTimeString.substring(13, 15);

                String endYear = endTimeString.substring(0, 4);
                String endMonth = endTimeString.substring(5, 7);
                String endDay = endTimeString.substring(8, 10);
                String endHour = endTimeString.substring(10, 12);
                String endMinute = endTimeString.substring(13, 15);
                StringBuilder builder = new StringBuilder();
                // There are three layouts. The same day gives "M/D HH:mm - HH:mm", the same year
                // on another day repeats month and day on the end side, and different years prefix
                // both sides with the year. Month and day lose a leading zero by keeping only
                // their second digit, so month "03" and day "05" give "3/5"; hours and minutes
                // keep two digits.
                if (beginYear.equals(endYear)) {
                    if (beginMonth.equals(endMonth) && beginDay.equals(endDay)) {
                        //如果是同一年 并且同一个月同一天 那么切格式为 xx 月/xx 日 hh:mm - hh:mm
                        builder.append(Integer.parseInt(beginMonth) < 10 ? beginMonth.substring(1, 2) : beginMonth)
                                .append("/")
                                .append(Integer.parseInt(beginDay) < 10 ? beginDay.substring(1, 2) : beginDay)
                                .append(" ")
                                .append(beginHour).append(":").append(beginMinute)
                                .append(" - ")
                                .append(endHour).append(":").append(endMinute);
                    } else {
                        //如果是同一年 那么切格式为 xx 月/xx 日 hh:mm - xx 月/xx 日 hh:mm
                        builder.append(Integer.parseInt(beginMonth) < 10 ? beginMonth.substring(1, 2) : beginMonth)
                                .append("/")
                                .append(Integer.parseInt(beginDay) < 10 ? beginDay.substring(1, 2) : beginDay)
                                .append(" ")
                                .append(beginHour).append(":").append(beginMinute)
                                .append(" - ")
                                .append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1, 2) : endMonth)
                                .append("/")
                                .append(Integer.parseInt(endDay) < 10 ? endDay.substring(1, 2) : endDay)
                                .append(" ")
                                .append(endHour).append(":").append(endMinute);
                    }
                } else {
                    //如果不是同一年 那么切格式为 yyyy/xx/xx hh:mm - yyyy/xx/xx hh:mm
                    builder.append(beginYear)
                            .append("/")
                            .append(Integer.parseInt(beginMonth) < 10 ? beginMonth.substring(1, 2) : beginMonth)
                            .append("/")
                            .append(Integer.parseInt(beginDay) < 10 ? beginDay.substring(1, 2) : beginDay)
                            .append(" ")
                            .append(beginHour).append(":").append(beginMinute)
                            .append(" - ")
                            .append(endYear)
                            .append("/")
                            .append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1, 2) : endMonth)
                            .append("/")
                            .append(Integer.parseInt(endDay) < 10 ? endDay.substring(1, 2) : endDay)
                            .append(" ")
                            .append(endHour).append(":").append(endMinute);
                }
                //开始绘制文字
                TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                //设置字体宽度
                textPaint.setStrokeWidth(3);
                //设置字体大小
                textPaint.setTextSize(28);
                textPaint.setDither(true);
                textPaint.setFilterBitmap(true);
                textPaint.setAntiAlias(true);
                textPaint.setColor(AppUtils.getColor(R.color.ww_2d2c2c));
                textPaint.setTextAlign(Paint.Align.CENTER);
                Rect textRect1 = new Rect();
                // The measured text width sizes the pill below: it is drawn 44 px wider than the
                // text, so the centered text leaves 22 px on each side.
                textPaint.getTextBounds(builder.toString(), 0, builder.toString().length(), textRect1);
                Paint paint10 = new Paint();
                paint10.setAntiAlias(true);
                // The gradient runs from x 0 to 264 with CLAMP, so any part of a pill beyond x 264
                // is filled with the end color.
                Shader mShader = new LinearGradient(0, 0, 264, 0,
                        AppUtils.getColor(R.color.ww_e0fe3f), AppUtils.getColor(R.color.ww_fdf64b),
                        Shader.TileMode.CLAMP);
                paint10.setShader(mShader);
                //最后的两个参数，分别对应着X轴和Y轴的圆角半径
                canvas.drawRoundRect(new RectF(70, 46, 70 + 44 + textRect1.width(), 90), 24, 24, paint10);
                //相对于canvas只是举行
                Rect abc1 = new Rect(70, 46, 70 + 44 + textRect1.width(), 90);

                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();         // 获取字体测量值
                // FontMetrics top is negative and bottom is positive, so subtracting half of each
                // centers the glyph box on the rect; with the pill from 46 to 90, centerY is 68
                // and the baseline lands (−top − bottom)/2 below it.
                float baseline1 = abc1.centerY() - fontMetrics.top / 2f - fontMetrics.bottom / 2f;
                int baseline = (int) (baseline1);
                canvas.drawText(builder.toString(), abc1.centerX(), baseline, textPaint);

                Paint paint3 = new Paint();
                paint3.setAntiAlias(true);
                canvas.drawBitmap(BitmapFactory.decodeResource(AppUtils.getContext().getResources(), R.mipmap.weizhi), null,
                        new RectF(22, 110, 54, 142), paint3);
                //开始绘制文字
                TextPaint textPaint1 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                //设置字体宽度
                textPaint1.setStrokeWidth(3);
                //设置字体大小
                textPaint1.setTextSize(28);
                textPaint1.setDither(true);
                textPaint1.setFilterBitmap(true);
                textPaint1.setAntiAlias(true);
                textPaint1.setColor(AppUtils.getColor(R.color.ww_ffffff));
                textPaint1.setTextAlign(Paint.Align.CENTER);
                Rect textRect2 = new Rect();
                textPaint1.getTextBounds(groupChatInfo.getParty().getName(), 0, groupChatInfo.getParty().getName().length(), textRect2);
                Paint paint11 = new Paint();
                paint11.setAntiAlias(true);
                paint11.setColor(AppUtils.getColor(R.color.ww_6491ff));
                //最后的两个参数，分别对应着X轴和Y轴的圆角半径
                canvas.drawRoundRect(new RectF(70, 104, 70 + 44 + textRect2.width(), 148), 24, 24, paint11);
                //相对于canvas只是举行
                Rect abc2 = new Rect(70, 104, 70 + 44 + textRect2.width(), 148);
                Paint.FontMetricsInt fontMetrics2 = textPaint1.getFontMetricsInt();         // 获取字体测量值
                float baseline2 = abc2.centerY() - fontMetrics2.top / 2f - fontMetrics2.bottom / 2f;
                int baseline3 = (int) (baseline2);
                // Only a non-empty place name is drawn; otherwise the pill stays blank.
                if (!TextUtils.isEmpty(groupChatInfo.getParty().getPoi().getName())) {
                    canvas.drawText(groupChatInfo.getParty().getPoi().getName(), abc2.centerX(), baseline3, textPaint1);
                }
                if (TextUtils.isEmpty(groupChatInfo.getParty().getImg())) {
                    Bitmap todoBitmap = GlideApp.with(activity)
                            .asBitmap()
                            .load(groupChatInfo.getParty().getTodo().getImg()) // 图片的url
                            .into(226, 226)
                            .get();
                    Paint paint6 = new Paint();
                    paint6.setAntiAlias(true);
                    // The 226 px square from x 231 to 457 and y 162 to 388 matches the requested
                    // Glide size, so the image is not scaled.
                    canvas.drawBitmap(todoBitmap, null, new RectF(231, 162, 457, 388), paint6);

                    Paint paint4 = new Paint();
                    paint4.setAntiAlias(true);
                    paint4.setStyle(Paint.Style.FILL);
                    paint4.setColor(AppUtils.getColor(R.color.ww_ECFF51));
                    // Yellow disc of radius 54 centered at (403, 334); the 92 px avatar drawn at
                    // 357..449 by 288..380 shares that center (357 + 46 = 403, 288 + 46 = 334),
                    // leaving an 8 px ring around it.
                    canvas.drawCircle(403, 334, 54, paint4);

                    // Requires at least one member; get(0) on an empty list throws
                    // IndexOutOfBoundsException.
                    Bitmap todoBitmap1 = GlideApp.with(activity)
                            .asBitmap()
                            .load(groupChatInfo.getParty().getMember().get(0).getHeadimg()) // 图片的url
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(92, 92)
                            .get();
                    Paint paint2 = new Paint();
                    paint2.setAntiAlias(true);
                    canvas.drawBitmap(todoBitmap1, null, new RectF(357, 288, 449, 380), paint2);
                }
                return bitmap;
            } else if ("1".equals(groupChatInfo.getKind()) && groupChatInfo.getCircle() != null) {
                //开始绘制文字
                TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                //设置字体宽度
                textPaint.setStrokeWidth(3);
                //设置字体大小
                textPaint.setTextSize(50);
                textPaint.setDither(true);
                textPaint.setShadowLayer(3, 0, 3, AppUtils.getColor(R.color.ww_80000000));
                textPaint.setFilterBitmap(true);
                textPaint.setAntiAlias(true);
                textPaint.setColor(AppUtils.getColor(R.color.ww_ffffff));
                textPaint.setTextAlign(Paint.Align.CENTER);
                Rect textRect = new Rect();
                // Circle text is size 50 and white with a downward shadow, and is measured so the
                // box below hugs the name.
                textPaint.getTextBounds(groupChatInfo.getCircle().getName(), 0, groupChatInfo.getCircle().getName().length(), textRect);
                //相对于canvas只是举行
                Rect abc = new Rect(34, 500 - textRect.height(), 34 + textRect.width(), 500);
                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();         // 获取字体测量值
                float baseline1 = abc.centerY() - fontMetrics.top / 2f - fontMetrics.bottom / 2f;
                int baseline = (int) (baseline1);
                canvas.drawText(groupChatInfo.getCircle().getName(), abc.centerX(), baseline, textPaint);
                return bitmap;
            }
            return bitmap;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * cyouContainer opens the invite-friends screen; editContainer and reportContainer map to
     * confirm and cancel, and init shows them only for types 1 and 2.
     */
    private void setClickListeners() {
        binding.wechatContainer.setOnClickListener(this::onWeChatClick);
        binding.cyouContainer.setOnClickListener(this::onInviteFriendsClick);
        binding.cancelText.setOnClickListener(this::onCloseClick);
        binding.editContainer.setOnClickListener(this::onConfirmClick);
        binding.reportContainer.setOnClickListener(this::onCancelClick);
    }

    private void onWeChatClick(View view) {
        // Checks the WeChat package name before any network call, so users without the app get a
        // toast and no request is made.
        if (AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
            requestShareLink();
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.have_not_install_wechat));
        }
    }

    private void onInviteFriendsClick(View view) {
        // The kind extra is parsed from the string kind, so a non-numeric kind throws
        // NumberFormatException after the dialog is already dismissed.
        dismiss();
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class)
                .putExtra("groupChatInfo", groupChatInfo)
                .putExtra("kind", Integer.parseInt(groupChatInfo.getKind())));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Reports confirmation only for a party with a non-null party object and a set callback; the
     * dialog closes in every case.
     */
    private void onConfirmClick(View view) {
        if ("0".equals(groupChatInfo.getKind()) && groupChatInfo.getParty() != null) {
            if (callback != null) {
                callback.onPartyConfirmed(groupChatInfo.getParty().getId());
            }
        }
        dismiss();
    }

    /**
     * Mirrors onConfirmClick but reports a cancel; the same party and callback checks apply.
     */
    private void onCancelClick(View view) {
        if ("0".equals(groupChatInfo.getKind()) && groupChatInfo.getParty() != null) {
            if (callback != null) {
                callback.onPartyCancelled(groupChatInfo.getParty().getId());
            }
        }
        dismiss();
    }

    /**
     * Returns this so the callback can be set in the expression that constructs the dialog; until
     * it is set, confirm and cancel only dismiss.
     */
    public InviteShareDialog setCallback(InviteCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Receives the party id when the edit or report row is tapped; it is never called for a
     * circle.
     */
    public interface InviteCallback {
        void onPartyConfirmed(String partyId);

        void onPartyCancelled(String partyId);
    }

    /**
     * Asks the API for an encoded deep-link key tied to the stored user id on the io scheduler,
     * and handles the result on the main thread. On success the download address is built from the
     * key and handed to share; on failure the error is shown and the loading indicator hidden.
     */
    private void requestShareLink() {
        ApiClient.INSTANCE
                .encodeQRCode(0, "deeplink", PrefsUtils.getLong("key_uid") + "")
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    protected void onEncodeQrReceived(EncodeQRCodeBean qrCodeBean) {
                        // The key from the response becomes the data parameter of the address that
                        // share uses as the card's web fallback.
                        String url = "https://app.example/m/download?kind=deeplink&data=" + qrCodeBean.getKey();
                        share(url);
                    }

                    @Override
                    protected void handleData(Object data) {
                        onEncodeQrReceived((EncodeQRCodeBean) data);
                    }

                    @Override
                    protected void handleError(String errorMessage) {
                        AppUtils.showToast(errorMessage);
                        activity.hideLoading();
                    }

                    // Empty: on success, share hides the indicator after the bitmap is built, and
                    // handleError hides it itself.
                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * Runs on a new thread because createShareBitmap blocks on Glide loads. Builds a mini-program
     * card with cdH as its web address, plus the rendered thumbnail, a title, a description and a
     * page path carrying the party or circle id and the stored user id. It then shares the card to
     * WeChat; the listener ignores every outcome.
     */
    private void share(String cdH) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = createShareBitmap();
                // Hidden only after the blocking render, so the indicator stays up while the
                // thumbnail is built.
                activity.hideLoading();
                UMMin weChat = new UMMin(cdH);
                weChat.setThumb(new UMImage(AppUtils.getContext(), bitmap));
                // A kind other than "0" or "1" leaves title, description and path unset.
                if ("0".equals(groupChatInfo.getKind()) && groupChatInfo.getParty() != null) {
                    weChat.setTitle(groupChatInfo.getParty().getName() + activity.getString(R.string.click_join)); // 标题
                    weChat.setDescription(groupChatInfo.getParty().getName() + activity.getString(R.string.click_join));//描述
                    weChat.setPath("pages/detail/detail?kind=share&party_id=" + groupChatInfo.getParty().getId() + "&uid=" + PrefsUtils.getLong("key_uid")); //路径
                } else if ("1".equals(groupChatInfo.getKind()) && groupChatInfo.getCircle() != null) {
                    weChat.setTitle(activity.getString(R.string.share_circle_to_wechat)); // 标题
                    weChat.setDescription(activity.getString(R.string.share_circle_to_wechat));//描述
                    weChat.setPath("pages/supCircle/supCircle?kind=share&circle_id=" + groupChatInfo.getCircle().getId() + "&uid=" + PrefsUtils.getLong("key_uid")); //路径
                }
                weChat.setUserName("YOUR_MINI_PROGRAM_ID");

                new ShareAction(activity).withMedia(weChat)
                        .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
            }
        }).start();
    }
}
