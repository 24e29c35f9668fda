/*
 * Runs the main map screen's server calls and turns their results into screen changes. Each public
 * request method sends one ApiClient call and maps the reply through HttpResultFunction. The call
 * runs on the IO scheduler, and its ApiObserver receives the result on the main thread; handleData
 * then forwards to a local handleResult. Results go to the host MainFragment, the data-bound
 * FragmentMainBinding views, EventBus messages, PrefsUtils, or new activities and dialogs. The
 * constructor context must be a BaseActivity, and setFragment must run before responses arrive,
 * because most handlers dereference the fragment.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.netease.nim.uikit.GlideApp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentMainBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.map.MapMarker;
import tv.everest.codein.model.bean.ApplyExerciseStatusBean;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.ChanaUploadAuthBean;
import tv.everest.codein.model.bean.Circle;
import tv.everest.codein.model.bean.ExerciseApplyUnreadNumBean;
import tv.everest.codein.model.bean.ExerciseIdsBean;
import tv.everest.codein.model.bean.ExercisesBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.MySettingBean;
import tv.everest.codein.model.bean.MyThinkStatusSharePathBean;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.SingChanaBean;
import tv.everest.codein.model.bean.StatusBean;
import tv.everest.codein.model.bean.ThinkBean;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.AddFriendActivity;
import tv.everest.codein.ui.activity.ExerciseApplyActivity;
import tv.everest.codein.ui.activity.ExerciseSettingActivity;
import tv.everest.codein.ui.activity.ScanSuccessActivity;
import tv.everest.codein.ui.activity.SearchActivity;
import tv.everest.codein.ui.dialog.ExerciseApplyDialog;
import tv.everest.codein.ui.dialog.InviteShareDialog;
import tv.everest.codein.ui.dialog.LiveStatusDialog;
import tv.everest.codein.ui.fragment.MainFragment;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ReportHelper;
import tv.everest.codein.view.GuideView;
import tv.everest.codein.view.InsLoadingView;

public class MainViewModel extends BaseViewModel<FragmentMainBinding> {

    private static final String TAG = "HomeViewModel";

    /**
     * Host activity cast from the constructor context. It starts activities, owns dialogs, shows
     * and hides the shared loading spinner, and is passed to each ApiObserver.
     */
    private BaseActivity activity;
    /**
     * Host fragment that owns the map, markers and cards. It stays null until setFragment is
     * called, and handlers that reach it before then throw NullPointerException.
     */
    private MainFragment fragment;
    /**
     * Holds the dialog built by the latest showApplyDialog call so that getDialog can return it.
     * Each call replaces the previous reference.
     */
    private ExerciseApplyDialog dialog;

    public void setFragment(MainFragment fragment) {
        this.fragment = fragment;
    }

    public MainViewModel(Context context, FragmentMainBinding viewDataBinding, boolean startLoading) {
        super(context, viewDataBinding, startLoading);
        // The cast runs at construction, so passing a context that is not a BaseActivity fails
        // immediately with ClassCastException instead of failing inside a later callback.
        activity = (BaseActivity) context;
    }

    /**
     * Fetches the item for id and hands the result to the fragment. withLoading chooses the
     * target: when true, onSingChanaLoaded receives the result, the loading view and the id; when
     * false, showSingChana receives only the result.
     */
    public void loadSingChana(String id, final InsLoadingView loadingView, final boolean withLoading) {
        ApiClient.INSTANCE.getSingChana(id)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SingChanaBean>(activity) {
                    @Override
                    protected void handleData(SingChanaBean data) {
                        handleResult(data);
                    }

                    @Override
                    protected void showLoading() {
                        // The loading view is touched only when the caller asked for loading and
                        // supplied a view, so callers may pass null whenever withLoading is false.
                        if (withLoading && loadingView != null) {
                            loadingView.setStatus(InsLoadingView.Status.LOADING);
                        }
                    }

                    protected void handleResult(SingChanaBean data) {
                        if (withLoading) {
                            fragment.onSingChanaLoaded(data.getResult(), loadingView, id);
                        } else {
                            fragment.showSingChana(data.getResult());
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        // On failure the error is toasted and the loading view is moved to READ
                        // status so it does not stay spinning. No fragment callback runs in this
                        // case.
                        AppUtils.showToast(error);
                        if (withLoading && loadingView != null) {
                            loadingView.setStatus(InsLoadingView.Status.READ);
                        }
                    }

                    // The success path never resets the loading view here; after onSingChanaLoaded
                    // receives it, the fragment is responsible for its final state.
                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * Reads the current user's uid from preferences under key_uid and requests that user's circles
     * from offset 0 with limit Integer.MAX_VALUE, so the whole list comes back in one page. It
     * then subscribes the MQTT service to one room topic per circle.
     */
    public void loadCircleRooms() {
        ApiClient.INSTANCE.getCircles(String.valueOf(PrefsUtils.getLong("key_uid")), 0, Integer.MAX_VALUE)
                .map(new HttpResultFunction<Circle>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Circle>(activity) {
                    @Override
                    protected void handleData(Circle circle) {
                        handleResult(circle);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    protected void handleResult(Circle circle) {
                        // For circles with ids 12 and 40, the topics /circle/room/12 and
                        // /circle/room/40 are subscribed. An empty circle list subscribes nothing,
                        // and the method never unsubscribes any topic.
                        for (int i = 0; i < circle.getCircle().size(); i++) {
                            MQTTService.subscribeTopic("/circle/room/" + circle.getCircle().get(i).getId());
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    public void checkUpdate() {
        ApiClient.INSTANCE.checkUpdate()
                .map(new HttpResultFunction<UpdateBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UpdateBean>(activity) {
                    @Override
                    protected void handleData(UpdateBean updateBean) {
                        handleResult(updateBean);
                    }

                    protected void handleResult(UpdateBean updateBean) {
                        // The upgrade info is stored app-wide before the type check, so other code
                        // can read it even when no dialog is shown.
                        CodeinApp.getInstance().setUpgradeInfo(updateBean.getUpgrade());
                        // The type arrives as a numeric string. "0" skips the dialog and any other
                        // number shows it; a non-numeric value throws NumberFormatException after
                        // the info has already been stored.
                        if (Integer.parseInt(updateBean.getUpgrade().getType()) != 0) {
                            fragment.showUpdateDialog(updateBean.getUpgrade());
                        }
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * Copies four server-side booleans into preferences as ints, so that other screens can read
     * them without a request. Errors are ignored, so a failed sync keeps whatever values were
     * stored before.
     */
    public void syncSettings() {
        ApiClient.INSTANCE.getMySetting()
                .map(new HttpResultFunction<MySettingBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MySettingBean>(activity) {
                    @Override
                    protected void handleData(MySettingBean mySettingBean) {
                        handleResult(mySettingBean);
                    }

                    protected void handleResult(MySettingBean mySettingBean) {
                        // Each flag is stored as 1 for true and 0 for false. For example,
                        // friend_party_created true becomes the int 1 under the same key name.
                        PrefsUtils.putInt("friend_party_created", mySettingBean.isFriend_party_created() ? 1 : 0);
                        PrefsUtils.putInt("nearby_party_recommend", mySettingBean.isNearby_party_recommend() ? 1 : 0);
                        PrefsUtils.putInt("stranger_dynamic_show", mySettingBean.isStranger_dynamic_show() ? 1 : 0);
                        PrefsUtils.putInt("stranger_photo_show", mySettingBean.isStranger_photo_show() ? 1 : 0);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleError(String error) {
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * Fetches the current status and publishes it on the default EventBus instead of touching
     * views directly. publishThink and deleteThink call this after they succeed, so status
     * listeners refresh without any direct link to this class.
     */
    public void refreshStatus() {
        ApiClient.INSTANCE.getStatus()
                .map(new HttpResultFunction<StatusBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<StatusBean>(activity) {
                    @Override
                    protected void handleData(StatusBean statusBean) {
                        handleResult(statusBean);
                    }

                    protected void handleResult(StatusBean statusBean) {
                        // broadcast the latest status to subscribers
                        MessageInfo message = new MessageInfo();
                        // Subscribers recognise the message by this type value, so it must match
                        // the value checked on the receiving side.
                        message.type = 9070;
                        message.payload = statusBean;
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * Fetches exercises near the given coordinates and uses the same EventBus pattern as
     * refreshStatus. The exercise list is the payload and the message type differs, so the two
     * broadcasts do not collide.
     */
    public void loadNearbyExercises(double latitude, double longitude) {
        ApiClient.INSTANCE.getNearbyExercises(latitude, longitude)
                .map(new HttpResultFunction<ExercisesBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExercisesBean>(activity) {
                    @Override
                    protected void handleData(ExercisesBean exercisesBean) {
                        handleResult(exercisesBean);
                    }

                    protected void handleResult(ExercisesBean exercisesBean) {
                        // broadcast the nearby exercise list to subscribers
                        MessageInfo message = new MessageInfo();
                        message.type = 9076;
                        message.payload = exercisesBean;
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * Fetches the party again and copies the fresh fields into the PartyBean already held by the
     * binding's GroupChatInfo instead of replacing it. Code that keeps the same object reference
     * therefore sees the new values, and the fragment then re-binds the card from that object.
     */
    public void refreshParty(String partyId) {
        ApiClient.INSTANCE.getParty(partyId)
                .map(new HttpResultFunction<PartyBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PartyBean>(activity) {
                    @Override
                    protected void handleData(PartyBean party) {
                        handleResult(party);
                    }

                    protected void handleResult(PartyBean party) {
                        // Nothing happens when the response is null or no group chat info is
                        // bound. The bound info's getParty() must be non-null for the copy below.
                        if (party != null && binding.getGroupChatInfo() != null) {
                            PartyBean p = binding.getGroupChatInfo().getParty();
                            // Only the fields listed here are copied. Other fields, such as the id
                            // and room id, keep their previous values on the bound object.
                            p.setName(party.getName());
                            p.setImg(party.getImg());
                            p.setBegin_timestamp(party.getBegin_timestamp());
                            p.setEnd_timestamp(party.getEnd_timestamp());
                            p.setCan_trip(party.getCan_trip());
                            p.setCapture(party.getCapture());
                            p.setHide(party.getHide());
                            p.setIn_party(party.getIn_party());
                            p.setInstr(party.getInstr());
                            p.setMember(party.getMember());
                            p.setMember_new(party.getMember_new());
                            p.setMember_req(party.getMember_req());
                            p.setPoi(party.getPoi());
                            p.setTodo(party.getTodo());
                            p.setRoom_num(party.getRoom_num());
                            fragment.bindPartyInfo(p);
                        }
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * Sends the same request as refreshParty, but only passes the result to updateMemberMarkers,
     * which redraws member markers. The bound card is left untouched.
     */
    public void loadParty(String partyId) {
        ApiClient.INSTANCE.getParty(partyId)
                .map(new HttpResultFunction<PartyBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PartyBean>(activity) {
                    @Override
                    protected void handleData(PartyBean party) {
                        handleResult(party);
                    }

                    protected void handleResult(PartyBean party) {
                        fragment.updateMemberMarkers(party);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * Loads chat info for ugid with the activity spinner shown, then returns it to openGroupChat
     * together with the original ugid and the marker that started the request.
     */
    public void loadGroupChat(final MapMarker marker, final String ugid) {
        ApiClient.INSTANCE.getGroupChatInfo(ugid)
                .map(new HttpResultFunction<GroupChatInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GroupChatInfo>(activity) {
                    @Override
                    protected void handleData(GroupChatInfo groupChatInfo) {
                        handleResult(groupChatInfo);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(GroupChatInfo groupChatInfo) {
                        fragment.openGroupChat(groupChatInfo, ugid, marker);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Opens the invite/share dialog for the bound party and does nothing without party info. The
     * dialog receives a new GroupChatInfo with id "0" that wraps the same party object, plus a
     * mode chosen from the party's in_party value.
     */
    public void showPartyActions(View v, GroupChatInfo info) {
        if (info == null || info.getParty() == null) {
            return;
        }
        final PartyBean party = info.getParty();
        // in_party is parsed from a numeric string, and a non-numeric value throws before any
        // dialog appears. For example, "2" selects dialog mode 1, while "0" or "1" select mode 2.
        final int inParty = Integer.parseInt(party.getIn_party());
        new InviteShareDialog(activity, new GroupChatInfo("0", null, party), inParty == 2 ? 1 : 2)
                .setCallback(new InviteShareDialog.InviteCallback() {
                    // Confirming opens the settings screen for this party's room in the same way
                    // as openExerciseSetting. It uses request code 750, so the result comes back
                    // through the host activity's onActivityResult.
                    @Override
                    public void onPartyConfirmed(String roomId) {
                        // 房间设置
                        activity.startActivityForResult(new Intent(activity, ExerciseSettingActivity.class)
                                        .putExtra("roomId", party.getRoom_id()),
                                750);
                        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                    }

                    @Override
                    public void onPartyCancelled(String roomId) {
                        // Cancelling opens a report dialog built with 3 and a label made of the
                        // exercise-id string followed by the party id.
                        new ReportHelper(activity, 3, AppUtils.getString(R.string.exercise_id) + party.getId()).showReportDialog();
                    }
                })
                .show();
    }

    /**
     * Only hides the party card; no request is made.
     */
    public void onAddClick(View v) {
        fragment.hidePartyCard();
    }

    public void onDecorClick(View view) {
    }

    public void onMoreClick(View view) {

    }

    /**
     * Sends the image reference img for the party. On success it hides the card's add-image
     * placeholder, shows the image view, loads the local file into it with Glide so nothing has to
     * be downloaded, and records img on the party object.
     */
    public void uploadPartyImage(final PartyBean party, final String img, final File file) {
        ApiClient.INSTANCE.updatePartyImage(party.getId(), img)
                .map(new HttpResultFunction<ExerciseIdsBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExerciseIdsBean>(activity) {
                    @Override
                    protected void handleData(ExerciseIdsBean exerciseIdsBean) {
                        handleResult(exerciseIdsBean);
                    }

                    // showLoading does nothing while hideLoading hides the activity spinner. Any
                    // spinner seen during this request is therefore shown outside this method.
                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(ExerciseIdsBean exerciseIdsBean) {
                        // The card may be gone when the response arrives. In that case nothing is
                        // updated, including party.img.
                        if (fragment.getExerciseInfoCard() == null) {
                            return;
                        }
                        fragment.getExerciseInfoCard().addExerciseImgContainer.setVisibility(View.GONE);
                        fragment.getExerciseInfoCard().exerciseImg.setVisibility(View.VISIBLE);
                        GlideApp.with(activity)
                                .asBitmap()
                                .load(file)
                                .into(fragment.getExerciseInfoCard().exerciseImg);

                        party.setImg(img);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Applies to join a party with an optional message; a null or empty msg is sent as an empty
     * string. The source value is passed through unchanged.
     */
    public void applyToExercise(final String partyId, String msg, final String source) {
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        ApiClient.INSTANCE.applyExercise(partyId, msg, source)
                .map(new HttpResultFunction<ApplyExerciseStatusBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApplyExerciseStatusBean>(activity) {
                    @Override
                    protected void handleData(ApplyExerciseStatusBean statusBean) {
                        handleResult(statusBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(ApplyExerciseStatusBean statusBean) {
                        // The status arrives as a numeric string. 2 marks the party joined and
                        // reloads the exercise list if that fragment exists. 3 reopens the apply
                        // dialog with source "0" so the user can type a message and send again. 0
                        // shows a wait toast, and any other value does nothing.
                        if (Integer.parseInt(statusBean.getStatus()) == 2) {
                            fragment.markPartyJoined(partyId);
                            if (fragment.getExerciseFragment() != null) {
                                fragment.getExerciseFragment().loadData();
                            }
                        } else if (Integer.parseInt(statusBean.getStatus()) == 3) {
                            showApplyDialog(partyId, "0");
                        } else if (Integer.parseInt(statusBean.getStatus()) == 0) {
                            AppUtils.showToast(activity.getString(R.string.apply_success_wait));
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Builds the message dialog and stores it in the dialog field. Confirming calls
     * applyToExercise again with the typed message and this source, so a status-3 reply can loop
     * back here. Cancelling does nothing.
     */
    public void showApplyDialog(final String partyId, final String source) {
        dialog = new ExerciseApplyDialog(activity, new ExerciseApplyDialog.OnExerciseApplyListener() {
            @Override
            public void onApplyConfirmed(String msg) {
                applyToExercise(partyId, msg, source);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.showKeyboard();
    }

    /**
     * Opens room settings for roomId with request code 750 and a slide-in-from-bottom animation.
     * The result is delivered to the host activity.
     */
    public void openExerciseSetting(View v, String roomId) {
        // 房间设置
        activity.startActivityForResult(new Intent(activity, ExerciseSettingActivity.class)
                        .putExtra("roomId", roomId),
                750);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
    }

    /**
     * Hides the keyboard, then finds the first type-1 marker from the session manager whose
     * PartyBean has this room id. If no marker matches, null is passed on, so selectRoomMarker has
     * to accept a null marker and still gets the roomId.
     */
    public void focusRoom(View v, final String roomId) {
        activity.hideKeyboard();
        MapMarker selectMarker = null;
        for (MapMarker marker : fragment.getSessionManager().getMarkersByType(1)) {
            // Markers holding anything other than a PartyBean are skipped, which keeps the cast on
            // the next line from failing.
            if (marker.getObject() instanceof PartyBean) {
                if (TextUtils.equals(roomId, ((PartyBean) marker.getObject()).getRoom_id())) {
                    selectMarker = marker;
                    break;
                }
            }
        }
        fragment.selectRoomMarker(selectMarker, roomId);
    }

    /**
     * Saves a memo for uid. Long.valueOf parses the uid first, so a non-numeric uid throws before
     * any request is sent. On success it patches the current user's cached status in the type-3
     * marker and restyles memoView.
     */
    public void updateMemo(final String memo, String uid, final TextView memoView) {
        ApiClient.INSTANCE.setMemo(Long.valueOf(uid), memo)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean baseBean) {
                        // update cached value
                        MapMarker marker = fragment.getSessionManager().getMarker(3,
                                String.valueOf(PrefsUtils.getLong("key_uid")));
                        if (marker != null) {
                            StatusBean statusBean = (StatusBean) marker.getObject();
                            statusBean.getTodo().setMemo(memo);
                            marker.setObject(statusBean);
                        }
                        Drawable drawable = AppUtils.getDrawable(R.drawable.bianji);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so the
                        // bounds are set here from the drawable's minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // An empty memo shows the set-memo prompt with the edit icon on the left.
                        // A non-empty memo shows the memo text with the icon on the right.
                        if (TextUtils.isEmpty(memo)) {
                            memoView.setText(mContext.getString(R.string.set_memo));
                            memoView.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            memoView.setText(memo);
                            memoView.setCompoundDrawables(null, null, drawable, null);
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Posts a status note with no loading UI. Neither the reply nor an error changes anything on
     * screen.
     */
    public void postStatusNote(String note) {
        ApiClient.INSTANCE.postNote(note)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    protected void handleResult(BaseBean baseBean) {
                    }

                    @Override
                    protected void handleError(String error) {
                    }

                    @Override
                    protected void hideLoading() {

                    }
                });
    }

    /**
     * Returns the dialog from the latest showApplyDialog call, or null if none has been built yet.
     */
    public ExerciseApplyDialog getDialog() {
        return dialog;
    }

    /**
     * Joins the party directly when the static status icon is visible, the animated status view is
     * hidden, and the icon currently shows the go drawable. Any other combination opens the
     * live-status dialog, whose actions call changePartyState with type 0.
     */
    public void onPartyEnter(View v, GroupChatInfo chatInfo) {
        if (chatInfo == null || chatInfo.getParty() == null) {
            return;
        }
        final PartyBean party = chatInfo.getParty();
        if (binding.ivExerciseStatus.getVisibility() == View.VISIBLE && binding.laExerciseStatus.getVisibility() == View.GONE &&
                binding.ivExerciseStatus.getDrawable().getCurrent().getConstantState() == activity.getResources().getDrawable(R.drawable.go).getConstantState()) {
            joinParty(party);
        } else {
            new LiveStatusDialog(activity, party)
                    .setCallback(new LiveStatusDialog.LiveStatusCallback() {
                        @Override
                        public void onLeftAction(LiveStatusDialog dialog) {
                            // The left action sends state 0 as a join; the right action sends
                            // Integer.MAX_VALUE as a leave. Both pass the dialog so it can be
                            // dismissed on success.
                            changePartyState(party, 0, dialog, true, 0);
                        }

                        @Override
                        public void onRightAction(LiveStatusDialog dialog) {
                            changePartyState(party, Integer.MAX_VALUE, dialog, false, 0);
                        }
                    }).show();
        }
    }

    /**
     * Opens the same live-status dialog as onPartyEnter, but for the fragment's current party and
     * with type 1. Type 1 changes which views changePartyState toggles. Nothing opens when there
     * is no current party.
     */
    public void onLeaveClick(View v) {
        final PartyBean party = fragment.getCurrentParty();
        if (party == null) {
            return;
        }
        new LiveStatusDialog(activity, party)
                .setCallback(new LiveStatusDialog.LiveStatusCallback() {
                    @Override
                    public void onLeftAction(LiveStatusDialog dialog) {
                        changePartyState(party, 0, dialog, true, 1);
                    }

                    @Override
                    public void onRightAction(LiveStatusDialog dialog) {
                        changePartyState(party, Integer.MAX_VALUE, dialog, false, 1);
                    }
                }).show();
    }

    /**
     * Calls joinParty with 1 for this party. On success it hides the static status icon, shows the
     * animated one, switches to list mode, marks the party joined and loads its details.
     */
    public void joinParty(final PartyBean party) {
        ApiClient.INSTANCE.joinParty(party.getId(), 1)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean baseBean) {
                        binding.ivExerciseStatus.setVisibility(View.GONE);
                        binding.laExerciseStatus.setVisibility(View.VISIBLE);

                        fragment.showListMode();
                        fragment.setInParty(party, true);
                        fragment.loadPartyDetail(party);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Sets the party's state. On success it dismisses the dialog and returns to list mode, then
     * toggles views by isJoin and type: a type 0 join hides the bottom frame and static icon and
     * shows the animated view; a type 1 join shows the bottom frame; a type 0 leave restores the
     * static icon with off_n; a type 1 leave hides the bottom frame. Joins also load party
     * details.
     */
    public void changePartyState(final PartyBean party, int state, final LiveStatusDialog liveDialog, final boolean isJoin, final int type) {
        ApiClient.INSTANCE.setPartyState(party.getId(), state)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean baseBean) {
                        // The dialog is dismissed only on success, so after an error it stays open
                        // and only the toast appears.
                        liveDialog.dismiss();

                        fragment.showListMode();
                        if (isJoin) {
                            if (type == 0) {
                                binding.bottomFrame.setVisibility(View.GONE);
                                binding.ivExerciseStatus.setVisibility(View.GONE);
                                binding.laExerciseStatus.setVisibility(View.VISIBLE);
                            } else if (type == 1) {
                                binding.bottomFrame.setVisibility(View.VISIBLE);
                            }
                            fragment.loadPartyDetail(party);
                        } else {
                            if (type == 0) {
                                binding.ivExerciseStatus.setVisibility(View.VISIBLE);
                                binding.laExerciseStatus.setVisibility(View.GONE);
                                binding.ivExerciseStatus.setImageResource(R.drawable.off_n);
                            } else if (type == 1) {
                                binding.bottomFrame.setVisibility(View.GONE);
                            }
                        }
                        // Runs after the view changes for both joins and leaves, so the fragment's
                        // in-party flag always matches isJoin once the call succeeds.
                        fragment.setInParty(party, isJoin);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Fetches user info for account and opens ScanSuccessActivity with the account, the fetched
     * info and from set to 0. A failure shows a toast instead.
     */
    public void openUserProfile(final String account) {
        ApiClient.INSTANCE.getUserInfo(account)
                .map(new HttpResultFunction<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserInfo>(activity) {
                    @Override
                    protected void handleData(UserInfo userInfo) {
                        handleResult(userInfo);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(UserInfo userInfo) {
                        activity.startActivity(new Intent(activity, ScanSuccessActivity.class)
                                .putExtra("account", account)
                                .putExtra("userInfo", userInfo)
                                .putExtra("from", 0));
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    public void onAddFriendClick(View v) {
        activity.startActivity(new Intent(activity, AddFriendActivity.class));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    public void onExerciseApplyClick(View v) {
        activity.startActivity(new Intent(activity, ExerciseApplyActivity.class));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    public void onSearchClick(View v) {
        // Taps are ignored unless the view is fully opaque; an alpha of 0.5, for example, blocks
        // navigation to search.
        if (v.getAlpha() != 1) return;
        activity.startActivity(new Intent(mContext, SearchActivity.class));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    public void refreshThink(final ThinkBean think) {
        ApiClient.INSTANCE.getThink(think.getTodo_ver())
                .map(new HttpResultFunction<ThinkBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ThinkBean>(activity) {
                    @Override
                    protected void handleData(ThinkBean thinkBean) {
                        handleResult(thinkBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(ThinkBean thinkBean) {
                        fragment.updateThinkBean(thinkBean, think);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Publishes a new think with thinkId 0, parent id 0 and an empty memo, which triggers the
     * empty-state branch in publishThink.
     */
    public void onCreateThinkClick(View v) {
        publishThink(0, 0, "");
    }

    public void onRefreshClick(View v) {
        fragment.hideThinkListCard();
    }

    /**
     * On success it dismisses a GuideView if one is the topmost child of baseFrame and hides both
     * think cards. It then calls refreshStatus so listeners receive the new status. When thinkId
     * is 0, the think back container is switched to its empty state.
     */
    public void publishThink(final long thinkId, long pThinkId, String memo) {
        ApiClient.INSTANCE.publishThink(thinkId, pThinkId, memo)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean baseBean) {
                        // Only the last child of baseFrame is checked, so a guide that sits below
                        // another overlay is left in place.
                        if (binding.baseFrame.getChildAt(binding.baseFrame.getChildCount() - 1) instanceof GuideView) {
                            ((GuideView) binding.baseFrame.getChildAt(binding.baseFrame.getChildCount() - 1)).hideGuide(false);
                        }
                        fragment.hideUserThinkCard();
                        fragment.hideThinkListCard();
                        refreshStatus();
                        if (thinkId == 0) {
                            fragment.getThinkBackContainer().myThinkContainer.setVisibility(View.GONE);
                            fragment.getThinkBackContainer().emptyThinkContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Deletes the think, then hides the list card and broadcasts fresh status through
     * refreshStatus.
     */
    public void deleteThink(long thinkId) {
        ApiClient.INSTANCE.deleteThink(thinkId)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean baseBean) {
                        fragment.hideThinkListCard();
                        refreshStatus();
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Checks the unread apply counts and toggles the bottom container without showing any loading
     * UI.
     */
    public void checkUnreadBadge() {
        ApiClient.INSTANCE.getExerciseApplyUnreadNum()
                .map(new HttpResultFunction<ExerciseApplyUnreadNumBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExerciseApplyUnreadNumBean>(activity) {
                    @Override
                    protected void handleData(ExerciseApplyUnreadNumBean exerciseApplyUnreadNum) {
                        handleResult(exerciseApplyUnreadNum);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    protected void handleResult(ExerciseApplyUnreadNumBean exerciseApplyUnreadNum) {
                        // Both counts are numeric strings and are summed. "2" and "0" give 2 and
                        // show the container, "0" and "0" hide it, and a non-numeric count throws.
                        // An error reply leaves the container as it was.
                        if (Integer.parseInt(exerciseApplyUnreadNum.getParty().getApply_num()) +
                                Integer.parseInt(exerciseApplyUnreadNum.getCircle().getApply_num()) > 0) {
                            binding.bottomContainer.setVisibility(View.VISIBLE);
                        } else {
                            binding.bottomContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * Shows the spinner and fetches the mini-program share path, then hands it to share.
     * hideLoading is empty here, so the spinner is hidden by share's screenshot callback on
     * success or by handleError on failure.
     */
    public void shareThink() {
        ApiClient.INSTANCE.getThinkSharePath()
                .map(new HttpResultFunction<MyThinkStatusSharePathBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MyThinkStatusSharePathBean>(activity) {
                    @Override
                    protected void handleData(MyThinkStatusSharePathBean pathBean) {
                        handleResult(pathBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    protected void handleResult(MyThinkStatusSharePathBean pathBean) {
                        share(pathBean.getWxapp_path());
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                        activity.hideLoading();
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * Takes a map screenshot on a new thread and crops a 687x550 region around the map's centre.
     * It draws the selected item's view onto the crop and sends the image as the thumbnail of a
     * WeChat mini-program card that opens sharePath.
     */
    private void share(final String sharePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the two-argument screenshot callback does any work; the one-argument form
                // is left empty.
                fragment.getAMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {

                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int status) {
                        // Without a screenshot or a selected item, nothing is shared and the
                        // spinner is hidden.
                        if (bitmap == null || fragment.getSelectedItem() == null) {
                            activity.hideLoading();
                            return;
                        }

                        int screenHeight = AppUtils.getContentHeight(activity);
                        // The map area is the content height minus 144dp and the status bar, and
                        // its centre on screen adds the status bar back. With content height 2000,
                        // 144dp = 432 and a status bar of 72, the map area is 1496 and the centre
                        // is 748 + 72 = 820.
                        int mapScreenHeight = screenHeight - AppUtils.dip2px(144.0F) - AppUtils.getStatusBarHeight();
                        int centerYOnScreen = mapScreenHeight / 2 + AppUtils.getStatusBarHeight();
                        int size = 550;
                        // Crop width is 550*5/4 = 687 (integer division) and height is 550. On a
                        // 1080-wide screen with centre 820, x = (1080 - 687) / 2 = 196 and y = 820
                        // - 275 = 545. A screen narrower than 687 gives a negative x, and
                        // createBitmap then throws.
                        bitmap = Bitmap.createBitmap(bitmap, (AppUtils.getScreenWidth() - size * 5 / 4) / 2, centerYOnScreen - size / 2, size * 5 / 4, size, null, false);

                        Canvas canvas = new Canvas(bitmap);
                        Bitmap itemView = measureViewBitmap(fragment.getSelectedItem().getView());
                        Paint baseAreaPaint = new Paint();
                        baseAreaPaint.setAntiAlias(true);
                        // The item view is drawn at its own size, centred horizontally, with its
                        // bottom edge on the crop's vertical middle, so it sits directly above the
                        // map centre point.
                        canvas.drawBitmap(itemView,
                                new Rect(0, 0, itemView.getWidth(), itemView.getHeight()),
                                new Rect((bitmap.getWidth() - itemView.getWidth()) / 2,
                                        bitmap.getHeight() / 2 - itemView.getHeight(), bitmap.getWidth() / 2 + itemView.getWidth() / 2,
                                        bitmap.getHeight() / 2), baseAreaPaint);
                        // The spinner is hidden before the share action starts, so it is not left
                        // showing while the share sheet is open.
                        activity.hideLoading();

                        // sharePath is passed both to the UMMin constructor and to setPath. The
                        // card's thumbnail is the cropped screenshot with the item view drawn on
                        // it.
                        UMMin umImage = new UMMin(sharePath);
                        umImage.setThumb(new UMImage(AppUtils.getContext(), bitmap));
                        umImage.setTitle(activity.getString(R.string.share_think_title));
                        umImage.setDescription(activity.getString(R.string.share_think_title));
                        umImage.setPath(sharePath);
                        umImage.setUserName("YOUR_MINI_PROGRAM_ID");

                        new ShareAction(activity)
                                .withMedia(umImage)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA media) {
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA media) {
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA media) {
                                    }
                                })
                                .share();
                    }
                });
            }
        }
        ).start();
    }

    /**
     * Inflates the ummin_bg layout, sizes its image to 687x550 with centre crop, sets the map
     * bitmap and renders the layout through measureViewBitmap. A null map returns null before
     * anything is rendered. The result is copied to a mutable ARGB_8888 bitmap that callers can
     * draw on.
     */
    public Bitmap buildShareBitmap(Bitmap map) {
        View ummIn = View.inflate(mContext, R.layout.ummin_bg, null);
        ImageView img = (ImageView) ummIn.findViewById(R.id.img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RelativeLayout.LayoutParams rel = (RelativeLayout.LayoutParams) img.getLayoutParams();
        int w = 687;
        int h = 550;
        rel.width = w;
        rel.height = h;
        img.setLayoutParams(rel);

        if (map != null) {
            img.setImageBitmap(map);
        } else {
            return null;
        }
        return measureViewBitmap(ummIn).copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * 测量view获取bitmap
     */
    public Bitmap measureViewBitmap(View view) {
        // UNSPECIFIED specs let the view take its natural size. The layout call then applies that
        // size at the origin, which must happen before the drawing cache is built. The returned
        // bitmap is the view's drawing cache, not a separate copy.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Fetches upload credentials and passes them with filePath to the fragment's uploadVideo,
     * which does the upload. A failure only shows a toast.
     */
    public void uploadChanaAuth(final String filePath) {
        ApiClient.INSTANCE.getChanaUploadAuth()
                .map(new HttpResultFunction<ChanaUploadAuthBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ChanaUploadAuthBean>(activity) {
                    @Override
                    protected void handleData(ChanaUploadAuthBean authBean) {
                        handleResult(authBean);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    protected void handleResult(ChanaUploadAuthBean authBean) {
                        fragment.uploadVideo(authBean, filePath);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * Posts a new exercise with the given type, text, media ids, coordinates and address. The only
     * feedback is a success toast or the error toast, with no loading UI.
     */
    public void publishExercise(int type, String title, String desc, String img, String vid, double lat, double lng, String addr) {
        ApiClient.INSTANCE.publishExercise(type, title, desc, img, vid, lat, lng, addr)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    protected void handleResult(BaseBean bean) {
                        AppUtils.showToast(activity.getString(R.string.publish_success));
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }
}
