/*
 * Shows a map centred on a circle's coordinates, or on the device location when none are given,
 * and draws the circles found near the camera target as pop-in view markers. The needsReload flag
 * ties it together: initViews, the search result, the locate button and map scrolls set it, and
 * the next onCameraChangeFinish clears it and calls queryNearbyCircles. That method saves the
 * camera target in latitude/longitude and asks the view model to load circles. showCircles gets
 * that list back, redraws the markers and turns the title button off when any circle is within 10
 * m of the saved point. Two custom dividers also let the user zoom, tilt and rotate by dragging.
 */
package tv.everest.codein.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityLocCircleBinding;
import tv.everest.codein.databinding.CircleMarekrViewBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.map.MapMarker;
import tv.everest.codein.map.MarkerManager;
import tv.everest.codein.model.bean.Circle;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.MapUtil;
import tv.everest.codein.viewmodel.LocCircleViewModel;

public class LocCircleActivity extends BaseActivity<ActivityLocCircleBinding> {

    private String circleId;
    private String circleRoomId;
    private String circleImg;
    /**
     * Coordinates arrive as strings and are parsed with Double.valueOf; if either one is empty,
     * the camera starts at the device location instead.
     */
    private String circleLat;
    private String circleLng;

    private LocCircleViewModel viewModel;
    private AMap mAMap;
    /**
     * Holds the circle view markers, all of type 6; it is told to update on every camera step.
     */
    private MarkerManager circleManager;
    /**
     * Both stay null until the first location with a non-zero latitude and longitude arrives, and
     * then both are created together.
     */
    private Marker bottomMarker, centerMarker;
    /**
     * Camera target saved by the last queryNearbyCircles call; the 10 m check and the title
     * button's updateLocation call both use it, not the live camera.
     */
    private double latitude, longitude;
    /**
     * When true, returnToHome just closes this screen instead of starting HomeActivity.
     */
    private boolean fromChange;
    /**
     * Marks that the next camera stop should reload circles; it is cleared as it is used, so one
     * camera move gives one query.
     */
    private boolean needsReload ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loc_circle;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 顶部下移到状态栏下方，再留出11dp
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // Example: a 24 px status bar plus 11dp puts the search bar just under the status bar with
        // an 11dp gap.
        layoutParams.topMargin = AppUtils.getStatusBarHeight() + AppUtils.dip2px(11);
        binding.contentLayout.setLayoutParams(layoutParams);


        // Any extra that is missing stays null; with a null circleLat or circleLng the first
        // camera move falls back to the device location.
        if (getIntent() != null) {
            fromChange = getIntent().getBooleanExtra("fromChange", false);
            circleId = getIntent().getStringExtra("circleId");
            circleRoomId = getIntent().getStringExtra("circleRoomId");
            circleImg = getIntent().getStringExtra("circleImg");
            circleLat = getIntent().getStringExtra("circleLat");
            circleLng = getIntent().getStringExtra("circleLng");
        }


        GlideApp.with(this).asBitmap().load(circleImg).into(binding.markerViewBinding.circleImage);

        // The MapView needs its lifecycle calls passed on; the overrides below pass on resume,
        // pause, save and destroy.
        binding.mapView.onCreate(savedInstanceState);
        // 初始化地图
        if (mAMap == null) {
            mAMap = binding.mapView.getMap();
        }
        MapUtil.setupMap(mAMap, this);

        circleManager = new MarkerManager(binding.mapView, mAMap);
        // Set before the first animateCamera so that the animation's finish runs the first query,
        // and initData does not query too early.
        needsReload = true;

        if (!TextUtils.isEmpty(circleLat) && !TextUtils.isEmpty(circleLng)) {
            // CameraPosition takes target, zoom 18, tilt 80 and bearing 360, the same view used by
            // search results and the locate button.
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(circleLat), Double.valueOf(circleLng)), 18, 80,360)));
        } else {
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()), 18, 80,360)));
        }
    }

    @Override
    protected void initData() {
        // queryNearbyCircles uses viewModel, so it must exist before any camera stop uses the
        // flag.
        viewModel = new LocCircleViewModel(this, binding, true);
        // A pending reload runs at the next camera stop, once the initial animation has arrived.
        if (!needsReload) {
            queryNearbyCircles();
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();

        // Vertical drag zooms, the tilt then follows the new zoom, and horizontal drag rotates.
        // Dragging up 100 px gives moveY 0.8 zoom levels. At zoom 17, tilt = (17-3)*42/17+38 ≈
        // 72.6. If the tilt is already at or below 38, the flatter formula is used: zoom 12 gives
        // (12-15)*38/5+38 = 15.2, and zoom 9 would go negative, so it is clamped to 0. A 10 px
        // drag to the left adds int(10*0.5) = 5 degrees of bearing. A drag under 2 px truncates to
        // 0 and does not rotate. Returning true keeps the move events coming to this view.
        binding.firstDividerView.setOnTouchListener(new View.OnTouchListener() {
            private float mLastMotionX;
            private float mLastMotionY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 首次按下触摸屏的时候
                        mLastMotionX = event.getX();
                        mLastMotionY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 手指在触摸屏上滑动的时候

                        float nowMotionX = event.getX();
                        float nowMotionY = event.getY();
                        float moveY = (mLastMotionY - nowMotionY) * 0.008f;
                        mAMap.moveCamera(CameraUpdateFactory.zoomBy(moveY));
                        float tilt = (mAMap.getCameraPosition().zoom - 3) * 42 / 17 + 38;
                        if (mAMap.getCameraPosition().tilt <= 38) {
                            tilt = (mAMap.getCameraPosition().zoom - 15) * 38 / 5 + 38;
                            if (tilt < 0) {
                                tilt = 0;
                            }
                        }
                        mAMap.moveCamera(CameraUpdateFactory.changeTilt(tilt));
                        int moveX = (int) ((mLastMotionX - nowMotionX) * 0.5f);
                        float bearing = mAMap.getCameraPosition().bearing + moveX;
                        if (Math.abs(mLastMotionX - nowMotionX) > 1 && Math.abs(mAMap.getCameraPosition().bearing - bearing) >= 1) {
                            mAMap.moveCamera(CameraUpdateFactory.changeBearing(bearing));
                        }
                        mLastMotionX = nowMotionX;
                        mLastMotionY = nowMotionY;
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Same drag logic as the first divider; change the two together so both dividers act the
        // same.
        binding.secondDividerView.setOnTouchListener(new View.OnTouchListener() {
            private float mLastMotionX;
            private float mLastMotionY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 首次按下触摸屏的时候
                        mLastMotionX = event.getX();
                        mLastMotionY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 手指在触摸屏上滑动的时候

                        float nowMotionX = event.getX();
                        float nowMotionY = event.getY();
                        float moveY = (mLastMotionY - nowMotionY) * 0.008f;
                        mAMap.moveCamera(CameraUpdateFactory.zoomBy(moveY));
                        float tilt = (mAMap.getCameraPosition().zoom - 3) * 42 / 17 + 38;
                        if (mAMap.getCameraPosition().tilt <= 38) {
                            tilt = (mAMap.getCameraPosition().zoom - 15) * 38 / 5 + 38;
                            if (tilt < 0) {
                                tilt = 0;
                            }
                        }
                        mAMap.moveCamera(CameraUpdateFactory.changeTilt(tilt));
                        int moveX = (int) ((mLastMotionX - nowMotionX) * 0.5f);
                        float bearing = mAMap.getCameraPosition().bearing + moveX;
                        if (Math.abs(mLastMotionX - nowMotionX) > 1 && Math.abs(mAMap.getCameraPosition().bearing - bearing) >= 1) {
                            mAMap.moveCamera(CameraUpdateFactory.changeBearing(bearing));
                        }
                        mLastMotionX = nowMotionX;
                        mLastMotionY = nowMotionY;
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Called on every camera step, not only at the end, so the view markers keep up
                // with the map as it moves.
                circleManager.update();
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (needsReload) {
                    // Cleared before the query, so later camera stops with no new move do not load
                    // again.
                    needsReload = false;
                    queryNearbyCircles();
                }
            }
        });

        mAMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float x, float y) {

            }

            @Override
            public void onSingleTap(float x, float y) {

            }

            @Override
            public void onFling(float velocityX, float velocityY) {

            }

            @Override
            public void onScroll(float distanceX, float distanceY) {
                // Only a scroll gesture asks for a reload; zooming, tilting or rotating through
                // the dividers leaves the flag alone.
                needsReload = true;
            }

            @Override
            public void onLongPress(float x, float y) {

            }

            @Override
            public void onDown(float x, float y) {

            }

            @Override
            public void onUp(float x, float y) {

            }

            @Override
            public void onMapStable() {

            }
        });

        // 定位
        binding.locateImageView.setOnClickListener(view -> moveToMyLocation());

        // 发起局
        binding.titleTextView.setOnClickListener(v -> viewModel.updateLocation(circleId, latitude, longitude));

        binding.backButton.setOnClickListener(view -> onBackIntercepted());

        // 搜索
        binding.contentLayout.setOnClickListener(view -> {
            // Request code 305 must match the check in onActivityResult, which moves the camera to
            // the chosen point.
            startActivityForResult(new Intent(this, SearchExercisePoiActivity.class)
                    .putExtra("fromCircle", true), 305);
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        });


        // 返回主页
        binding.centerImageView.setOnClickListener(view -> returnToHome());
        // Once the map has loaded, the last known device location is drawn at once, without
        // waiting for a new fix.
        mAMap.setOnMapLoadedListener(() -> onLocationChanged(LocationManager2.getInstance(activity).getLastLocation()));
    }

    public void returnToHome() {
        if (fromChange) {
            onBackIntercepted();
        } else {
            // CLEAR_TOP with circleRoomId goes back to HomeActivity and removes the activities
            // above it; this screen then finishes with its transition.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("circleRoomId", circleRoomId);//要传的值
            startActivity(intent);//跳转Activity
            activity.finishAfterTransition();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search result is used; a result without a "latLng" point is ignored
        // and the camera stays where it is.
        if (requestCode == 305 && resultCode == RESULT_OK) {
            LatLonPoint intent = data.getParcelableExtra("latLng");
            if (intent == null) {
                return;
            }
            needsReload = true;
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(intent.getLatitude(), intent.getLongitude()), 18, 80,360)));
        }
    }

    @Override
    protected void onLocationChanged(AMapLocation location) {
        // A latitude or longitude of exactly 0 counts as no fix, and nothing is drawn or moved.
        if (location.getLatitude() != 0 && location.getLongitude() != 0) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (bottomMarker == null) {
                View bottomView = View.inflate(this, R.layout.locate_view_bottom, null);
                // The flat bottom marker sits under the centre marker (zIndex 1 against 2). Both
                // are anchored at their centres and cannot be clicked, so taps reach the circle
                // markers.
                bottomMarker = mAMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .zIndex(1)
                        .setFlat(true)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromView(bottomView)));
                bottomMarker.setClickable(false);

                View centerView = View.inflate(this, R.layout.locate_view_center, null);
                centerMarker = mAMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .zIndex(2)
                        .setFlat(true)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromView(centerView)));
                centerMarker.setClickable(false);

                // The pulse grows from 0.15 to full size while fading from opaque to clear over
                // 3000 ms, slowing down toward the end, and repeats forever.
                AnimationSet  animationSet = new AnimationSet(true);
                AlphaAnimation  alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(3000);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.15f, 1, 0.15f, 1);
                scaleAnimation.setDuration(3000);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setInterpolator(new DecelerateInterpolator());
                bottomMarker.setAnimation(animationSet);
                bottomMarker.startAnimation();
            } else {
                bottomMarker.setPosition(latLng);
                centerMarker.setPosition(latLng);
            }
        }
    }

    private void queryNearbyCircles() {
        // The target is saved here so that the distances in showCircles and the title button's
        // location refer to this same point.
        latitude = mAMap.getCameraPosition().target.latitude;
        longitude = mAMap.getCameraPosition().target.longitude;
        viewModel.loadNearbyCircles(latitude, longitude, 50, 0, Integer.MAX_VALUE);
    }

    public void showCircles(List<Circle.CircleBean> circles) {
        // Type 6 markers are removed first, so each result list replaces the last one instead of
        // adding to it.
        circleManager.removeMarkersByType(6);
        List<Float> distances = new ArrayList<>();
        for (int i = 0; i < circles.size(); i++) {
            Circle.CircleBean circle = circles.get(i);
            // Each circle gets its own inflated view; Glide loads the icon into it on its own
            // schedule, after the marker is added.
            CircleMarekrViewBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.circle_marekr_view, null, false);
            GlideApp.with(this).asBitmap().load(circle.getIcon()).into(binding.circleImage);
            addCircleMarker(circle, binding.getRoot());
            // Straight-line distance in metres from the saved query point to the circle, whose
            // coordinates are parsed from strings.
            distances.add(AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(Double.valueOf(circle.getLat()), Double.valueOf(circle.getLng()))));
        }

        boolean flag = false;

        // One circle closer than 10 m is enough: 8.5 m turns the title button off with the
        // shape_lay_up_bg_enable background. An empty list, or all circles 10 m or more away,
        // leaves it on.
        for (int j = 0; j < distances.size(); j++) {
            if (distances.get(j)< 10) {
                flag = true;
                break;
            }
        }
        if (flag) {
            binding.titleTextView.setEnabled(false);
            binding.titleTextView.setBackgroundResource(R.drawable.shape_lay_up_bg_enable);
        } else {
            binding.titleTextView.setEnabled(true);
            binding.titleTextView.setBackgroundResource(R.drawable.shape_lay_up_bg_normal);
        }
    }

    private void addCircleMarker(Circle.CircleBean circle, View view) {
        // Type 6 lets removeMarkersByType(6) clear these markers later. The circle is attached as
        // the marker's object.
        MapMarker marker = new MapMarker()
                .setId(circle.getId())
                .setView(view)
                .setAnchorY(0.5)
                .setType(6)
                .setObject(circle)
                .setProjection(mAMap.getProjection())
                .setLatLng(new LatLng(Double.valueOf(circle.getLat()), Double.valueOf(circle.getLng())));
        View _marker = circleManager.addMarker(marker);
        // The pop-in animation runs only when the manager returns a view for the added marker.
        if (_marker != null) {
            animateMarkerIn(view);
        }
    }

    private void animateMarkerIn(View marker) {
        // measure(0, 0) gives an unconstrained size before layout. The pivot is then set at the
        // bottom centre, so the marker grows up from its base over 300 ms.
        marker.measure(0, 0);
        marker.setPivotX(marker.getMeasuredWidth() / 2);
        marker.setPivotY(marker.getMeasuredHeight());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(marker, "scaleX", 0, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(marker, "scaleY", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300);
        set.start();
    }

    private void moveToMyLocation() {
        // Set first so that reaching the device location loads the circles around it.
        needsReload = true;
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()), 18, 80,360)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //实现地图生命周期管理
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //实现地图生命周期管理
        binding.mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    protected boolean interceptBackPress() {
        // True sends the back key to onBackIntercepted, which finishes with the slide-back
        // transition.
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }
}
