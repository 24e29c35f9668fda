/*
 * Sends play-related requests and shows their outcome on the bound fragment views. Like and unlike
 * change the icon and the number in the count text, an update posts an event on the default
 * EventBus, and a play request only reports errors. Each method builds one RxJava chain from
 * ApiClient.INSTANCE, runs the call on the io scheduler and handles the answer on the Android main
 * thread through an anonymous ApiObserver. That observer's handleData casts the response and
 * passes it to a local handleResult helper. Every error message is shown as a toast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentChanaPlayBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.util.AppUtils;

public class ChanaPlayFGViewModel extends BaseViewModel<FragmentChanaPlayBinding> {
    /**
     * The context cast to BaseActivity, kept so each ApiObserver can be bound to it and so
     * postUpdateEvent can show and hide its loading indicator.
     */
    private final BaseActivity activity;

    /**
     * The context must be a BaseActivity; any other Context fails the cast with a
     * ClassCastException at construction.
     */
    public ChanaPlayFGViewModel(Context context, FragmentChanaPlayBinding binding, boolean immersionBar) {
        super(context, binding, immersionBar);
        this.activity = (BaseActivity) context;
    }

    /**
     * Likes the party with the given id and, on success, switches the icon to the liked drawable
     * and adds one to the shown count.
     */
    public void likePlay(String partyId) {
        // The raw response is mapped through HttpResultFunction. subscribeOn moves the call onto
        // the io scheduler, and observeOn brings the callbacks back to the main thread, which the
        // view updates in handleResult need.
        ApiClient.INSTANCE.like(partyId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        // The response is cast to BaseBean; a result of another type would throw a
                        // ClassCastException here.
                        handleResult((BaseBean) o);
                    }

                    // Both loading hooks are left empty, so the like request runs with no progress
                    // indicator.
                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }

                    // Not an override: a helper inside the anonymous observer that handleData
                    // calls once the cast succeeds.
                    protected void handleResult(BaseBean baseBean) {
                        binding.backButton.setImageResource(R.drawable.dianzan);
                        // The count is read back from the TextView, parsed and incremented, so the
                        // text must hold a plain integer: "7" becomes "8", while non-numeric text
                        // makes Integer.parseInt throw NumberFormatException.
                        binding.countText.setText(String.valueOf((Integer.parseInt(binding.countText.getText().toString())+1)));
                    }
                });
    }

    /**
     * Mirror of likePlay: on success it switches to the unliked drawable and lowers the shown
     * count by one.
     */
    public void unlikePlay(String partyId) {
        ApiClient.INSTANCE.unlike(partyId)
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

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }

                    protected void handleResult(BaseBean baseBean) {
                        binding.backButton.setImageResource(R.drawable.dianzan_n);
                        // Same read, parse and write of the count as in likePlay, but subtracting
                        // one, so "8" becomes "7".
                        binding.countText.setText(String.valueOf((Integer.parseInt(binding.countText.getText().toString())-1)));
                    }
                });
    }

    /**
     * Asks the server to update the play with the given id. On success it broadcasts that id and
     * the caller's position; pos is only carried into the event and is not part of the request.
     */
    public void postUpdateEvent(final String id, final int pos){
        ApiClient.INSTANCE.updatePlay(id)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        handleResult((BaseBean) o);
                    }

                    // Unlike the like and unlike calls, this request shows the activity's loading
                    // indicator while it runs.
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
                        // The event carries type 9103 with the play id and, as payload, the
                        // position passed in. Both are final parameters captured by the anonymous
                        // observer.
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9103;
                        messageInfo.id = id;
                        messageInfo.payload = pos;
                        // Posted on the default EventBus, so only subscribers registered there
                        // receive it.
                        EventBus.getDefault()
                                .post(messageInfo);
                    }
                });
    }

    /**
     * Sends a play request for the given id. Success has no visible effect; only errors reach the
     * user, as a toast.
     */
    public void sendPlayRequest(String id) {
        ApiClient.INSTANCE.requestPlay(id)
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

                    }

                    @Override
                    protected void hideLoading() {

                    }


                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }

                    // Empty: a successful response is consumed without any view update.
                    protected void handleResult(BaseBean baseBean) {

                    }
                });
    }
}
