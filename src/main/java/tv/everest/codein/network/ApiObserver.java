/*
 * Maps the callback names onSuccess, onFailure, onRequestStart, onRequestEnd and onRequestFinish
 * onto an inner api.ApiObserver. Each Observer event is forwarded unchanged to that inner
 * observer, which calls back through the anonymous subclass built in the constructor. Subclasses
 * implement the three abstract hooks and may override the two no-op end hooks.
 */
package tv.everest.codein.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tv.everest.codein.base.BaseActivity;

/**
 * The older screens' observer: api.ApiObserver under their callback names. It wraps rather than
 * extends it, so a caller's own showLoading()/hideLoading() still reach its activity.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    /**
     * Built once per instance; its overrides call this object's hooks, so both share one request
     * lifecycle.
     */
    private final tv.everest.codein.api.ApiObserver<T> inner;

    public ApiObserver(BaseActivity activity) {
        // Created inside the constructor, before a subclass's own fields are set, but its
        // callbacks fire only later, once events arrive.
        inner = new tv.everest.codein.api.ApiObserver<T>(activity) {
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
                // onRequestEnd runs before onRequestFinish; both are no-ops by default, so a
                // subclass overrides whichever it needs.
                onRequestEnd();
                onRequestFinish();
            }
        };
    }

    @Override
    public void onSubscribe(Disposable d) {
        inner.onSubscribe(d);
    }

    @Override
    public void onNext(T data) {
        inner.onNext(data);
    }

    @Override
    public void onError(Throwable e) {
        inner.onError(e);
    }

    @Override
    public void onComplete() {
        inner.onComplete();
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFailure(String message);

    protected abstract void onRequestStart();

    protected void onRequestEnd() {
    }

    protected void onRequestFinish() {
    }
}
