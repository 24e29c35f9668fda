/*
 * Shows the result screen after a party has been published. It reads the party's place, name and
 * start and end times from the launching Intent, centres an AMap MapView on the place, and prints
 * the name, the address and a "MM/dd HH:mm-MM/dd HH:mm" time range. Once the map reports it has
 * loaded, refreshMarker loads the party picture and the current user's avatar with Glide and draws
 * them into a marker view. It then hands off to addPoiMarker, which places the marker, hides the
 * loading indicator and asks PublishExerciseSuccessViewModel for a map screenshot. Results from
 * editor screens come back through onActivityResult and overwrite the same fields, and every way
 * out leads to HomeActivity carrying partyId.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.UMShareAPI;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivityPublishExerciseSuccessBinding;
import tv.everest.codein.databinding.ExerciseMarkerViewBinding;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.DateBean;
import tv.everest.codein.model.bean.PoiInfo;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.MapUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.viewmodel.PublishExerciseSuccessViewModel;

public class PublishExerciseSuccessActivity extends BaseActivity<ActivityPublishExerciseSuccessBinding> {
    /**
     * Party data from the Intent; its getImg() is the picture drawn into the map marker.
     */
    private ContentBean exerciseInfo;
    private PoiInfo poi;//地址对象
    private DateBean startDate;//开始日期
    private String startHour;//开始小时
    private String startMinute;//开始分钟
    private DateBean endDate;//结束日期
    private String endHour;//结束小时
    private String endMinute;//结束分钟

    /**
     * Comes from the "nowTime" extra (0 when absent) and is replaced by request 100 results; this
     * class only stores it and exposes it through getNowTime.
     */
    private long nowTime;
    private String exerciseName;//名字
    /**
     * Null until a request 400 result returns a remark.
     */
    private String remark;//备注
    private String partyId;//聚会ID
    /**
     * -1 when the launching Intent or a request 100 result carries no "joinType" extra.
     */
    private int joinType;

    /**
     * Taken from the MapView once in initViews and used by every later map call, so initViews has
     * to run before setupNetworkBarClick and refreshMarker.
     */
    private AMap mAMap;
    /**
     * Created in initData; addPoiMarker calls it for the screenshot, so initData must have run
     * before the map's load callback fires.
     */
    private PublishExerciseSuccessViewModel viewModel;

    /**
     * Goes to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity in the task
     * comes to the front and the activities above it close; partyId is passed along with it.
     */
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        Intent intent = new Intent(PublishExerciseSuccessActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("partyId", getPartyId());
        startActivity(intent);
        activity.finishAfterTransition();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Pushes the top bar below the status bar by setting its top margin to the status bar
        // height; the cast assumes binding.top sits in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.top.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.top.setLayoutParams(layoutParams);

        // The MapView must receive onCreate with the saved state before getMap is called; the
        // onResume, onPause, onSaveInstanceState and onDestroy forwards below complete its
        // lifecycle.
        binding.mapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = binding.mapView.getMap();
        }

        MapUtil.init(mAMap, this);
        Intent intent = getIntent();
        // A missing Intent leaves poi and endDate null, and the lines below read both, so the
        // launcher has to supply "poiInfo" and "endDateBean".
        if (intent != null) {
            exerciseInfo = (ContentBean) intent.getSerializableExtra("exerciseInfo");
            partyId = intent.getStringExtra("partyId");
            poi = (PoiInfo) intent.getSerializableExtra("poiInfo");
            exerciseName = intent.getStringExtra("exerciseName");
            nowTime = intent.getLongExtra("nowTime", 0);
            startDate = (DateBean) intent.getSerializableExtra("startDateBean");
            startHour = intent.getStringExtra("startHour");
            startMinute = intent.getStringExtra("startMinute");
            endDate = (DateBean) intent.getSerializableExtra("endDateBean");
            endHour = intent.getStringExtra("endHour");
            endMinute = intent.getStringExtra("endMinute");
            joinType = intent.getIntExtra("joinType", -1);
        }
        LogUtil.i("", "pklsaij0dasd----" + poi.getLat() + "   " + poi.getLng());
        // Lat and lng go through Double.valueOf, so they must be numeric; zoom level 20 is used
        // for every camera move in this class.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(poi.getLat()), Double.valueOf(poi.getLng())), 20));

        binding.exerciseName.setText(exerciseName);
        binding.exerciseAddr.setText(poi.getName());
        binding.exerciseRemark.setText(getString(R.string.click_to_add));

        // A start part is printed only when startDate, startHour and startMinute are all present;
        // otherwise the "now" string stands in. Month and day are cut from characters 5–6 and 8–9
        // of getDate(), so it needs at least 10 characters in a yyyy-MM-dd layout. With start
        // "09"/"30" and end "18"/"00" the text reads "MM/dd 09:30-MM/dd 18:00".
        StringBuilder sb = new StringBuilder();
        if (startDate != null && !TextUtils.isEmpty(startHour) && !TextUtils.isEmpty(startMinute)) {
            String startMonth = startDate.getDate().substring(5, 7);
            String startDay = startDate.getDate().substring(8, 10);
            sb.append(startMonth).append("/").append(startDay).append(" ").append(startHour).append(":").append(startMinute);
        } else {
            sb.append(getString(R.string.now));
        }
        // The end part has no fallback, so endDate, endHour and endMinute must all be set here.
        String endMonth = endDate.getDate().substring(5, 7);
        String endDay = endDate.getDate().substring(8, 10);
        sb.append("-").append(endMonth).append("/").append(endDay).append(" ").append(endHour).append(":").append(endMinute);
        binding.exerciseTime.setText(sb.toString());
    }

    /**
     * Places the marker, re-centres the camera and ends the loading started in refreshMarker.
     * Every caller passes the field poi, so the marker position (read from this.poi) and the
     * camera target (read from the parameter) are the same point.
     */
    private void addPoiMarker(PoiInfo poi, View view) {
        MarkerOptions markerOptions = new MarkerOptions();
        // fromView turns the view into the marker icon during this call, so the images have to be
        // set on it beforehand; the 0.5/0.5 anchor centres the icon on the point.
        markerOptions.position(new LatLng(Double.valueOf(this.poi.getLat()), Double.valueOf(this.poi.getLng())))
                .period(0)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(view));
        mAMap.addMarker(markerOptions)
                .setPeriod(0);

        int[] location = new int[2];
        binding.mapView.getLocationOnScreen(location);
        // Puts the map's centre point at half the screen width and half of 170dp; for example, a
        // 1080px-wide screen where 170dp is 510px gives (540, 255). The camera move below then
        // brings poi to that point.
        mAMap.setPointToCenter((AppUtils.getScreenWidth()) / 2, AppUtils.dip2px(170) / 2);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(poi.getLat()), Double.valueOf(poi.getLng())), 20));

        // Matches the showLoading at the start of refreshMarker.
        hideLoading();
        // The map with the party's marker becomes the party's picture.
        viewModel.captureMapScreenshot(mAMap);
    }

    @Override
    protected void initData() {
        viewModel = new PublishExerciseSuccessViewModel(this, binding, false);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // The first marker is drawn only once the map reports that it has loaded.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                refreshMarker();
            }
        });

        // Both buttons repeat the onBackIntercepted route: HomeActivity with CLEAR_TOP and
        // partyId, then a finish with transition.
        binding.backToHomeButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(PublishExerciseSuccessActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("partyId", getPartyId());
                startActivity(intent);
                activity.finishAfterTransition();
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishExerciseSuccessActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("partyId", getPartyId());
                startActivity(intent);
                activity.finishAfterTransition();
            }
        });
    }

    /**
     * Clears the map first, so a previous marker does not remain when the place changes. It then
     * loads the party picture and, after it, the user's avatar before building the marker. Each
     * success and failure callback below ends in addPoiMarker, which hides the loading indicator
     * shown here.
     */
    private void refreshMarker() {
        showLoading();
        mAMap.clear();
        // Inflated without a parent; it is never attached to the window and serves only as the
        // source of the marker icon.
        ExerciseMarkerViewBinding exerciseMarkerViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_marker_view, null, false);
        Glide.with(this)
                .asBitmap()
                .load(exerciseInfo.getImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            exerciseMarkerViewBinding.exerciseImage.setImageBitmap(resource);
                        }

                        // Looks up the local user row whose uid is stored under "key_uid"; when no
                        // row matches, unique() yields null and the avatar step is skipped.
                        UserInfo userInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().
                                where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();

                        if (userInfo != null) {
                            Glide.with(PublishExerciseSuccessActivity.this)
                                    .asBitmap()
                                    .load((userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0) ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            exerciseMarkerViewBinding.builderImage.setImageBitmap(resource);
                                            addPoiMarker(poi, exerciseMarkerViewBinding.getRoot());
                                        }

                                        // On avatar failure the marker is still built, with the
                                        // builder image left as inflated.
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            addPoiMarker(poi, exerciseMarkerViewBinding.getRoot());
                                        }
                                    });
                        } else {
                            addPoiMarker(poi, exerciseMarkerViewBinding.getRoot());
                        }
                    }

                    // When the party picture fails, its image is cleared and the avatar step is
                    // skipped entirely.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        exerciseMarkerViewBinding.exerciseImage.setImageBitmap(null);
                        addPoiMarker(poi, exerciseMarkerViewBinding.getRoot());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // name, time and join type were edited
                String exerciseName = data.getExtras().getString("exerciseName");
                setExerciseName(exerciseName);
                binding.exerciseName.setText(exerciseName);

                // Every field is overwritten, with null or 0 wherever the editor left an extra
                // out.
                long nowTime = data.getLongExtra("nowTime", 0);
                DateBean startDateBean = (DateBean) data.getSerializableExtra("startDateBean");
                String startHour = data.getStringExtra("startHour");
                String startMinute = data.getStringExtra("startMinute");
                DateBean endDateBean = (DateBean) data.getSerializableExtra("endDateBean");
                String endHour = data.getStringExtra("endHour");
                String endMinute = data.getStringExtra("endMinute");

                setNowTime(nowTime);
                setStartDate(startDateBean);
                setStartHour(startHour);
                setStartMinute(startMinute);
                setEndDate(endDateBean);
                setEndHour(endHour);
                setEndMinute(endMinute);

                // Same layout as in initViews: "now" when any start part is missing, and
                // endDateBean must be non-null.
                StringBuilder sb = new StringBuilder();
                if (startDateBean == null || TextUtils.isEmpty(startHour) || TextUtils.isEmpty(startMinute)) {
                    sb.append(getString(R.string.now));
                } else {
                    String startMonth = startDateBean.getDate().substring(5, 7);
                    String startDay = startDateBean.getDate().substring(8, 10);
                    sb.append(startMonth).append("/").append(startDay).append(" ").append(startHour).append(":").append(startMinute);
                }
                String endMonth = endDateBean.getDate().substring(5, 7);
                String endDay = endDateBean.getDate().substring(8, 10);
                sb.append("-").append(endMonth).append("/").append(endDay).append(" ").append(endHour).append(":").append(endMinute);
                binding.exerciseTime.setText(sb.toString());

                int joinType = data.getIntExtra("joinType", -1);
                setJoinType(joinType);

            } else if (requestCode == 200) {
                // a new location was chosen
                PoiInfo poiInfo = (PoiInfo) data.getExtras().getSerializable("poiInfo");
                // setPoi has to come before the camera move, which reads the field poi, not the
                // local poiInfo.
                setPoi(poiInfo);
                binding.exerciseAddr.setText(poiInfo.getName());
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(poi.getLat()), Double.valueOf(poi.getLng())), 20));
                // Redraws the marker, which also takes a new screenshot for the new place.
                refreshMarker();
            } else if (requestCode == 400) {
                // the remark was edited
                String remark = data.getExtras().getString("remark");
                setRemark(remark);
                // Shows the text in remark and clears the placeholder in exerciseRemark.
                binding.remark.setText(remark);
                binding.exerciseRemark.setText("");
            }
        }
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI resources for this activity, then destroys the MapView.
        UMShareAPI.get(this).release();
        binding.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Read by all three routes back to HomeActivity.
     */
    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public PoiInfo getPoi() {
        return poi;
    }

    public void setPoi(PoiInfo poi) {
        this.poi = poi;
    }

    public DateBean getStartDate() {
        return startDate;
    }

    public void setStartDate(DateBean startDate) {
        this.startDate = startDate;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public DateBean getEndDate() {
        return endDate;
    }

    public void setEndDate(DateBean endDate) {
        this.endDate = endDate;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(String endMinute) {
        this.endMinute = endMinute;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public ContentBean getExerciseInfo() {
        return exerciseInfo;
    }

    public void setExerciseInfo(ContentBean exerciseInfo) {
        this.exerciseInfo = exerciseInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_exercise_success;
    }
}
