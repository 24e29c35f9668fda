/*
 * Drives the settings screen for a group that is either a party (kind 0) or a circle (kind 1): it
 * edits the group, ends or leaves it, and opens the editor screens. Every server call runs on the
 * io scheduler and reports on the main thread through an ApiObserver, whose handleData,
 * showLoading, hideLoading and handleError hooks update the activity, the binding or a toast. The
 * navigation methods first run a manager check against the GroupChatInfo, then start a child
 * activity with the info and kind as extras. The end, quit and return flows finish the screen with
 * RESULT_OK and an Intent whose "type" extra is 1 for ended, 2 for quit and 0 for a plain return.
 * The activity reference, the binding and the last created time picker are the state shared
 * between calls.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.GlideApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityExerciseSettingBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.DateBean;
import tv.everest.codein.model.bean.ExerciseIdsBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.PoiInfo;
import tv.everest.codein.ui.activity.ChangeExerciseNameActivity;
import tv.everest.codein.ui.activity.ExerciseManageSettingActivity;
import tv.everest.codein.ui.activity.ExerciseMemberActivity;
import tv.everest.codein.ui.activity.ExerciseRemarkActivity;
import tv.everest.codein.ui.activity.ExerciseSettingActivity;
import tv.everest.codein.ui.activity.LocCircleActivity;
import tv.everest.codein.ui.activity.SelectExercisePositionActivity;
import tv.everest.codein.ui.dialog.ExerciseEditDialog;
import tv.everest.codein.ui.dialog.InviteShareDialog;
import tv.everest.codein.ui.dialog.TimePickDialog;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ReportHelper;

/**
 * Keeps no data of its own beyond the activity and the current picker; the GroupChatInfo, party
 * and circle beans are passed in by the caller on every call, and some success handlers change
 * those beans in place.
 */
public class ExerciseSettingViewModel extends BaseViewModel<ActivityExerciseSettingBinding> {

    /**
     * The same object as the Context given to the constructor, kept under its concrete type so the
     * activity-only helpers (loading overlay, auto-size, bindGroupChatInfo) can be called without
     * casting each time.
     */
    private final ExerciseSettingActivity activity;

    /**
     * isOwner is only passed on to BaseViewModel; this class never reads it.
     */
    public ExerciseSettingViewModel(Context context, ActivityExerciseSettingBinding binding, boolean isOwner) {
        super(context, binding, isOwner);

        // The cast throws ClassCastException unless the Context is an ExerciseSettingActivity, so
        // this view model can only be built by that screen.
        activity = (ExerciseSettingActivity) context;
    }

    /**
     * Sends the new circle icon URL for the circle's id; imgUrl is passed as both the second and
     * the third argument. The screen changes only on success, and then the local iconFile is shown
     * rather than the URL, so no download is needed.
     */
    public void updateCircleIcon(final CircleDetailBean circleDetailBeans, final String imgUrl, final File iconFile){
        // subscribeOn(io) keeps the request off the main thread; observeOn(mainThread) is what
        // lets the callbacks below touch views and the activity.
        ApiClient.INSTANCE.updateCircleIcon(circleDetailBeans.getId(), imgUrl, imgUrl).map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onIconUpdated(data);
                    }

                    // The blocking overlay is shown for the whole request and hidden by
                    // hideLoading once it ends.
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }


                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onIconUpdated(BaseBean data){
                        // Loads the local file just chosen, so the preview matches what was sent
                        // without waiting on the server copy.
                        GlideApp.with(activity).asBitmap().load(iconFile).into(binding.imageView2);
                        // Hides the layer shown over the icon now that a real image is in place.
                        binding.relativeLayout1.setVisibility(View.GONE);

                        // Writes the new URL into the caller's bean, so later reads of this bean
                        // (for example the bean returned by returnResult) carry the new icon.
                        circleDetailBeans.setIcon(imgUrl);
                    }

                    @Override
                    protected void handleError(String message) {
                        // On failure the old icon and bean stay as they were; only the message is
                        // shown.
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Same flow as updateCircleIcon, for a party: a null bean returns without a request, and the
     * ExerciseIdsBean returned is not read.
     */
    public void updatePartyIcon(final PartyBean partyBean, final String imgUrl, final File iconFile){
        if (partyBean == null)
            return;

        ApiClient.INSTANCE.updatePartyIcon(partyBean.getId(), imgUrl).map(new HttpResultFunction<ExerciseIdsBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExerciseIdsBean>(activity) {
                    @Override
                    protected void handleData(ExerciseIdsBean data) {
                        onIconUpdated(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }


                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onIconUpdated(ExerciseIdsBean data){
                        // Shows the local file in the same image view used for circles.
                        GlideApp.with(activity).asBitmap().load(iconFile).into(binding.imageView2);
                        binding.relativeLayout1.setVisibility(View.GONE);

                        // The party keeps its icon in the img field, so that is the field written
                        // here, not an icon field.
                        partyBean.setImg(imgUrl);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Sends an option value for the party with no loading overlay, and confirms success with a
     * toast; an empty or null partyId skips the request.
     */
    public void setPartyOption(String partyId, int option){
        if (TextUtils.isEmpty(partyId))
            return;

        ApiClient.INSTANCE.setPartyOption(partyId, option).map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSetSuccess(data);
                    }

                    // Both loading hooks are left empty so this call runs in the background
                    // without blocking the screen.
                    @Override
                    protected void showLoading() {
                        
                    }

                    @Override
                    protected void hideLoading() {
                        
                    }

                    protected void onSetSuccess(BaseBean data){
                        // The set_success toast is the only sign of success; no view or bean is
                        // changed.
                        AppUtils.showToast(AppUtils.getString(R.string.set_success));
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Sends an option value through a different endpoint from setPartyOption; it shows the loading
     * overlay but does nothing on success, so the screen is expected to show the new value
     * already.
     */
    public void updatePartyOption(String partyId, int option){
        if (TextUtils.isEmpty(partyId))
            return;

        ApiClient.INSTANCE.updatePartyOption(partyId, option).map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onOptionUpdated(data);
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

                    // Left empty: success only ends the loading overlay, and failures reach
                    // handleError.
                    protected void onOptionUpdated(BaseBean data){

                    }
                });
    }

    /**
     * Asks for confirmation before ending a party; confirm calls endExercise, cancel only closes
     * the dialog. An empty id returns before any dialog is built.
     */
    public void showEndExerciseDialog(String partyId){
        if (TextUtils.isEmpty(partyId))
            return;
        // Dialog creation and show sit between stopAutoSize and restartAutoSize; show() does not
        // block, so restartAutoSize runs right after the dialog appears, not when it closes.
        activity.stopAutoSize();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the back key or a touch outside cannot close it; the user must press
        // confirm or cancel.
        builder.setCancelable(false);
        builder.setMessage(AppUtils.getString(R.string.is_end_exercise));
        builder.setPositiveButton(AppUtils.getString(R.string.confirm), (dialog, which) -> onEndExerciseConfirmed(partyId,dialog,which));
        builder.setNegativeButton(AppUtils.getString(R.string.cancel), (dialog, which) -> cancelEndExerciseDialog(dialog,which));

        // Skips showing while the activity is finishing, because a dialog cannot be attached to an
        // activity that is being destroyed.
        if (!activity.isFinishing())
            builder.show();

        activity.restartAutoSize();

    }

    /**
     * dialog and which are unused; AlertDialog closes the dialog itself after a button press.
     */
    private void onEndExerciseConfirmed(String partyId,DialogInterface dialog, int which) {
        endExercise(partyId);
    }

    /**
     * Static because it needs no view model state; it only closes the dialog.
     */
    private static void cancelEndExerciseDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Same confirmation flow as showEndExerciseDialog, with the end-circle prompt, leading to
     * endCircle.
     */
    public void showEndCircleDialog(String circleId){
        if (TextUtils.isEmpty(circleId))
            return;
        // Same stopAutoSize and restartAutoSize bracket as the party dialog; both calls run during
        // this method.
        activity.stopAutoSize();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(AppUtils.getString(R.string.id_end_circle));
        builder.setPositiveButton(AppUtils.getString(R.string.confirm), (dialog, which) -> onEndCircleConfirmed(circleId,dialog,which));
        builder.setNegativeButton(AppUtils.getString(R.string.cancel), (dialog, which) -> cancelEndCircleDialog(dialog,which));

        // The same finishing-activity guard as the other dialogs.
        if (!activity.isFinishing())
            builder.show();

        activity.restartAutoSize();

    }

    /**
     * Only the captured circleId is used; the dialog arguments are ignored.
     */
    private void onEndCircleConfirmed(String circleId,DialogInterface dialog, int which) {
        endCircle(circleId);
    }

    private static void cancelEndCircleDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Ends the party on the server; only on success does the screen close, so a failure leaves the
     * user on the settings screen with a toast.
     */
    public void endExercise(String partyId){
        if (TextUtils.isEmpty(partyId))
            return;

        ApiClient.INSTANCE.endExercise(partyId).map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onExerciseEnded(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onExerciseEnded(BaseBean data){
                        // "type" 1 tells the calling screen the group was ended; quitExercise
                        // sends 2 and returnResult sends 0.
                        Intent data1 = new Intent();
                        data1.putExtra("type",1);
                        activity.setResult(Activity.RESULT_OK,data1);

                        // finishAfterTransition runs a shared-element exit if one is set;
                        // overridePendingTransition then swaps in the slide-down animation.
                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Circle version of endExercise; it returns the same "type" 1, so the caller cannot tell from
     * this extra alone whether a party or a circle was ended.
     */
    public void endCircle(String circleId){
        if (TextUtils.isEmpty(circleId))
            return;

        ApiClient.INSTANCE.endCircle(circleId).map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onCircleEnded(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onCircleEnded(BaseBean data){
                        Intent data1 = new Intent();
                        // Same result contract as a party that was ended.
                        data1.putExtra("type",1);
                        activity.setResult(Activity.RESULT_OK,data1);

                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Confirmation for leaving a party; it reuses the is_end_exercise prompt string, and confirm
     * calls quitExercise instead of endExercise.
     */
    public void showQuitExerciseDialog(String partyId){
        if (TextUtils.isEmpty(partyId))
            return;
        activity.stopAutoSize();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(AppUtils.getString(R.string.is_end_exercise));
        builder.setPositiveButton(AppUtils.getString(R.string.confirm), (dialog, which) -> onQuitExerciseConfirmed(partyId,dialog,which));
        builder.setNegativeButton(AppUtils.getString(R.string.cancel), (dialog, which) -> cancelQuitExerciseDialog(dialog,which));

        if (!activity.isFinishing())
            builder.show();

        activity.restartAutoSize();

    }

    /**
     * Only partyId is used; the dialog closes itself after the positive button.
     */
    private void onQuitExerciseConfirmed(String partyId,DialogInterface dialog, int which) {
        quitExercise(partyId);
    }

    private static void cancelQuitExerciseDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Leaves the party on the server and, on success, closes the screen with "type" 2.
     */
    public void quitExercise(String partyId){
        if (TextUtils.isEmpty(partyId))
            return;

        ApiClient.INSTANCE.quitExercise(partyId).map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onExerciseQuit(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onExerciseQuit(BaseBean data){
                        Intent data1 = new Intent();
                        // 2 marks a quit, as opposed to 1 for an end and 0 for a return with
                        // edits.
                        data1.putExtra("type",2);
                        activity.setResult(Activity.RESULT_OK,data1);

                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Fetches the group info for targetId with no loading overlay and passes it to the activity,
     * which fills in the screen; an empty id skips the fetch.
     */
    public void loadGroupChatInfo(String targetId){
        if (TextUtils.isEmpty(targetId))
            return;

        ApiClient.INSTANCE.loadGroupChatInfo(targetId).map(new HttpResultFunction<GroupChatInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GroupChatInfo>(activity) {
                    @Override
                    protected void handleData(GroupChatInfo data) {
                        showGroupChatInfo(data);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void showGroupChatInfo(GroupChatInfo data){
                        // The activity keeps the info and binds it; the navigation methods below
                        // receive that info back as their info argument.
                        activity.bindGroupChatInfo(data);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Opens the member list with no manager check, so any member can see it.
     */
    public void openMemberList(View view, GroupChatInfo info, int kind) {
        if (info == null)
            return;

        activity.startActivity(new Intent(activity, ExerciseMemberActivity.class)
                .putExtra("groupChatInfo",info)
                .putExtra("kind",kind));

        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * Opens the manage screen only for managers. For a party the user passes when in_party parses
     * to 2. For a circle the user is blocked only when they are not the owner and member_grant is
     * "0". Example: owner "42" and stored key_uid 42 passes; uid 7 with member_grant "1" passes;
     * uid 7 with "0" gets the not_manager_tip toast.
     */
    public void openManageSetting(View view, GroupChatInfo info, int kind) {
        if (info == null)
            return;

        // in_party is a string that must parse as an integer; a non-numeric value throws
        // NumberFormatException here. A null party skips the check and lets the user through.
        if (kind == 0 && info.getParty()!=null && Integer.parseInt(info.getParty().getIn_party()) !=2){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }else if (kind == 1 && info.getCircle()!=null
                &&(!info.getCircle().getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid")))
                && info.getCircle().getMember_grant().equals("0"))){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }

        // The whole GroupChatInfo is passed, so the child screen gets the party or circle it needs
        // without another request.
        activity.startActivity(new Intent(activity, ExerciseManageSettingActivity.class)
                .putExtra("groupChatInfo",info)
                .putExtra("kind",kind));

        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * Uses the same manager check as openManageSetting before opening the rename screen.
     */
    public void openChangeName(View view, GroupChatInfo info, int kind) {
        if (info == null)
            return;

        if (kind == 0 && info.getParty()!=null && Integer.parseInt(info.getParty().getIn_party()) !=2){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }else if (kind == 1 && info.getCircle()!=null
                &&(!info.getCircle().getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid")))
                && info.getCircle().getMember_grant().equals("0"))){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }


        // The kind extra tells the rename screen whether the info holds a party or a circle.
        activity.startActivity(new Intent(activity, ChangeExerciseNameActivity.class)
                .putExtra("groupChatInfo",info)
                .putExtra("kind",kind));

        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * Start time applies only to parties: kind 1 returns at once, and a missing party returns
     * without a toast. Only a party manager (in_party 2) gets the picker.
     */
    public void showStartTimePicker(View view, GroupChatInfo info, int kind) {
        if (kind == 1)
            return;

        if (null == info || info.getParty()==null)
            return;

        if (kind == 0 && info.getParty()!=null && Integer.parseInt(info.getParty().getIn_party()) !=2){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }

        // The start picker passes true as the second argument and the end picker passes false; the
        // confirm callback turns the picked values into a timestamp and sends it.
        timePickerDialog = new TimePickDialog(activity, true, new TimePickDialog.OnTimeConfirmListener() {
            @Override
            public void onConfirm(DateBean dateBean, String hourStr, String minuteStr) {
                // Builds the "yyyy-MM-dd HH:mm:ss" text the parser expects, so getDate() must
                // return "yyyy-MM-dd"; for hourStr "09" and minuteStr "30" the time part is
                // "09:30:00", seconds always zero.
                String time = dateBean.getDate() +" "+hourStr+":"+minuteStr+":00";
                // The timestamp string produced here is the value that is sent and later formatted
                // back for the label.
                String timeStr = DateTimeUtil.parseToTimestamp(time, "yyyy-MM-dd HH:mm:ss");

                updatePartyStartTime(info.getParty().getId(),timeStr);
            }
        });
        timePickerDialog.show();

        // Set after show(); the "start now" path skips the picked date and sends the current time.
        timePickerDialog.setOnNowStartClickListener(new TimePickDialog.NowStartClickListener() {
            @Override
            public void onNowStart() {
                // currentTimeMillis()/1000 gives whole seconds since the epoch; integer division
                // drops the milliseconds.
                updatePartyStartTime(info.getParty().getId(),String.valueOf(System.currentTimeMillis()/1000));
            }
        });
    }

    /**
     * Same checks as the start picker; the end picker has no "start now" path.
     */
    public void showEndTimePicker(View view, GroupChatInfo info, int kind) {
        if (kind == 1)
            return;

        if (null == info || info.getParty()==null)
            return;

        if (kind == 0 && info.getParty()!=null && Integer.parseInt(info.getParty().getIn_party()) !=2){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }
        // false here picks the end-time mode of the picker; the confirm path is otherwise the same
        // as for the start time.
        timePickerDialog = new TimePickDialog(activity, false, new TimePickDialog.OnTimeConfirmListener() {
            @Override
            public void onConfirm(DateBean dateBean, String hourStr, String minuteStr) {
                String time = dateBean.getDate() +" "+hourStr+":"+minuteStr+":00";
                String timeStr = DateTimeUtil.parseToTimestamp(time, "yyyy-MM-dd HH:mm:ss");

                updatePartyEndTime(info.getParty().getId(),timeStr);
            }
        });
        timePickerDialog.show();
    }

    /**
     * Holds the most recently created picker; each call to a picker method replaces it.
     */
    private TimePickDialog timePickerDialog;

    /**
     * Sends the new start time and, on success, writes a short label into textView9 from the value
     * that was sent, not from the server reply.
     */
    public void updatePartyStartTime(String id, String startTime) {
        if (TextUtils.isEmpty(id))
            return;
        ApiClient.INSTANCE.updatePartyStartTime(id,startTime).map(new HttpResultFunction<ExerciseIdsBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExerciseIdsBean>(activity) {
                    @Override
                    protected void handleData(ExerciseIdsBean data) {
                        onStartTimeUpdated(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onStartTimeUpdated(ExerciseIdsBean data){
                        // "yyyy-MM-ddHH:mm:ss" once the space is removed; shown as "M/d HH:mm"
                        String time = DateTimeUtil.formatTimestamp(startTime, "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");

                        // With the space removed the fixed positions are: month 5-6, day 8-9, hour
                        // 10-11, minute 13-14. This depends on the pattern holding exactly one
                        // space.
                        String month = time.substring(5,7);
                        String day = time.substring(8,10);
                        String hour = time.substring(10,12);
                        String minute = time.substring(13,15);

                        // A leading zero is dropped from month and day only: month "03", day "05",
                        // hour "09", minute "30" gives "3/5 09:30".
                        StringBuilder stringBuilder = new StringBuilder()
                                .append(Integer.parseInt(month) < 10?month.substring(1,2):month).append("/")
                                .append(Integer.parseInt(day)<10?day.substring(1,2):day).append(" ")
                                .append(hour).append(":")
                                .append(minute);
                        // textView9 is the start-time label; the end-time label is textView5.
                        binding.textView9.setText(stringBuilder.toString());
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Same flow as updatePartyStartTime, for the end time, with the result written to textView5.
     */
    public void updatePartyEndTime(String id, String endTime) {
        if (TextUtils.isEmpty(id))
            return;

        ApiClient.INSTANCE.updatePartyEndTime(id,endTime).map(new HttpResultFunction<ExerciseIdsBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExerciseIdsBean>(activity) {
                    @Override
                    protected void handleData(ExerciseIdsBean data) {
                        onEndTimeUpdated(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onEndTimeUpdated(ExerciseIdsBean data){
                        // The same slicing as the start time: removing the space puts the hour
                        // right after the day at position 10.
                        String time = DateTimeUtil.formatTimestamp(endTime, "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");

                        String month = time.substring(5,7);
                        String day = time.substring(8,10);
                        String hour = time.substring(10,12);
                        String minute = time.substring(13,15);

                        // The same rule: month and day lose a leading zero, hour and minute keep
                        // it.
                        StringBuilder stringBuilder = new StringBuilder()
                                .append(Integer.parseInt(month) < 10?month.substring(1,2):month).append("/")
                                .append(Integer.parseInt(day)<10?day.substring(1,2):day).append(" ")
                                .append(hour).append(":")
                                .append(minute);
                        binding.textView5.setText(stringBuilder.toString());
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * After the same manager check, opens the location picker that fits the kind; a kind other
     * than 0 or 1 passes the check and then opens nothing.
     */
    public void openLocationSelect(View view, GroupChatInfo info, int kind) {
        if (info == null)
            return;

        if (kind == 0 && info.getParty()!=null && Integer.parseInt(info.getParty().getIn_party()) !=2){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }else if (kind == 1 && info.getCircle()!=null
                &&(!info.getCircle().getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid")))
                && info.getCircle().getMember_grant().equals("0"))){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }

        if (kind == 0) {
            PartyBean data = info.getParty();
            // Builds the picker's starting point from the party's poi: lat, lng, and gaode_id as
            // the id. The name comes from the party, not from the poi.
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.setLat(data.getPoi().getLat());
            poiInfo.setLng(data.getPoi().getLng());
            poiInfo.setId(data.getPoi().getGaode_id());
            poiInfo.setName(data.getName());
            activity.startActivity(new Intent(activity, SelectExercisePositionActivity.class)
                    .putExtra("fromPublishSuccess", true)
                    .putExtra("exerciseInfo", data.getTodo())
                    .putExtra("poiInfo", poiInfo)
                    .putExtra("partyId",data.getId())
            );

            activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }else if (kind == 1){
            // Circles go to a different screen, which gets the current coordinates, the ids and
            // the icon as separate extras.
            activity.startActivity(new Intent(activity, LocCircleActivity.class)
                    .putExtra("fromChange", true)
                    .putExtra("circleLat", info.getCircle().getLat())
                    .putExtra("circleLng", info.getCircle().getLng())
                    .putExtra("circleId", info.getCircle().getId())
                    .putExtra("circleRoomId", info.getCircle().getRoom_id())
                    .putExtra("circleImg", info.getCircle().getIcon()));

            activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }
    }

    /**
     * Opens the remark editor with the current text filled in. For a party the text is instr. For
     * a circle typeW picks the field: 0 for intro, 1 for condition, and any other value leaves it
     * empty. typeW is forwarded as "type" in every case.
     */
    public void openRemark(View view, GroupChatInfo info, int kind, int typeW) {
        if (info == null)
            return;

        if (kind == 0 && info.getParty()!=null && Integer.parseInt(info.getParty().getIn_party()) !=2){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }else if (kind == 1 && info.getCircle()!=null
                &&(!info.getCircle().getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid")))
                && info.getCircle().getMember_grant().equals("0"))){
            AppUtils.showToast(AppUtils.getString(R.string.not_manager_tip));
            return;
        }


        // Stays empty when kind is neither 0 nor 1, so the editor then opens with no id and no
        // text.
        String id = "";
        String memoStr = "";
        if (kind == 0) {
            id = info.getParty().getId();
            memoStr = info.getParty().getInstr();
        }else if (kind == 1){
            id = info.getCircle().getId();

            if (typeW == 0){
                memoStr = info.getCircle().getIntro();
            }else if (typeW == 1){
                memoStr = info.getCircle().getCondition();
            }
        }

        // The editor gets the id and kind it needs to save, plus the current text to edit.
        activity.startActivity(new Intent(activity, ExerciseRemarkActivity.class)
                .putExtra("id",id)
                .putExtra("type",typeW)
                .putExtra("memoStr",memoStr)
                .putExtra("kind",kind));

        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * Closes the screen with "type" 0 and the current party or circle bean, so the caller can pick
     * up edits that were made in place, such as a new icon. There is no null check on info.
     */
    public void returnResult(View view, GroupChatInfo info, int kind) {
        Intent data = new Intent();
        data.putExtra("type",0);
        data.putExtra("kind",kind);

        // Only the bean that matches kind is attached; any other kind returns just type and kind.
        if (kind == 0){
            data.putExtra("partyBean",info.getParty());
        }else if (kind == 1){
            data.putExtra("circleBean",info.getCircle());
        }

        activity.setResult(Activity.RESULT_OK,data);

        activity.finishAfterTransition();
        activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }

    /**
     * Opens the overflow menu for this group and sends each menu choice to the matching flow:
     * share, end, quit or report for a party; share or end for a circle.
     */
    public void showMoreMenu(View view, GroupChatInfo info, int kind) {
        if (info == null)
            return;

        new ExerciseEditDialog(activity, info, kind)
                .setListener(new ExerciseEditDialog.OnExerciseEditListener() {
                    @Override
                    public void onPartyChosen(PartyBean partyBean) {
                        // The share dialog gets the whole info with mode 0, not the chosen bean,
                        // for both parties and circles.
                        new InviteShareDialog(activity, info, 0).show();
                    }

                    @Override
                    public void onPartyIdFirstAction(String partyId) {
                        // Ending goes through the confirmation dialog; the API call only happens
                        // if the user confirms.
                        showEndExerciseDialog(partyId);
                    }

                    @Override
                    public void onPartyIdSecondAction(String partyId) {
                        showQuitExerciseDialog(partyId);
                    }

                    @Override
                    public void onPartyIdThirdAction(String partyId) {
                        // The report is sent with category 3 and a fixed label followed by the
                        // partyId as its text.
                        new ReportHelper(activity, 3, "活动ID:" + partyId).showReportDialog();
                    }

                    @Override
                    public void onCircleDetailChosen(CircleDetailBean circleDetailBean) {
                        new InviteShareDialog(activity, info, 0).show();
                    }

                    @Override
                    public void onCircleIdAction(String circleId) {
                        // The circle menu has no quit or report; its only action besides share is
                        // ending through the confirmation dialog.
                        showEndCircleDialog(circleId);
                    }
                })
                .show();
    }
}
