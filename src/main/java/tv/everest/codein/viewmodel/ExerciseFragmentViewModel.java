/*
 * Loads nearby exercises and chana lists and delivers every result as a MessageInfo posted on the
 * default EventBus rather than writing it into the binding. Subscribers tell the results apart by
 * type: 9111 and 9112 for the first and later pages of nearby exercises, and 9113 for chana data.
 * loadSingleChana chains into loadChanaList, so the second request starts only after the first
 * succeeds and its event carries both results. No loading indicator is shown for any of these
 * requests.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentExerciseBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.AllExerciseBean;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.model.bean.ListChanaBean;
import tv.everest.codein.model.bean.SingChanaBean;
import tv.everest.codein.ui.activity.ExerciseActivity;
import tv.everest.codein.util.AppUtils;

public class ExerciseFragmentViewModel extends BaseViewModel<FragmentExerciseBinding> {

   /**
    * Only the BaseActivity type is needed here, for starting activities and for binding observers.
    */
   private final BaseActivity activity;

   public ExerciseFragmentViewModel(Context context, FragmentExerciseBinding binding,
                                    boolean activity) {
      super(context, binding, activity);
      this.activity = (BaseActivity) context;
   }

   //打开派对页面
   public void openExercise(View view) {
      Intent exerciseIntent = new Intent(activity, ExerciseActivity.class);

      activity.startActivity(exerciseIntent);
      activity.finishAfterTransition();
      activity.overridePendingTransition(R.anim.slide_bottom_in,
            R.anim.slide_bottom_silent);
   }

   /**
    * Requests a page of 20 exercises near the location held by LocationManager2, starting at the
    * given offset; for example, start 0 loads the first page and start 20 loads the next.
    */
   public void loadNearbyExercises(final int start) {
      ApiClient.INSTANCE.getNearbyExercises(LocationManager2.getInstance(activity).getLatitude()
            , LocationManager2.getInstance(activity).getLongitude(), start, 20)
            .map(new HttpResultFunction<AllExerciseBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<AllExerciseBean>(activity) {
               @Override
               protected void handleData(AllExerciseBean data) {
                  handleExerciseList(data);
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

               protected void handleExerciseList(AllExerciseBean allExercise) {
                  MessageInfo info = new MessageInfo();
                  // The first page posts the whole bean under 9111, while later pages post only
                  // its nearby list under 9112, so a subscriber can replace its data on 9111 and
                  // append on 9112.
                  if (start == 0) {
                     info.type = 9111;
                     info.payload = allExercise;
                  } else {
                     info.type = 9112;
                     info.payload = allExercise.getNearby();
                  }
                  EventBus.getDefault()
                        .post(info);
               }
            });
   }

   /**
    * Fetches one chana by cid and, on success, feeds its result list into loadChanaList; on
    * failure only a toast appears and no event is posted.
    */
   public void loadSingleChana(String cid) {
      ApiClient.INSTANCE.getSingleChana(cid)
            .map(new HttpResultFunction<SingChanaBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<SingChanaBean>(activity) {
               @Override
               protected void handleData(SingChanaBean data) {
                  handleSingleChana(data);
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

               protected void handleSingleChana(SingChanaBean singChanaBean) {
                  loadChanaList(singChanaBean.getResult());
               }
            });
   }

   /**
    * The chanaList argument is not sent to the server; it is carried through to the posted event,
    * so this method can also be called directly with any list.
    */
   public void loadChanaList(List<ChanaResultBean> chanaList) {
      ApiClient.INSTANCE.getChanaList()
            .map(new HttpResultFunction<ListChanaBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<ListChanaBean>(activity) {
               @Override
               protected void handleData(ListChanaBean data) {
                  handleChanaList(data);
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

               protected void handleChanaList(ListChanaBean listChanaBean) {
                  // The event pairs the list passed in, as payload, with the list just fetched, as
                  // extra.
                  MessageInfo info = new MessageInfo();
                  info.type = 9113;
                  info.payload = chanaList;
                  info.extra = listChanaBean.getResult();
                  EventBus.getDefault()
                        .post(info);
               }
            });
   }
}
