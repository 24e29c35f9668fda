/*
 * Shows one party on an AMap map with a bottom-sheet card of its details, from the ids passed in
 * the starting intent. initViews sets up the map and reads the intent extras; initData creates the
 * view model and asks it to load the party by id. showParty keeps the party, renders a custom
 * marker once its images have loaded, and then opens the card through showPartyDetail.
 * Bottom-sheet, scroll and map listeners move the header, title and map centre as the card slides.
 * Back presses and map taps close the card before anything else happens.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityExerciseDetailBinding;
import tv.everest.codein.databinding.ExerciseMarkerViewBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.MapUtil;
import tv.everest.codein.util.language.LanguageUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.view.ScrollBottomScrollView;
import tv.everest.codein.view.WeakReferenceBottomSheetBehavior;
import tv.everest.codein.viewmodel.ExerciseDetailViewModel;

public class ExerciseDetailActivity extends BaseActivity<ActivityExerciseDetailBinding> {

    /**
     * Taken from the map view in initViews. It is used by every later map call, so initViews must
     * run before the listeners and markers that use it.
     */
    private AMap mAMap;

    /**
     * Set when a marker is tapped. It is cleared only when the recentering animation started by a
     * map tap finishes.
     */
    private Marker selectedMarker;

    private ExerciseDetailViewModel mViewModel;
    /**
     * Set by showParty. While it is non-null, initData skips loading the party again.
     */
    private PartyBean mParty;
    private String mPartyId;
    private String mContactId;
    /**
     * Index from the intent's "position" extra, or -1 when the extra is absent. It is only exposed
     * through getPosition.
     */
    private int mPosition;

    /**
     * Hides the card first if it is in any other state. Only a back press while the card is
     * already hidden finishes the activity with the slide transition.
     */
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        //状态 5 为隐藏
        if (WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard).getState() != 5){
            WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard).setState(5);
        } else {
            activity.finishAfterTransition();
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The title sits under the status bar, so it is padded by the status bar height. The 16dp
        // top margin on exerciseTop is the same resting value that onStateChanged restores.
        binding.exerciseTitle.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) binding.exerciseTop.getLayoutParams();
        relativeLayoutParams.topMargin = AppUtils.dip2px(16);
        binding.exerciseTop.setLayoutParams(relativeLayoutParams);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.addExerciseImage.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.addExerciseImage.setLayoutParams(layoutParams);

        // The card starts hidden, so only the map and header show until a party detail is shown.
        WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard).setState(5);

        // AMap's MapView must receive onCreate with the saved state before getMap is used.
        // onResume, onPause and onDestroy below forward the rest of the lifecycle.
        binding.mapView.onCreate(savedInstanceState);

        if (mAMap == null) {
            mAMap = binding.mapView.getMap();
        }

        MapUtil.initMap(mAMap, this);

        // A missing extra leaves mPartyId and mContactId null and mPosition at 0, because the -1
        // default applies only when an intent exists.
        Intent intent = getIntent();
        if (intent != null) {
            mPartyId = intent.getStringExtra("partyId");
            mContactId = intent.getStringExtra("contactId");
            mPosition = intent.getIntExtra("position",-1);
        }
    }

    /**
     * The view model is built once and bound to the layout. The party is requested only if
     * showParty has not already stored one.
     */
    @Override
    protected void initData() {
        if (mViewModel == null) {
            mViewModel = new ExerciseDetailViewModel(this, binding,false);
        }

        binding.setDetailViewmodel(mViewModel);

        if (mParty == null) {
            mViewModel.loadPartyDetail(mPartyId);
        }
    }

    /**
     * Registers the card, scroll and map listeners. It relies on mAMap already being set by
     * initViews.
     */
    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();

        WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard).setBottomSheetCallback(new WeakReferenceBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // For non-negative offsets, the scroll content's top padding grows with the
                // offset, up to 254dp at offset 1, and exerciseTop's margin shrinks from 16dp to
                // 0. At offset 0.5 that gives 127dp of padding and an 8dp margin.
                if (slideOffset >= 0){
                    binding.scrollView.setPadding(0, (int) (AppUtils.dip2px(254) * slideOffset), 0 ,0);

                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) binding.exerciseTop.getLayoutParams();
                    relativeLayoutParams.topMargin = (int) ((1 - slideOffset) * AppUtils.dip2px(16));
                    binding.exerciseTop.setLayoutParams(relativeLayoutParams);
                }

                // Only non-positive offsets move canDoContainer. Its bottom margin is offset times
                // 288dp, so it is 0 at offset 0 and -288dp at offset -1. Positive offsets keep it
                // at 0.
                float alpha = 0 ;
                if (slideOffset <= 0){
                    alpha = slideOffset;
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.canDoContainer.getLayoutParams();
                layoutParams.bottomMargin = (int) (alpha * AppUtils.dip2px(288));
                binding.canDoContainer.setLayoutParams(layoutParams);
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the card becomes hidden, the scroll position, padding and header margin
                // return to their starting values. The next slide then begins from a clean layout.
                if (newState == 5){
                    binding.scrollView.scrollTo(0, 0);
                    binding.scrollView.setPadding(0, 0, 0 ,0 );

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.exerciseTop.getLayoutParams();
                    layoutParams.topMargin = AppUtils.dip2px(16);
                    binding.exerciseTop.setLayoutParams(layoutParams);
                }
            }
        });

        binding.scrollView.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.ScrollBottomListener() {
            @Override
            public void onScrollToBottom() {

            }

            // Title opacity follows the scroll distance, capped at 254dp: alpha is min(scrollY,
            // 254dp) / 254dp. At 127dp the alpha is 0.5, and at 0 the title is set to GONE so it
            // takes no space.
            @Override
            public void onScrolled(ScrollBottomScrollView scrollView, int x, int y, int oldx, int oldy) {
                float totalHeight = AppUtils.dip2px(254);
                float top = binding.scrollView.getScrollY() > totalHeight ? totalHeight : binding.scrollView.getScrollY();
                float alpha = top / totalHeight;
                binding.exerciseTitle.setAlpha(alpha);
                if (binding.exerciseTitle.getAlpha() > 0){
                    binding.exerciseTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.exerciseTitle.setVisibility(View.GONE);
                }
            }
        });

        mAMap.setOnMarkerClickListener((marker)-> onMarkerClick(marker));

        mAMap.setOnMapClickListener((latLng)-> onMapClick(latLng));
    }

    /**
     * Returning true consumes the click. The PartyBean comes from the object that addMarker
     * attached to the marker.
     */
    private boolean onMarkerClick(Marker marker) {
        selectedMarker = marker;
        PartyBean bean = (PartyBean) marker.getObject();
        showPartyDetail(bean);
        return true;
    }

    /**
     * Closes the card and moves the map's centre point back to the middle of the content area. It
     * undoes the offset centre that showPartyDetail set.
     */
    private void onMapClick(LatLng latLng) {
        WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard).setState(5);
        mAMap.setPointToCenter(AppUtils.getScreenWidth()/2,AppUtils.getContentHeight(this)/2);
        // Period 3 is the value that addMarker gives its markers, so only those markers are zoomed
        // back to at level 18 over 250ms. If the animation is cancelled, selectedMarker stays set.
        if (selectedMarker != null && selectedMarker.getPeriod() == 3){
            //重置地图中心
            PartyBean bean = (PartyBean) selectedMarker.getObject();
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(bean.getPoi().getLat()),Double.valueOf(bean.getPoi().getLng())),18),250, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    selectedMarker = null;
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    public PartyBean getParty(){
        return mParty;
    }

    private void centerMapAt(int x, int y) {
        mAMap.setPointToCenter(x,y);
    }

    /**
     * Fetches the exercise image and then, if present, the first member's head image into a marker
     * layout. Each finishing path calls addMarker exactly once. The marker icon is a snapshot of
     * the view taken in addMarker, so the images must be set before that call, which is why
     * addMarker sits inside the callbacks.
     */
    public void showParty(PartyBean party) {
        mParty = party;
        binding.setParty(party);
        ExerciseMarkerViewBinding markerViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_marker_view,null,false);
        String exerciseUrl = party.getTodo().getImg();
        GlideApp.with(this)
                .asBitmap()
                .load(exerciseUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null){
                            markerViewBinding.exerciseImage.setImageBitmap(resource);
                        }
                        // The head image is requested only when the member list is non-empty and
                        // the first entry has a URL. Otherwise the marker is added with just the
                        // exercise image.
                        if (party.getMember().size() > 0 && !TextUtils.isEmpty(party.getMember().get(0).getHeadimg())){
                            GlideApp.with(ExerciseDetailActivity.this)
                                    .asBitmap()
                                    .load(party.getMember().get(0).getHeadimg())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            markerViewBinding.builderImage.setImageBitmap(resource);
                                            addMarker(party,markerViewBinding.getRoot());
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            addMarker(party,markerViewBinding.getRoot());
                                        }
                                    });
                        } else {
                            addMarker(party,markerViewBinding.getRoot());
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the exercise image is cleared, and the marker is still added
                        // so the party remains on the map.
                        markerViewBinding.exerciseImage.setImageBitmap(null);
                        addMarker(party,markerViewBinding.getRoot());
                    }
                });
    }

    /**
     * Places the party's marker at its parsed latitude and longitude. Double.valueOf throws if
     * either coordinate string is not numeric.
     */
    private void addMarker(PartyBean party, View v) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(Double.valueOf(party.getPoi().getLat()), Double.valueOf(party.getPoi().getLng())))
                .period(3)
                .icon(BitmapDescriptorFactory.fromView(v));
        Marker marker = mAMap.addMarker(markerOptions);
        marker.setPeriod(3);
        // The party is attached so that onMarkerClick and onMapClick can read it back from the
        // marker.
        marker.setObject(party);

        // The marker fades and scales from 0 to 1 over 200ms with an anticipate-overshoot curve.
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,0,1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(200);
        animationSet.setInterpolator(new AnticipateOvershootInterpolator());
        marker.setAnimation(animationSet);
        marker.startAnimation();

        // The card opens only after the marker exists, so the first detail view follows the
        // marker's arrival.
        showPartyDetail(party);
    }

    /**
     * Fills the card with the party's image, name, visibility, time range, place, cost, members
     * and notes. It also moves the map so the party appears above the card.
     */
    public void showPartyDetail(PartyBean party) {
        // The new centre is the middle of the area between the status bar and the 288dp strip at
        // the bottom. With 1800px of content, 864px for 288dp and a 72px status bar: (1800 - 864 -
        // 72) / 2 + 72 = 504.
        int y = (AppUtils.getContentHeight(this) - AppUtils.dip2px(288)  - AppUtils.getStatusBarHeight()) / 2 + AppUtils.getStatusBarHeight();
        centerMapAt(AppUtils.getScreenWidth()/2,y);

        // These bindings give the card the ids of the party on display and of the contact from the
        // intent.
        binding.setPartyId(party.getId());
        binding.setContactId(mContactId);
        //状态 4 为折叠
        WeakReferenceBottomSheetBehavior.from(binding.exerciseInfoCard).setState(4);

        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(party.getPoi().getLat()),Double.valueOf(party.getPoi().getLng())),20));

        // With no party image, the add-image container shows only when in_party parses to 2.
        // parseInt throws on a value that is not numeric.
        if (TextUtils.isEmpty(party.getImg())){
            if (Integer.parseInt(party.getIn_party()) == 2){
                binding.addExerciseImageContainer.setVisibility(View.VISIBLE);
                binding.exerciseImage.setVisibility(View.GONE);
            } else {
                binding.addExerciseImageContainer.setVisibility(View.GONE);
                binding.exerciseImage.setVisibility(View.GONE);
            }
        } else {
            binding.addExerciseImageContainer.setVisibility(View.GONE);
            binding.exerciseImage.setVisibility(View.VISIBLE);
            GlideApp.with(this).asBitmap().load(party.getImg()).into(binding.exerciseImage);
        }

        binding.exerciseNameSecond.setText(party.getName());
        binding.exerciseName.setText(party.getName());
        // The hide values "0", "1" and "2" pick the label. Any other value leaves the text from
        // the previous call.
        if (TextUtils.equals("0",party.getHide())){
            binding.exercisePer.setText(getString(R.string.open));
        } else if (TextUtils.equals("1",party.getHide())){
            binding.exercisePer.setText(getString(R.string.half_open));
        } else if (TextUtils.equals("2",party.getHide())){
            binding.exercisePer.setText(getString(R.string.pri));
        }

        //活动时间
        String dateText = DateTimeUtil.formatTimestamp(party.getBegin_timestamp(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ","");
        String dateText2 = DateTimeUtil.formatTimestamp(party.getEnd_timestamp(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ","");
        String startYear = dateText.substring(0, 4);
        String startMonth = dateText.substring(5, 7);
        String startD = dateText.substring(8, 10);
        String startH = dateText.substring(10, 12);
        String startM = dateText.substring(13, 15);
        String endYear = dateText2.substring(0, 4);
        String endMonth = dateText2.substring(5, 7);
        String endD = dateText2.substring(8, 10);
        String endH = dateText2.substring(10, 12);
        String endM = dateText2.substring(13, 15);

        StringBuilder sb = new StringBuilder();
        int language = LanguageUtil.getLanguageType(this);

        // The shared year is left out. For language type 1 the month and day take localized
        // suffixes; otherwise they are separated by "/". When start and end fall on the same day,
        // the end shows only its hour and minute.
        if (startYear.equals(endYear)){
            if (startMonth.equals(endMonth)){
                if (startD.equals(endD)){
                    // A two-digit month below 10 keeps only its second character, so "03" becomes
                    // "3" while "11" stays.
                    sb.append(Integer.parseInt(startMonth) < 10 ? startMonth.substring(1,2) : startMonth);//去掉月前的0
                    sb.append(language == 1 ? getString(R.string.month) : "/");
                    sb.append(Integer.parseInt(startD) < 10 ? startD.substring(1,2) : startD);//去掉日前的0
                    sb.append(language == 1 ? getString(R.string.day) : "/");
                    sb.append(" ");
                    sb.append(startH);
                    sb.append(":");
                    sb.append(startM);
                    sb.append(" - ");
                    sb.append(endH);
                    sb.append(":");
                    sb.append(endM);
                } else {
                    sb.append(Integer.parseInt(startMonth) < 10 ? startMonth.substring(1,2) : startMonth);//去掉月前的0
                    sb.append(language == 1 ? getString(R.string.month) : "/");
                    sb.append(Integer.parseInt(startD) < 10 ? startD.substring(1,2) : startD);//去掉日前的0
                    sb.append(language == 1 ? getString(R.string.day) : "/");
                    sb.append(" ");
                    sb.append(startH);
                    sb.append(":");
                    sb.append(startM);
                    sb.append(" - ");
                    sb.append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1,2) : endMonth);//去掉月前的0
                    sb.append(language == 1 ? getString(R.string.month) : "/");
                    sb.append(Integer.parseInt(endD) < 10 ? endD.substring(1,2) : endD);//去掉日前的0
                    sb.append(language == 1 ? getString(R.string.day) : "/");
                    sb.append(" ");
                    sb.append(endH);
                    sb.append(":");
                    sb.append(endM);
                }
            } else {
                sb.append(Integer.parseInt(startMonth) < 10 ? startMonth.substring(1,2) : startMonth);//去掉月前的0
                sb.append(language == 1 ? getString(R.string.month) : "/");
                sb.append(Integer.parseInt(startD) < 10 ? startD.substring(1,2) : startD);//去掉日前的0
                sb.append(language == 1 ? getString(R.string.day) : "/");
                sb.append(" ");
                sb.append(startH);
                sb.append(":");
                sb.append(startM);
                sb.append(" - ");
                sb.append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1,2) : endMonth);//去掉月前的0
                sb.append(language == 1 ? getString(R.string.month) : "/");
                sb.append(Integer.parseInt(endD) < 10 ? endD.substring(1,2) : endD);//去掉日前的0
                sb.append(language == 1 ? getString(R.string.day) : "/");
                sb.append(" ");
                sb.append(endH);
                sb.append(":");
                sb.append(endM);
            }
        } else {
            if (language == 1){
                sb.append(startYear);
                sb.append(getString(R.string.year));
                sb.append(Integer.parseInt(startMonth) < 10 ? startMonth.substring(1,2) : startMonth);//去掉月前的0
                sb.append(getString(R.string.month));
                sb.append(Integer.parseInt(startD) < 10 ? startD.substring(1,2) : startD);//去掉日前的0
                sb.append(getString(R.string.day) );
                sb.append(" ");
                sb.append(startH);
                sb.append(":");
                sb.append(startM);
                sb.append(" - ");
                sb.append(endYear);
                sb.append(getString(R.string.year));
                sb.append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1,2) : endMonth);//去掉月前的0
                sb.append(getString(R.string.month));
                sb.append(Integer.parseInt(endD) < 10 ? endD.substring(1,2) : endD);//去掉日前的0
                sb.append(getString(R.string.day));
                sb.append(" ");
                sb.append(endH);
                sb.append(":");
                sb.append(endM);
            } else {
                sb.append(Integer.parseInt(startMonth) < 10 ? startMonth.substring(1,2) : startMonth);//去掉月前的0
                sb.append("/");
                sb.append(Integer.parseInt(startD) < 10 ? startD.substring(1,2) : startD);//去掉日前的0
                sb.append("/");
                sb.append(startYear);
                sb.append(" ");
                sb.append(startH);
                sb.append(":");
                sb.append(startM);
                sb.append(" - ");
                sb.append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1,2) : endMonth);//去掉月前的0
                sb.append("/");
                sb.append(Integer.parseInt(endD) < 10 ? endD.substring(1,2) : endD);//去掉日前的0
                sb.append("/");
                sb.append(endYear);
                sb.append(" ");
                sb.append(endH);
                sb.append(":");
                sb.append(endM);
            }
        }
        binding.exerciseTime.setText(sb.toString());
        binding.exercisePoiName.setText(party.getPoi().getName());
        // When the cost is empty the field is not updated, so it keeps whatever it held before.
        if (!TextUtils.isEmpty(party.getPoi().getCost())){
            binding.exerciseMoney.setText(party.getPoi().getCost() + getString(R.string.cost));
        }
        binding.exerciseLocation.setText(party.getPoi().getAddr());
        // Clearing first stops avatars from building up when the detail is shown again for another
        // marker.
        binding.exerciseMemberContainer.removeAllViews();
        List<PartyBean.MemberBean> memberNumList = party.getMember();
        // Only the first nine list entries are checked. Entries whose status is not 2 are skipped,
        // so fewer than nine avatars can appear even when more members have status 2.
        int maxMemberNum = 9;
        for (int i = 0 ; i < memberNumList.size() ; i ++ ){
            if (i == maxMemberNum){
                break;
            }
            if (Integer.parseInt(memberNumList.get(i).getStatus()) == 2){
                // A member with user_kind 2 gets a 35dp avatar with an 11dp badge overlaid at its
                // bottom-right corner, both inside a FrameLayout. Other members get the bare
                // avatar with the same size and left margin.
                if (Integer.parseInt(memberNumList.get(i).getUser_kind()) == 2){
                    //创建 framelayout，头像和群主图标组成 framelayout
                    FrameLayout frameLayout = new FrameLayout(this);
                    CircleImageView imageView = new CircleImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = AppUtils.dip2px(35);
                    layoutParams.height = AppUtils.dip2px(35);
                    imageView.setLayoutParams(layoutParams);
                    GlideApp.with(this).asBitmap().load(memberNumList.get(i).getHeadimg()).into(imageView);

                    ImageView textView = new ImageView(this);
                    textView.setImageResource(R.drawable.qunzhu);
                    textView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    textLayoutParams.width = AppUtils.dip2px(11);
                    textLayoutParams.height = AppUtils.dip2px(11);
                    textLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    textView.setLayoutParams(textLayoutParams);

                    frameLayout.addView(imageView);
                    frameLayout.addView(textView);

                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.leftMargin = AppUtils.dip2px(4);
                    frameLayout.setLayoutParams(layoutParams1);

                    binding.exerciseMemberContainer.addView(frameLayout);
                } else {
                    CircleImageView imageView = new CircleImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = AppUtils.dip2px(4);
                    layoutParams.width = AppUtils.dip2px(35);
                    layoutParams.height = AppUtils.dip2px(35);
                    imageView.setLayoutParams(layoutParams);
                    GlideApp.with(ExerciseDetailActivity.this).asBitmap().load(memberNumList.get(i).getHeadimg()).into(imageView);
                    binding.exerciseMemberContainer.addView(imageView);
                }
            }
        }

        //活动人员人数
        List<Integer> is = new ArrayList<>();
        for (int i = 0 ; i < party.getMember().size(); i ++){
            if (Integer.parseInt(party.getMember().get(i).getStatus()) == 2){
                is.add(i);
            }
        }
        binding.exerciseMemberNum.setText(is.size() + "/30");

        // The notes view is hidden when the party has no instructions, so no empty block takes
        // space in the card.
        if (TextUtils.isEmpty(party.getInstr())){
            binding.exerciseMark.setVisibility(View.GONE);
        } else {
            binding.exerciseMark.setVisibility(View.VISIBLE);
            binding.exerciseMark.setText(party.getInstr());
        }
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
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
    protected void onDestroy() {
        // The map view is destroyed before the base class tears down the activity.
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_detail;
    }
}
