package tv.everest.codein.util;

import tv.everest.codein.base.BaseActivity;

/**
 * ReportDialogHelper for a content id, whose callers name the shown callback onShow2.
 */
public class ReportHelper extends ReportDialogHelper {

    public interface ShowDismissCallback {
        void onShow2();

        void onDismiss();
    }

    public ReportHelper(BaseActivity activity, int targetType, String targetId) {
        super(activity, targetType, targetId);
    }

    public ReportHelper setListener(final ShowDismissCallback callback) {
        super.setListener(new ReportDialogHelper.ShowDismissCallback() {
            @Override
            public void onDismiss() {
                callback.onDismiss();
            }

            @Override
            public void onShow() {
                callback.onShow2();
            }
        });
        return this;
    }
}
