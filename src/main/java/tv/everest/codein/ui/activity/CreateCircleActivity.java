/*
 * Screen for starting a new circle: it collects a name and an image URL, then passes both to
 * InputCircleIntroActviity. A default image is produced on its own: 600 ms after initData, a
 * layout holding a stored picture is rendered to a bitmap, saved to a media file and handed to the
 * view model for upload. The user can replace it through ImagePickDialog, whose upload callback
 * stores the URL in imageUrl. The public load method stores and shows a URL in the same way.
 * imageUrl is the only shared state between these paths, and the create button will not continue
 * while it is empty.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.GlideApp;

import java.io.File;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.camera.MediaPicker;
import tv.everest.codein.databinding.ActivityCreateCircleBinding;
import tv.everest.codein.ui.dialog.ImagePickDialog;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.viewmodel.CreateCircleViewModel;

public class CreateCircleActivity extends BaseActivity<ActivityCreateCircleBinding> {
    private ImagePickDialog picker;
    private CreateCircleViewModel viewModel;
    private String imageUrl;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        // A top margin equal to the status bar height pushes the bar below the status bar.
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onKeyboardChange(boolean isShow, int keyboardHeight) {
        RelativeLayout.LayoutParams createButtonLayoutParams = (RelativeLayout.LayoutParams) binding.createButton.getLayoutParams();
        // Lifts the button above the keyboard plus a 15dp gap. For example, with a keyboard of 800
        // px and 15dp equal to 45 px, the margin is 845 px. A height of 0 leaves just the 15dp
        // gap.
        createButtonLayoutParams.bottomMargin = keyboardHeight + AppUtils.dip2px(15.0F);
        binding.createButton.setLayoutParams(createButtonLayoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_circle;
    }

    @Override
    protected void initData() {
        viewModel = new CreateCircleViewModel(this, binding, false);
        binding.setViewModel(viewModel);

        // Render the default circle image into a bitmap file and upload it
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = View.inflate(CreateCircleActivity.this, R.layout.circle_view, null);
                ImageView imageView = view.findViewById(R.id.img);
                imageView.setImageBitmap(BitmapFactory.decodeFile(new File(getFilesDir() + "/codein/thinks/", "%E9%A5%AE%E6%96%99.png").getAbsolutePath()));
                Bitmap bitmap = BitmapUtils.viewToBitmap(view);
                File file = FileUtils.createMediaFile(activity, 1, "", "");
                // The upload happens only if saving succeeds. Otherwise imageUrl stays empty until
                // another image arrives, and the create button keeps showing the upload prompt.
                if (FileUtils.saveBitmapToFile(CreateCircleActivity.this, bitmap, file)) {
                    viewModel.uploadCircleImage(file);
                }
            }
        }, 600);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.createButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // The name is checked before the image, so a screen with neither shows only the
                // name prompt.
                if (TextUtils.isEmpty(binding.circleNameEdit.getText().toString())) {
                    AppUtils.showToast(getString(R.string.input_circle_name));
                    return;
                }
                if (TextUtils.isEmpty(getImageUrl())) {
                    AppUtils.showToast(getString(R.string.upload_circle_img));
                    return;
                }
                // The next screen receives the name and image URL under the keys "circleName" and
                // "circleImgUrl".
                startActivity(new Intent(CreateCircleActivity.this, InputCircleIntroActviity.class)
                        .putExtra("circleName", binding.circleNameEdit.getText().toString())
                        .putExtra("circleImgUrl", getImageUrl()));
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });

        binding.circleNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left-aligned and any text is centered.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.circleNameEdit.setGravity(Gravity.LEFT);
                } else {
                    binding.circleNameEdit.setGravity(Gravity.CENTER);
                }
            }
        });

        binding.circleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and replaces the previous reference, so
                // forwarded results and permissions always reach the most recent picker.
                picker = new ImagePickDialog(CreateCircleActivity.this.activity, true, 1, false, 1, 1, true, new MediaPicker.MediaPickCallback() {
                    @Override
                    public void onPicked(List<LocalMedia> localMediaList) {

                    }

                    @Override
                    public void onUploaded(String fileUrl, File pickFile) {
                        // A result counts only when a file and a non-empty URL both arrive;
                        // otherwise the earlier image and imageUrl stay as they were.
                        if (null != pickFile && !TextUtils.isEmpty(fileUrl)) {
                            imageUrl = fileUrl;
                            GlideApp.with(CreateCircleActivity.this).asBitmap()
                                    .load(fileUrl)
                                    .into(binding.circleImage);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker exists only after the image has been tapped once, so earlier results are not
        // forwarded.
        if (null != picker) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPermissionGranted(String permission) {
        if (null != picker) {
            picker.onPermissionGranted(permission);
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }

    public void load(String url) {
        // TextUtils.isEmpty treats null and "" alike, so neither replaces the current image.
        if (!TextUtils.isEmpty(url)) {
            imageUrl = url;
            GlideApp.with(this).asBitmap()
                    .load(url)
                    .into(binding.circleImage);
        }
    }
}
