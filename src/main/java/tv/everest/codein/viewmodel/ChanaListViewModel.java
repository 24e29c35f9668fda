/*
 * Loads the sing chana list for a key and hands the results to the fragment stored in the binding.
 * Errors only show a toast, and no loading indicator is used.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentChanaListBinding;
import tv.everest.codein.model.bean.SingChanaBean;
import tv.everest.codein.util.AppUtils;

public class ChanaListViewModel extends BaseViewModel<FragmentChanaListBinding> {
    private BaseActivity activity;

    public ChanaListViewModel(Context context, FragmentChanaListBinding binding, boolean useEventBus) {
        super(context, binding, useEventBus);
        // The context must be a BaseActivity even though the binding belongs to a fragment.
        activity = (BaseActivity) context;
    }

    public void loadChanaList(String key) {
        // Every request passes 0 and Integer.MAX_VALUE as its two numeric arguments.
        ApiClient.INSTANCE.getSingChanaList(key, 0, Integer.MAX_VALUE)
                .map(new HttpResultFunction<SingChanaBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SingChanaBean>(activity) {
                    @Override
                    protected void handleData(SingChanaBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void onSuccess(SingChanaBean bean) {
                        // The fragment is read from the binding when the reply arrives, so the
                        // binding's fragment variable must be set by then for the results to reach
                        // it.
                        binding.getFragment().setResults(bean.getResult());
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }
}
