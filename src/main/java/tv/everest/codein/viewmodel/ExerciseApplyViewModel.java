/*
 * Accepts, rejects and deletes requests in the host activity's list, and loads that list. Each
 * public method builds one RxJava chain: an ApiClient call, mapped through HttpResultFunction, run
 * on the io scheduler, with its result handed on the main thread to an ApiObserver bound to the
 * activity. On success, accept and reject change the on-screen row in place, while the two delete
 * methods remove an entry from one of the activity's two lists and refresh the adapter they share.
 * The state they share is the activity's apply list and circle list, which loadApplyList fills
 * through refreshData.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityExerciseApplyBinding;
import tv.everest.codein.databinding.ItemExerciseApplyBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.ExerciseApplyListBean;
import tv.everest.codein.ui.activity.ExerciseApplyActivity;
import tv.everest.codein.util.AppUtils;

public class ExerciseApplyViewModel extends BaseViewModel<ActivityExerciseApplyBinding> {

   /**
    * The context cast to the concrete activity, so the callbacks can reach its loading indicator,
    * its two lists and its adapter; building this view model with any other context throws
    * ClassCastException in the constructor.
    */
   private final ExerciseApplyActivity activity;

   /**
    * The boolean is only forwarded to the base constructor; the field with the same name is set
    * from the context instead.
    */
   public ExerciseApplyViewModel(Context context, ActivityExerciseApplyBinding binding, boolean activity) {
      super(context, binding, activity);
      this.activity = (ExerciseApplyActivity) context;
   }

   /**
    * Sends the accept request for one user in one room; position is the adapter position of the
    * row to animate on success, and it is final because the anonymous observer captures it.
    */
   public void acceptApply(String roomId, String userId, final int position) {
      ApiClient.INSTANCE.acceptExerciseApply(roomId, userId)
            .map(new HttpResultFunction<BaseBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<BaseBean>(activity) {
               // The server's reply body is not inspected beyond HttpResultFunction's mapping;
               // reaching this callback is itself the success signal.
               @Override
               protected void handleData(BaseBean data) {
                  handleAcceptSuccess(data);
               }

               @Override
               protected void showLoading() {
                  activity.showLoading();
               }

               @Override
               protected void hideLoading() {
                  activity.hideLoading();
               }

               // Failures are shown as a toast with the observer's message and leave the row
               // untouched.
               @Override
               protected void handleError(String message) {
                  AppUtils.showToast(message);
               }

               protected void handleAcceptSuccess(BaseBean baseBean) {
                  // The row is looked up by its adapter position; a row not on screen has no
                  // holder and is left as it is.
                  RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
                  if (holder == null) {
                     return;
                  }
                  // The item view must have been inflated through data binding, since its binding
                  // is fetched back from the view rather than kept by this class.
                  ItemExerciseApplyBinding exerciseApplyBinding = DataBindingUtil.getBinding(holder.itemView);
                  // The status view is hidden before the animation view is shown, so the animation
                  // takes its place in the row; the list data is not changed.
                  exerciseApplyBinding.status.setVisibility(View.GONE);
                  exerciseApplyBinding.lottieView.setVisibility(View.VISIBLE);
                  exerciseApplyBinding.lottieView.playAnimation();
               }
            });
   }

   /**
    * Same flow as acceptApply but against the reject endpoint; its success handling gives the row
    * the same status-to-animation change.
    */
   public void rejectApply(String roomId, String userId, final int position) {
      ApiClient.INSTANCE.rejectExerciseApply(roomId, userId)
            .map(new HttpResultFunction<BaseBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<BaseBean>(activity) {
               @Override
               protected void handleData(BaseBean data) {
                  handleRejectSuccess(data);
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

               protected void handleRejectSuccess(BaseBean baseBean) {
                  // As in the accept path, a null holder means the row is not currently laid out,
                  // and the call returns without touching anything.
                  RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
                  if (holder == null) {
                     return;
                  }
                  ItemExerciseApplyBinding exerciseApplyBinding = DataBindingUtil.getBinding(holder.itemView);
                  exerciseApplyBinding.status.setVisibility(View.GONE);
                  exerciseApplyBinding.lottieView.setVisibility(View.VISIBLE);
                  exerciseApplyBinding.lottieView.playAnimation();
               }
            });
   }

   /**
    * Deletes an entry from the apply list once the server confirms; nothing is removed locally if
    * the request fails.
    */
   public void deleteApply(String roomId, String userId, final int position) {
      ApiClient.INSTANCE.deleteExerciseApply(roomId, userId)
            .map(new HttpResultFunction<BaseBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<BaseBean>(activity) {
               @Override
               protected void handleData(BaseBean data) {
                  handleDeleteSuccess(data);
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

               protected void handleDeleteSuccess(BaseBean baseBean) {
                  // The position is used directly as an index into the apply list, so it must fall
                  // inside that list; for example, position 1 with three apply entries removes the
                  // second one.
                  activity.getApplyList().remove(position);
                  // A full refresh is used because every row after the removed one shifts up by
                  // one.
                  activity.getExerciseAdapter().notifyDataSetChanged();
               }
            });
   }

   /**
    * Deletes an entry from the circle list; position is the adapter position, not an index into
    * the circle list.
    */
   public void deleteCircleApply(String roomId, String userId, final int position) {
      ApiClient.INSTANCE.deleteCircleApply(roomId, userId)
            .map(new HttpResultFunction<BaseBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<BaseBean>(activity) {
               @Override
               protected void handleData(BaseBean data) {
                  handleDeleteCircleSuccess(data);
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

               // The index is the adapter position minus the apply list size: with 3 apply
               // entries, adapter position 5 removes circle index 2. A position below the apply
               // list size gives a negative index and makes remove throw
               // IndexOutOfBoundsException.
               protected void handleDeleteCircleSuccess(BaseBean baseBean) {
                  // circle entries are listed after the apply entries
                  activity.getCircleList().remove(position - activity.getApplyList().size());
                  activity.getExerciseAdapter().notifyDataSetChanged();
               }
            });
   }

   /**
    * Fetches both lists with no loading indicator, since both loading hooks are left empty.
    */
   public void loadApplyList() {
      ApiClient.INSTANCE.getExerciseApplyList()
            .map(new HttpResultFunction<ExerciseApplyListBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<ExerciseApplyListBean>(activity) {
               @Override
               protected void handleData(ExerciseApplyListBean data) {
                  handleApplyList(data);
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

               protected void handleApplyList(ExerciseApplyListBean exerciseApplyListBean) {
                  // The activity is refreshed when either list has entries, for example 0 apply
                  // and 2 circle entries; only when both are empty does the screen close.
                  if (exerciseApplyListBean.getApply().size() +
                        exerciseApplyListBean.getCircle().size() > 0) {
                     activity.refreshData(exerciseApplyListBean.getApply(),
                           exerciseApplyListBean.getCircle());
                  } else {
                     AppUtils.showToast(activity.getString(R.string.no_exercise_apply));
                     // The toast is shown first, then the activity finishes, and
                     // overridePendingTransition sets the slide animation for that exit.
                     activity.finishAfterTransition();
                     activity.overridePendingTransition(R.anim.slide_enter_right,
                           R.anim.slide_exit_left);
                  }
               }
            });
   }
}
