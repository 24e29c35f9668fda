/*
 * Builds a request to join a circle. The circle id and its requirement text arrive as intent
 * extras, and the user writes a memo and attaches photos from the gallery. In onActivityResult
 * each picked photo is read, hashed and Base64-encoded, then handed to
 * ApplyCircleViewModel.checkAndApply. addCertPhoto adds a thumbnail and records that photo's hash,
 * and deleting the thumbnail removes it again. Sending joins the recorded hashes with commas and
 * submits them, with the id and memo, through the view model.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityApplyCircleBinding;
import tv.everest.codein.databinding.CertPhotoViewBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.CryptoUtil;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.viewmodel.ApplyCircleViewModel;

/**
 * @Description: 申请圈子界面
 */
public class ApplyCircleActivity extends BaseActivity<ActivityApplyCircleBinding> {

    /**
     * Created in initData with this activity and its binding. It handles the photo check and the
     * final submit.
     */
    private ApplyCircleViewModel viewModel;

    /**
     * Despite the name, this holds the lowercase hex digests of the attached photos, one per
     * thumbnail, in the order they were added.
     */
    private List<String> imagePaths = new ArrayList<>();

    private String circleId;
    private String circleRequire;

    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 801;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.top.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.top.setLayoutParams(params);
    }

    @Override
    protected void onKeyboardChange(boolean show, int height) {
        ((RelativeLayout.LayoutParams) binding.sendApply.getLayoutParams()).bottomMargin = height + AppUtils.dip2px(15f);
        binding.sendApply.setLayoutParams(binding.sendApply.getLayoutParams());
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });

        binding.memo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 50 characters are left. For example, a 12-character memo shows
                // 38.
                binding.maxNum.setText(String.valueOf(50 - s.toString().length()));
            }
        });

        binding.sendApply.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // Joins the digests with commas and no trailing comma. For example, ["ab12",
                // "cd34"] gives "ab12,cd34", and no photos give an empty string.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < imagePaths.size(); i++) {
                    builder.append(imagePaths.get(i));
                    if (i != imagePaths.size() - 1) {
                        builder.append(",");
                    }
                }
                viewModel.submitApply(circleId, binding.memo.getText().toString(), builder.toString());
            }
        });

        binding.addPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image gallery with the configured picker options. The chosen files
                // come back to onActivityResult under REQUEST_PICK_IMAGE.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .dJ(R.style.picture_Sina_style)
                        .aK(false)
                        .dV(R.color.ww_000000)
                        .aM(true)
                        .dR(3)
                        .dL(3 - imagePaths.size())
                        .dM(0)
                        .selectionMode(2)
                        .aG(true)
                        .aH(false)
                        .ar(false)
                        .aE(false)
                        .aC(true)
                        .aq(false)
                        .av(false)
                        .ax(false)
                        .au(false)
                        .aA(true)
                        .aB(true)
                        .cE(FileUtils.getStorageDir(activity, 1).getAbsolutePath())
                        .C(160, 160)
                        .aI(false)
                        .dS(100)
                        .forResult(REQUEST_PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each selected item is handled separately, so picking two images makes two
            // checkAndApply calls.
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String path;
                    // Picks the file that reflects the last edit. Cropped-only uses the crop path.
                    // The second branch is reached only when the image is neither cropped nor
                    // compressed, and uses the original, read through the Android Q path on that
                    // version. Anything compressed uses the compressed path.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                        // 原图地址
                        if (DeviceUtils.isAndroidQ()) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.getPath();
                        }
                    } else {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    }
                    File file = new File(path);
                    byte[] bytes = FileUtils.readBytes(file);
                    // Hash of the raw file bytes, lowercased so it is in the same form as the
                    // digest computed in addCertPhoto.
                    String photoHash = CryptoUtil.digestHex(bytes).toLowerCase();
                    String byteString = new String(Base64.encode(bytes, Base64.NO_WRAP));
                    // Takes the text after the last dot: "IMG_1.jpeg" gives "jpeg". A name with no
                    // dot gives the whole name, because lastIndexOf returns -1 and substring
                    // starts at 0.
                    String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                    viewModel.checkAndApply(media, photoHash, byteString, extension);
                }
            }
        }
    }

    /**
     * Adds one thumbnail and records its digest. It picks the path and hashes the file by the same
     * rules as onActivityResult, so for the same file the digest here equals the one sent to
     * checkAndApply.
     */
    public void addCertPhoto(LocalMedia media) {
        showLoading();
        String path;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
            // 原图地址
            if (DeviceUtils.isAndroidQ()) {
                path = media.getAndroidQToPath();
            } else {
                path = media.getPath();
            }
        } else {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        }
        byte[] bytes = FileUtils.readBytes(new File(path));
        String photoHash = CryptoUtil.digestHex(bytes).toLowerCase();
        // Inflated without a parent, so the fixed 87dp square set below is the size the container
        // uses.
        CertPhotoViewBinding photoViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.cert_photo_view, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = AppUtils.dip2px(87f);
        params.height = AppUtils.dip2px(87f);
        photoViewBinding.getRoot().setLayoutParams(params);
        // Loads the same resolved file that was hashed, so the thumbnail shows exactly the bytes
        // identified by photoHash.
        GlideApp.with(this).asBitmap().load(new File(path)).into(photoViewBinding.image);
        photoViewBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting any thumbnail frees a slot, so the add button is shown again.
                // List.remove(Object) drops only the first equal digest, so if the same image was
                // added twice, one entry remains.
                binding.picContainer.removeView(photoViewBinding.getRoot());
                imagePaths.remove(photoHash);
                binding.addPic.setVisibility(View.VISIBLE);
            }
        });
        // Inserting at index 0 puts newer photos first and pushes the view that was already in the
        // container to the end. That is why the check below hides the child at index 3.
        binding.picContainer.addView(photoViewBinding.getRoot(), 0);
        imagePaths.add(photoHash);
        // 已有三张图片时隐藏添加按钮
        if (binding.picContainer.getChildCount() == 4) {
            binding.picContainer.getChildAt(3).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        viewModel = new ApplyCircleViewModel(this, binding, true);
        // Without these extras, both fields stay null and the requirement text is set to null.
        if (getIntent() != null) {
            circleId = getIntent().getStringExtra("circleId");
            circleRequire = getIntent().getStringExtra("circleRequire");
        }
        binding.circleRequire.setText(circleRequire);
    }

    /**
     * Used by the back button and by back presses. It finishes with the slide pair instead of the
     * default animation.
     */
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_circle;
    }
}
