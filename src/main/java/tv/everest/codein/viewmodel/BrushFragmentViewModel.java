/*
 * Backs the brush screen. loadBrushList fetches the brush list for the current latitude and
 * longitude and broadcasts it over EventBus as a MessageInfo of type 9120, so any registered
 * subscriber can draw it. sendBrushLike sends a like of the given type for one user and opens
 * BrushMatchActivity when the reply's liked value is 1 or 2. Neither call shows a loading
 * indicator.
 */
package tv.everest.codein.viewmodel;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentBrushBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.BrushListBean;
import tv.everest.codein.model.bean.BrushPassSupLikeResultBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.BrushMatchActivity;
import tv.everest.codein.util.AppUtils;

public class BrushFragmentViewModel extends BaseViewModel<FragmentBrushBinding> {
    private BaseActivity activity;

    public BrushFragmentViewModel(Context context, FragmentBrushBinding binding, boolean useEventBus) {
        super(context, binding, useEventBus);
        // The binding belongs to a fragment, but the context must be a BaseActivity; it hosts the
        // observers and starts the match screen.
        activity = (BaseActivity) context;
    }

    public void loadBrushList() {
        // Latitude and longitude are read from LocationManager2 at call time; the third argument
        // is fixed at 10.
        ApiClient.INSTANCE.getBrushList(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude(), 10)
                .map(new HttpResultFunction<BrushListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BrushListBean>(activity) {
                    @Override
                    protected void handleData(BrushListBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void onSuccess(BrushListBean bean) {
                        MessageInfo msg = new MessageInfo();
                        msg.type = 9120;
                        msg.payload = bean.getResult();
                        // A plain EventBus post is not kept, so if no subscriber is registered
                        // when the reply arrives the list is dropped.
                        EventBus.getDefault().post(msg);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    public void sendBrushLike(UserInfo user, int type) {
        ApiClient.INSTANCE.brushLike(user.getUid(), type)
                .map(new HttpResultFunction<BrushPassSupLikeResultBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BrushPassSupLikeResultBean>(activity) {
                    @Override
                    protected void handleData(BrushPassSupLikeResultBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void onSuccess(BrushPassSupLikeResultBean bean) {
                        // Example: type 1 with liked 2 opens the match screen with brushType 2 and
                        // the user; type 3, or liked 0, does nothing on success.
                        if (type == 1 || type == 2) {
                            if (bean.getLiked() == 1 || bean.getLiked() == 2) {
                                // The user goes in the "bean" extra, and the scene-transition
                                // bundle animates the switch to the match screen.
                                activity.startActivity(new Intent(activity, BrushMatchActivity.class).putExtra("brushType", bean.getLiked()).putExtra("bean", user),
                                        ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                            }
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }
}
