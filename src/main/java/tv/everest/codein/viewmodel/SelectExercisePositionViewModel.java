/*
 * Drives the screen where a user picks a location for an exercise on an AMap map. The activity
 * holds a map mode: 0 shows markers with linearLayout1 expanded, and 1 hides markers, expands
 * linearLayout2 and reverse-geocodes the map centre. onToggleMapClicked and onSearchClicked switch
 * modes by changing icons, focus, sheets and layout sizes together. Every network call goes
 * through ApiClient on the IO scheduler and reports back on the main thread. List searches are
 * broadcast as MessageInfo events on the default EventBus, and details go to a PoiDetailCallback.
 * Adding or selecting a location either opens the naming screen or finishes with the chosen
 * PoiInfo as the result.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivitySelectExercisePositionBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.AddPoiBean;
import tv.everest.codein.model.bean.ExerciseIdsBean;
import tv.everest.codein.model.bean.ExercisePoiDetailBean;
import tv.everest.codein.model.bean.ExercisePoiInfo;
import tv.everest.codein.model.bean.PoiInfo;
import tv.everest.codein.ui.activity.SearchExercisePoiActivity;
import tv.everest.codein.ui.activity.SelectExercisePositionActivity;
import tv.everest.codein.ui.activity.SetExerciseNameAndTimeActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.view.CustomBottomSheetBehavior;
import tv.everest.codein.view.WeakReferenceBottomSheetBehavior;

public class SelectExercisePositionViewModel extends BaseViewModel<ActivitySelectExercisePositionBinding> {

    /**
     * Same object as the constructor's context; the observers and listeners below read and change
     * screen state through it.
     */
    private final SelectExercisePositionActivity activity;

    public SelectExercisePositionViewModel(Context context, ActivitySelectExercisePositionBinding binding, boolean swipeBackEnable) {
        super(context, binding, swipeBackEnable);
        // Throws ClassCastException unless the context is a SelectExercisePositionActivity.
        this.activity = (SelectExercisePositionActivity) context;
    }

    /**
     * A back press closes an open popup first; only when no popup is showing does it finish the
     * screen with a slide animation.
     */
    public void onBackClicked(View view) {
        if (activity.getPopupWindow() != null && activity.getPopupWindow().isShowing())
            activity.dismissPopup();
        else {
            activity.finishAfterTransition();
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
        }
    }

    public void onSearchClicked(View view) {
        activity.dismissPopup();
        // From mode 1 the screen is first reset to mode 0, the same steps the delayed branch of
        // onToggleMapClicked runs, so the marker view is restored before the search screen opens.
        if (activity.getMapMode() == 1) {
            activity.setMapMode(0);
            binding.imageView2.setImageResource(R.drawable.cjpoi);
            binding.typefaceEditText.clearFocus();
            binding.imageView7.setVisibility(View.GONE);
            activity.setNewSearch(true);
            activity.showMarkers();

            // bottom sheet states: 5 = hidden, 3 = expanded
            CustomBottomSheetBehavior behavior = CustomBottomSheetBehavior.from(binding.linearLayout2);
            behavior.setState(5);
            WeakReferenceBottomSheetBehavior behavior2 = WeakReferenceBottomSheetBehavior.from(binding.linearLayout1);
            behavior2.setState(3);
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.linearLayout2.getLayoutParams();
            // The 168 dp height is converted to pixels for the current screen density before it is
            // applied to linearLayout2.
            layoutParams.height = AppUtils.dip2px(168f);
            binding.linearLayout2.setLayoutParams(layoutParams);
            final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.relativeLayout3.getLayoutParams();
            layoutParams2.bottomMargin = 0;
            binding.relativeLayout3.setLayoutParams(layoutParams2);
        }
        // The search screen is prefilled with the text in typefaceTextView3, and its result comes
        // back to the activity's onActivityResult under request code 305.
        activity.startActivityForResult(new Intent(activity, SearchExercisePoiActivity.class).putExtra("keyword", binding.typefaceTextView3.getText().toString()), 305);
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * Creates a custom location on the server at the given coordinates, then turns the returned id
     * into a PoiInfo and continues the flow with it.
     */
    public void addPoi(String name, String address, String category, double lat, double lng) {
        ApiClient.INSTANCE.addPoi(name, address, category, lat, lng, 1)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        AddPoiBean addPoiBean = (AddPoiBean) o;
                        onPoiAdded(addPoiBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onPoiAdded(AddPoiBean addPoiBean) {
                        // When the name field is empty, a fixed default title is used instead, so
                        // the PoiInfo never has an empty name.
                        final String title = TextUtils.isEmpty(binding.typefaceEditText.getText().toString()) ? "自定义位置" : binding.typefaceEditText.getText().toString();
                        final PoiInfo poiInfo = new PoiInfo();
                        // Only the id comes from the server; lat and lng are this method's
                        // arguments, captured by the inner class and stored as strings.
                        poiInfo.setId(String.valueOf(addPoiBean.getId()));
                        poiInfo.setName(title);
                        poiInfo.setLat(String.valueOf(lat));
                        poiInfo.setLng(String.valueOf(lng));
                        // The image list is a single-element list holding the exercise's big
                        // image.
                        poiInfo.setImgs(Arrays.asList(activity.getExerciseInfo().getBigimg()));
                        // When the activity was opened after publishing, the new location is
                        // attached to the existing party at once; otherwise the user goes on to
                        // the name-and-time screen carrying the exercise data and this PoiInfo.
                        if (activity.isFromPublishSuccess())
                            selectPoi(activity.getPartyId(), poiInfo);
                        else {
                            activity.startActivity(new Intent(activity, SetExerciseNameAndTimeActivity.class)
                                    .putExtra("exerciseInfo", activity.getExerciseInfo())
                                    .putExtra("exercisePermission", activity.getExercisePermission())
                                    .putExtra("exerciseStatus", activity.getExerciseStatus())
                                    .putExtra("poiInfo", poiInfo)
                            );
                            activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                        }
                    }

                    @Override
                    protected void handleError(String code) {
                        AppUtils.showToast(code);
                    }
                });
    }

    public void onToggleMapClicked(View view) {
        // The soft keyboard and any popup are closed before either branch runs.
        KeyboardUtils.hideSoftInput(activity, binding.typefaceEditText.getWindowToken());
        activity.dismissPopup();
        if (activity.getMapMode() == 0) {
            activity.setMapMode(1);
            binding.imageView2.setImageResource(R.drawable.guanbi3);
            binding.typefaceEditText.requestFocus();
            binding.imageView7.setVisibility(View.VISIBLE);
            // Converts the centre of the content area to map coordinates; for example, a 1080 px
            // wide screen with 1920 px of content height projects the point (540, 960).
            LatLng latLng = activity.getAMap().getProjection().fromScreenLocation(new Point(AppUtils.getScreenWidth() / 2, AppUtils.getContentHeight(activity) / 2));
            activity.setLat(latLng.latitude);
            activity.setLng(latLng.longitude);
            GeocodeSearch geocodeSearch = new GeocodeSearch(activity);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // Only a success code writes the address, so a failed lookup keeps the
                    // previous text in typefaceTextView1.
                    if (i == AMapException.CODE_AMAP_SUCCESS)
                        binding.typefaceTextView1.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }
            });
            // Reverse geocoding uses a 30 radius and AMap coordinates. Its result arrives later in
            // the listener above, even if the mode has changed again by then.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 30f, GeocodeSearch.AMAP));

            activity.hideMarkers();
            // bottom sheet states: 4 = collapsed, 3 = expanded
            WeakReferenceBottomSheetBehavior behavior = WeakReferenceBottomSheetBehavior.from(binding.linearLayout1);
            behavior.setState(4);
            CustomBottomSheetBehavior behavior2 = CustomBottomSheetBehavior.from(binding.linearLayout2);
            behavior2.setState(3);
        } else if (activity.getMapMode() == 1) {
            // The reset waits 500 ms when the activity reports the keyboard showing, and uses a 0
            // ms delay otherwise.
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.setMapMode(0);
                    binding.imageView2.setImageResource(R.drawable.cjpoi);
                    binding.typefaceEditText.clearFocus();
                    binding.imageView7.setVisibility(View.GONE);
                    activity.setNewSearch(true);
                    activity.showMarkers();

                    // bottom sheet states: 5 = hidden, 3 = expanded
                    CustomBottomSheetBehavior behavior = CustomBottomSheetBehavior.from(binding.linearLayout2);
                    behavior.setState(5);
                    WeakReferenceBottomSheetBehavior behavior2 = WeakReferenceBottomSheetBehavior.from(binding.linearLayout1);
                    behavior2.setState(3);
                    final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.linearLayout2.getLayoutParams();
                    layoutParams.height = AppUtils.dip2px(168f);
                    binding.linearLayout2.setLayoutParams(layoutParams);
                    final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.relativeLayout3.getLayoutParams();
                    layoutParams2.bottomMargin = 0;
                    binding.relativeLayout3.setLayoutParams(layoutParams2);
                }
            }, activity.isKeyboardShowing() ? 500 : 0);
        }
    }

    /**
     * Searches points near lat and lng within distance; distance, keyword, offset and limit go to
     * the server unchanged.
     */
    public void searchPoisInRect(final double lat, final double lng, final int distance, String keyword, final int offset, int limit) {
        ApiClient.INSTANCE.searchNearbyPoi(lat, lng, distance, keyword, offset, limit)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        ExercisePoiInfo poiInfo = (ExercisePoiInfo) o;
                        handlePoiInfo(poiInfo);
                    }


                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    // On success, a type 9074 event carries the returned point list as its
                    // payload. On failure, handleError shows a toast and posts a type 9075 event
                    // with no payload. The results reach only EventBus subscribers, never this
                    // class.
                    protected void handlePoiInfo(ExercisePoiInfo poiInfo) {
                        final MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9074;
                        messageInfo.payload = poiInfo.getPoi();
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String code) {
                        AppUtils.showToast(code);
                        final MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9075;
                        EventBus.getDefault().post(messageInfo);
                    }
                });
    }

    /**
     * Uses the same 9074/9075 event contract as searchPoisInRect, but queries by keyword and city,
     * with panging as the page value.
     */
    public void searchPoi(String keyword, final String city, final int panging, final int limit) {
        ApiClient.INSTANCE.searchPoi(keyword, city, panging, limit)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        ExercisePoiInfo poiInfo = (ExercisePoiInfo) o;
                        handlePoiInfo(poiInfo);
                    }


                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    protected void handlePoiInfo(ExercisePoiInfo poiInfo) {
                        final MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9074;
                        messageInfo.payload = poiInfo.getPoi();
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String code) {
                        AppUtils.showToast(code);
                        final MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9075;
                        EventBus.getDefault().post(messageInfo);
                    }
                });
    }

    /**
     * Loads one point's details without a loading indicator. Success calls onDetailLoaded; failure
     * shows a toast and then calls onDetailFailed. poiDetailCallback must not be null.
     */
    public void loadPoiDetail(String id, final PoiDetailCallback poiDetailCallback) {
        ApiClient.INSTANCE.getPoiDetail(id)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        handleDetail((ExercisePoiDetailBean) o);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    protected void handleDetail(ExercisePoiDetailBean poiDetailBean) {
                        poiDetailCallback.onDetailLoaded(poiDetailBean);
                    }

                    @Override
                    protected void handleError(String code) {
                        AppUtils.showToast(code);
                        poiDetailCallback.onDetailFailed();
                    }
                });
    }

    public void selectPoi(String partyId, final PoiInfo poiInfo) {
        // Attaches the chosen point to the party by id only; the full PoiInfo is kept for the
        // activity result.
        ApiClient.INSTANCE.setExercisePoi(partyId, poiInfo.getId())
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        ExerciseIdsBean exerciseIdsBean = (ExerciseIdsBean) o;
                        onPoiSelected(exerciseIdsBean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onPoiSelected(ExerciseIdsBean exerciseIdsBean) {
                        final Intent data = new Intent();
                        data.putExtra("poiInfo", poiInfo);
                        // The result is set before finishing so that the calling screen receives
                        // the PoiInfo with RESULT_OK.
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finishAfterTransition();
                        if (!activity.isDestroyed())
                            activity.finishAfterTransition();
                    }

                    @Override
                    protected void handleError(String code) {
                        AppUtils.showToast(code);
                    }
                });
    }

    /**
     * Lets the caller of loadPoiDetail receive the detail bean, or learn that the request failed,
     * on the main thread.
     */
    public interface PoiDetailCallback {
        void onDetailLoaded(ExercisePoiDetailBean poiDetailBean);

        void onDetailFailed();
    }
}
