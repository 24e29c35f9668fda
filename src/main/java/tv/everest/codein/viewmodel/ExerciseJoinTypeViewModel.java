/*
 * Saves how users may join a room through one of two server endpoints, then stores the chosen join
 * type in preferences and returns it to the calling screen. The two public methods differ only in
 * the ApiClient call they make. Their success handling is identical: write the requested value
 * under "exercise_join_type", put the activity's join type into a RESULT_OK intent, and finish
 * with a slide animation. A loading indicator is shown on the activity while the request runs, and
 * errors leave the screen open with a toast.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityExerciseJoinTypeBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.ui.activity.ExerciseJoinTypeActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;

public class ExerciseJoinTypeViewModel extends BaseViewModel<ActivityExerciseJoinTypeBinding> {

   /**
    * The context cast to the join-type activity, which supplies the current join type and the
    * loading, result and finish calls.
    */
   private final ExerciseJoinTypeActivity activity;

   public ExerciseJoinTypeViewModel(Context context, ActivityExerciseJoinTypeBinding binding,
                                    boolean activity) {
      super(context, binding, activity);
      this.activity = (ExerciseJoinTypeActivity) context;
   }

   /**
    * Sends the join type through the setJoinType endpoint; joinType is final because the success
    * callback stores it.
    */
   public void setJoinTypeA(String roomId, final int joinType) {
      ApiClient.INSTANCE.setJoinType(roomId, joinType)
            .map(new HttpResultFunction<BaseBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<BaseBean>(activity) {
               @Override
               protected void handleData(BaseBean data) {
                  handleJoinTypeSet(data);
               }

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

               protected void handleJoinTypeSet(BaseBean baseBean) {
                  // The value stored here is the argument sent to the server, while the result
                  // extra is read from the activity, so the caller receives whatever the activity
                  // holds at this moment.
                  PrefsUtils.putInt("exercise_join_type", joinType);
                  Intent intent = new Intent();
                  intent.putExtra("joinType", activity.getJoinType());
                  activity.setResult(Activity.RESULT_OK, intent);
                  activity.finishAfterTransition();
                  activity.overridePendingTransition(R.anim.slide_enter_right,
                        R.anim.slide_exit_left);
               }
            });
   }

   /**
    * Same as setJoinTypeA but through the changeJoinType endpoint, with identical success
    * handling.
    */
   public void setJoinTypeB(String roomId, final int joinType) {
      ApiClient.INSTANCE.changeJoinType(roomId, joinType)
            .map(new HttpResultFunction<BaseBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<BaseBean>(activity) {
               @Override
               protected void handleData(BaseBean data) {
                  handleJoinTypeSet(data);
               }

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

               protected void handleJoinTypeSet(BaseBean baseBean) {
                  // Preferences are written only after the server accepts the change, so a failed
                  // request leaves the stored join type as it was.
                  PrefsUtils.putInt("exercise_join_type", joinType);
                  Intent intent = new Intent();
                  intent.putExtra("joinType", activity.getJoinType());
                  activity.setResult(Activity.RESULT_OK, intent);
                  activity.finishAfterTransition();
                  activity.overridePendingTransition(R.anim.slide_enter_right,
                        R.anim.slide_exit_left);
               }
            });
   }
}
