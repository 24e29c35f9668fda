/*
 * Runs the main map screen on AMap. It shows the device position with three stacked location
 * markers and a compass-driven searchlight, the user's own status marker, nearby friends' markers
 * and a swipeable card sheet for the selected marker. Location updates enter through
 * onLocationChanged. The first completed centering sets locationReady and asks MapViewModel to
 * load nearby data and the own status. The results come back as EventBus MessageInfo events, and
 * onMessageEvent turns them into markers in MarkerManager. Selection state (selectedMarker,
 * userCards, the board-topic subscription and the two report loops) is shared by the marker, map,
 * pager and sheet listeners and always changes through selectMarker or showCardsFor. initViews
 * must create the map before initListeners attaches to it, onResume schedules the periodic refresh
 * and onPause cancels it.
 */
package tv.everest.codein.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentMapBinding;
import tv.everest.codein.databinding.MarkerInfoWindowBinding;
import tv.everest.codein.databinding.UserMarkerViewBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.map.MapMarker;
import tv.everest.codein.map.MarkerManager;
import tv.everest.codein.model.bean.ExercisesBean;
import tv.everest.codein.model.bean.MqttLBSBean;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.StatusBean;
import tv.everest.codein.model.bean.ThinkStatusBean;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.model.bean.UsersThinkVPBean;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.ChanaMakeActivity;
import tv.everest.codein.ui.activity.LocationPermissionActivity;
import tv.everest.codein.ui.activity.P2PMessageActivity;
import tv.everest.codein.ui.activity.SetSupActivity;
import tv.everest.codein.ui.adapter.CardPagerAdapter;
import tv.everest.codein.ui.dialog.EditMemoDialog;
import tv.everest.codein.ui.dialog.UpdateApkDialog;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.ActivityUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.util.TimeFormatter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.MapUtil;
import tv.everest.codein.view.CircleTextProgressbar;
import tv.everest.codein.view.InsLoadingView;
import tv.everest.codein.view.MapBubbleFramLayout;
import tv.everest.codein.viewmodel.MapViewModel;

/**
 * Implements the card pager's action callbacks, so buttons on the bottom-sheet cards (chat, add
 * friend, memo, share, close) end up in the methods at the end of the class. The generic binding
 * is cast to FragmentMapBinding at every use.
 */
public class MapFragment extends BaseFragment<FragmentMapBinding> implements CardPagerAdapter.OnCardActionListener {
    private AMap mAMap;
    /**
     * The three device-location markers are created together on the first valid location in
     * onLocationChanged and stay null until then. Later code checks them for null before changing
     * their position or visibility.
     */
    private Marker searchlightMarker = null;
    private Marker bottomLocateMarker = null;
    private Marker centerLocateMarker = null;
    /**
     * Latest azimuth in degrees from the orientation sensor (event.values[0]). The right button
     * reads it to build the ROTATE camera, and the sensor callback reads it to steer the
     * searchlight and camera.
     */
    private float bearing;

    /**
     * Becomes true only in the finish callback of centerOnLocation(true) while a non-zero position
     * is known. Until then the right button does nothing, every location update retries the first
     * centering, and onResume skips its own recentering.
     */
    private boolean locationReady = false;

    /**
     * Runs LocationRefreshTask on its own thread. onDestroy cancels it and sets it to null.
     */
    private Timer timer = new Timer();

    /**
     * The current periodic refresh. onResume schedules a new one and onPause cancels it, so
     * refreshes run only while the fragment is resumed.
     */
    private LocationRefreshTask refreshTask;

    private MapViewModel viewModel;

    /**
     * Draws the view-based MapMarker objects over the map and reprojects them on camera moves.
     * Markers are looked up by a numeric type plus a string id. In this class type 3 is the own
     * status marker and type 4 a friend marker.
     */
    private MarkerManager markerLayer;

    /**
     * Marker whose card and info window are shown. selectMarker swaps it and unsubscribes the old
     * marker's board topic. The pager listener also sets and clears it directly.
     */
    private MapMarker selectedMarker;
    /**
     * Card data behind the pager, rebuilt by showCardsFor from the type 3 and 4 markers. The
     * pager's current item is reduced modulo its size to find the matching card.
     */
    private List<UsersThinkVPBean> userCards;

    /**
     * The pending instances of the two report loops. Every place that starts a loop first removes
     * the existing ones from the main-thread queue, so a new selection replaces the old loop
     * instead of adding another.
     */
    private SelfPollTask selfPollTask;
    private FriendPollTask friendPollTask;
    /**
     * Set just before focusMarker after the camera reaches a selected friend. The info-window
     * adapter reads it once to run the loading-then-refresh sequence and clears it, so later
     * re-shows of the same info window skip that sequence.
     */
    private boolean shouldBounceSelect;

    /**
     * Friend uid taken from a notification intent. The delayed check in addFriendMarker selects
     * that friend's marker once it appears and then empties this field. While it is non-empty,
     * addSelfMarker does not auto-select the own marker.
     */
    private String pendingUid;
    /**
     * When false, showCardsFor returns at once, so a marker tap only selects the marker without
     * opening the sheet. It is changed from outside through setCardsEnabled.
     */
    private boolean cardsEnabled = true;

    //摄像机模式
    private static final int MODE_LOCATE = 0;
    private static final int MODE_FOLLOW = 1;
    private static final int MODE_ROTATE = 2;

    /**
     * LOCATE means the camera is free and the right button recenters. FOLLOW means the camera sits
     * on the user at zoom 14, which onCameraChangeFinish detects. ROTATE means zoom 18 with the
     * camera bearing driven by the compass. A map tap or touch drops ROTATE or LOCATE to LOCATE
     * but leaves FOLLOW unchanged.
     */
    private int cameraMode = MODE_LOCATE;
    /**
     * True only after a mode-switch animation has finished. The sensor callback turns the camera
     * only while this is set, so compass updates do not compete with the 800 ms animation. Every
     * right-button press clears it first.
     */
    private boolean cameraAnimating = false;

    /**
     * Created on the first valid location. onResume and onPause register and unregister the
     * listener only once these exist, so nothing happens before the first location arrives.
     */
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    private SensorEventListener orientationListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ((FragmentMapBinding) binding).mapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = ((FragmentMapBinding) binding).mapView.getMap();
            MapUtil.initMap(mAMap, activity);
        }

        // Create marker layer after AMap is available
        markerLayer = new MarkerManager(((FragmentMapBinding) binding).mapView, mAMap);

        ((FragmentMapBinding) binding).mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((FragmentMapBinding) binding).mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Runs after the first layout pass, when the map view has real dimensions. The
                // listener removes itself first, so BitmapUtils is initialised only once.
                BitmapUtils.initWithView(((FragmentMapBinding) binding).mapView);
            }
        });
    }

    @Override
    protected void initData() {
        // The view model gets both the activity and the binding, and then a reference to this
        // fragment.
        viewModel = new MapViewModel(activity, binding);
        viewModel.setFragment(this);

        // The upgrade check is posted to run 1000 ms after data setup.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.checkUpgrade();
            }
        }, 1000);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        ((FragmentMapBinding) binding).ivMapRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the first centering has finished, because the camera targets below
                // read the location manager's coordinates.
                if (!locationReady)
                    return;
                // Cleared before any mode switch, so the compass callback stops steering the
                // camera until the new animation reports onFinish.
                cameraAnimating = false;
                if (cameraMode == MODE_LOCATE) {
                    centerOnLocation(false);
                } else if (cameraMode == MODE_FOLLOW) {
                    cameraMode = MODE_ROTATE;
                    ((FragmentMapBinding) binding).ivMapRight.setImageResource(R.drawable.map_kuosan);

                    // FOLLOW to ROTATE moves to zoom 18, tilt 80 and the current azimuth as the
                    // bearing over 800 ms. With azimuth 90 the camera bearing becomes 90. A
                    // cancelled animation leaves cameraAnimating false, so the compass does not
                    // take over.
                    mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()), 18, 80, bearing > 360 ? 360 - bearing : bearing)), 800, new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            cameraAnimating = true;

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (cameraMode == MODE_ROTATE) {
                    cameraMode = MODE_FOLLOW;
                    ((FragmentMapBinding) binding).ivMapRight.setImageResource(R.drawable.map_guiwei);

                    // ROTATE to FOLLOW moves back to zoom 14, tilt 80 and bearing 360, which faces
                    // the same way as 0. The button icon switches before the animation starts.
                    mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()), 14, 80, 360)), 800, new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            cameraAnimating = true;
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

        ((FragmentMapBinding) binding).zoomLeft.setOnTouchListener(new View.OnTouchListener() {
            // Raw pointer position at the last handled event of the current drag. Only the Y value
            // feeds the zoom.
            private float lastRawX;
            private float lastRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        // Vertical drag drives the zoom. Moving the finger up by 100 px makes
                        // lastRawY - rawY = 100 and gives zoomBy(0.8). Moving down zooms out at
                        // the same rate.
                        mAMap.moveCamera(CameraUpdateFactory.zoomBy((lastRawY - rawY) * 0.008f));

                        // Tilt follows zoom. Above 15 it is fixed at 80. At or below 15 it drops 4
                        // degrees per zoom level from 37, so zoom 12.5 gives 37 - 2.5 * 10 / 2.5 =
                        // 27. From zoom 5.75 downward it is clamped at 0.
                        if (mAMap.getCameraPosition().zoom > 15) {
                            mAMap.moveCamera(CameraUpdateFactory.changeTilt(80));
                        } else {
                            float tilt = 37 - (15 - mAMap.getCameraPosition().zoom) * 10 / 2.5f;
                            if (tilt < 0) {
                                tilt = 0;
                            }
                            mAMap.moveCamera(CameraUpdateFactory.changeTilt(tilt));
                        }
                        // The reference point moves with every event, so each zoom step measures
                        // the movement since the previous event, not since touch-down.
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                }
                // Returning true for ACTION_DOWN is what makes the view keep delivering the
                // ACTION_MOVE events of the same gesture to this listener.
                return true;
            }
        });

        ((FragmentMapBinding) binding).zoomRight.setOnTouchListener(new View.OnTouchListener() {
            // Same drag-to-zoom and tilt behaviour as the left control, with its own drag state.
            private float lastRawX;
            private float lastRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        mAMap.moveCamera(CameraUpdateFactory.zoomBy((lastRawY - rawY) * 0.008f));

                        if (mAMap.getCameraPosition().zoom > 15) {
                            mAMap.moveCamera(CameraUpdateFactory.changeTilt(80));
                        } else {
                            float tilt = 37 - (15 - mAMap.getCameraPosition().zoom) * 10 / 2.5f;
                            if (tilt < 0) {
                                tilt = 0;
                            }
                            mAMap.moveCamera(CameraUpdateFactory.changeTilt(tilt));
                        }
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                }
                return true;
            }
        });

        ((FragmentMapBinding) binding).countdownProgress.setProgressListener(1, new CircleTextProgressbar.ProgressListener() {
            @Override
            public void onProgress(int what, float progress) {
                // Only progress channel 1 is handled. Progress reaching 0 means the status
                // countdown has run out, so the status control switches to its offline look and
                // the map returns to the plain location view.
                if (what == 1) {
                    if (progress == 0) {
                        //恢复定位
                        updateStatusCard(false, null, false);
                        resetToLocation();
                    }
                }
            }
        });

        ((FragmentMapBinding) binding).mapControls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, SetSupActivity.class));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });

        // Runs on every camera frame. It closes the info window, reprojects the marker overlay,
        // recomputes marker sizes for the new zoom and collapses overlapping markers. Any camera
        // move therefore closes an open info window until focusMarker shows it again.
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                hideInfoWindow();
                markerLayer.update();
                updateMarkerScales(cameraPosition);
                refreshMarkerAnimations();
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // ROTATE is kept while the compass turns the camera. In the other modes the mode
                // is derived from where the camera stopped.
                if (cameraMode == MODE_ROTATE) {
                    return;
                }
                // FOLLOW is detected when the user's position projects within 2 px of the centre
                // point set by centerOnLocation and the zoom is exactly 14. (screenHeight +
                // statusBar) / 2 equals (screenHeight - statusBar) / 2 + statusBar, so a height of
                // 1920 and a status bar of 60 give y = 990 in both formulas.
                Point point = mAMap.getProjection().toScreenLocation(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()));
                if (Math.abs(point.x - AppUtils.getScreenWidth() / 2) <= 2 && Math.abs(point.y - (AppUtils.getScreenHeight() + AppUtils.getStatusBarHeight()) / 2) <= 2 && mAMap.getCameraPosition().zoom == 14) {
                    ((FragmentMapBinding) binding).ivMapRight.setImageResource(R.drawable.map_guiwei);

                    cameraMode = MODE_FOLLOW;
                } else {
                    ((FragmentMapBinding) binding).ivMapRight.setImageResource(R.drawable.map_dingwei);
                    cameraMode = MODE_LOCATE;
                }
            }
        });

        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap leaves FOLLOW as it is but turns ROTATE into LOCATE. It then clears the
                // selection, which also zooms back to 14 around the previously selected marker.
                if (cameraMode != MODE_FOLLOW) {
                    ((FragmentMapBinding) binding).ivMapRight.setImageResource(R.drawable.map_dingwei);
                    cameraMode = MODE_LOCATE;
                }
                selectMarker(null, true);
            }
        });

        mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Every touch on the map does the same as a tap, so starting a pan or pinch also
                // clears the selection and ends ROTATE.
                if (cameraMode != MODE_FOLLOW) {
                    ((FragmentMapBinding) binding).ivMapRight.setImageResource(R.drawable.map_dingwei);
                    cameraMode = MODE_LOCATE;
                }
                selectMarker(null, true);
            }
        });

        // 地图首次加载完成
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Once the map has loaded, the last known location is fed through
                // onLocationChanged, so the location markers and the first centering do not wait
                // for a new update. A null or zero location there only shows the weak-signal
                // toast.
                onLocationChanged(LocationManager2.getInstance(activity).getLastLocation());
            }
        });

        markerLayer.setOnMarkerClickListener(new MarkerManager.OnMarkerClickListener() {
            @Override
            public void onMarkerClick(MapMarker marker) {
                // A second tap on the marker that is already selected does nothing. Type 6 markers
                // are the exception and are handled again on every tap.
                if (selectedMarker != null && selectedMarker.getType() == marker.getType() && TextUtils.equals(selectedMarker.getId(), marker.getId()) && selectedMarker.getType() != 6) {
                    return;
                }
                selectMarker(marker, false);
                switch (marker.getType()) {
                    case 3:
                    case 4:
                        // Types 3 and 4 use the user marker layout. A marker collapsed to its
                        // small bubble (pinned) is expanded again before the cards open. isHovered
                        // marks an animation in progress and blocks another one until
                        // onAnimationEnd clears it.
                        UserMarkerViewBinding markerViewBinding = DataBindingUtil.getBinding(marker.getView());
                        if (marker.isPinned() && !marker.isHovered()) {
                            //更改Marker图标
                            marker.setPinned(false);
                            marker.setHovered(true);
                            markerViewBinding.big.setVisibility(View.VISIBLE);
                            markerViewBinding.small.setVisibility(View.GONE);

                            // measure(0, 0) gives a size before layout, so the pivot can sit at
                            // the bottom centre and the big bubble grows upward from the marker's
                            // point in 200 ms.
                            markerViewBinding.big.measure(0, 0);
                            markerViewBinding.big.setPivotX(markerViewBinding.big.getMeasuredWidth() / 2);
                            markerViewBinding.big.setPivotY(markerViewBinding.big.getMeasuredHeight());
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleY", 0f, 1f);
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleX", 0f, 1f);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(scaleX, scaleY);
                            animatorSet.setDuration(200);
                            animatorSet.start();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    marker.setHovered(false);
                                }
                            });
                        }
                        showCardsFor(marker);
                        break;
                    default:
                        break;
                }
            }
        });

        markerLayer.setInfoWindowAdapter(new MarkerManager.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(MapMarker marker) {
                // Only friend markers (type 4) get an info window; every other type gets null.
                if (marker.getType() != 4) return null;
                final MarkerInfoWindowBinding infoBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.marker_info_window, null, false);

                // last_lbs is treated as seconds since the epoch, because it is multiplied by 1000
                // before going into Date. For example, "120" becomes 120000 ms. The "0" default is
                // used when the marker object is neither of the two bean types.
                String last_lbs = "0";
                if (marker.getObject() instanceof ThinkStatusBean) {
                    last_lbs = ((ThinkStatusBean) marker.getObject()).getLast_lbs();
                } else if (marker.getObject() instanceof PartyBean.MemberBean) {
                    last_lbs = ((PartyBean.MemberBean) marker.getObject()).getLast_lbs();
                }
                long time = Long.valueOf(last_lbs) * 1000;
                // formatTimeAgo reports the chosen unit through the callback. Unit 0 shows the
                // green bubble with the shot view. Units 1 to 5 show the white bubble with the
                // notify icon and may arm the delayed sequence below.
                String timeAgoText = TimeFormatter.formatTimeAgo(new Date(time), new TimeFormatter.TimeAgoListener() {
                    @Override
                    public void onUnitSelected(int unit) {
                        switch (unit) {
                            case 0:
                                infoBinding.shotView.setVisibility(View.VISIBLE);
                                infoBinding.timeText.setVisibility(View.VISIBLE);
                                infoBinding.notifyImage.setVisibility(View.GONE);
                                infoBinding.loadingProgress.setVisibility(View.GONE);
                                infoBinding.timeText.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                                infoBinding.bubbleLayout.setBackgroundCompat(AppUtils.getDrawable(R.drawable.bubble_background_green));
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                infoBinding.notifyImage.setVisibility(View.VISIBLE);
                                infoBinding.timeText.setVisibility(View.VISIBLE);
                                infoBinding.shotView.setVisibility(View.GONE);
                                infoBinding.loadingProgress.setVisibility(View.GONE);
                                infoBinding.timeText.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                                infoBinding.bubbleLayout.setBackgroundCompat(AppUtils.getDrawable(R.drawable.bubble_background_white));

                                // Delayed sequence for a fresh selection. After 3000 ms the bubble
                                // switches to a loading state. 10000 ms later it dismisses and
                                // redraws the time text, now with the rose background and white
                                // text for units 1 to 5.
                                Runnable loadingEndRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        infoBinding.loadingProgress.setVisibility(View.VISIBLE);
                                        infoBinding.shotView.setVisibility(View.GONE);
                                        infoBinding.timeText.setVisibility(View.GONE);
                                        infoBinding.notifyImage.setVisibility(View.GONE);

                                        //设置loading框动画，回调执行时间动画
                                        infoBinding.bubbleLayout.startLoading();
                                        Runnable loadingDismissCallback = new Runnable() {
                                            @Override
                                            public void run() {
                                                infoBinding.loadingProgress.setVisibility(View.GONE);
                                                infoBinding.bubbleLayout.dismissWithCallback(new MapBubbleFramLayout.AnimationEndListener() {
                                                    @Override
                                                    public void onDismissed() {
                                                        String last_lbs = "0";
                                                        if (marker.getObject() instanceof ThinkStatusBean) {
                                                            last_lbs = ((ThinkStatusBean) marker.getObject()).getLast_lbs();
                                                        } else if (marker.getObject() instanceof PartyBean.MemberBean) {
                                                            last_lbs = ((PartyBean.MemberBean) marker.getObject()).getLast_lbs();
                                                        }
                                                        long time = Long.valueOf(last_lbs) * 1000;

                                                        String timeAgoText = TimeFormatter.formatTimeAgo(new Date(time), new TimeFormatter.TimeAgoListener() {
                                                            @Override
                                                            public void onUnitSelected(int unit) {
                                                                switch (unit) {
                                                                    case 0:
                                                                        infoBinding.shotView.setVisibility(View.VISIBLE);
                                                                        infoBinding.timeText.setVisibility(View.VISIBLE);
                                                                        infoBinding.notifyImage.setVisibility(View.GONE);
                                                                        infoBinding.loadingProgress.setVisibility(View.GONE);
                                                                        infoBinding.timeText.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                                                                        infoBinding.bubbleLayout.setBackgroundCompat(AppUtils.getDrawable(R.drawable.bubble_background_green));
                                                                        break;
                                                                    case 1:
                                                                    case 2:
                                                                    case 3:
                                                                    case 4:
                                                                    case 5:
                                                                        infoBinding.notifyImage.setVisibility(View.VISIBLE);
                                                                        infoBinding.timeText.setVisibility(View.VISIBLE);
                                                                        infoBinding.shotView.setVisibility(View.GONE);
                                                                        infoBinding.loadingProgress.setVisibility(View.GONE);
                                                                        infoBinding.timeText.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                                                                        infoBinding.bubbleLayout.setBackgroundCompat(AppUtils.getDrawable(R.drawable.bubble_background_rose));
                                                                        break;
                                                                }
                                                            }
                                                        });
                                                        infoBinding.timeText.setText(timeAgoText);
                                                    }
                                                });
                                            }
                                        };

                                        // The dismiss step is registered with the marker through
                                        // addPendingTask and also posted with its 10000 ms delay.
                                        marker.addPendingTask(loadingDismissCallback);
                                        AppUtils.postDelayed(loadingDismissCallback, 10000);
                                    }
                                };
                                // Runs only for the first info window after a selection that set
                                // shouldBounceSelect. Clearing the flag here stops later re-shows,
                                // for example after a camera move, from repeating the sequence.
                                if (shouldBounceSelect) {
                                    marker.addPendingTask(loadingEndRunnable);
                                    AppUtils.postDelayed(loadingEndRunnable, 3000);
                                    shouldBounceSelect = false;
                                }
                                break;
                        }
                    }
                });


                infoBinding.timeText.setText(timeAgoText);

                // Ticks every 1000 ms on the main thread. Over 60 ticks the counter goes from 0 to
                // 60. On the next tick (counter > 59) it recomputes the text, resets the counter
                // and reposts at once, so the text is checked about once a minute.
                Runnable updateRunnable = new Runnable() {
                    int counter = 0;

                    @Override
                    public void run() {
                        if (counter > 59) {
                            String last_lbs = "0";
                            if (marker.getObject() instanceof ThinkStatusBean) {
                                last_lbs = ((ThinkStatusBean) marker.getObject()).getLast_lbs();
                            } else if (marker.getObject() instanceof PartyBean.MemberBean) {
                                last_lbs = ((PartyBean.MemberBean) marker.getObject()).getLast_lbs();
                            }
                            long time = Long.valueOf(last_lbs) * 1000;

                            String timeAgoText = TimeFormatter.formatTimeAgo(new Date(time), null);
                            // Only a changed text restyles the bubble, to a rose background with
                            // white text. The root is then re-measured and its X set so the bubble
                            // stays centred over the marker. A marker at x 400 with width 100 and
                            // a bubble 200 wide gives 400 + 50 - 100 = 350.
                            if (!TextUtils.equals(timeAgoText, infoBinding.timeText.getText().toString())) {
                                infoBinding.shotView.setVisibility(View.GONE);
                                infoBinding.loadingProgress.setVisibility(View.GONE);
                                infoBinding.notifyImage.setVisibility(View.VISIBLE);
                                infoBinding.timeText.setVisibility(View.VISIBLE);
                                infoBinding.timeText.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                                infoBinding.timeText.setText(timeAgoText);
                                infoBinding.bubbleLayout.setBackgroundCompat(AppUtils.getDrawable(R.drawable.bubble_background_rose));

                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                infoBinding.getRoot().setLayoutParams(params);
                                int[] location = new int[2];
                                marker.getView().getLocationOnScreen(location);
                                infoBinding.getRoot().measure(0, 0);
                                infoBinding.getRoot().setX(location[0] + (marker.getView().getWidth() / 2) - (infoBinding.getRoot().getMeasuredWidth() / 2));
                            }

                            counter = 0;
                            AppUtils.post(this);
                        } else {
                            counter++;
                            AppUtils.postDelayed(this, 1000);
                        }
                    }
                };

                // The repeating update is registered with the marker through addPendingTask and
                // started immediately.
                marker.addPendingTask(updateRunnable);
                AppUtils.post(updateRunnable);

                // Apply bubble bounce animation
                bounceIn(infoBinding.bubbleLayout);

                return infoBinding.getRoot();
            }
        });

        setupBottomSheet();
    }

    /**
     * Keeps the map controls, the report loops and the selection in step with the card sheet. It
     * also turns a settled pager swipe into a camera move to the user on the new card.
     */
    private void setupBottomSheet() {
        // BottomSheet状态监听
        BottomSheetBehavior.from(((FragmentMapBinding) binding).subUserThinkCard.rootLayout).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every sheet state change posts a MessageInfo of type 9129 on EventBus. Its kind
                // is 1 when hidden, 2 when settling, and left untouched for other states.
                MessageInfo up = new MessageInfo();
                up.type = 9129;
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // When hidden, the map controls come back, both report loops are taken off the
                    // queue and the selection is cleared with a zoom-out.
                    up.kind = 1;
                    ((FragmentMapBinding) binding).ivMapRight.setVisibility(View.VISIBLE);
                    ((FragmentMapBinding) binding).mapControls.setVisibility(View.VISIBLE);
                    if (selfPollTask != null) {
                        AppUtils.removePost(selfPollTask);
                    }

                    if (friendPollTask != null) {
                        AppUtils.removePost(friendPollTask);
                    }

                    selectMarker(null, true);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Dragging is not allowed to move the sheet freely. It is forced to the hidden
                    // state immediately.
                    hideSheet();
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // While settling, the right button and the status control are hidden.
                    up.kind = 2;
                    ((FragmentMapBinding) binding).ivMapRight.setVisibility(View.GONE);
                    ((FragmentMapBinding) binding).mapControls.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(up);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        ((FragmentMapBinding) binding).subUserThinkCard.thinkViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager停止滑动时，聚焦当前卡片对应的用户
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Acts once a swipe has settled. The previous selection's board topic is
                    // dropped and its info window closed before the new card is focused.
                    if (selectedMarker != null) {
                        String topic = "/user/board/" + selectedMarker.getId();
                        MQTTService.removeTopic(topic, true);
                        hideInfoWindow();
                        selectedMarker = null;
                    }

                    // With no cards or one card there is nothing to switch to. The current item is
                    // reduced modulo the card count, so with 3 cards item 7 maps to 7 % 3 = 1, the
                    // second card.
                    if (userCards == null || userCards.size() <= 1) return;
                    int position = ((FragmentMapBinding) binding).subUserThinkCard.thinkViewPager.getCurrentItem() % userCards.size();
                    final UsersThinkVPBean usersThinkVPBean = userCards.get(position);
                    if (usersThinkVPBean == null) {
                        return;
                    }
                    if (selfPollTask != null) {
                        AppUtils.removePost(selfPollTask);
                    }

                    if (friendPollTask != null) {
                        AppUtils.removePost(friendPollTask);
                    }
                    // Only other users get a board-topic subscription and a report loop. The own
                    // card, whose id equals the uid stored under key_uid, skips both.
                    if (!TextUtils.equals(String.valueOf(PrefsUtils.getLong("key_uid")), usersThinkVPBean.getUserId())) {
                        MQTTService.subscribeTopic("/user/board/" + usersThinkVPBean.getUserId());

                        selfPollTask = new SelfPollTask(3, usersThinkVPBean.getUserId());
                        AppUtils.post(selfPollTask);
                    }
                    // Moves the centre point up so the target sits above the bottom 150 dp. With a
                    // screen height of 1920, a status bar of 60 and 150 dp = 450 px, the result is
                    // (1920 - 450 - 60) / 2 + 60 = 765.
                    int offset = (AppUtils.getScreenHeight() - AppUtils.dip2px(150) - AppUtils.getStatusBarHeight()) / 2 + AppUtils.getStatusBarHeight();
                    setCenterPoint(AppUtils.getScreenWidth() / 2, offset);

                    // Searches types 2, 3 and 4 for a marker whose id equals the card's user id.
                    // The matching marker is zoomed to 20 in 400 ms and only then selected, so
                    // updateMarkerScales already sees it as selected and keeps its scale at 1.
                    List<MapMarker> markers = markerLayer.getMarkersByType(2, 3, 4);

                    for (final MapMarker mapMarker : markers) {
                        if (TextUtils.equals(mapMarker.getId(), usersThinkVPBean.getUserId())) {
                            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mapMarker.getLatLng(), 20), 400, new AMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    selectedMarker = mapMarker;
                                    selectedMarker.setToTop();
                                    updateMarkerScales(mAMap.getCameraPosition());

                                    UserMarkerViewBinding markerViewBinding = DataBindingUtil.getBinding(mapMarker.getView());
                                    if (mapMarker.isPinned() && !mapMarker.isHovered()) {
                                        //更改Marker图标
                                        mapMarker.setPinned(false);
                                        mapMarker.setHovered(true);
                                        markerViewBinding.big.setVisibility(View.VISIBLE);
                                        markerViewBinding.small.setVisibility(View.GONE);

                                        markerViewBinding.big.measure(0, 0);
                                        markerViewBinding.big.setPivotX(markerViewBinding.big.getMeasuredWidth() / 2);
                                        markerViewBinding.big.setPivotY(markerViewBinding.big.getMeasuredHeight());
                                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleY", 0f, 1f);
                                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleX", 0f, 1f);
                                        AnimatorSet animatorSet = new AnimatorSet();
                                        animatorSet.playTogether(scaleX, scaleY);
                                        animatorSet.setDuration(200);
                                        animatorSet.start();
                                        animatorSet.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                mapMarker.setHovered(false);
                                            }
                                        });
                                    }

                                    // The own marker (type 3) stops after expanding. A friend also
                                    // gets its info window, with the bounce sequence armed.
                                    if (mapMarker.getType() == 3)
                                        return;
                                    //跳转到切换用户围绕用户
                                    shouldBounceSelect = true;
                                    focusMarker(mapMarker);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the upgrade dialog for the given data. Once the dialog reports a downloaded file,
     * installApk opens it.
     */
    public void showUpgradeDialog(UpdateBean.UpgradeBean data) {
        new UpdateApkDialog(activity, data)
                .setListener(new UpdateApkDialog.OnApkDownloadedListener() {
                    @Override
                    public void onDownloaded(File file) {
                        installApk(file);
                    }
                }).show();
    }

    public void installApk(File file) {
        // Opens the file with ACTION_VIEW and the APK MIME type in a new task.
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        startActivity(install);
    }

    @Override
    protected void onLocationChanged(AMapLocation mapLocation) {
        if (mapLocation == null || mapLocation.getLatitude() == 0 || mapLocation.getLongitude() == 0) {
            AppUtils.showToast(getString(R.string.weak_gps_signal));
            return;
        }

        LatLng latLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());

        // bottomLocateMarker serves as the created-once check for all three location markers and
        // for the sensor registration.
        if (bottomLocateMarker == null) {
            // 添加定位图标
            View bottom_view = View.inflate(activity, R.layout.locate_view_searchlight, null);
            // Adds three flat, non-clickable markers stacked by zIndex: the searchlight (0)
            // anchored at its bottom centre, and the bottom (1) and centre (2) markers anchored at
            // their middle.
            searchlightMarker = mAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .zIndex(0)
                    .setFlat(true)
                    .anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromView(bottom_view)));

            searchlightMarker.setClickable(false);

            bottom_view = View.inflate(activity, R.layout.locate_view_bottom, null);
            bottomLocateMarker = mAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .zIndex(1)
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(bottom_view)));
            bottomLocateMarker.setClickable(false);

            View center_view = View.inflate(activity, R.layout.locate_view_center, null);
            centerLocateMarker = mAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .zIndex(2)
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(center_view)));
            centerLocateMarker.setClickable(false);

            // Pulse on the bottom marker: alpha 1 to 0 and scale 0.15 to 1 together over 4000 ms,
            // with a repeat count of -1 and a decelerating interpolator.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(4000);
            alphaAnimation.setRepeatCount(-1);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.15f, 1f, 0.15f, 1f);
            scaleAnimation.setDuration(4000);
            scaleAnimation.setRepeatCount(-1);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());

            bottomLocateMarker.setAnimation(animationSet);
            bottomLocateMarker.startAnimation();

            //角度
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            // TYPE_ORIENTATION reports the azimuth in degrees in values[0]. Updates arrive at
            // SENSOR_DELAY_UI rate while the listener is registered.
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

            sensorManager.registerListener(orientationListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                        // In the usual branch the searchlight is rotated by 360 minus the azimuth,
                        // so azimuth 90 gives 270. The camera bearing follows only in ROTATE mode
                        // and only after the mode animation has finished.
                        bearing = event.values[0];
                        if (bearing > 360) {
                            searchlightMarker.setRotateAngle(bearing);
                            if (cameraMode == MODE_ROTATE && cameraAnimating) {
                                mAMap.moveCamera(CameraUpdateFactory.changeBearing(360 - bearing));
                            }
                        } else {
                            searchlightMarker.setRotateAngle(360 - bearing);
                            if (cameraMode == MODE_ROTATE && cameraAnimating) {
                                mAMap.moveCamera(CameraUpdateFactory.changeBearing(bearing));
                            }
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            }, orientationSensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            searchlightMarker.setPosition(latLng);
            bottomLocateMarker.setPosition(latLng);
            centerLocateMarker.setPosition(latLng);
        }

        // Center on current location
        if (!locationReady) {
            // Passing true makes the finished animation load data and publish the position. It
            // also sets locationReady, which stops these retries on later updates.
            centerOnLocation(true);
        }

        // Update our own marker
        MapMarker selfMarker = markerLayer.getMarker(3, String.valueOf(PrefsUtils.getLong("key_uid")));
        if (selfMarker != null) {
            selfMarker.setLatLng(latLng);
        }
    }

    /**
     * Center map on current location
     */
    private void centerOnLocation(final boolean isOnCreate) {
        // Does nothing while the location manager has no position (either coordinate 0).
        if (LocationManager2.getInstance(activity).getLatitude() == 0 || LocationManager2.getInstance(activity).getLongitude() == 0) {
            return;
        }
        // Centre point for the full-height view: (height - statusBar) / 2 + statusBar, so 1920 and
        // 60 give 990. onCameraChangeFinish compares against this point to detect FOLLOW.
        int offset = (AppUtils.getScreenHeight() - AppUtils.getStatusBarHeight()) / 2 + AppUtils.getStatusBarHeight();
        setCenterPoint(AppUtils.getScreenWidth() / 2, offset);
        // Moves to zoom 14, tilt 80 and bearing 360 in 400 ms. With isOnCreate, the finish
        // callback sets locationReady, loads nearby data and the own status through the view
        // model, and publishes the position with its accuracy. The button passes false and only
        // moves the camera. A cancelled animation skips the loading.
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()), 14, 80, 360)), 400, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (!isOnCreate) return;
                if (LocationManager2.getInstance(activity).getLatitude() != 0 && LocationManager2.getInstance(activity).getLongitude() != 0) {
                    locationReady = true;

                    viewModel.loadExercises(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude());
                    viewModel.loadStatus();

                    activity.publishLocation(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude(), LocationManager2.getInstance(activity).getAccuracy());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 设置屏幕中心点
     */
    private void setCenterPoint(int pointX, int pointY) {
        // Before the map exists the call is skipped. Camera moves in this class set this point
        // first, so their target lands on that screen point.
        if (mAMap != null) {
            mAMap.setPointToCenter(pointX, pointY);
        }
    }

    @Override
    public void onMessageEvent(MessageInfo message) {
        super.onMessageEvent(message);
        switch (message.type) {
            case 9084:
                ThinkStatusBean bean = (ThinkStatusBean) message.payload;
                showThinkStatus(bean);
                break;
            case 9115:
                int index = (int) message.payload;
                if (index == 0) {
                    viewModel.onSaveClick(null);
                } else if (index == 2) {
                    resetToLocation();
                }
                break;
            case 9077:
                updateLocation((MqttLBSBean) message.payload, message.timestamp);
                break;
            case 9070:
                showStatus((StatusBean) message.payload);
                break;
            case 9076:
                showExercises((ExercisesBean) message.payload);
                break;
            case 9119:
                viewModel.loadStatus();
                break;
        }
    }

    public void updateStatusCard(boolean isOnline, StatusBean bean, boolean drawCircle) {
        if (isOnline && bean != null && bean.getTodo() != null) {
            StatusBean.TodoBean todo = bean.getTodo();
            ((FragmentMapBinding) binding).mapControls.setBackgroundResource(R.drawable.button_diban);
            ((FragmentMapBinding) binding).mapControls.setPadding(AppUtils.dip2px(15), 0, AppUtils.dip2px(18), 0);
            ((FragmentMapBinding) binding).ivMarker.setVisibility(View.GONE);
            ((FragmentMapBinding) binding).splashContainer.setVisibility(View.VISIBLE);
            ((FragmentMapBinding) binding).titleText.setText(getString(R.string.status_online));
            ((FragmentMapBinding) binding).titleText.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
            ((FragmentMapBinding) binding).subtitleText.setText(getString(R.string.status_online_tip));
            ((FragmentMapBinding) binding).subtitleText.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
            if (drawCircle) {
                if (todo.getImg().endsWith(".png")) {
                    GlideApp.with(this).asBitmap().load(todo.getImg()).into(((FragmentMapBinding) binding).ivMapLeft);
                } else if (todo.getImg().endsWith(".gif")) {
                    GlideApp.with(this).asGif().load(todo.getImg()).into(((FragmentMapBinding) binding).ivMapLeft);
                }

                ((FragmentMapBinding) binding).countdownProgress.setTimeMillis(todo.getTimeall() * 1000L);
                ((FragmentMapBinding) binding).countdownProgress.setProgress(todo.getTimeout() * 1000L * 100L / (todo.getTimeall() * 1000L));
                ((FragmentMapBinding) binding).countdownProgress.start();
            }
        } else {
            ((FragmentMapBinding) binding).mapControls.setBackgroundResource(R.drawable.button_diban_yuanshi);
            ((FragmentMapBinding) binding).mapControls.setPadding(AppUtils.dip2px(22), 0, AppUtils.dip2px(18), 0);
            ((FragmentMapBinding) binding).ivMarker.setVisibility(View.VISIBLE);
            ((FragmentMapBinding) binding).splashContainer.setVisibility(View.GONE);
            ((FragmentMapBinding) binding).titleText.setText(getString(R.string.status_offline));
            ((FragmentMapBinding) binding).titleText.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            ((FragmentMapBinding) binding).subtitleText.setText(getString(R.string.status_offline_tip));
            ((FragmentMapBinding) binding).subtitleText.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
        }
    }

    /**
     * Replaces the whole nearby marker set with the new data. Types 6, 1, 2, 4 and 5 are removed,
     * the own type 3 marker stays, and one friend marker is built for each entry.
     */
    private void showExercises(ExercisesBean bean) {
        // 新数据到来前，隐藏已选中的Marker
        hideInfoWindow();

        // Remove existing nearby markers (types 6, 1, 2, 4, 5)
        markerLayer.removeMarkersByType(6, 1, 2, 4, 5);

        // The friend list is appended to the list returned by getUser, and both groups are drawn
        // the same way.
        List<ThinkStatusBean> strs = bean.getUser();
        strs.addAll(bean.getC_friend());

        for (int i = 0; i < strs.size(); i++) {
            ThinkStatusBean thinkStatusBean = strs.get(i);
            final UserMarkerViewBinding viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.user_marker_view, null, false);
            viewBinding.top.setImageResource(R.drawable.bieren);
            String photo = thinkStatusBean.getHeadimg();
            GlideApp.with(activity).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(photo).into(viewBinding.headImg);
            if (thinkStatusBean.getTodo().getImg().endsWith(".gif")) {
                GlideApp.with(activity).asGif().load(thinkStatusBean.getTodo().getImg()).into(viewBinding.thinkImg);
            } else {
                GlideApp.with(activity).asBitmap().load(thinkStatusBean.getTodo().getImg()).into(viewBinding.thinkImg);
            }
            // addFriendMarker may also request a report when the position is old, and may
            // auto-select the user named by a notification.
            addFriendMarker(thinkStatusBean, viewBinding.getRoot());
        }
    }

    private void showThinkStatus(ThinkStatusBean bean) {
        hideInfoWindow();
        hideSheet();

        markerLayer.removeMarker(4, String.valueOf(bean.getUid()));

        if (bean.getTodo().getId() != 0 && bean.getTodo().getTimeout() > 0) {
            final UserMarkerViewBinding viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.user_marker_view, null, false);
            viewBinding.top.setImageResource(R.drawable.bieren);
            String strs = bean.getHeadimg();

            GlideApp.with(activity).asBitmap().load(strs).into(viewBinding.headImg);
            if (bean.getTodo().getImg().endsWith(".gif")) {
                GlideApp.with(activity).asGif().load(bean.getTodo().getImg()).into(viewBinding.thinkImg);
            } else {
                GlideApp.with(activity).asBitmap().load(bean.getTodo().getImg()).into(viewBinding.thinkImg);
            }
            addFriendMarker(bean, viewBinding.getRoot());
        }

        // The overlap check runs at once when nothing was added, or after 300 ms so the new
        // marker's view has time to lay out, because overlapsNext reads its width and height.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshMarkerAnimations();
            }
        }, bean.getTodo().getId() == 0 || bean.getTodo().getTimeout() <= 0 ? 0 : 300);
    }

    /**
     * Applies a live position to a friend marker looked up by the event's timestamp field used as
     * the marker id. Unknown ids are ignored. The bean is updated in place, so the info-window
     * time text reads the new last_lbs.
     */
    private void updateLocation(MqttLBSBean bean, long timeStamp) {
        final MapMarker thinkStatusBeanMapMarker = markerLayer.getMarker(4, String.valueOf(timeStamp));
        if (thinkStatusBeanMapMarker == null) return;
        ThinkStatusBean thinkStatusBean = (ThinkStatusBean) thinkStatusBeanMapMarker.getObject();

        thinkStatusBeanMapMarker.setLatLng(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng())));
        thinkStatusBean.setLat(bean.getLat());
        thinkStatusBean.setLng(bean.getLng());
        thinkStatusBean.setLast_lbs(bean.getUsec());
        thinkStatusBean.setAccuracy(bean.getAccuracy());
        thinkStatusBeanMapMarker.setObject(thinkStatusBean);

        refreshMarkerAnimations();

        // Only the selected friend gets camera work. If the new point is on screen and the sheet
        // is not hidden, the info window is shown again. If it is off screen, the camera goes to
        // zoom 15 and then 20, 500 ms each, before focusing.
        Point scrennPoint = mAMap.getProjection().toScreenLocation(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng())));

        if (selectedMarker != null && selectedMarker.getType() == 4) {
            ThinkStatusBean lastBigBean = (ThinkStatusBean) selectedMarker.getObject();
            if (lastBigBean == null)
                return;
            if (lastBigBean.getUid() == thinkStatusBean.getUid()) {
                //当前新位置用户
                if (scrennPoint.x >= 0 && scrennPoint.x <= AppUtils.getScreenWidth() && scrennPoint.y >= 0 && scrennPoint.y <= AppUtils.getScreenHeight()) { //屏幕中
                    if (BottomSheetBehavior.from(((FragmentMapBinding) binding).subUserThinkCard.rootLayout).getState() != BottomSheetBehavior.STATE_HIDDEN)
                        focusMarker(thinkStatusBeanMapMarker);
                } else {
                    int offset = (AppUtils.getScreenHeight() - AppUtils.dip2px(150) - AppUtils.getStatusBarHeight()) / 2 + AppUtils.getStatusBarHeight();
                    setCenterPoint(AppUtils.getScreenWidth() / 2, offset);
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng())), 15), 500, new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng())), 20), 500, new AMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    if (BottomSheetBehavior.from(((FragmentMapBinding) binding).subUserThinkCard.rootLayout).getState() != BottomSheetBehavior.STATE_HIDDEN)
                                        focusMarker(thinkStatusBeanMapMarker);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        }
    }

    /**
     * Reads a serializable map from extra_custom_notify, parses its media entry as JSON and keeps
     * the uid for later auto-selection. The extra is removed on success so the same intent is not
     * handled twice. Any missing part returns false.
     */
    public boolean handleNotificationIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("extra_custom_notify")) {
            return false;
        }

        Map<String, Object> customNotification = (Map<String, Object>) intent
                .getSerializableExtra("extra_custom_notify");
        if (customNotification == null) {
            return false;
        }
        String action = null;
        action = (String) customNotification.get("media");
        if (action != null && !TextUtils.isEmpty(action)) { // 判断Push内容
            Gson gson = new Gson();
            // Gson is given a raw HashMap class, so the result is a map keyed by strings, and only
            // the uid entry is read.
            Map<String, String> strs = gson.fromJson(action, new HashMap<String, String>().getClass());
            if (strs == null)
                return false;
            pendingUid = strs.get("uid");
            intent.removeExtra("extra_custom_notify");
            return true;
        }
        return false;
    }

    private void showStatus(StatusBean bean) {
        // Remove existing self marker
        markerLayer.removeMarkersByType(3);

        if (bean == null || bean.getTodo().getId() == 0 || bean.getTodo().getTimeout() <= 0) {
            updateStatusCard(false, null, false);

            ActivityUtils.cancelNotification(activity, 60);
            if (bottomLocateMarker != null) bottomLocateMarker.setVisible(true);
            if (centerLocateMarker != null) centerLocateMarker.setVisible(true);
            hideSheet();
            LocationManager2.getInstance(activity).setActive(false);

            refreshMarkerAnimations();
            return;
        }

        StatusBean.TodoBean todo = bean.getTodo();
        LocationManager2.getInstance(activity).setActive(true);
        ActivityUtils.cancelNotification(activity, 60);
        ActivityUtils.showNotification(activity, todo);
        updateStatusCard(true, bean, true);

        if (bottomLocateMarker != null) bottomLocateMarker.setVisible(false);
        if (centerLocateMarker != null) centerLocateMarker.setVisible(false);

        final UserMarkerViewBinding viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.user_marker_view, null, false);
        viewBinding.top.setImageResource(R.drawable.wode);
        // 获取新头像
        UserInfoDao dao = CodeinApp.getInstance().getDaoSession().getUserInfoDao();
        // The avatar comes from the local user record for the logged-in uid: the first image URL
        // if the list has any, otherwise headimg.
        UserInfo userInfo = dao.queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        String strs = userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0 ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg();
        GlideApp.with(this).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(strs).into(viewBinding.headImg);
        if (todo.getImg().endsWith(".gif")) {
            GlideApp.with(this).asGif().load(todo.getImg()).into(viewBinding.thinkImg);
        } else {
            GlideApp.with(this).asBitmap().load(todo.getImg()).into(viewBinding.thinkImg);
        }
        addSelfMarker(bean, viewBinding.getRoot());
    }

    /**
     * Returns manually to the plain location view. It drops the own marker and notification 60,
     * shows the location markers, closes the sheet, recentres at zoom 14 with tilt 80, clears the
     * selection and sets the location manager inactive.
     */
    public void resetToLocation() {
        ActivityUtils.cancelNotification(activity, 60);
        markerLayer.removeMarkersByType(3);
        if (bottomLocateMarker != null) bottomLocateMarker.setVisible(true);
        if (centerLocateMarker != null) centerLocateMarker.setVisible(true);
        hideSheet();
        int offset = (AppUtils.getScreenHeight() - AppUtils.getStatusBarHeight()) / 2 + AppUtils.getStatusBarHeight();
        setCenterPoint(AppUtils.getScreenWidth() / 2, offset);
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()), 14, 80, 360)));
        selectMarker(null, true);
        LocationManager2.getInstance(activity).setActive(false);
    }

    /**
     * Report loop for one user. It waits taskTime one-second ticks (3 gives runs at 0, 1 and 2 s
     * and the report at about 3 s). Then, if a friend marker with that uid still exists, it
     * submits a report and hands over to a fresh FriendPollTask. A missing marker ends the loop.
     */
    public class SelfPollTask implements Runnable {

        private int counter;
        private String account;

        public SelfPollTask(int taskTime, String account) {
            this.counter = taskTime;
            this.account = account;
        }

        @Override
        public void run() {
            if (counter > 0) {
                counter--;
                AppUtils.postDelayed(this, 1000);
                LogUtil.i("SAS", "唤醒----1111---" + counter);
            } else {
                if (!hasUserMarker(account)) {
                    AppUtils.removePost(this);
                    return;
                }
                viewModel.submitReport(account);
                if (friendPollTask != null) {
                    AppUtils.removePost(friendPollTask);
                }
                friendPollTask = new FriendPollTask(account);
                AppUtils.post(friendPollTask);
                LogUtil.i("SAS", "唤醒----2222---" + counter);
            }
        }
    }

    /**
     * Posts centerOnLocation(true) from the Timer's thread to the main thread, once at once and
     * then every 600000 ms (10 minutes). Each run reloads data and republishes the location.
     */
    public class LocationRefreshTask extends TimerTask {

        @Override
        public void run() {
            AppUtils.post(new Runnable() {
                @Override
                public void run() {
                    centerOnLocation(true);
                }
            });
        }
    }

    /**
     * Repeats the report for one user every 30 one-second ticks. Counting 30 down to 0 takes 30
     * posts, then a report is sent, the counter reset and the task reposted at once. The loop ends
     * when the user's type 4 marker is gone or when other code removes it from the queue.
     */
    public class FriendPollTask implements Runnable {

        private String account;

        private int counter = 30;

        public FriendPollTask(String account) {
            this.account = account;
        }

        @Override
        public void run() {
            if (counter > 0) {
                counter--;
                AppUtils.postDelayed(this, 1000);
                LogUtil.i("SAS", "唤醒----3333---" + counter);
            } else {
                if (!hasUserMarker(account)) {
                    AppUtils.removePost(this);
                    return;
                }
                viewModel.submitReport(account);
                counter = 30;
                AppUtils.post(this);
                LogUtil.i("SAS", "唤醒----4444---" + counter);
            }
        }
    }

    /**
     * Builds the own marker: type 3, keyed by the logged-in uid, anchored at its bottom and placed
     * at the location manager's position. It scales in only if addMarker returned non-null.
     */
    private void addSelfMarker(StatusBean bean, final View view) {
        final MapMarker marker = new MapMarker()
                .setId(String.valueOf(PrefsUtils.getLong("key_uid")))
                .setView(view)
                .setAnchorY(1)
                .setType(3)
                .setObject(bean)
                .setProjection(mAMap.getProjection())
                .setLatLng(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()));
        if (markerLayer.addMarker(marker) != null) {
            animateMarkerScale(marker);
        }

        // 300 ms later the own marker is auto-selected and its cards shown, but only when no
        // notification uid is waiting and nothing is selected yet.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(pendingUid) && selectedMarker == null) {
                    UserMarkerViewBinding markerViewBinding = DataBindingUtil.getBinding(marker.getView());
                    if (marker.isPinned() && !marker.isHovered()) {
                        //更改Marker图标
                        marker.setPinned(false);
                        marker.setHovered(true);
                        markerViewBinding.big.setVisibility(View.VISIBLE);
                        markerViewBinding.small.setVisibility(View.GONE);

                        markerViewBinding.big.measure(0, 0);
                        markerViewBinding.big.setPivotX(markerViewBinding.big.getMeasuredWidth() / 2);
                        markerViewBinding.big.setPivotY(markerViewBinding.big.getMeasuredHeight());
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleY", 0f, 1f);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleX", 0f, 1f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scaleX, scaleY);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                marker.setHovered(false);
                            }
                        });
                    }
                    selectMarker(marker, false);
                    showCardsFor(marker);
                }
            }
        }, 300);
    }

    /**
     * Builds a friend marker: type 4, keyed by uid and placed at the bean's lat and lng strings
     * parsed as doubles.
     */
    private void addFriendMarker(final ThinkStatusBean thinkStatusBean, final View view) {
        final MapMarker marker = new MapMarker()
                .setId(String.valueOf(thinkStatusBean.getUid()))
                .setView(view)
                .setAnchorY(1)
                .setType(4)
                .setObject(thinkStatusBean)
                .setProjection(mAMap.getProjection())
                .setLatLng(new LatLng(Double.valueOf(thinkStatusBean.getLat()), Double.valueOf(thinkStatusBean.getLng())));
        if (markerLayer.addMarker(marker) != null) {
            // A position older than 300000 ms (5 minutes) triggers an immediate report. last_lbs
            // seconds times 1000 gives milliseconds, so last_lbs 100 with a current time of 500000
            // ms is 400000 ms old.
            Long time = Long.valueOf(thinkStatusBean.getLast_lbs()) * 1000;
            if (System.currentTimeMillis() - time >= 300000) {
                viewModel.submitReport(String.valueOf(thinkStatusBean.getUid()));
            }
            animateMarkerScale(marker);
        }

        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Auto-selects this friend when its uid equals pendingUid and nothing is selected.
                // It then empties pendingUid so this happens only once.
                if (!TextUtils.isEmpty(pendingUid) && pendingUid.equals("" + thinkStatusBean.getUid()) && selectedMarker == null) {
                    UserMarkerViewBinding markerViewBinding = DataBindingUtil.getBinding(marker.getView());
                    if (marker.isPinned() && !marker.isHovered()) {
                        //更改Marker图标
                        marker.setPinned(false);
                        marker.setHovered(true);
                        markerViewBinding.big.setVisibility(View.VISIBLE);
                        markerViewBinding.small.setVisibility(View.GONE);

                        markerViewBinding.big.measure(0, 0);
                        markerViewBinding.big.setPivotX(markerViewBinding.big.getMeasuredWidth() / 2);
                        markerViewBinding.big.setPivotY(markerViewBinding.big.getMeasuredHeight());
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleY", 0f, 1f);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleX", 0f, 1f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scaleX, scaleY);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                marker.setHovered(false);
                            }
                        });
                    }
                    selectMarker(marker, false);
                    showCardsFor(marker);
                    pendingUid = "";
                }
            }
        }, 300);
    }

    /**
     * Scales the marker in from 0 to the same zoom-based size updateMarkerScales uses. Up to zoom
     * 18 the size is 1, above that it is 1 - (zoom - 18) / 2 * 0.5, so zoom 19 gives 0.75 and zoom
     * 20 gives 0.5. The selected marker always gets 1.
     */
    private void animateMarkerScale(MapMarker marker) {
        float scale = (float) (mAMap.getCameraPosition().zoom / 18f);
        if (scale > 1) {
            scale = 1 - (mAMap.getCameraPosition().zoom - 18f) / 2f * 0.5f;
        } else if (scale < 1) {
            scale = 1;
        }
        //如果选中的Type
        if (selectedMarker != null && selectedMarker.getId().equals(marker.getId())) {
            scale = 1;
        }
        marker.getView().measure(0, 0);
        marker.getView().setPivotX((float) marker.getView().getMeasuredWidth() / 2);
        marker.getView().setPivotY((float) marker.getView().getMeasuredHeight());

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(marker.getView(), "scaleX", 0f, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(marker.getView(), "scaleY", 0f, scale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Scales the bubble from 0 to 1 about its bottom centre over 300 ms, with a bounce at the end.
     */
    private void bounceIn(View view) {
        view.measure(0, 0);
        view.setPivotX((float) view.getMeasuredWidth() / 2);
        view.setPivotY((float) view.getMeasuredHeight());

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.start();
    }

    /**
     * Switches the selection. The sheet is hidden and the full-height centre point restored first.
     * The old selection loses its board subscription and its info window, and with isZoomMap the
     * camera zooms out to 14 around it. A non-null marker then becomes selected and is raised;
     * null restacks the type 3, 4 and 2 views instead.
     */
    public void selectMarker(MapMarker selectedMarker, boolean isZoomMap) {
        dismissSheet();
        //每次选中,恢复点击之前的样式
        int offset = (AppUtils.getScreenHeight() - AppUtils.getStatusBarHeight()) / 2 + AppUtils.getStatusBarHeight();
        setCenterPoint(AppUtils.getScreenWidth() / 2, offset);

        if (this.selectedMarker != null) {
            String topic = "/user/board/" + this.selectedMarker.getId();
            MQTTService.removeTopic(topic, true);
            if (isZoomMap) {
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.selectedMarker.getLatLng(), 14));
            }
            hideInfoWindow();
            this.selectedMarker = null;
        }

        if (selectedMarker != null) {
            this.selectedMarker = selectedMarker;
            this.selectedMarker.setToTop();
        } else {
            List<MapMarker> markers = markerLayer.getMarkersByType(3, 4, 2);
            if (markers.size() <= 0) return;
            for (int i = 0; i < markers.size(); i++) {
                MapMarker marker = markers.get(i);
                // Views inside a FrameLayout are brought to the front in list order, so later
                // markers in the list end up drawn on top.
                ViewParent parent = marker.getView().getParent();
                if (parent instanceof FrameLayout) {
                    parent.bringChildToFront(marker.getView());
                    ((FrameLayout) parent).updateViewLayout(marker.getView(), marker.getView().getLayoutParams());
                }
            }
        }
    }

    public void setCardsEnabled(boolean cardsEnabled) {
        this.cardsEnabled = cardsEnabled;
    }

    private void dismissSheet() {
        hideSheet();
    }

    /**
     * 更新所有的MarkerView的缩放大小
     * 选中的view不改变,未选中的进行缩放
     */
    private void updateMarkerScales(CameraPosition cameraPosition) {
        // Applied on every camera frame to each marker type used here. Types 1 and 6 scale about
        // their centre, and types 2 to 5 about their bottom centre, so bottom-anchored markers
        // stay on their point while shrinking.
        List<MapMarker> markers = markerLayer.getMarkersByType(1, 2, 4, 3, 5, 6);

        for (MapMarker marker : markers) {
            float scale = (float) (cameraPosition.zoom / 18f);
            if (scale > 1) {
                scale = 1 - (cameraPosition.zoom - 18f) / 2f * 0.5f;
            } else if (scale < 1) {
                scale = 1;
            }
            //如果选中的Type
            if (selectedMarker != null && selectedMarker.getId().equals(marker.getId())) {
                scale = 1;
            }
            marker.getView().measure(0, 0);
            marker.getView().setPivotX((float) marker.getView().getMeasuredWidth() / 2);
            if (marker.getType() == 1 || marker.getType() == 6) {
                marker.getView().setPivotY((float) marker.getView().getMeasuredHeight() / 2);
            } else if (marker.getType() == 2 || marker.getType() == 4 || marker.getType() == 3 || marker.getType() == 5) {
                marker.getView().setPivotY((float) marker.getView().getMeasuredHeight());
            }

            marker.getView().setScaleX(scale);
            marker.getView().setScaleY(scale);
        }
    }

    /**
     * Collapses overlapping user markers to the small bubble and expands the others. overlapsNext
     * looks only forward in the list, so of two overlapping markers only the earlier one
     * collapses. At zoom exactly 20, the level used when focusing a card, nothing collapses.
     */
    private void refreshMarkerAnimations() {
        //查询屏幕内是否有重叠的Marker
        //如有重叠，此Marker变小气泡，否则变大气泡
        //对许愿的和创建的Marker进行操作
        List<MapMarker> markers = markerLayer.getMarkersByType(3, 4, 2);

        if (markers.size() <= 0) return;
        for (int i = 0; i < markers.size(); i++) {
            final MapMarker marker = markers.get(i);
            final UserMarkerViewBinding markerViewBinding = DataBindingUtil.getBinding(marker.getView());
            if (overlapsNext(marker, i) && mAMap.getCameraPosition().zoom != 20) {
                if (!marker.isPinned() && !marker.isHovered()) {
                    //更改Marker图标
                    marker.setPinned(true);
                    // pinned marks the collapsed state and hovered a running animation. The big
                    // view scales from 1 to 0 in 200 ms, and only then is it hidden and the small
                    // view shown.
                    marker.setHovered(true);

                    markerViewBinding.big.measure(0, 0);
                    markerViewBinding.big.setPivotX(markerViewBinding.big.getMeasuredWidth() / 2);
                    markerViewBinding.big.setPivotY(markerViewBinding.big.getMeasuredHeight());
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleY", 1f, 0f);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleX", 1f, 0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            markerViewBinding.big.setVisibility(View.INVISIBLE);
                            markerViewBinding.small.setVisibility(View.VISIBLE);
                            marker.setHovered(false);
                        }
                    });
                }
            } else if (marker.isPinned() && !marker.isHovered()) {
                //更改Marker图标
                marker.setPinned(false);
                marker.setHovered(true);
                markerViewBinding.big.setVisibility(View.VISIBLE);
                markerViewBinding.small.setVisibility(View.GONE);

                markerViewBinding.big.measure(0, 0);
                markerViewBinding.big.setPivotX(markerViewBinding.big.getMeasuredWidth() / 2);
                markerViewBinding.big.setPivotY(markerViewBinding.big.getMeasuredHeight());
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleY", 0f, 1f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(markerViewBinding.big, "scaleX", 0f, 1f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.setDuration(200);
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        marker.setHovered(false);
                    }
                });
            }
        }
    }

    //Markers是否和其他相邻的重叠
    private boolean overlapsNext(MapMarker marker, int position) {
        // Compares only against markers later in the list. Entries with the same id are skipped,
        // and if the tested marker is the selection the loop stops, so it never counts as
        // overlapping. Overlap means both screen distances are within half the view's size: a
        // 100×120 view overlaps a point 40 px right and 50 px up, but not one 60 px right.
        List<MapMarker> markers = markerLayer.getMarkersByType(3, 4, 2);
        for (int i = position + 1; i < markers.size(); i++) {
            MapMarker targetMarker = markers.get(i);

            if (TextUtils.equals(marker.getId(), targetMarker.getId()))
                continue;
            if (selectedMarker != null && selectedMarker.getId().equals(marker.getId())) {
                break;
            }
            Projection projection = mAMap.getProjection();
            Point thisPoint = projection.toScreenLocation(marker.getLatLng());
            Point targetPoint = projection.toScreenLocation(targetMarker.getLatLng());

            if (Math.abs(thisPoint.x - targetPoint.x) <= marker.getView().getWidth() / 2 && Math.abs(thisPoint.y - targetPoint.y) <= marker.getView().getHeight() / 2) {
                return true;
            }
        }
        return false;
    }

    private void focusMarker(MapMarker marker) {
        // Raises the marker, reprojects the layer and then opens its info window, which calls the
        // info-window adapter.
        marker.setToTop();
        markerLayer.update();
        markerLayer.showInfoWindow(marker);
    }

    private void hideInfoWindow() {
        markerLayer.hideInfoWindow();
    }

    /**
     * True when any type 4 marker's bean uid matches. The report loops use it to stop once that
     * user has left the map.
     */
    private boolean hasUserMarker(String uid) {
        boolean isFind = false;
        List<MapMarker> markers = markerLayer.getMarkersByType(4);
        for (MapMarker marker : markers) {
            if (TextUtils.equals(uid, "" + ((ThinkStatusBean) marker.getObject()).getUid())) {
                isFind = true;
                break;
            }
        }
        return isFind;
    }

    /**
     * Opens the card sheet for a tapped or auto-selected marker. It builds one card per type 3 or
     * 4 marker (own card type 0, friends type 1), zooms to the marker at 20 in 400 ms and
     * subscribes its board topic. It starts a report loop for other users and opens the pager on
     * the selected user's card.
     */
    private void showCardsFor(final MapMarker marker) {
        if (!cardsEnabled) return;
        userCards = new ArrayList<>();
        userCards.clear();

        List<MapMarker> markers = markerLayer.getMarkersByType(3, 4);
        for (final MapMarker mapMarker : markers) {
            if (mapMarker.getType() == 3) {
                StatusBean statusBean = (StatusBean) mapMarker.getObject();
                if (statusBean != null) {
                    StatusBean.TodoBean todoBean = statusBean.getTodo();
                    UsersThinkVPBean usersThinkVPBean = new UsersThinkVPBean();

                    UserInfoDao dao = CodeinApp.getInstance().getDaoSession().getUserInfoDao();
                    UserInfo userInfo = dao.queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();

                    usersThinkVPBean.setUserId(String.valueOf(PrefsUtils.getLong("key_uid")));
                    usersThinkVPBean.setUserName(userInfo.getNickname());
                    usersThinkVPBean.setUserImg(userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0 ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg());
                    usersThinkVPBean.setTodoId(String.valueOf(todoBean.getId()));
                    usersThinkVPBean.setTodoName(todoBean.getName());
                    usersThinkVPBean.setTodoImg(todoBean.getImg());
                    usersThinkVPBean.setTodoMemo(todoBean.getMemo());
                    usersThinkVPBean.setType(0);
                    usersThinkVPBean.setChana_count(statusBean.getChana_count());
                    usersThinkVPBean.setChana_unview(statusBean.getChana_unview());
                    userCards.add(usersThinkVPBean);
                }
            } else if (mapMarker.getType() == 4) {
                ThinkStatusBean thinkStatusBean = (ThinkStatusBean) mapMarker.getObject();
                UsersThinkVPBean usersThinkVPBean = new UsersThinkVPBean();

                usersThinkVPBean.setUserId(String.valueOf(thinkStatusBean.getUid()));
                usersThinkVPBean.setUserName(thinkStatusBean.getNickname());
                usersThinkVPBean.setUserImg(thinkStatusBean.getHeadimg());
                usersThinkVPBean.setTodoId(String.valueOf(thinkStatusBean.getTodo().getId()));
                usersThinkVPBean.setTodoName(thinkStatusBean.getTodo().getName());
                usersThinkVPBean.setTodoImg(thinkStatusBean.getTodo().getImg());
                usersThinkVPBean.setTodoMemo(thinkStatusBean.getTodo().getMemo());
                usersThinkVPBean.setType(1);
                usersThinkVPBean.setChana_count(thinkStatusBean.getChana_count());
                usersThinkVPBean.setChana_unview(thinkStatusBean.getChana_unview());
                userCards.add(usersThinkVPBean);
            }
        }
        // With no cards there is no sheet, no camera move and no subscription.
        if (userCards.size() == 0) return;
        int offset = (AppUtils.getScreenHeight() - AppUtils.dip2px(150) - AppUtils.getStatusBarHeight()) / 2 + AppUtils.getStatusBarHeight();
        setCenterPoint(AppUtils.getScreenWidth() / 2, offset);

        if (selfPollTask != null) {
            AppUtils.removePost(selfPollTask);
        }

        if (friendPollTask != null) {
            AppUtils.removePost(friendPollTask);
        }

        String selectUid = marker.getId();

        String topic = "/user/board/" + marker.getId();
        MQTTService.subscribeTopic(topic);

        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getLatLng(), 20), 400, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                updateMarkerScales(mAMap.getCameraPosition());
                if (marker.getType() == 3) {
                    return;
                }
                shouldBounceSelect = true;
                focusMarker(marker);
            }

            @Override
            public void onCancel() {

            }
        });

        // No report loop is started for the own uid.
        if (!TextUtils.equals(String.valueOf(PrefsUtils.getLong("key_uid")), selectUid)) {
            selfPollTask = new SelfPollTask(3, selectUid);
            AppUtils.post(selfPollTask);
        }

        ((FragmentMapBinding) binding).subUserThinkCard.thinkViewPager.setOffscreenPageLimit(3);
        ((FragmentMapBinding) binding).subUserThinkCard.thinkViewPager.setPageMargin(0);

        // Index of the selected user's card, or 0 when no card matches.
        int position = 0;
        for (int i = 0; i < userCards.size(); i++) {
            if (TextUtils.equals(selectUid, userCards.get(i).getUserId())) {
                position = i;
                break;
            }
        }
        ((FragmentMapBinding) binding).subUserThinkCard.thinkViewPager.setPageMargin(AppUtils.dip2px(5));
        ((FragmentMapBinding) binding).subUserThinkCard.thinkViewPager.setOffscreenPageLimit(3);
        ((FragmentMapBinding) binding).subUserThinkCard.thinkViewPager.setAdapter(new CardPagerAdapter(activity, userCards, userCards.size() == 1 ? false : true, this));
        ((FragmentMapBinding) binding).subUserThinkCard.thinkViewPager.setCurrentItem(position);

        // The sheet is expanded last, after the adapter and the current page are set.
        BottomSheetBehavior.from(((FragmentMapBinding) binding).subUserThinkCard.rootLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void hideSheet() {
        BottomSheetBehavior.from(((FragmentMapBinding) binding).subUserThinkCard.rootLayout).setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onResume() {
        // Resumes the map and compass. Without fine location, or on Android Q without background
        // location, the permission screen opens and no refresh is scheduled.
        super.onResume();
        ((FragmentMapBinding) binding).mapView.onResume();
        if (sensorManager != null && orientationListener != null) {
            sensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_UI);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != 0
                || (DeviceUtils.isAndroidQ() && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != 0)) {
            startActivity(new Intent(activity, LocationPermissionActivity.class));
            return;
        }
        if (locationReady) {
            // Recentering here with true also reloads data and republishes the position, the same
            // as each refresh run.
            centerOnLocation(true);
        }
        timer.schedule(refreshTask = new LocationRefreshTask(), 0, 600000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null && ((FragmentMapBinding) binding).mapView != null) {
            ((FragmentMapBinding) binding).mapView.onDestroy();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        // Pauses the map, unregisters the compass, clears the selection with a zoom-out and
        // cancels the periodic refresh.
        super.onPause();
        ((FragmentMapBinding) binding).mapView.onPause();
        if (sensorManager != null && orientationListener != null) {
            sensorManager.unregisterListener(orientationListener);
        }
        selectMarker(null, true);
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((FragmentMapBinding) binding).mapView.onSaveInstanceState(outState);
        outState.clear();
    }

    public MarkerManager getMarkerLayer() {
        return markerLayer;
    }

    public AMap getAMap() {
        return mAMap;
    }

    public MapMarker getSelectedMarker() {
        return selectedMarker;
    }

    public boolean isCardShown() {
        // The cards count as shown when the sheet is expanded or when any marker is selected.
        return BottomSheetBehavior.from(((FragmentMapBinding) binding).subUserThinkCard.rootLayout).getState() == BottomSheetBehavior.STATE_EXPANDED
                || selectedMarker != null;
    }

    public void clearSelection() {
        selectMarker(null, true);
    }

    // CardPagerAdapter.OnCardActionListener
    @Override
    public void onChatClick(String account) {
        // Logs an analytics event and opens the chat screen for the card's account.
        MobclickAgent.onEvent(activity, "click_statusCard_chat");
        startActivity(new Intent(activity, P2PMessageActivity.class).putExtra("contactId", account));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    @Override
    public void onAddFriendClick(String account) {
        // Logs an analytics event and hands the account to the view model's scan page.
        MobclickAgent.onEvent(activity, "click_circleCard_chat");
        viewModel.openScanPage(account);
    }

    @Override
    public void onAvatarClick(String userId, InsLoadingView loadingView) {
    }

    @Override
    public void onMemoClick(final String userId, final String currentMemo, final TextView memoView) {
        // The confirmed memo is saved through the view model, which also receives the card's memo
        // view.
        new EditMemoDialog(activity, new EditMemoDialog.OnMemoConfirmListener() {
            @Override
            public void onMemoConfirmed(String memo) {
                viewModel.updateMemo(memo, userId, memoView);
            }
        }).show();
    }

    @Override
    public void share(String target) {
        // Sharing goes ahead only when the package checked here is installed. Otherwise a toast
        // reports that it is missing.
        if (AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
            viewModel.loadSharePath();
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.have_not_install_wechat));
        }
    }

    @Override
    public void onCloseClick() {
        // Opens ChanaMakeActivity, sliding in from the bottom.
        startActivity(new Intent(activity, ChanaMakeActivity.class));
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
    }
}
