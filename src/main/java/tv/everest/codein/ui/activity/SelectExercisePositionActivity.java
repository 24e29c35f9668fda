/*
 * An exercise‑location picker built on an AMap map. It has two modes chosen by mapMode. In mode 0,
 * the view model searches for POIs matching the exercise name, either around the user or inside
 * the visible map area. Results come back through onMessageEvent into addPois, which fills the
 * shared list and markerMap and fits the camera. Tapping a marker or list item enlarges it and
 * opens a detail popup whose button either returns the POI through the view model or opens the
 * name‑and‑time screen. In mode 1, each camera settle reverse‑geocodes the map centre, and
 * submitCustomPosition sends that point as a new POI. Map view and compass sensor lifecycles
 * follow the activity's.
 */
package tv.everest.codein.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.GlideApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySelectExercisePositionBinding;
import tv.everest.codein.databinding.ExercisePoiInfoBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.ExercisePoiDetailBean;
import tv.everest.codein.model.bean.PoiInfo;
import tv.everest.codein.ui.popup.ExerciseStatusPopup;
import tv.everest.codein.ui.adapter.ExercisePoiAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DistanceFormatter;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.MapUtil;
import tv.everest.codein.view.CustomBottomSheetBehavior;
import tv.everest.codein.view.WeakReferenceBottomSheetBehavior;
import tv.everest.codein.viewmodel.SelectExercisePositionViewModel;

/**
 * The inherited binding field gives typed access to the views of the layout returned by
 * getLayoutId; every method below reaches views through it.
 */
public class SelectExercisePositionActivity extends BaseActivity<ActivitySelectExercisePositionBinding> {

    private AMap mAMap;
    private float lastTouchX;
    private float lastTouchY;
    private ExercisePoiInfoBinding poiInfoBinding;
    private PopupWindow popupWindow;
    /**
     * This is the same list instance handed to ExercisePoiAdapter, so clearing or appending here
     * and then calling notifyDataSetChanged is what updates the list UI. Its size is also the
     * offset sent for the next page.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    /**
     * Maps a POI id to its one marker, big or small. addPoiMarker ignores an id that is already
     * present, so swapping a marker's size means removing the old marker and its entry first.
     */
    public Map<String, Marker> markerMap = new HashMap<String, Marker>();
    private ExercisePoiAdapter poiAdapter;
    /**
     * Becomes true only when the last page came back with a full 15 items. The scroll listener
     * clears it as it triggers the next page, so one bottom‑reach fetches at most one page.
     */
    private boolean loadingMore = false; // 加载更多标志
    /**
     * When true, the next non‑empty addPois call wipes poiList and markerMap before adding.
     * addPois resets it to false once the camera has been fitted.
     */
    private boolean newSearch = false; //  是否新的搜索
    /**
     * Reset to true on every new search, so the user's own location is added to the camera bounds
     * once per search, not on every page.
     */
    private boolean includeSelfInBounds = true; // 是否在poi视图中包含自己
    /**
     * Starts true and is set false after the passed‑in POI gets its big marker, so that marker is
     * added at most once for the life of the activity.
     */
    private boolean bigMarkerPending = true; // 是否应该放大重新选择的poi的marker
    /**
     * Set just before a search request. The next camera settle consumes it, hiding the
     * search‑this‑area button instead of showing it.
     */
    private boolean searchInProgress; // 是否在搜索中，在搜索中时，重置事件，不显示searchThisArea
    private boolean keyboardShowing;

    /**
     * Map centre coordinates for drag mode, updated on each camera settle while mapMode is 1 and
     * sent by submitCustomPosition. They stay 0.0 until the first such settle.
     */
    private double lat;
    private double lng;

    private ContentBean exerciseInfo;
    private boolean fromPublishSuccess;
    private PoiInfo poiInfo; // 传入的poi信息
    private int exercisePermission;
    /**
     * Starts at 0. It is changed only through the status popup and forwarded to
     * SetExerciseNameAndTimeActivity when a POI is chosen.
     */
    private int exerciseStatus = 0; // 运动状态，0为静态，1为动态
    private ExerciseStatusPopup statePopup;
    private String partyId;
    /**
     * While this is 1, loadPois, searchPoisInRect, addPois and addPoiMarker all return at once, so
     * no search results or POI markers reach the map.
     */
    private int mapMode = 0; // 地图模式，0为搜索模式，1为拖动选点模式

    private SelectExercisePositionViewModel viewModel;

    /************************** 地图动画、效果、定位相关 **************************/
    private SensorManager sensorManager;
    private Sensor rotationSensor;
    private SensorEventListener orientationListener;
    /**
     * These three location markers are created together on the first valid location. bottomMarker
     * being null is the test for whether they exist yet.
     */
    private Marker searchlightMarker = null;
    private Marker bottomMarker = null;
    private Marker centerMarker = null;

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        } else {
            activity.finishAfterTransition();
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_exercise_position;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onKeyboardChange(boolean showing, int keyboardHeight) {
        keyboardShowing = showing;
        if (getMapMode() == 1) { // 选点模式的bottomsheet也要跟随键盘错位
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.linearLayout2.getLayoutParams();
            layoutParams.height = AppUtils.dip2px(168) + keyboardHeight;
            binding.linearLayout2.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.relativeLayout3.getLayoutParams();
            layoutParams1.bottomMargin = keyboardHeight;
            binding.relativeLayout3.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.relativeLayout2.getLayoutParams();
            layoutParams2.bottomMargin = AppUtils.dip2px(168) + AppUtils.dip2px(11) + keyboardHeight;
            binding.relativeLayout2.setLayoutParams(layoutParams2);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // 顶部外边距适配状态栏高度
        RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) binding.relativeLayout5.getLayoutParams();
        layoutParams0.topMargin = AppUtils.getStatusBarHeight() + AppUtils.dip2px(11);
        binding.relativeLayout5.setLayoutParams(layoutParams0);

        // The map view must receive onCreate before getMap is used, and the saved state is passed
        // so the map can restore itself.
        binding.textureMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = binding.textureMapView.getMap();
        }
        MapUtil.bindMap(mAMap, this);
        // Puts the map's logical centre at the middle of the content area rather than the full
        // screen. Camera moves and the centre pin both depend on that point.
        mAMap.setPointToCenter(AppUtils.getScreenWidth() / 2, AppUtils.getContentHeight(this) / 2);
        // CameraPosition takes target, zoom, tilt and bearing. This opens on the current location
        // at zoom 18 with an 80 degree tilt.
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()),
                18, 80, 360)));

        // Positions the fixed centre pin: the left margin centres a 12dp‑wide image, and the top
        // margin puts it 30dp above the vertical middle of the content area.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imageView7.getLayoutParams();
        layoutParams.topMargin = AppUtils.getContentHeight(this) / 2 - AppUtils.dip2px(30);
        layoutParams.leftMargin = (AppUtils.getScreenWidth() - AppUtils.dip2px(12)) / 2;
        binding.imageView7.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.relativeLayout2.getLayoutParams();
        // This is the sheet‑callback margin formula with t = 1, roughly (273 − 29 − 2) + 11 − 2 +
        // 29 = 280dp. It matches the list sheet starting in state 3.
        layoutParams1.bottomMargin = (AppUtils.dip2px(273) - AppUtils.dip2px(29) - AppUtils.dip2px(2) * 1) * 1 + AppUtils.dip2px(11) - AppUtils.dip2px(2) * 1 + AppUtils.dip2px(29);
        binding.relativeLayout2.setLayoutParams(layoutParams1);

        // Reads the launch extras. exerciseInfo is required, because getName is called on it
        // straight after.
        Intent intent = getIntent();
        if (intent != null) {
            exerciseInfo = (ContentBean) intent.getSerializableExtra("exerciseInfo");
            fromPublishSuccess = intent.getBooleanExtra("fromPublishSuccess", false);
            poiInfo = (PoiInfo) intent.getSerializableExtra("poiInfo");
            exercisePermission = intent.getIntExtra("exercisePermission", 0);
            partyId = intent.getStringExtra("partyId");
        }
        binding.typefaceTextView3.setText(exerciseInfo.getName());

        // exerciseStatus is still its initial 0 here, so the static label is what appears on open.
        if (exerciseStatus == 0) {
            binding.typefaceTextView2.setText(getString(R.string.static_state));
        } else if (exerciseStatus == 1) {
            binding.typefaceTextView2.setText(getString(R.string.dynamic_state));
        }
        // The adapter wraps poiList itself, not a copy, which is why later code mutates poiList
        // and only notifies.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new ExercisePoiAdapter(this, poiList);
        binding.recyclerView.setAdapter(poiAdapter);
        // The list sheet opens in state 3, the state the sheet callback treats as expanded. The
        // mode‑1 sheet starts in state 5 with dragging disabled.
        WeakReferenceBottomSheetBehavior.from(binding.linearLayout1).setState(3);
        CustomBottomSheetBehavior.from(binding.linearLayout2).setState(5);
        CustomBottomSheetBehavior.from(binding.linearLayout2).setDraggable(false);
    }

    @Override
    protected void initData() {
        // The view model is built once and bound to the layout so its bindings and the activity
        // share one instance.
        if (viewModel == null) {
            viewModel = new SelectExercisePositionViewModel(this, binding, false);
        }
        binding.setViewModel(viewModel);

        // Feeds the last known fix through the normal handler to draw the location markers at
        // once. getLastLocation must not be null, since the handler reads from it directly.
        onLocationChanged(LocationManager2.getInstance(activity).getLastLocation());

        // Requests the first page with offset 0.
        loadPois(true);
    }

    /**
     * Chooses the search centre. After publishing, it uses the passed‑in POI's coordinates, or 0,0
     * if none came. Otherwise it uses the current location. The keyword is whatever the title view
     * holds.
     */
    public void loadPois(boolean newSearch) {
        if (mapMode == 1) return;
        double lat;
        double lng;
        if (fromPublishSuccess) {
            if (poiInfo != null) {
                lat = Double.valueOf(poiInfo.getLat());
                lng = Double.valueOf(poiInfo.getLng());
            } else {
                lat = 0.0;
                lng = 0.0;
            }
        } else {
            lat = LocationManager2.getInstance(activity).getLatitude();
            lng = LocationManager2.getInstance(activity).getLongitude();
        }
        // Marks the request so the camera move that follows the results does not bring up the
        // search‑this‑area button.
        searchInProgress = true;
        // Offset example: with 30 POIs already listed, a follow‑up page asks for 15 starting at
        // 30. A new search always starts at 0.
        viewModel.searchPoisInRect(lat, lng, 0, binding.typefaceTextView3.getText().toString(),
                newSearch ? 0 : poiList.size(), 15);
    }

    /**
     * rect is the "lng,lat|lng,lat" corner string built in searchThisArea. Offset and page size
     * follow the same rules as loadPois.
     */
    public void searchPoisInRect(String rect, boolean newSearch) {
        if (mapMode == 1) return;
        searchInProgress = true;
        viewModel.searchPoi(rect, binding.typefaceTextView3.getText().toString(), newSearch ? 0 : poiList.size(), 15);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 305 && resultCode == RESULT_OK) {
            int type = data.getExtras().getInt("type");
            String keyword = data.getExtras().getString("keyword");
            // The keyword goes into the title view because loadPois and searchPoisInRect read
            // their search text from there.
            binding.typefaceTextView3.setText(keyword);
            if (type == 0) { // 搜索跳转
                // Setting newSearch makes the incoming results replace the current list and
                // markers instead of appending to them.
                newSearch = true;
                loadPois(true);
            } else if (type == 1) { // 结果跳转
                String poiId = data.getExtras().getString("poiId");
                // The popup is built lazily and shared with focusMarker, so whichever path runs
                // first creates it and poiInfoBinding.
                if (popupWindow == null) {
                    poiInfoBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_poi_info, binding.coordinatorLayout, false);
                    popupWindow = new PopupWindow();
                    popupWindow.setWidth(AppUtils.getScreenWidth());
                    popupWindow.setHeight(AppUtils.dip2px(105));
                    popupWindow.setAnimationStyle(R.style.UserInfoPopupWindowStyle);
                    popupWindow.setContentView(poiInfoBinding.getRoot());
                }

                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation(binding.coordinatorLayout,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                // The popup first shows a loading view. Both callbacks switch back to the content
                // layout, so a failure leaves the previous content visible.
                poiInfoBinding.contentLayout.setVisibility(View.GONE);
                poiInfoBinding.loadingView.setVisibility(View.VISIBLE);
                viewModel.loadPoiDetail(poiId, new SelectExercisePositionViewModel.PoiDetailCallback() {
                    @Override
                    public void onDetailLoaded(ExercisePoiDetailBean bean) {
                        poiInfoBinding.contentLayout.setVisibility(View.VISIBLE);
                        poiInfoBinding.loadingView.setVisibility(View.GONE);
                        poiInfoBinding.poiName.setText(bean.getName());
                        if (!TextUtils.isEmpty(bean.getDistance())) {
                            poiInfoBinding.poiDistance.setVisibility(View.VISIBLE);
                            // This path formats distance with DistanceFormatter from a double,
                            // while focusMarker formats it by hand from an integer. The two popups
                            // can therefore show the same distance differently.
                            poiInfoBinding.poiDistance.setText(DistanceFormatter.buildDistanceText(Double.valueOf(bean.getDistance()), AppUtils.getColor(R.color.ww_2d2c2c)));
                        } else {
                            poiInfoBinding.poiDistance.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(bean.getOpening())) {
                            poiInfoBinding.poiOpening.setVisibility(View.GONE);
                        } else {
                            poiInfoBinding.poiOpening.setVisibility(View.VISIBLE);
                            poiInfoBinding.poiOpening.setText(bean.getOpening());
                        }
                        if (TextUtils.isEmpty(bean.getCost())) {
                            poiInfoBinding.poiCost.setVisibility(View.GONE);
                        } else {
                            poiInfoBinding.poiCost.setVisibility(View.VISIBLE);
                            // Cost is shown as a yuan amount per person, and the line is hidden
                            // when the cost is empty.
                            poiInfoBinding.poiCost.setText("¥" + bean.getCost() + "/" + getString(R.string.people));
                        }
                        if (TextUtils.isEmpty(bean.getRating())) {
                            poiInfoBinding.poiRating.setRating(0f);
                        } else {
                            poiInfoBinding.poiRating.setRating(Float.parseFloat(bean.getRating()));
                        }
                        poiInfoBinding.poiAddress.setText(bean.getAddr());
                        // Builds a PoiInfo from the detail because the list and markers are then
                        // reduced to this single POI. The same object is also what the select
                        // button passes on.
                        PoiInfo poi = new PoiInfo();
                        poi.setId(bean.getId());
                        poi.setName(bean.getName());
                        poi.setCost(bean.getCost());
                        poi.setDistance(bean.getDistance());
                        poi.setImgs(bean.getImgs());
                        poi.setLat(bean.getLat());
                        poi.setLng(bean.getLng());
                        poi.setRating(bean.getRating());
                        // Zooms to 20, closer than the normal 18, centred on the chosen POI.
                        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(Double.valueOf(poi.getLat()), Double.valueOf(poi.getLng())),
                                20, 80, 360)));
                        // Markers are cleared before the list so no stale marker stays on the map
                        // for a POI that is no longer listed.
                        clearMarkers();
                        poiList.clear();
                        poiList.add(poi);
                        poiAdapter.notifyDataSetChanged();
                        View view = View.inflate(SelectExercisePositionActivity.this, R.layout.exercise_poi_big_marker_view, null);
                        ImageView imageView = view.findViewById(R.id.img);
                        // The big marker appears only once the exercise image has loaded. A null
                        // bitmap means no marker is added.
                        GlideApp.with(SelectExercisePositionActivity.this).asBitmap().load(exerciseInfo.getImg()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    imageView.setImageBitmap(resource);
                                    addPoiMarker(poi, view, true);
                                }
                            }
                        });
                        WeakReferenceBottomSheetBehavior.from(binding.linearLayout1).setState(4);
                        // The select button is rebound on every load so it always acts on the
                        // latest POI, not one from an earlier popup.
                        poiInfoBinding.selectButton.setOnClickListener(v -> onSelectPoi(poi, v));
                    }

                    // After publishing, the choice goes back through the view model with the party
                    // id. Otherwise the flow continues to naming and timing, carrying exercise,
                    // permission, status and POI.
                    private void onSelectPoi(PoiInfo poi, View v) {
                        if (fromPublishSuccess) { // 返回
                            viewModel.selectPoi(partyId, poi);
                        } else { // 去设置名字
                            startActivity(new Intent(SelectExercisePositionActivity.this, SetExerciseNameAndTimeActivity.class)
                                    .putExtra("exerciseInfo", exerciseInfo)
                                    .putExtra("exercisePermission", exercisePermission)
                                    .putExtra("exerciseStatus", exerciseStatus)
                                    .putExtra("poiInfo", poi));
                            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                        }
                    }

                    @Override
                    public void onDetailFailed() {
                        poiInfoBinding.contentLayout.setVisibility(View.VISIBLE);
                        poiInfoBinding.loadingView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // Dragging on this strip zooms the map instead of panning. The touch is consumed, so the
        // map never sees it.
        binding.view1.setOnTouchListener(new View.OnTouchListener() {
            private float lastTouchX;
            private float lastTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getRawX();
                        lastTouchY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getRawX();
                        float currentY = event.getRawY();
                        // Drag up zooms in and drag down zooms out. For example, moving the finger
                        // 100px up gives zoomBy(0.8).
                        mAMap.moveCamera(CameraUpdateFactory.zoomBy((lastTouchY - currentY) * 0.008f));
                        // Tilt follows zoom. It is fixed at 80 above zoom 15. Below that it is 37
                        // minus 4 per zoom level, so zoom 12 gives 25, and anything at or below
                        // about zoom 5.75 clamps to 0.
                        if (mAMap.getCameraPosition().zoom > 15f) {
                            mAMap.moveCamera(CameraUpdateFactory.changeTilt(80f));
                        } else {
                            float tilt = 37f - (15 - mAMap.getCameraPosition().zoom) * 10 / 2.5f;
                            if (tilt < 0) tilt = 0;
                            mAMap.moveCamera(CameraUpdateFactory.changeTilt(tilt));
                        }
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // Same zoom‑and‑tilt drag as the other strip, with its own last‑touch state.
        binding.view2.setOnTouchListener(new View.OnTouchListener() {
            private float lastTouchX;
            private float lastTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getRawX();
                        lastTouchY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getRawX();
                        float currentY = event.getRawY();
                        mAMap.moveCamera(CameraUpdateFactory.zoomBy((lastTouchY - currentY) * 0.008f));
                        if (mAMap.getCameraPosition().zoom > 15f) {
                            mAMap.moveCamera(CameraUpdateFactory.changeTilt(80f));
                        } else {
                            float tilt = 37f - (15 - mAMap.getCameraPosition().zoom) * 10 / 2.5f;
                            if (tilt < 0) tilt = 0;
                            mAMap.moveCamera(CameraUpdateFactory.changeTilt(tilt));
                        }
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        binding.imageView6.setOnClickListener(v -> moveToCurrentLocation(v));
        binding.linearLayout4.setOnClickListener(v -> showStatePopup(v));
        binding.icShadowLayout.setOnClickListener(v -> expandBottomSheet(v));
        binding.imageView3.setOnClickListener(v -> submitCustomPosition(v));

        // Map taps collapse the list, close the popup and hide the keyboard.
        mAMap.setOnMapClickListener(l -> onMapClicked(l));

        mAMap.setOnMarkerClickListener(m -> onMarkerClicked(m));

        // Only the finish callback does anything, so the button and geocoding update once per
        // settled move, not on every frame.
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition p) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition p) {
                // A settle caused by a search consumes the flag and hides the search‑this‑area
                // button. Any other settle in mode 0 offers it.
                if (searchInProgress) {
                    searchInProgress = false;
                    binding.linearLayout3.setVisibility(View.GONE);
                } else {
                    if (mapMode == 0) {
                        binding.linearLayout3.setVisibility(View.VISIBLE);
                    }
                }
                // In drag mode every settle reverse‑geocodes the new centre to fill the address
                // line, and records the centre for submitCustomPosition.
                if (getMapMode() == 1) {
                    GeocodeSearch geocoderSearch = new GeocodeSearch(activity);
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                            // The address text changes only when rCode is 1000. Other result codes
                            // leave the previous address in place.
                            if (rCode == 1000) {
                                binding.typefaceTextView1.setText(result.getRegeocodeAddress().getFormatAddress());
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                        }
                    });
                    // Queries within 30 metres of the centre, with "autonavi" as the coordinate
                    // type of the point.
                    RegeocodeQuery query = new RegeocodeQuery(
                            new LatLonPoint(p.target.latitude, p.target.longitude),
                            30, "autonavi");
                    geocoderSearch.getFromLocationAsyn(query);
                    setLat(p.target.latitude);
                    setLng(p.target.longitude);
                }
            }
        });

        // A long press on a list row focuses that POI's marker. focusMarker returns early if the
        // marker's image has not loaded yet and so no marker exists.
        poiAdapter.setOnItemLongClickListener(i -> onItemLongClicked(i));

        binding.linearLayout3.setOnClickListener(v -> searchThisArea(v));
        // Forces focus on finger up but returns false, so the text field still gets the touch and
        // opens the keyboard normally.
        binding.typefaceEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.typefaceEditText.requestFocus();
                    binding.typefaceEditText.requestFocusFromTouch();
                }
                return false;
            }
        });

        WeakReferenceBottomSheetBehavior.from(binding.linearLayout1).addCallback(new WeakReferenceBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (mapMode == 0) {
                    int t;
                    switch (newState) {
                        // The bottom margin uses t = 1 for state 3 and t = 0 for every other
                        // state.
                        case 3: // 展开
                            t = 1;
                            break;
                        default:
                            t = 0;
                    }
                    binding.icShadowLayout.setmCornerRadius(AppUtils.dip2px(8) * t);
                    binding.icShadowLayout.setmShadowLimit(AppUtils.dip2px(2) * t);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.relativeLayout2.getLayoutParams();
                    // Keeps the floating controls just above the sheet. With t = 1 this is about
                    // (273 − 29 − 2) + 11 − 2 + 29 = 280dp. With t = 0 it is 11 + 29 = 40dp.
                    layoutParams.bottomMargin = (AppUtils.dip2px(273) - AppUtils.dip2px(29) - AppUtils.dip2px(2) * t) * t + AppUtils.dip2px(11) - t * AppUtils.dip2px(2) + AppUtils.dip2px(29);
                    binding.relativeLayout2.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                binding.icShadowLayout.setmCornerRadius(AppUtils.dip2px(8) * slideOffset);
                binding.icShadowLayout.setmShadowLimit(AppUtils.dip2px(2) * slideOffset);
                if (mapMode == 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.relativeLayout2.getLayoutParams();
                    // The same margin formula with the offset in place of t. At an offset of 0.5
                    // it gives about (273 − 29 − 1) × 0.5 + 11 − 1 + 29 ≈ 160dp.
                    layoutParams.bottomMargin = (int) ((AppUtils.dip2px(273) - AppUtils.dip2px(29) - AppUtils.dip2px(2) * slideOffset) * slideOffset + AppUtils.dip2px(11) - slideOffset * AppUtils.dip2px(2) + AppUtils.dip2px(29));
                    binding.relativeLayout2.setLayoutParams(layoutParams);
                }
            }
        });

        // In drag mode the controls are pinned at 168dp + 11dp above the bottom, whatever the
        // second sheet's offset or state.
        CustomBottomSheetBehavior.from(binding.linearLayout2).addStateListener(new CustomBottomSheetBehavior.StateListener() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (mapMode == 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.relativeLayout2.getLayoutParams();
                    layoutParams.bottomMargin = AppUtils.dip2px(168) + AppUtils.dip2px(11);
                    binding.relativeLayout2.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (mapMode == 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.relativeLayout2.getLayoutParams();
                    layoutParams.bottomMargin = AppUtils.dip2px(168) + AppUtils.dip2px(11);
                    binding.relativeLayout2.setLayoutParams(layoutParams);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot scroll further down,
                // meaning the last row is reached.
                if (!recyclerView.canScrollVertically(1)) {
                    if (loadingMore) {
                        // The flag is cleared before scheduling, so repeated scroll callbacks at
                        // the bottom do not queue several page loads. onMessageEvent sets it again
                        // if the new page is full.
                        loadingMore = false;
                        AppUtils.postDelayed(() -> loadNextPage(), 800);
                    }
                }
            }

            private void loadNextPage() {
                loadPois(false);
            }
        });
    }

    private void moveToCurrentLocation(View v) {
        // Uses the same zoom 18, tilt 80 and bearing 360 view as the opening camera.
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()),
                18, 80, 360)));
    }

    private void showStatePopup(View v) {
        // The popup is created once with the status at that time, but the listener is replaced on
        // each show so it updates this activity's field and label.
        if (statePopup == null) {
            statePopup = new ExerciseStatusPopup(this, exerciseStatus);
        }
        statePopup.setListener(new ExerciseStatusPopup.ExerciseStatusListener() {
            @Override
            public void onSelect(int state) {
                exerciseStatus = state;
                switch (state) {
                    case 0:
                        binding.typefaceTextView2.setText(getString(R.string.static_state));
                        break;
                    case 1:
                        binding.typefaceTextView2.setText(getString(R.string.dynamic_state));
                        break;
                }
            }
        });
        // Anchored to the top‑right, 15dp from the edge and below the status bar plus 45dp.
        statePopup.showAtLocation(binding.linearLayout4, Gravity.TOP | Gravity.RIGHT,
                AppUtils.dip2px(15),
                AppUtils.getStatusBarHeight() + AppUtils.dip2px(35) + AppUtils.dip2px(10));
    }

    private void expandBottomSheet(View v) {
        // Only mode 0 uses the list sheet, and a sheet already in state 3 is left alone.
        if (mapMode == 0 && WeakReferenceBottomSheetBehavior.from(binding.linearLayout1).getState() != 3) {
            WeakReferenceBottomSheetBehavior.from(binding.linearLayout1).setState(3);
        }
    }

    private void submitCustomPosition(View v) {
        // An empty name falls back to the custom‑position string. The address is whatever the last
        // reverse geocode wrote.
        String name = TextUtils.isEmpty(binding.typefaceEditText.getText().toString()) ? getString(R.string.custom_position) : binding.typefaceEditText.getText().toString();
        // lat and lng come from the last camera settle in drag mode, so they are 0.0 if no settle
        // has happened yet.
        viewModel.addPoi(name, binding.typefaceTextView1.getText().toString(),
                exerciseInfo.getBigimg(), lat, lng);
    }

    private void onMapClicked(LatLng p) {
        // Posted so the sheet and keyboard changes run after the current map touch has been
        // handled.
        AppUtils.post(() -> collapseAndHideKeyboard());
    }

    private void collapseAndHideKeyboard() {
        WeakReferenceBottomSheetBehavior.from(binding.linearLayout1).setState(4);
        dismissPopup();
        KeyboardUtils.hideKeyboard(this, binding.typefaceEditText.getWindowToken());
    }

    private boolean onMarkerClicked(Marker m) {
        // Period 11 returns false, leaving the map's default marker handling in place. Periods 1
        // and 2 are the small and big POI markers set by addPoiMarker. Every other marker click is
        // consumed with no action.
        if (m.getPeriod() == 11) {
            return false;
        } else if (m.getPeriod() == 2 || m.getPeriod() == 1) {
            focusMarker(m);
        }
        return true;
    }

    private void onItemLongClicked(int position) {
        // getPoiAt reads the adapter. markerMap.get yields null when that POI's marker image has
        // not loaded yet.
        focusMarker(markerMap.get(poiAdapter.getPoiAt(position).getId()));
    }


    private void searchThisArea(View v) {
        // Converts the content area's corners to map coordinates. At tilt 80 these corners cover a
        // trapezoid of ground, and the rectangle follows the two corner points only.
        Projection projection = mAMap.getProjection();
        LatLng leftTop = projection.fromScreenLocation(new Point(0, 0));
        LatLng rightBottom = projection.fromScreenLocation(new Point(AppUtils.getScreenWidth(), AppUtils.getContentHeight(this)));
        double left = leftTop.longitude;
        double top = leftTop.latitude;
        double right = rightBottom.longitude;
        double bottom = rightBottom.latitude;
        newSearch = true;
        // Example: the corners give a rect string like "116.30,39.99|116.40,39.90", meaning
        // left,top|right,bottom as longitude,latitude. newSearch makes the results replace the
        // current ones.
        searchPoisInRect(left + "," + top + "|" + right + "," + bottom, true);
        binding.linearLayout3.setVisibility(View.GONE);
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shrinks every big marker except the given POI's. It walks a copy of markerMap because the
     * load callbacks remove entries and re‑add markers.
     */
    private synchronized void resetOtherMarkers(PoiInfo poi) {
        Iterator iter = new HashMap<String, Marker>(markerMap).entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Marker val = (Marker) entry.getValue();
            PoiInfo p = (PoiInfo) val.getObject();
            if (!p.getId().equals(poi.getId())) {
                // Only period‑2 markers are touched. Each one is swapped only after its small
                // image loads, so a big marker stays until then.
                if (val.getPeriod() == 2) {
                    View view = View.inflate(this, R.layout.exercise_poi_marker_view, null);
                    ImageView imageView = view.findViewById(R.id.img);
                    GlideApp.with(this).asBitmap().load(exerciseInfo.getImg()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                imageView.setImageBitmap(resource);
                                val.remove();
                                markerMap.remove(p.getId());
                                addPoiMarker(p, view, false);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Focus runs in this order: move the camera, shrink other big markers, enlarge this one when
     * its image loads, then open the popup and load details. A null marker does nothing.
     */
    private void focusMarker(Marker marker) {
        if (marker == null) return;
        final PoiInfo poi = (PoiInfo) marker.getObject();
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(Double.valueOf(poi.getLat()), Double.valueOf(poi.getLng())),
                20, 80, 360)));
        resetOtherMarkers(poi);
        View view = View.inflate(this, R.layout.exercise_poi_big_marker_view, null);
        ImageView imageView = view.findViewById(R.id.img);
        GlideApp.with(this).asBitmap().load(exerciseInfo.getImg()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    imageView.setImageBitmap(resource);
                    // The old entry must go before addPoiMarker, which skips any id already in
                    // markerMap.
                    markerMap.get(poi.getId()).remove();
                    markerMap.remove(poi.getId());
                    addPoiMarker(poi, view, true);
                }
            }
        });
        // Moves the list sheet out of state 3 so the popup is not hidden behind the expanded list.
        WeakReferenceBottomSheetBehavior.from(binding.linearLayout1).setState(4);

        if (popupWindow == null) {
            poiInfoBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_poi_info, binding.coordinatorLayout, false);
            popupWindow = new PopupWindow();
            popupWindow.setWidth(AppUtils.getScreenWidth());
            popupWindow.setHeight(AppUtils.dip2px(105));
            popupWindow.setAnimationStyle(R.style.UserInfoPopupWindowStyle);
            popupWindow.setContentView(poiInfoBinding.getRoot());
        }

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(binding.coordinatorLayout,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        poiInfoBinding.contentLayout.setVisibility(View.GONE);
        poiInfoBinding.loadingView.setVisibility(View.VISIBLE);
        viewModel.loadPoiDetail(poi.getId(), new SelectExercisePositionViewModel.PoiDetailCallback() {
            @Override
            public void onDetailLoaded(ExercisePoiDetailBean bean) {
                poiInfoBinding.contentLayout.setVisibility(View.VISIBLE);
                poiInfoBinding.loadingView.setVisibility(View.GONE);
                poiInfoBinding.poiName.setText(bean.getName());
                if (!TextUtils.isEmpty(bean.getDistance())) {
                    poiInfoBinding.poiDistance.setVisibility(View.VISIBLE);

                    // Expects whole‑number metres, since parseInt throws on any other text. 2500
                    // becomes "2.5km", 1000 becomes "1.0km", 350 becomes "350m", and anything
                    // under 100 becomes "<100m".
                    DecimalFormat format = new DecimalFormat("#.0");
                    String distance;
                    double d1 = 0;
                    int i1 = Integer.parseInt(bean.getDistance());
                    if (i1 >= 1000) {
                        d1 = Double.valueOf(i1) / 1000.0;
                        distance = format.format(d1) + "km";
                    } else if (1000 > i1 && i1 >= 100) {
                        distance = i1 + "m";
                    } else {
                        distance = "<100m";
                    }
                    poiInfoBinding.poiDistance.setText(distance);
                } else {
                    poiInfoBinding.poiDistance.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(bean.getOpening())) {
                    poiInfoBinding.poiOpening.setVisibility(View.GONE);
                } else {
                    poiInfoBinding.poiOpening.setVisibility(View.VISIBLE);
                    poiInfoBinding.poiOpening.setText(bean.getOpening());
                }
                if (TextUtils.isEmpty(bean.getCost())) {
                    poiInfoBinding.poiCost.setVisibility(View.GONE);
                } else {
                    poiInfoBinding.poiCost.setVisibility(View.VISIBLE);
                    poiInfoBinding.poiCost.setText("¥" + bean.getCost() + "/" + AppUtils.getString(R.string.people));
                }
                if (TextUtils.isEmpty(bean.getRating())) {
                    poiInfoBinding.poiRating.setRating(0f);
                } else {
                    poiInfoBinding.poiRating.setRating(Float.parseFloat(bean.getRating()));
                }
                poiInfoBinding.poiAddress.setText(bean.getAddr());
            }

            @Override
            public void onDetailFailed() {
                poiInfoBinding.contentLayout.setVisibility(View.VISIBLE);
                poiInfoBinding.loadingView.setVisibility(View.GONE);
            }
        });
        // Rebound on each focus so the button always selects the POI that was focused most
        // recently.
        poiInfoBinding.selectButton.setOnClickListener(v -> selectPoi(poi, v));
    }

    /**
     * Mirrors the choice made from the search‑result popup: publish‑flow selections go back
     * through the view model, and other selections open the name‑and‑time screen.
     */
    private void selectPoi(PoiInfo poi, View v) {
        if (fromPublishSuccess) { // 返回
            viewModel.selectPoi(partyId, poi);
        } else { // 去设置名字
            startActivity(new Intent(this, SetExerciseNameAndTimeActivity.class)
                    .putExtra("exerciseInfo", exerciseInfo)
                    .putExtra("exercisePermission", exercisePermission)
                    .putExtra("exerciseStatus", exerciseStatus)
                    .putExtra("poiInfo", poi));
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        switch (messageInfo.type) {
            case 9074: // poi加载成功
                List<PoiInfo> pois = (List<PoiInfo>) messageInfo.payload;
                // 15 is the page size requested in loadPois. A full page such as 15 items allows
                // another load at the bottom of the list, while a short page such as 7 stops
                // paging.
                if (pois.size() < 15) {
                    loadingMore = false;
                } else {
                    loadingMore = true;
                }
                addPois(pois);
                break;
            case 9075: // poi加载失败
                loadingMore = false;
                break;
        }
    }

    /**
     * Orders POIs by ascending distance. An empty distance counts as 0 and sorts first, and
     * non‑integer text makes parseInt throw.
     */
    private static Comparator<PoiInfo> comp = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            return compareDistance((PoiInfo) o1, (PoiInfo) o2);
        }

        public int compareDistance(PoiInfo num1, PoiInfo num2) {
            // diff is the second distance minus the first. For example, with 120 and 300 the diff
            // is 180 and the result is −1, so 120 sorts first. Only the sign is returned, so large
            // distances cannot overflow the result.
            int diff = Integer.parseInt(TextUtils.isEmpty(num2.getDistance()) ? "0" : num2.getDistance()) - Integer.parseInt(TextUtils.isEmpty(num1.getDistance()) ? "0" : num1.getDistance());

            if (diff != 0) {
                return diff > 0 ? -1 : 1;
            } else {
                return 0;
            }
        }
    };

    /**
     * The whole poiList is re‑sorted after each page is appended, so later pages mix in by
     * distance rather than staying at the end.
     */
    private void sortPois(List<PoiInfo> pois) {
        if (pois.size() == 0) {
            return;
        }
        Collections.sort(pois, comp);
    }

    /**
     * An empty page changes nothing except re‑enabling relativeLayout1, which this method does on
     * every call.
     */
    public void addPois(List<PoiInfo> pois) {
        if (mapMode == 1) return;
        if (pois.size() > 0) {
            if (newSearch) {
                poiList.clear();
                clearMarkers();
                includeSelfInBounds = true;
            }

            poiList.addAll(pois);
            sortPois(poiList);
            poiAdapter.notifyDataSetChanged();

            List<LatLng> latLngs = new ArrayList<>();
            // 先全部展示小marker
            for (PoiInfo poi : pois) {
                // One small marker is requested per new POI. Markers appear as their images load,
                // and addPoiMarker drops any id already present.
                View view = View.inflate(SelectExercisePositionActivity.this, R.layout.exercise_poi_marker_view, null);
                ImageView imageView = view.findViewById(R.id.img);
                GlideApp.with(SelectExercisePositionActivity.this).asBitmap().load(exerciseInfo.getImg()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            imageView.setImageBitmap(resource);
                            addPoiMarker(poi, view, false);
                        }
                    }
                });
                // Coordinates are gathered right away, so the camera fits the page before the
                // async markers are drawn.
                latLngs.add(new LatLng(Double.valueOf(poi.getLat()), Double.valueOf(poi.getLng())));
            }
            if (includeSelfInBounds) {
                latLngs.add(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()));
                includeSelfInBounds = false;
            }
            // In the publish flow the passed‑in POI is drawn big and included in the bounds. This
            // happens only on the first page that arrives.
            if (fromPublishSuccess && bigMarkerPending) {
                if (poiInfo != null) {
                    latLngs.add(new LatLng(Double.valueOf(poiInfo.getLat()), Double.valueOf(poiInfo.getLng())));
                    View view = View.inflate(SelectExercisePositionActivity.this, R.layout.exercise_poi_big_marker_view, null);
                    ImageView imageView = view.findViewById(R.id.img);
                    GlideApp.with(SelectExercisePositionActivity.this).asBitmap().load(exerciseInfo.getImg()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                imageView.setImageBitmap(resource);
                                addPoiMarker(poiInfo, view, true);
                            }
                        }
                    });
                    bigMarkerPending = false;
                }
            }

            LatLngBounds latLngBounds = buildBounds(latLngs);
            // Fits every collected point inside a content‑sized area with 200px padding.
            // buildBounds always gets at least one point here, because the page was non‑empty.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,
                    AppUtils.getScreenWidth(), AppUtils.getContentHeight(this), 200));
            // The flag is reset only after a non‑empty page. An empty result therefore leaves the
            // next page free to replace the list.
            newSearch = false;
        }

        binding.relativeLayout1.setEnabled(true);
    }

    /**
     * Period 2 marks a big marker and period 1 a small one. The POI is stored as the marker's
     * object so click and focus handlers can read it back.
     */
    private void addPoiMarker(PoiInfo poi, View view, boolean bigMarker) {
        if (mapMode == 1) return;
        if (markerMap.containsKey(poi.getId())) {
            return;
        }
        LatLng latLng = new LatLng(Double.valueOf(poi.getLat()), Double.valueOf(poi.getLng()));
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(view))
                .anchor(0.5f, 0.5f);
        Marker m = mAMap.addMarker(options);
        if (bigMarker) {
            m.setPeriod(2);
        } else {
            m.setPeriod(1);
        }
        m.setObject(poi);
        markerMap.put(poi.getId(), m);
    }

    /**
     * Removes each marker from the map and its entry through the iterator, which avoids
     * concurrent‑modification errors. The location markers are not in markerMap and survive.
     */
    public void clearMarkers() {
        Iterator iter = markerMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Marker val = (Marker) entry.getValue();
            val.remove();
            iter.remove();
        }
    }

    /**
     * Only visibility changes. Entries stay in markerMap, so later adds of the same ids are still
     * skipped.
     */
    public void hideMarkers() {
        Iterator iter = markerMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Marker val = (Marker) entry.getValue();
            val.setVisible(false);
        }
    }

    public void showMarkers() {
        Iterator iter = markerMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Marker val = (Marker) entry.getValue();
            val.setVisible(true);
        }
    }

    /**
     * Grows the marker from 1 to 1.2 over 800ms. When that ends, the listener starts a 1000ms
     * shrink back to 1.
     */
    private void startPulseAnimation(Marker marker) {
        if (marker == null) return;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(800);
        marker.setAnimation(scaleAnimation);
        marker.startAnimation();
        marker.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1, 1.2f, 1);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                scaleAnimation.setDuration(1000);
                marker.setAnimation(scaleAnimation);
                marker.startAnimation();
            }
        });
    }

    @Override
    protected void onLocationChanged(AMapLocation aMapLocation) {
        // A zero latitude or longitude is treated as no fix and ignored, so markers never appear
        // at 0,0.
        if (aMapLocation.getLatitude() == 0.0 || aMapLocation.getLongitude() == 0.0) {
            return;
        }
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // The first valid fix builds three stacked, non‑clickable markers: the compass beam at
        // zIndex 0, the pulsing ring at 1 and the centre dot at 2. Later fixes only move them.
        if (bottomMarker == null) {
            View search = View.inflate(this, R.layout.locate_view_searchlight, null);
            // Anchored at the bottom centre, so the beam's base sits on the location and it
            // rotates around that point.
            searchlightMarker = mAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .zIndex(0)
                    .setFlat(true)
                    .anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromView(search)));
            searchlightMarker.setClickable(false);
            View view = View.inflate(this, R.layout.locate_view_bottom, null);
            bottomMarker = mAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .zIndex(1)
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(view)));
            bottomMarker.setClickable(false);

            View center = View.inflate(this, R.layout.locate_view_center, null);
            centerMarker = mAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .zIndex(2)
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(center)));
            centerMarker.setClickable(false);

            // The ring scales from 0.15 to 1 while fading from opaque to clear over 4 seconds. A
            // repeat count of −1 loops it forever.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(4000);
            alphaAnimation.setRepeatCount(-1);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.15f, 1f, 0.15f, 1f);
            scaleAnimation.setDuration(4000);
            scaleAnimation.setRepeatCount(-1);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            bottomMarker.setAnimation(animationSet);
            bottomMarker.startAnimation();

            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // TYPE_ORIENTATION reports azimuth in degrees in values[0], which is used to turn the
            // beam.
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            orientationListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                        // For azimuth values of 360 or below, the beam is rotated by 360 minus the
                        // azimuth. For example, a heading of 90 gives a rotate angle of 270.
                        float angle = event.values[0];
                        if (angle > 360) {
                            searchlightMarker.setRotateAngle(angle);
                        } else {
                            searchlightMarker.setRotateAngle(360 - angle);
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int i) {

                }
            };
            // Registered here on the first fix. onPause and onResume then remove and re‑add the
            // listener.
            sensorManager.registerListener(orientationListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            searchlightMarker.setPosition(latLng);
            bottomMarker.setPosition(latLng);
            centerMarker.setPosition(latLng);
        }
    }

    /**
     * Grows a bounds box to contain every point in order. addPois only passes non‑empty lists.
     */
    private LatLngBounds buildBounds(List<LatLng> list) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < list.size(); i++) {
            builder.include(list.get(i));
        }
        return builder.build();
    }

    public boolean isFromPublishSuccess() {
        return fromPublishSuccess;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state, so it must be saved with the activity's bundle.
        binding.textureMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.textureMapView.onPause();
        // The compass listener is removed while paused so heading updates stop when the screen is
        // not visible.
        if (sensorManager != null && orientationListener != null) {
            sensorManager.unregisterListener(orientationListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.textureMapView.onResume();
        // Re‑registers the listener only if the first location fix has already created it.
        if (sensorManager != null && orientationListener != null) {
            sensorManager.registerListener(orientationListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.textureMapView.onDestroy();
        if (sensorManager != null && orientationListener != null) {
            sensorManager.unregisterListener(orientationListener);
        }
        // Dismissed so the popup window is not left attached after the activity is destroyed.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public int getMapMode() {
        return mapMode;
    }

    public void setMapMode(int mapMode) {
        // Switching to 1 makes the search and marker‑adding methods return at once. It does not
        // clear or hide the existing POI markers by itself.
        this.mapMode = mapMode;
    }

    public boolean isNewSearch() {
        return newSearch;
    }

    public void setNewSearch(boolean newSearch) {
        this.newSearch = newSearch;
    }

    public AMap getAMap() {
        return mAMap;
    }

    /**
     * Returns the live list shared with the adapter, so changes made through it need a notify on
     * poiAdapter to appear.
     */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public ContentBean getExerciseInfo() {
        return exerciseInfo;
    }

    public String getPartyId() {
        return partyId;
    }

    public int getExercisePermission() {
        return exercisePermission;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }
}
