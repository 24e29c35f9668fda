/*
 * Loads circle lists and runs circle searches for a fragment hosted by a BaseActivity. A loaded
 * page is not returned to the caller. Instead it is posted on EventBus as a MessageInfo of type
 * 9110 carrying the Circle bean, so whichever subscriber handles that type receives it. Searches
 * show the activity's loading indicator, and both calls report errors with a toast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentCircleListBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.Circle;
import tv.everest.codein.util.AppUtils;

/**
 * 圈子列表ViewModel
 */
public class CircleListViewModel extends BaseViewModel<FragmentCircleListBinding> {

    /**
     * Host activity cast from the context; it serves as the observer's context and shows the
     * search loading indicator.
     */
    private BaseActivity activity;

    public CircleListViewModel(Context context, FragmentCircleListBinding binding, boolean attach) {
        super(context, binding, attach);
        this.activity = (BaseActivity) context;
    }

    /**
     * 获取圈子列表
     */
    public void loadCircleList(String type, int page) {
        // Page size is fixed at 10 and page is passed through unchanged, so the caller tracks
        // paging. List loads show no loading indicator.
        ApiClient.apiService.getCircleList(type, page, 10).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        publishCircle((Circle) data);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    // Posted from the main thread because of observeOn; subscribers pick the page
                    // out by the type value 9110.
                    protected void publishCircle(Circle data) {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9110;
                        messageInfo.payload = data;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * 搜索圈子
     */
    public void searchCircles(String keyword, int page) {
        // A null or empty keyword returns without sending a request.
        if (TextUtils.isEmpty(keyword))
            return;

        ApiClient.apiService.searchCircle(keyword, page).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        handleResult((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean data) {

                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

}
