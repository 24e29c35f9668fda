/*
 * Backs a screen showing one party in a bottom-sheet card. It loads the party into the activity,
 * opens a share dialog, and lets the user answer an invitation. The two invitation answers both
 * hide the card and return RESULT_OK with the list position the activity was opened for and a
 * result flag (0 for refused, 1 for agreed, plus the new room id). The caller can use that result
 * to update the row that opened this screen. Bottom-sheet state 5 is used throughout to hide the
 * card.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityExerciseDetailBinding;
import tv.everest.codein.model.bean.AgreeExerciseInviteBean;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.ui.activity.ExerciseDetailActivity;
import tv.everest.codein.ui.activity.ExerciseSettingActivity;
import tv.everest.codein.ui.dialog.InviteShareDialog;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ReportHelper;
import tv.everest.codein.view.WeakReferenceBottomSheetBehavior;

public class ExerciseDetailViewModel extends BaseViewModel<ActivityExerciseDetailBinding> {

   /**
    * The context cast to the detail activity, which supplies the list position, showParty and the
    * result and finish calls.
    */
   private final ExerciseDetailActivity activity;

   public ExerciseDetailViewModel(Context context, ActivityExerciseDetailBinding binding,
                                  boolean activity) {
      super(context, binding, activity);
      this.activity = (ExerciseDetailActivity) context;
   }

   /**
    * The dialog mode comes from in_party parsed as an int: "2" gives mode 1 and any other number
    * gives mode 2, while a non-numeric or null value throws before the dialog is built.
    */
   public void showInviteDialog(View view, final PartyBean party) {
      InviteShareDialog dialog = new InviteShareDialog(activity,
            new GroupChatInfo("0", null, party),
            Integer.parseInt(party.getIn_party()) == 2 ? 1 : 2);
      dialog.setCallback(new InviteShareDialog.InviteCallback() {
         // Confirming opens the settings screen for result with request code 750 and the party's
         // room id, so the reply arrives in this activity's onActivityResult.
         @Override
         public void onPartyConfirmed(String inPartyStatus) {
            activity.startActivityForResult(new Intent(activity,
                  ExerciseSettingActivity.class).putExtra("roomId",
                  party.getRoom_id()), 750);
            activity.overridePendingTransition(R.anim.slide_bottom_in,
                  R.anim.slide_bottom_silent);
         }

         @Override
         public void onPartyCancelled(String inPartyStatus) {
            new ReportHelper(activity, 3,
                  AppUtils.getString(R.string.party_id) + party.getId()).showReportDialog();
         }
      }).show();
   }

   /**
    * Hides the title if it is showing and then hides the card; the View argument is not used.
    */
   public void closeBottomSheet(View view) {
      if (binding.exerciseTitle.getVisibility() == View.VISIBLE) {
         binding.exerciseTitle.setVisibility(View.GONE);
      }
      // 5: hidden state
      WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard).setState(5);
   }

   /**
    * Loads a party with no loading indicator and passes the parsed PartyBean straight to the
    * activity for display.
    */
   public void loadPartyDetail(String partyId) {
      ApiClient.INSTANCE.getPartyDetail(partyId)
            .map(new HttpResultFunction<PartyBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<PartyBean>(activity) {
               @Override
               protected void handleData(PartyBean data) {
                  handlePartyDetail(data);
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

               protected void handlePartyDetail(PartyBean partyBean) {
                  activity.showParty(partyBean);
               }
            });
   }

   //拒绝派对邀请
   public void refuseInvite(View view, String roomId, String partyId) {
      // Sends the refusal; on failure only a toast appears and the screen stays open.
      ApiClient.INSTANCE.refuseExerciseInvite(roomId, partyId)
            .map(new HttpResultFunction<BaseBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<BaseBean>(activity) {
               @Override
               protected void handleData(BaseBean data) {
                  handleRefuseSuccess(data);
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

               // The order is hide the card, set the result, then finish, so the result is set
               // before the activity closes. The result carries the stored position with result 0,
               // so the caller can tell a refusal from an acceptance.
               protected void handleRefuseSuccess(BaseBean baseBean) {
                  WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard)
                        .setState(5);
                  Intent intent = new Intent();
                  intent.putExtra("position", activity.getPosition());
                  intent.putExtra("result", 0);
                  activity.setResult(Activity.RESULT_OK, intent);
                  activity.finishAfterTransition();
                  activity.overridePendingTransition(R.anim.slide_enter_right,
                        R.anim.slide_exit_left);
               }
            });
   }

   //同意派对邀请
   public void agreeInvite(View view, String partyId) {
      // Sends the acceptance for the party; the response carries the room id the caller needs.
      ApiClient.INSTANCE.agreeExerciseInvite(partyId)
            .map(new HttpResultFunction<AgreeExerciseInviteBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<AgreeExerciseInviteBean>(activity) {
               @Override
               protected void handleData(AgreeExerciseInviteBean data) {
                  handleAgreeSuccess(data);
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

               // Same exit as a refusal, but with result 1 and the roomId from the response added,
               // so the caller can open the room without another request.
               protected void handleAgreeSuccess(AgreeExerciseInviteBean data) {
                  WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard)
                        .setState(5);
                  Intent intent = new Intent();
                  intent.putExtra("position", activity.getPosition());
                  intent.putExtra("result", 1);
                  intent.putExtra("roomId", data.getRoom_id());
                  activity.setResult(Activity.RESULT_OK, intent);
                  activity.finishAfterTransition();
                  activity.overridePendingTransition(R.anim.slide_enter_right,
                        R.anim.slide_exit_left);
               }
            });
   }
}
