/*
 * Drives the phone-book permission screen: people-you-may-know recommendations, the first contact
 * upload, reloading contacts and friend add and remove requests. Each method makes one ApiClient
 * call and handles the reply on the main thread. The spinner depends on whether
 * syncPhoneBookContainer is visible. uploadPermissionContacts shows it only while that container
 * is visible, stores the uploaded contacts locally and chains loadPermissionContacts. That call's
 * hideLoading closes the spinner, so it stays up across both requests. loadMayKnowList also hides
 * its spinner only while the container is visible.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityPhoneBookPermissionBinding;
import tv.everest.codein.db.ContactDao;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.ContactsList;
import tv.everest.codein.model.bean.FriendsOfContact;
import tv.everest.codein.model.bean.MayKnowListBean;
import tv.everest.codein.ui.activity.PhoneBookPermissionActivity;
import tv.everest.codein.util.AppUtils;

public class PhoneBookPermissionViewModel extends BaseViewModel<ActivityPhoneBookPermissionBinding> {

    /**
     * Same object as the constructor's context; the cast throws ClassCastException when it is not
     * a PhoneBookPermissionActivity.
     */
    private PhoneBookPermissionActivity activity;

    public PhoneBookPermissionViewModel(Context context, ActivityPhoneBookPermissionBinding binding, boolean useDataBinding) {
        super(context, binding, useDataBinding);
        this.activity = (PhoneBookPermissionActivity) context;
    }

    /**
     * Fetches recommendations and hands them to the activity's addRecommendations. Errors only
     * toast.
     */
    public void loadMayKnowList(){
        ApiClient.apiService
                .getMayKnowList()
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MayKnowListBean>(activity) {
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void handleData(MayKnowListBean data) {
                        showMayKnow(data);
                    }

                    @Override
                    protected void hideLoading() {
                        // When syncPhoneBookContainer is not visible this hook does nothing, so
                        // the spinner opened by showLoading stays up until another call hides it.
                        if(binding.syncPhoneBookContainer.getVisibility() == View.VISIBLE){
                            activity.hideLoading();
                        }
                    }

                    protected void showMayKnow(MayKnowListBean data) {
                        activity.addRecommendations(data);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });

    }

    /**
     * list should match the contacts encoded in data. They are inserted locally, one call per
     * entry, only after the server accepts the upload.
     */
    public void uploadPermissionContacts(String data, List<FriendsOfContact> list) {
        ApiClient.apiService
                .uploadContacts(data)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void showLoading() {
                        // hideLoading below is empty because loadPermissionContacts closes this
                        // spinner at the end of the chain.
                        if(binding.syncPhoneBookContainer.getVisibility() == View.VISIBLE){
                            activity.showLoading();
                        }
                    }

                    @Override
                    protected void handleData(BaseBean data) {
                        saveUploadedContacts(data);
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    protected void saveUploadedContacts(BaseBean data) {
                        for (int i = 0; i < list.size(); i++) {
                            FriendsOfContact friendsOfContact = list.get(i);
                            ContactDao.getInstance(activity).insert(friendsOfContact.name, friendsOfContact.number);
                        }
                        // Chaining the reload is what eventually hides the spinner on the success
                        // path.
                        loadPermissionContacts();
                    }

                    @Override
                    protected void handleError(String msg) {
                        // A failed upload never reaches loadPermissionContacts, so the spinner is
                        // hidden here before the toast.
                        activity.hideLoading();
                        AppUtils.showToast(msg);
                    }
                });
    }

    public void loadPermissionContacts(){
        ApiClient.apiService
                .getContactsList()
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ContactsList>(activity) {
                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleData(ContactsList data) {
                        showContacts(data);
                    }

                    @Override
                    protected void hideLoading() {
                        // Hides the spinner even though this call's showLoading is empty, which
                        // ends one opened by uploadPermissionContacts.
                        activity.hideLoading();
                    }

                    protected void showContacts(ContactsList data) {
                        // The whole fetched ContactsList is passed to refreshFriends; a failure
                        // leaves the shown friends unchanged.
                        activity.refreshFriends(data);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    /**
     * Same request as the list screen's addFriend, with the click_add_friend event logged first.
     * Here the activity is told only the row position.
     */
    public void addFriendAt(String account, String verifyWord, int position){
        MobclickAgent.onEvent(activity, "click_add_friend");
        ApiClient.apiService
                .addFriend(account, verifyWord)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void handleData(BaseBean data) {
                        onAddFriendDone(data);
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onAddFriendDone(BaseBean data) {
                        // Runs only on success, so a failed request leaves the row unmarked.
                        activity.markRequestedAt(position);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }


    public void removeFriendAt(String account, final int position) {
        ApiClient.apiService
                .removeFriend(account)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void handleData(BaseBean data) {
                        onRemoveFriendDone(data);
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onRemoveFriendDone(BaseBean data) {
                        // Removes the row at the given position once the server confirms the
                        // removal.
                        activity.removeFriendAt(position);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });

    }
}
