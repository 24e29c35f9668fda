/*
 * Supports the location circle screen: it loads nearby circles around a coordinate, and it sends a
 * label with coordinates to update the user's circle location. Both requests run on the RxJava IO
 * scheduler, show the activity's loading indicator and deliver results on the main thread. Nearby
 * circles go to activity.showCircles, and a successful location update sends the activity home;
 * errors show a toast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityLocCircleBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.Circle;
import tv.everest.codein.ui.activity.LocCircleActivity;
import tv.everest.codein.util.AppUtils;

public class LocCircleViewModel extends BaseViewModel<ActivityLocCircleBinding> {
    private LocCircleActivity activity;

    public LocCircleViewModel(Context context, ActivityLocCircleBinding binding, boolean isLinkEvent) {
        super(context, binding, isLinkEvent);
        // The cast means this view model can only be created from a LocCircleActivity.
        activity = (LocCircleActivity) context;
    }

    /**
     * offset and num are passed to getNearbyCircles unchanged, so the caller keeps any paging
     * state and must advance offset itself.
     */
    public void loadNearbyCircles(double latitude, double longitude, int radius, int offset, int num) {
        ApiClient.apiService.getNearbyCircles(latitude, longitude, radius, offset, num)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onCirclesLoaded((Circle) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onCirclesLoaded(Circle data) {
                        // Only the list inside the Circle wrapper reaches the activity; the
                        // wrapper itself is dropped.
                        activity.showCircles(data.getCircle());
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * The response body is ignored. Any success returns the user home, while a failure keeps them
     * on this screen with a toast.
     */
    public void updateLocation(String topLabel, double latitude, double longitude) {
        ApiClient.apiService.updateCircleLocation(topLabel, latitude, longitude)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onLocationUpdated((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onLocationUpdated(BaseBean data) {
                        activity.returnToHome();
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
}
