/*
 * Sends add-member and remove-member requests for an exercise through the shared API service, and
 * updates the hosting activity's lists when they succeed. Each call builds an RxJava chain that
 * runs the request on the IO scheduler and delivers results on the main thread. There an anonymous
 * ApiObserver passes loading state to the activity, shows errors as a toast and, on success, asks
 * the activity to drop the row at the given position.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityExerciseMemberBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.ui.activity.ExerciseMemberActivity;
import tv.everest.codein.util.AppUtils;

public class ExerciseMemberViewModel extends BaseViewModel<ActivityExerciseMemberBinding> {

    /**
     * The context from the constructor, kept as its concrete activity type so the callbacks can
     * reach its loading and list methods.
     */
    private final ExerciseMemberActivity activity;

    public ExerciseMemberViewModel(Context context, ActivityExerciseMemberBinding binding, boolean isAttachLifecycle) {
        super(context, binding, isAttachLifecycle);
        // Callers must pass an ExerciseMemberActivity; any other context fails here with
        // ClassCastException.
        this.activity = (ExerciseMemberActivity) context;
    }

    /**
     * position is the party-list index that is removed once the server accepts the add. It is not
     * checked here, so it must still match that row when the response arrives.
     */
    public void addMember(final String exerciseId , final String partyId , final int position) {
        ApiClient.apiService.addMember(exerciseId , partyId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity){
                    @Override
                    protected void handleData(Object data) {
                        // The mapped payload is cast to BaseBean, but its contents are not used.
                        onSuccess((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        ExerciseMemberViewModel.this.activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        ExerciseMemberViewModel.this.activity.hideLoading();
                    }

                    protected void onSuccess(BaseBean data) {
                        // Success removes the row from the party list; an error leaves the list
                        // unchanged and only shows the message.
                        ExerciseMemberViewModel.this.activity.removePartyMember(position);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
    /**
     * Same chain as addMember, but on success the row at position is removed from the circle list
     * instead.
     */
    public void removeMember(final String exerciseId , final String partyId , final int position) {
        ApiClient.apiService.removeMember(exerciseId , partyId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity){
                    @Override
                    protected void handleData(Object data) {
                        onSuccess((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        ExerciseMemberViewModel.this.activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        ExerciseMemberViewModel.this.activity.hideLoading();
                    }

                    protected void onSuccess(BaseBean data) {
                        ExerciseMemberViewModel.this.activity.removeCircleMember(position);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
}
