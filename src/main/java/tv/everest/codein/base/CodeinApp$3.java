package tv.everest.codein.base;

import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.model.bean.BaseBean;

/**
 * API observer whose loading and error hooks do nothing; only successful data reaches onSuccess.
 */
class CodeinApp$3 extends ApiObserver {
    final CodeinApp app;

    CodeinApp$3(CodeinApp codeinApp, BaseActivity baseActivity) {
        super(baseActivity);
        app = codeinApp;
    }

    @Override
    protected void showLoading() {

    }

    @Override
    protected void hideLoading() {

    }

    @Override
    protected void handleError(String error) {

    }

    @Override
    protected void handleData(Object data) {
        // Any data that is not a BaseBean throws ClassCastException here.
        onSuccess((BaseBean) data);
    }

    protected void onSuccess(BaseBean data) {

    }
}
