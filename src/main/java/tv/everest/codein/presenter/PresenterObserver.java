package tv.everest.codein.presenter;

import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.network.ApiObserver;
import tv.everest.codein.util.ResourceUtils;

/**
 * Request observer of the presenters: shows the activity's loading dialog while the request runs
 * when the presenter was created with loading on, and toasts a failure.
 */
abstract class PresenterObserver<T> extends ApiObserver<T> {
    private final BaseActivity activity;
    private final boolean loading;

    PresenterObserver(BaseActivity activity, boolean loading) {
        super(activity);
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    protected void onRequestStart() {
        if (loading) activity.showLoading();
    }

    @Override
    protected void onRequestFinish() {
        if (loading) activity.hideLoading();
    }

    @Override
    protected void onFailure(String message) {
        ResourceUtils.showToast(message);
    }
}
