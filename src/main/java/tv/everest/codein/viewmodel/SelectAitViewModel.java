/*
 * Fetches one group chat's details for the SelectAitActivity screen and hands them to that
 * activity. fetchGroupChat runs the request on the IO scheduler, then switches to the main thread.
 * It shows the activity's loading indicator while the request runs and passes the resulting
 * GroupChatInfo to activity.loadMembers. A failure only shows the error string as a toast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivitySelectAitBinding;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.ui.activity.SelectAitActivity;
import tv.everest.codein.util.AppUtils;

public class SelectAitViewModel extends BaseViewModel<ActivitySelectAitBinding> {

    /**
     * Same object as the constructor's context, kept with its concrete type so the observer
     * callbacks can reach its loading and member-list methods.
     */
    private SelectAitActivity activity;

    public SelectAitViewModel(Context context, ActivitySelectAitBinding binding, boolean swipeBackEnable) {
        super(context, binding, swipeBackEnable);
        // The context must be a SelectAitActivity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (SelectAitActivity) context;
    }

    public void fetchGroupChat(String groupChatId) {
        // The map step turns the raw response into the object that handleData casts to
        // GroupChatInfo.
        ApiClient.INSTANCE.getGroupChatInfo(groupChatId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        GroupChatInfo groupChatInfo = (GroupChatInfo) o;
                        onGroupChatLoaded(groupChatInfo);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onGroupChatLoaded(GroupChatInfo groupChatInfo) {
                        activity.loadMembers(groupChatInfo);
                    }

                    @Override
                    protected void handleError(String code) {
                        // The member list is left untouched on failure; only the error string
                        // reaches the user.
                        AppUtils.showToast(code);
                    }
                });
    }
}
