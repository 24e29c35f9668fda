/*
 * Shows a single-choice report dialog for one target and sends the chosen report. showReportDialog
 * copies one of two fixed id-to-label maps into options, chosen by targetType, and lists their
 * labels; getOptionId turns the picked label back into its id. Picking the "another" label opens a
 * web feedback page with a signed URL, and any other label calls the report API with targetId.
 * blockUser calls the block API with targetUid, and the optional listener hears when the dialog
 * shows and closes.
 */
package tv.everest.codein.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.ui.activity.WebviewActivity;

public class ReportDialogHelper {
    private BaseActivity activity;
    private ShowDismissCallback listener;
    /**
     * Ids 17 to 22 map to reason labels, which are listed for targetType 3.
     */
    private Map<Integer, String> reportReasons = new LinkedHashMap<>();
    /**
     * Ids 1 to 4 map to type labels, which are listed for targetType 0; id 4 holds the "another"
     * label.
     */
    private Map<Integer, String> reportTypes = new LinkedHashMap<>();
    private int targetType;
    private long targetUid;
    private String targetId;
    /**
     * Filled by showReportDialog and never cleared. LinkedHashMap keeps insertion order, so the
     * dialog lists labels in the order init put them, and a repeat call only overwrites the same
     * keys.
     */
    private Map<Integer, String> options = new LinkedHashMap<>();

    public interface BlockCallback {
        void onSuccess();
    }

    public interface ShowDismissCallback {
        void onDismiss();

        void onShow();
    }

    /**
     * targetUid is what blockUser sends; targetId stays null with this constructor.
     */
    public ReportDialogHelper(BaseActivity baseActivity, int targetType, long targetUid) {
        this.activity = baseActivity;
        this.targetType = targetType;
        this.targetUid = targetUid;
        init();
    }

    public ReportDialogHelper(BaseActivity baseActivity, int targetType, String targetId) {
        this.activity = baseActivity;
        this.targetType = targetType;
        this.targetId = targetId;
        init();
    }

    /**
     * Called by both constructors; calling it again re-puts the same keys, so the maps keep their
     * size.
     */
    public void init() {
        this.reportTypes.put(1, AppUtils.getString(R.string.marketing_information));
        this.reportTypes.put(2, AppUtils.getString(R.string.pornographic_information));
        this.reportTypes.put(3, AppUtils.getString(R.string.political_information));
        this.reportTypes.put(4, AppUtils.getString(R.string.another));
        this.reportReasons.put(17, AppUtils.getString(R.string.report_exercise_reason1));
        this.reportReasons.put(18, AppUtils.getString(R.string.report_exercise_reason2));
        this.reportReasons.put(19, AppUtils.getString(R.string.report_exercise_reason3));
        this.reportReasons.put(20, AppUtils.getString(R.string.report_exercise_reason4));
        this.reportReasons.put(21, AppUtils.getString(R.string.report_exercise_reason5));
        this.reportReasons.put(22, AppUtils.getString(R.string.report_exercise_reason6));
    }

    /**
     * Sends targetUid as a string. On success it runs the callback before the toast, and on error
     * it shows the error text; the loading hooks are empty, so no progress is shown.
     */
    private void blockUser(final BlockCallback blockCallback) {
        ApiClient.apiService.blockUser(String.valueOf(this.targetUid)).map(new HttpResultFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(this.activity) {
            @Override
            protected void showLoading() {
            }

            @Override
            protected void hideLoading() {
            }

            protected void handleBean(BaseBean baseBean) {
                blockCallback.onSuccess();
                AppUtils.showToast(AppUtils.getString(R.string.block_success));
            }

            @Override
            protected void handleError(String error) {
                AppUtils.showToast(error);
            }

            @Override
            protected void handleData(Object data) {
                handleBean((BaseBean) data);
            }
        });
    }

    public void showReportDialog() {
        // Any targetType other than 0 or 3 adds nothing, which leaves options empty (unless an
        // earlier call filled it) and the dialog with no items.
        if (this.targetType == 0) {
            for (Map.Entry<Integer, String> entry : this.reportTypes.entrySet()) {
                this.options.put(entry.getKey(), entry.getValue());
            }
        } else if (this.targetType == 3) {
            for (Map.Entry<Integer, String> entry2 : this.reportReasons.entrySet()) {
                this.options.put(entry2.getKey(), entry2.getValue());
            }
        }
        final List<String> optionLabels = getOptionLabels();
        // No item is preselected (-1). The tapped index lines up with optionLabels because the
        // items array is built from that same list.
        new MaterialDialog.Builder(this.activity).items(optionLabels.toArray(new String[optionLabels.size()])).itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence charSequence) {
                // "another" opens the feedback web page instead of sending a report
                if (optionLabels.get(index).equals(AppUtils.getString(R.string.another))) {
                    // The checksum is CryptoUtil.digest of optionId, time in ms, stored uid and
                    // token joined with no separators, so the token itself never appears in the
                    // URL. For example, id 4, time 1000 and uid 7 hash the string "410007"
                    // followed by the token.
                    int optionId = ReportDialogHelper.this.getOptionId(optionLabels.get(index));
                    long currentTimeMillis = System.currentTimeMillis();
                    long uid = PrefsUtils.getLong("key_uid");
                    String token = PrefsUtils.getString("key_token");
                    String checksum = optionId + "" + currentTimeMillis + uid + token;
                    checksum = "checksum=" + CryptoUtil.digest(checksum);
                    String url = ("https://app.example/m/user/feedback?kind=" + optionId + "&") + "timestamp=" + currentTimeMillis + "&";
                    url = url + "uid=" + uid + "&";
                    url = url + checksum;
                    // The URL and title go to WebviewActivity as extras; the slide transition is
                    // set after startActivity so that it applies to that launch.
                    Intent intent = new Intent(ReportDialogHelper.this.activity, WebviewActivity.class);
                    intent.putExtra("protocol_title", 2);
                    intent.putExtra("protocol_name", AppUtils.getString(R.string.report));
                    intent.putExtra("report_url", url);
                    ReportDialogHelper.this.activity.startActivity(intent);
                    ReportDialogHelper.this.activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                } else {
                    // Sends the option id, its label text and targetId; success and error are
                    // reported only by toast.
                    ApiClient.apiService.report(ReportDialogHelper.this.getOptionId(optionLabels.get(index)), optionLabels.get(index), ReportDialogHelper.this.targetId).map(new HttpResultFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(ReportDialogHelper.this.activity) {
                        @Override
                        protected void showLoading() {
                        }

                        @Override
                        protected void hideLoading() {
                        }

                        protected void handleBean(BaseBean baseBean) {
                            AppUtils.showToast(AppUtils.getString(R.string.report_success));
                        }

                        @Override
                        protected void handleError(String error) {
                            AppUtils.showToast(error);
                        }

                        @Override
                        protected void handleData(Object data) {
                            handleBean((BaseBean) data);
                        }
                    });
                }
                return false;
            }
        }).autoDismiss(true).negativeText(AppUtils.getString(R.string.cancel)).showListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The listener is optional and may be set after the helper is built, so it is read
                // when the event fires.
                if (ReportDialogHelper.this.listener != null) {
                    ReportDialogHelper.this.listener.onShow();
                }
            }
        }).dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ReportDialogHelper.this.listener != null) {
                    ReportDialogHelper.this.listener.onDismiss();
                }
            }
        }).show();
    }

    /**
     * Returns this so the call can be chained between the constructor and showReportDialog.
     */
    public ReportDialogHelper setListener(ShowDismissCallback showDismissCallback) {
        this.listener = showDismissCallback;
        return this;
    }

    private List<String> getOptionLabels() {
        List<String> arrayList = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : this.options.entrySet()) {
            arrayList.add(entry.getValue());
        }
        return arrayList;
    }

    /**
     * Compares with ==, so it finds only the same String objects that getOptionLabels copied out
     * of options. A label built elsewhere gives 0, and if two entries held that object the later
     * one wins.
     */
    private int getOptionId(String label) {
        int optionId = 0;
        for (Map.Entry<Integer, String> entry : this.options.entrySet()) {
            if (label == entry.getValue()) {
                optionId = entry.getKey();
            }
        }
        return optionId;
    }
}
