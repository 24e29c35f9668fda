/*
 * Backs the screen for changing an alias. goBack closes it with a slide transition. saveAlias
 * sends the edited alias, with spaces removed, for the activity's account and returns it to the
 * caller. Saving happens only when the activity's change source is 1002 and its account is
 * non-empty; otherwise the press is ignored.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityChangeBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.ui.activity.ChangeActivity;
import tv.everest.codein.util.AppUtils;

public class ChangeViewModel extends BaseViewModel<ActivityChangeBinding> {
    /**
     * The hosting activity, which supplies the change source and the account; the context must be
     * a ChangeActivity.
     */
    private final ChangeActivity activity;

    public ChangeViewModel(Context context, ActivityChangeBinding viewBinding, boolean immersionBar) {
        super(context, viewBinding, immersionBar);
        this.activity = (ChangeActivity) context;
    }

    /**
     * Closes without setting a result, so the caller receives RESULT_CANCELED unless a result was
     * set earlier.
     */
    public void goBack(View view){
        activity.finishAfterTransition();
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    public void saveAlias(View view) {
        // Any other change source makes this method do nothing.
        if (activity.getChangeFrom() == 1002){
            // A null or empty account returns silently, with no toast.
            if(TextUtils.isEmpty(activity.getAccount())){
                return;
            }
            // Every space character is removed from the edited text before sending: "Big Al"
            // becomes "BigAl", while tabs and other whitespace are kept.
            ApiClient.INSTANCE.setAlias(activity.getAccount(), binding.editText.getText().toString().replaceAll(" ", ""))
                    .map(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver(activity) {
                        @Override
                        protected void handleData(Object o) {
                            handleResult((BaseBean) o);
                        }

                        @Override
                        protected void showLoading() {
                            activity.showLoading();
                        }

                        @Override
                        protected void hideLoading() {
                            activity.hideLoading();
                        }

                        @Override
                        protected void handleError(String message) {
                            AppUtils.showToast(message);
                        }

                        protected void handleResult(BaseBean baseBean) {
                            Intent intent = new Intent();
                            // The alias is read again from the edit field when the response
                            // arrives, stripped the same way as the sent value, and returned under
                            // the extra key "alia".
                            intent.putExtra("alia", binding.editText.getText().toString().replaceAll(" ", ""));
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finishAfterTransition();
                            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                        }
                    });
        }
    }
}
