package tv.everest.codein.network;

import tv.everest.codein.base.BaseActivity;

/** The older screens' observer: api.ApiObserver under their callback names. */
public abstract class ApiObserver<T> extends tv.everest.codein.api.ApiObserver<T> {

    public ApiObserver(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void handleData(T data) {
        onSuccess(data);
    }

    @Override
    protected void handleError(String msg) {
        onFailure(msg);
    }

    @Override
    protected void showLoading() {
        onRequestStart();
    }

    @Override
    protected void hideLoading() {
        onRequestEnd();
        onRequestFinish();
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFailure(String message);

    protected abstract void onRequestStart();

    protected void onRequestEnd() {
    }

    protected void onRequestFinish() {
    }
}
