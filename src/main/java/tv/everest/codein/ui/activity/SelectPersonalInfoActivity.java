/*
 * Runs the profile setup screen, where a new user gives an avatar, nickname, birthday and sex
 * before saving. The submit button checks the four fields in a fixed order and, when all are
 * filled, hands saving to the view model. When a message event of type 9017 arrives, the screen
 * copies the entered values into the locally stored user record for the saved uid and opens
 * UserInfoEditActivity. The avatar URL lives in headImgUrl, set by the upload callback. Birthday
 * and sex are kept only as the text shown in their views, so later steps parse that text back.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import cn.qqtheme.framework.picker.DatePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.camera.MediaPicker;
import tv.everest.codein.databinding.ActivitySelectPersonalInfoBinding;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.dialog.ImagePickDialog;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.LengthLimitFilter;
import tv.everest.codein.viewmodel.SelectPersonalInfoViewModel;

/**
 * 设置昵称等基本信息
 */
public class SelectPersonalInfoActivity extends BaseActivity<ActivitySelectPersonalInfoBinding> {

    private SelectPersonalInfoViewModel viewModel;
    /**
     * Starts empty, so the submit check refuses to go on until an upload callback supplies a
     * non-empty URL.
     */
    private String headImgUrl = "";
    /**
     * Replaced on each avatar tap, and null before the first one. The latest dialog gets the
     * forwarded permission grants and activity results; while it is null, both are skipped.
     */
    private ImagePickDialog imagePickerDialog;
    /**
     * The optional "name" extra, used only to prefill the nickname field.
     */
    private String mName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_personal_info;
    }

    @Override
    protected boolean interceptBackPress() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // reset() drops any earlier bar settings before full screen and a transparent navigation
        // bar are applied. Running this in onStart applies them again each time the screen becomes
        // visible.
        ImmersionBar.with(this)
                .reset()
                .fullScreen(true)
                .navigationBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initData() {
        // The birthday text set in showBirthdayPicker and the sex text set in showSexPicker are
        // read back by the submit checks and by onMessageEvent, so their formats must match.
        viewModel = new SelectPersonalInfoViewModel(this, binding, false);
        binding.setViewModel(viewModel);

        final Intent intent = getIntent();
        if (intent != null) {
            mName = intent.getStringExtra("name");

            // The field is filled only for a non-empty name. The cursor goes after the last
            // character, for example to index 3 for "abc".
            if (!TextUtils.isEmpty(mName)) {
                binding.nicknameEdit.setText(mName);
                binding.nicknameEdit.setSelection(mName.length());
            }
        }
    }

    @Override
    protected void onPermissionGranted(String permission) {
        if (imagePickerDialog != null) {
            imagePickerDialog.onPermissionGranted(permission);
        }
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Nickname input is capped by LengthLimitFilter with a limit of 30.
        binding.nicknameEdit.setFilters(new InputFilter[]{new LengthLimitFilter(30)});
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes camera or gallery results to the current picker dialog so it can finish its pick
        // and upload.
        if (imagePickerDialog != null) {
            imagePickerDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run as avatar, nickname, birthday, sex, and only the first empty
                // field gets a toast. Spaces are removed before each check, so a field of only
                // spaces counts as empty.
                if (TextUtils.isEmpty(getHeadImgUrl())) {
                    AppUtils.showToast(AppUtils.getString(R.string.headimg_is_empty));
                    return;
                }
                if (TextUtils.isEmpty(binding.nicknameEdit.getText().toString().replaceAll(" ", ""))) {
                    AppUtils.showToast(AppUtils.getString(R.string.name_is_empty));
                    return;
                }
                if (TextUtils.isEmpty(binding.birthdayText.getText().toString().replaceAll(" ", ""))) {
                    AppUtils.showToast(AppUtils.getString(R.string.birthday_is_empty));
                    return;
                }
                if (TextUtils.isEmpty(binding.sexText.getText().toString().replaceAll(" ", ""))) {
                    AppUtils.showToast(AppUtils.getString(R.string.sex_is_empty));
                    return;
                }
                // Reached only when all four fields hold text.
                viewModel.saveProfile();
            }
        });

        binding.addHeadImgContainer.setOnClickListener(view -> showAvatarPicker(view));
    }

    /**
     * 更换用户头像
     */
    private void showAvatarPicker(View view) {
        hideKeyboard();
        // Builds a new dialog on each tap. Only onUploaded acts on the result; onPicked does
        // nothing.
        imagePickerDialog = new ImagePickDialog(activity, false, 1,
                true, 4, 5, false, new MediaPicker.MediaPickCallback() {
            @Override
            public void onPicked(List<LocalMedia> medias) {
            }

            @Override
            public void onUploaded(final String url, final File localFile) {
                // The preview loads from the local file even when the URL is empty. In that case
                // headImgUrl stays unchanged, so submit can still report a missing avatar.
                if (localFile != null) {
                    GlideApp.with(SelectPersonalInfoActivity.this)
                            .asBitmap()
                            .load(localFile)
                            .into(binding.avatarImage);
                    if (!TextUtils.isEmpty(url)) {
                        setHeadImgUrl(url);
                    }
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        // Only events of type 9017 get past this point; other types reach only the base handler.
        if (messageInfo.type == 9017) {
            // Finds the stored user whose Uid equals the long saved under "key_uid". unique()
            // expects at most one matching row.
            UserInfo userInfo = (UserInfo) CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                    .where(UserInfoDao.Properties.Uid.eq(Long.valueOf(PrefsUtils.getLong("key_uid"))))
                    .unique();

            final List<String> strings = new ArrayList<>();
            // img_urls is replaced by a list with one entry, the current avatar URL.
            strings.add(getHeadImgUrl());
            userInfo.setImg_urls(strings);
            // All spaces are stripped, so "a b" is saved as "ab".
            userInfo.setNickname(binding.nicknameEdit.getText().toString().replaceAll(" ", ""));
            userInfo.setHeadimg(getHeadImgUrl());
            // Turns the text built in showBirthdayPicker back into a dashed date:
            // "2000<year>01<month>01<day>" becomes "2000-01-01". Changing either format breaks this.
            userInfo.setBirthday(binding.birthdayText.getText().toString().replace(AppUtils.getString(R.string.year), "-")
                    .replace(AppUtils.getString(R.string.month), "-").replace(AppUtils.getString(R.string.day), ""));
            // Maps the girl label to 0. Any other text, including the boy label, maps to 1.
            userInfo.setSex(!TextUtils.equals(binding.sexText.getText().toString(),
                    AppUtils.getString(R.string.girl)) ? 1 : 0);
            userInfo.setIsnewer(false);
            // insertOrReplace writes the changed record back over the row with the same key.
            CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);
            // Opens the edit screen with fromRegist set to true, then finishes this screen so it
            // leaves the back stack.
            startActivity(new Intent(this, UserInfoEditActivity.class).putExtra("fromRegist", true));
            activity.finishAfterTransition();
            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
        }
    }

    public void onYearMonthDayPicker(View view) {
        hideKeyboard();
        stopAutoSize();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The alert can't be cancelled, so the confirm button, which opens the date picker, is the
        // only way to close it.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.birth_tip));
        builder.setPositiveButton(AppUtils.getString(R.string.confirm), (dialog, which) -> showBirthdayPicker(dialog, which));
        // Skips showing the dialog while the activity is finishing, because a dialog can't attach
        // to a window that is going away.
        if (!activity.isFinishing()) {
            builder.show();
        }
        restartAutoSize();
    }

    private void showBirthdayPicker(DialogInterface dialog, int which) {
        DatePicker picker = new DatePicker(this);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setOffset(2);
        picker.setHeight(cn.qqtheme.framework.util.ConvertUtils.toPx(this, 266f));
        picker.setLineSpaceMultiplier(3.0f);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.K(cn.qqtheme.framework.util.ConvertUtils.toPx(this, 10f));
        picker.r(cn.qqtheme.framework.util.ConvertUtils.toPx(this, 10f), 0);
        // Dates can be picked from 1951-01-01 to 2001-12-30. The wheels start on 2000-01-01, which
        // the title repeats.
        picker.setRangeEnd(2001, 12, 30);
        picker.setRangeStart(1951, 1, 1);
        picker.setSelectedItem(2000, 1, 1);
        picker.setTitleText("2000-01-01");
        picker.u(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Read back by onMessageEvent: year, year label, month, month label, day, day label.
                binding.birthdayText.setText(year + getString(R.string.year) + month + getString(R.string.month) + day + getString(R.string.day));
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {

            @Override
            public void onYearWheeled(int index, String item) {
                // The title is rebuilt as year-month-day with dashes, taking the moved wheel's
                // item and the other two current selections. For example, moving the year to 1999
                // gives "1999-" followed by the selected month and day.
                picker.setTitleText(item + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String item) {
                picker.setTitleText(picker.getSelectedYear() + "-" + item + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String item) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + item);
            }
        });

        picker.show();
    }

    public void onSinglePicker(View view) {
        hideKeyboard();
        stopAutoSize();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.sex_tip));
        builder.setPositiveButton(AppUtils.getString(R.string.confirm), (dialog, which) -> showSexPicker(dialog, which));
        if (!activity.isFinishing()) {
            builder.show();
        }
        restartAutoSize();
    }

    private void showSexPicker(DialogInterface dialog, int which) {
        List<String> data = new ArrayList<>();
        // Order is girl then boy, but onMessageEvent compares the label text, not the position.
        data.add(getString(R.string.girl));
        data.add(getString(R.string.boy));

        // Preselects nothing (-1). onSelection returns true so the choice is accepted, and the
        // chosen label is written into sexText.
        new MaterialDialog.Builder(activity)
                .title(getString(R.string.sex))
                .items(data)
                .positiveText(getString(R.string.confirm))
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        binding.sexText.setText(text);
                        return true;
                    }
                })
                .show();
    }

    public String getHeadImgUrl() {
        // Read by the submit check and by onMessageEvent. Empty means no avatar URL has been
        // received yet.
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
