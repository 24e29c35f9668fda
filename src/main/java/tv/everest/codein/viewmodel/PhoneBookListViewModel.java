/*
 * Drives the phone-book list screen: friend add and remove requests, contact upload and sync, and
 * reloading the server's contact list. Each method makes one ApiClient call on an IO thread and
 * handles the reply on the main thread through an ApiObserver. uploadContacts and syncContacts
 * copy their changes into the local ContactDao store only after the server accepts them. They then
 * call loadContacts, so the activity ends up showing the server's list. addFriend and removeFriend
 * pass their position and requested arguments back to the activity untouched, and any failure only
 * toasts the server message.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityPhoneBookListBinding;
import tv.everest.codein.db.ContactDao;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.ContactBean;
import tv.everest.codein.model.bean.ContactsList;
import tv.everest.codein.model.bean.FriendsOfContact;
import tv.everest.codein.ui.activity.PhoneBookListActivity;
import tv.everest.codein.util.AppUtils;

public class PhoneBookListViewModel extends BaseViewModel<ActivityPhoneBookListBinding> {

    /**
     * Same object as the constructor's context; the cast throws ClassCastException when it is not
     * a PhoneBookListActivity.
     */
    private final PhoneBookListActivity activity;

    public PhoneBookListViewModel(Context context, ActivityPhoneBookListBinding binding, boolean useDataBinding) {
        super(context, binding, useDataBinding);
        this.activity = (PhoneBookListActivity) context;
    }

    /**
     * Back first closes an open search. While searchFriendsContainer is visible,
     * searchLayout.cancel() runs and the screen stays; otherwise the activity finishes.
     */
    public void onBackClick(View view) {
        if(binding.searchFriendsContainer.getVisibility() == View.VISIBLE){
            binding.searchLayout.cancel();
        }else {
            activity.finishAfterTransition();
            // Follows the finish call so the exit uses the slide_enter_right and slide_exit_left
            // pair.
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
        }
    }

    /**
     * The click_add_friend analytics event is logged before the request, so it counts taps even
     * when the request fails.
     */
    public void addFriend(String account, String verifyWord, final int position, final boolean requested){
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

                    protected void onAddFriendDone(BaseBean result) {
                        // position and requested pass through unchanged; the activity decides how
                        // the row reflects them.
                        activity.markItemRequested(position, requested);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    public void removeFriend(String account, final int position, final boolean requested) {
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

                    protected void onRemoveFriendDone(BaseBean result) {
                        // Reports the same position and requested flag back, so the activity can
                        // drop the matching row.
                        activity.removeRequestedItem(position, requested);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });

    }

    /**
     * list should hold the contacts encoded in data. They are inserted locally only after the
     * server accepts the upload, with one insert call per entry, duplicates included.
     */
    public void uploadContacts(String data, List<FriendsOfContact> list){
        ApiClient.apiService
                .uploadContacts(data)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    // The empty loading hooks keep this upload silent; only an error shows a
                    // toast.
                    @Override
                    protected void showLoading() {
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
                        // Reloads from the server after the local inserts. On failure neither the
                        // inserts nor the reload happen.
                        loadContacts();
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });

    }


    /**
     * data and del_numbers go only to the server. The local changes come from the activity's
     * getDeletedContacts and getAddedContacts lists, read when the reply arrives, not from these
     * arguments.
     */
    public void syncContacts(String data, String del_numbers){
        ApiClient.apiService
                .syncContacts(data, del_numbers)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleData(BaseBean data) {
                        applySyncedContacts(data);
                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void applySyncedContacts(BaseBean data) {
                        //逐个删除对应的人
                        for (int i = 0; i < activity.getDeletedContacts().size(); i++) {
                            // Deletes run before inserts, so a number found in both lists ends up
                            // stored. Deletion is keyed by the contact value alone, while insert
                            // stores both name and contact.
                            ContactBean contactBean = activity.getDeletedContacts().get(i);
                            ContactDao.getInstance(activity).delete(contactBean.getContact());
                        }
                        //逐个加入对应的人
                        for (int i = 0; i < activity.getAddedContacts().size(); i++) {
                            ContactBean contactBean = activity.getAddedContacts().get(i);
                            ContactDao.getInstance(activity).insert(contactBean.getName(), contactBean.getContact());
                        }
                        // Same reload as after an upload, so the list reflects the server after
                        // the sync.
                        loadContacts();
                    }


                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    /**
     * Replaces the activity's items with data.getContacts(). It runs after uploads and syncs and
     * can also be called directly; its loading hooks are empty.
     */
    public void loadContacts(){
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
                    }

                    protected void showContacts(ContactsList data) {
                        activity.setItems(data.getContacts());
                    }

                    @Override
                    protected void handleError(String msg) {
                        // A failed reload leaves the previously shown items in place and only
                        // toasts.
                        AppUtils.showToast(msg);
                    }
                });
    }
}
