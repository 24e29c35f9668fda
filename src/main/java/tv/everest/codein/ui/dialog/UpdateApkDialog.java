/*
 * Centered dialog that offers an app update described by an UpgradeBean and downloads it on
 * request. init turns the upgrade type into a mode: type 0 shows a confirm-only notice with no
 * later button, type 2 hides the later button, and other types show both. The update button's text
 * then decides what a tap does. "Update now" requests storage permissions, downloads through the
 * ApkDownloader singleton and shows progress; on success it closes the dialog and hands the file
 * to OnApkDownloadedListener.
 */
package tv.everest.codein.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.UpdateApkViewBinding;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.util.ApkDownloader;
import tv.everest.codein.util.AppUtils;

public class UpdateApkDialog extends Dialog {
    private BaseActivity activity;
    private UpdateApkViewBinding binding;
    private UpdateBean.UpgradeBean upgradeInfo;
    private OnApkDownloadedListener listener;

    public interface OnApkDownloadedListener {
        void onDownloaded(File apkFile);
    }


    public UpdateApkDialog(@NonNull Context context, UpdateBean.UpgradeBean upgradeInfo) {
        super(context, R.style.Theme_Light_Dialog);
        activity = (BaseActivity) context;
        this.upgradeInfo = upgradeInfo;
        init();
        bindListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.update_apk_view, null, false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width less a 40 dp margin on each side; height follows the content.
        lp.width = (AppUtils.getScreenWidth() - AppUtils.dip2px(40) * 2);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(binding.getRoot());
        // Not cancelable, so back and outside taps can't close it; only the later and update
        // buttons do.
        setCancelable(false);
        binding.titleText.setText(activity.getString(R.string.update_tip));
        binding.cancelText.setText(activity.getString(R.string.update_after));
        binding.contentLayout.setVisibility(View.GONE);
        binding.progressBar.setMax(100);
        // With no upgrade info the type-based setup is skipped, so the update button keeps its
        // layout text and onUpdateClick matches neither branch.
        if (upgradeInfo == null) return;
        // type must parse as an integer, or parseInt throws NumberFormatException; the same parse
        // is repeated wherever the type is checked.
        if (Integer.parseInt(upgradeInfo.getType()) == 0) {
            binding.versionText.setText(activity.getString(R.string.confirm));
            binding.cancelText.setVisibility(View.GONE);
            binding.sizeText.setText(activity.getString(R.string.is_new_version));;
        } else {
            binding.versionText.setText(activity.getString(R.string.update_now));
            binding.cancelText.setVisibility(Integer.parseInt(upgradeInfo.getType()) == 2 ? View.GONE : View.VISIBLE);
            binding.sizeText.setText(upgradeInfo.getMsg());
        }
    }

    private void bindListeners() {
        binding.cancelText.setOnClickListener((v) -> UpdateApkDialog.this.onLaterClick(v));
        binding.versionText.setOnClickListener((v) -> UpdateApkDialog.this.onUpdateClick(v));
    }

    private void onLaterClick(View view) {
        // Cancels any download in progress through the shared downloader before closing.
        ApkDownloader.getInstance().cancel();
        dismiss();
    }

    private void onUpdateClick(final View view) {
        // The mode is read back from the button text set in init. Confirm just closes, update now
        // starts the permission request, and any other text does nothing.
        if (TextUtils.equals(activity.getString(R.string.confirm), binding.versionText.getText().toString())) {
            dismiss();
        } else if (TextUtils.equals(activity.getString(R.string.update_now), binding.versionText.getText().toString())) {
            new RxPermissions(activity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // The download starts only when both storage permissions are granted;
                            // otherwise a hint is shown and the dialog stays open.
                            if (granted) {
                                downloadApk();
                            } else {
                                AppUtils.showToast(activity.getString(R.string.permission_white_external_hint));
                            }
                        }
                    });

        }
    }

    private void downloadApk() {
        ApkDownloader.getInstance().download(upgradeInfo.getUrl_body(), new ApkDownloader.DownloadCallback() {
            @Override
            public void onDownloaded(final File file) {
                // Each downloader callback is posted with runOnUiThread before it touches views or
                // dismisses.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (listener != null) {
                            // The listener is read at completion, so setListener may be called at
                            // any time before the download ends.
                            listener.onDownloaded(file);
                        }
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Disabling the update button stops a second tap from starting another
                        // download. The bar's max is 100, so progress 42 is shown as "42/100".
                        binding.versionText.setEnabled(false);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.progressBar.setProgress(progress);
                        binding.confirmText.setText(progress + "/100");
                    }
                });
            }

            @Override
            public void onFailed(String reason) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enabling the button lets the user retry after the failure toast.
                        binding.versionText.setEnabled(true);
                        AppUtils.showToast(reason);
                        // A forced update (type 2) stays open so that the download can be retried.
                        if (Integer.parseInt(upgradeInfo.getType()) != 2) {
                            dismiss();
                        }
                    }
                });

            }
        });
    }


    /**
     * Returns this so it can be chained after the constructor.
     */
    public UpdateApkDialog setListener(OnApkDownloadedListener listener) {
        this.listener = listener;
        return this;
    }
}
