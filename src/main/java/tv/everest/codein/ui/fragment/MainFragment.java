/*
 * Hosts an AMap MapView whose lifecycle this fragment forwards, and adds an ExerciseFragment and a
 * RecentContactFragment as children in the two drawers. initViews builds the map and the drawers,
 * and initData creates the MainViewModel and starts its first loads; calls that arrive earlier,
 * such as openRoomById, have to wait for it. The cards over the map are view stubs inflated on
 * first show. A party card and a circle chat card replace each other, and currentParty and
 * selectedMarker track what is shown until hidePartyCard clears them.
 */
package tv.everest.codein.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentMainBinding;
import tv.everest.codein.databinding.SubExerciseInfoCardBinding;
import tv.everest.codein.databinding.SubGroupChatCardBinding;
import tv.everest.codein.databinding.SubThinkBackContainerBinding;
import tv.everest.codein.databinding.SubThinkListCardBinding;
import tv.everest.codein.databinding.SubUserThinkCardBinding;
import tv.everest.codein.map.MapMarker;
import tv.everest.codein.map.MarkerManager;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.model.bean.ChanaUploadAuthBean;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.ThinkBean;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.ui.activity.ChanaPlayActivity;
import tv.everest.codein.ui.activity.ExerciseDetailActivity;
import tv.everest.codein.ui.dialog.UpdateApkDialog;
import tv.everest.codein.util.MapUtil;
import tv.everest.codein.view.InsLoadingView;
import tv.everest.codein.viewmodel.MainViewModel;

/**
 * Page 0 of MainActivity: the map with the party and think cards over it, the exercise list in
 * the left drawer and the chat list in the right one, opened from the indicator. MainViewModel
 * does the requests and calls back into this fragment.
 */
public class MainFragment extends BaseFragment<FragmentMainBinding> implements ExerciseFragment.OnExerciseItemClickListener {

    /**
     * Created in initData, so it is null between initViews and initData; onLocationChanged,
     * openRoomById and setOnlineStatus check for that.
     */
    private MainViewModel viewModel;
    private AMap aMap;
    private MarkerManager markerManager;
    /**
     * The marker of the room whose card is open, or null once the cards are hidden.
     */
    private MapMarker selectedMarker;
    /**
     * The party whose card is shown; it is null while a circle card or no card is shown.
     * markPartyJoined and the result for request 750 act only on it.
     */
    private PartyBean currentParty;
    private ExerciseFragment exerciseFragment;
    private RecentContactFragment recentContactFragment;
    /**
     * A room asked for before initData ran; it is held until then and opened once.
     */
    private String pendingRoomId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The MapView must get onCreate before its map is read.
        binding.mapView.onCreate(savedInstanceState);
        aMap = binding.mapView.getMap();
        MapUtil.initMap(aMap, activity);
        markerManager = new MarkerManager(binding.mapView, aMap);

        exerciseFragment = new ExerciseFragment();
        exerciseFragment.setHeaderMaskView(binding.mb);
        exerciseFragment.setToolbarLayout(binding.exerciseTitle);
        exerciseFragment.setOnExerciseFragmentItemClickListener(this);
        recentContactFragment = new RecentContactFragment();
        // Both child fragments are added in one transaction, with the drawer containers as their
        // parents.
        getChildFragmentManager().beginTransaction()
                .add(R.id.left_drawer, exerciseFragment)
                .add(R.id.right_drawer, recentContactFragment)
                .commit();
        // The indicator gets the drawer layout and both drawers so it can open and close them;
        // dismissOverlays closes them through it.
        binding.indicator.bindDrawer(binding.drawerLayout, binding.leftDrawer, binding.rightDrawer);
    }

    @Override
    protected void initData() {
        viewModel = new MainViewModel(activity, binding, false);
        viewModel.setFragment(this);
        binding.setViewModel(viewModel);
        viewModel.checkUpdate();
        viewModel.syncSettings();
        viewModel.refreshStatus();
        viewModel.loadCircleRooms();
        viewModel.checkUnreadBadge();
        // A room MainActivity asked for before this page was set up opens now.
        if (pendingRoomId != null) {
            openRoomById(pendingRoomId);
            pendingRoomId = null;
        }
    }

    @Override
    protected void onLocationChanged(AMapLocation location) {
        if (viewModel != null && location != null) {
            // Each location fix that arrives once a view model exists reloads the nearby exercises
            // at that latitude and longitude; fixes before initData are dropped.
            viewModel.loadNearbyExercises(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * MainActivity opens the intent's team notification or room id itself, through openRoomById.
     */
    public void parseIntent(Intent intent) {
    }

    /**
     * Opens the room's card; before this page is set up, the room waits for initData.
     */
    public void openRoomById(String roomId) {
        // Calling twice before initData keeps only the last room id.
        if (viewModel != null) viewModel.focusRoom(null, roomId);
        else pendingRoomId = roomId;
    }

    public void selectRoomMarker(MapMarker marker, String roomId) {
        selectedMarker = marker;
        // The camera moves only when the marker has a position; the group chat loads either way,
        // even for a null marker.
        if (marker != null && marker.getLatLng() != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getLatLng()));
        }
        viewModel.loadGroupChat(marker, roomId);
    }

    public void openGroupChat(GroupChatInfo info, String roomId, MapMarker marker) {
        selectedMarker = marker;
        // The info is stored on the binding first so bindPartyInfo can copy it onto the party
        // card. A party wins over a circle, and info with neither leaves the cards as they are.
        binding.setGroupChatInfo(info);
        if (info != null && info.getParty() != null) {
            bindPartyInfo(info.getParty());
        } else if (info != null && info.getCircle() != null) {
            bindCircleInfo(info.getCircle(), roomId);
        }
    }

    /**
     * A circle's room has its own card; it takes the party card's place.
     */
    public void bindCircleInfo(CircleDetailBean circle, String roomId) {
        hide(binding.subExerciseInfoCard);
        currentParty = null;
        // The cast holds because show returns the stub's own binding type.
        SubGroupChatCardBinding card = (SubGroupChatCardBinding) show(binding.subGroupChatCard);
        card.circleName.setText(circle.getName());
        card.setViewModel(viewModel);
        card.setRoomId(roomId);
    }

    public void bindPartyInfo(PartyBean party) {
        currentParty = party;
        hide(binding.subGroupChatCard);
        binding.exerciseName2.setText(party.getName());
        SubExerciseInfoCardBinding card = (SubExerciseInfoCardBinding) show(binding.subExerciseInfoCard);
        card.exerciseName.setText(party.getName());
        // A party without a POI shows an empty place name.
        card.exercisePoiName.setText(party.getPoi() == null ? "" : party.getPoi().getName());
        card.setMainViewModel(viewModel);
        // Copies the info from the last openGroupChat call, so a rebind through setInParty or
        // updateMemberMarkers keeps it.
        card.setGroupChatInfo(binding.getGroupChatInfo());
    }

    /**
     * Takes the freshly loaded party as the current one and rebinds its card.
     */
    public void updateMemberMarkers(PartyBean party) {
        bindPartyInfo(party);
    }

    public void loadPartyDetail(PartyBean party) {
        viewModel.loadParty(party.getId());
    }

    // in_party "2" means joined.
    public void setInParty(PartyBean party, boolean inParty) {
        // Anything other than joined writes "0", and the card is rebound at once with the new
        // value.
        party.setIn_party(inParty ? "2" : "0");
        bindPartyInfo(party);
    }

    public void markPartyJoined(String partyId) {
        // Ignored unless the id matches the party whose card is open; for example, a join for
        // another party while this card is shown changes nothing.
        if (currentParty != null && TextUtils.equals(currentParty.getId(), partyId)) {
            setInParty(currentParty, true);
        }
    }

    public PartyBean getCurrentParty() {
        return currentParty;
    }

    public void hidePartyCard() {
        hide(binding.subExerciseInfoCard);
        hide(binding.subGroupChatCard);
        // Both selections are cleared with the cards, so later markPartyJoined calls and 750
        // results do nothing until a card opens again.
        currentParty = null;
        selectedMarker = null;
    }

    /**
     * The party card stays; the think cards over it are closed.
     */
    public void showListMode() {
        hideUserThinkCard();
        hideThinkListCard();
    }

    public void hideUserThinkCard() {
        hide(binding.subUserThinkCard);
    }

    public void hideThinkListCard() {
        hide(binding.subThinkListCard);
    }

    /**
     * Shows the think list card with the refreshed think.
     */
    public void updateThinkBean(ThinkBean fresh, ThinkBean old) {
        show(binding.subThinkListCard);
    }

    public void onSingChanaLoaded(List<ChanaResultBean> result, InsLoadingView loadingView, String id) {
        // The loading view is marked READ before playback opens.
        if (loadingView != null) loadingView.setStatus(InsLoadingView.Status.READ);
        showSingChana(result);
    }

    /**
     * Plays one user's chana, as a single group.
     */
    public void showSingChana(List<ChanaResultBean> result) {
        // Null or empty results open nothing.
        if (result == null || result.isEmpty()) return;
        List<List<ChanaResultBean>> groups = new ArrayList<>();
        groups.add(result);
        // The extras carry initType 4, the list holding one group, the first entry's uid as the
        // selection, and an empty Rect as the bounds.
        startActivity(new Intent(activity, ChanaPlayActivity.class).putExtra("initType", 4)
                .putExtra("result", (Serializable) groups)
                .putExtra("selectId", result.get(0).getUid())
                .putExtra("bounds", new Rect()));
        // Zero animations open the player with no transition.
        activity.overridePendingTransition(0, 0);
    }

    public void showUpdateDialog(UpdateBean.UpgradeBean upgrade) {
        new UpdateApkDialog(activity, upgrade)
                .setListener(new UpdateApkDialog.OnApkDownloadedListener() {
                    @Override
                    public void onDownloaded(File file) {
                        // The install starts as soon as the dialog reports the file.
                        installApk(file);
                    }
                }).show();
    }

    private void installApk(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // The installer reads the APK through a content URI, so it needs the read-URI grant; the
        // authority is the package name plus ".fileprovider" and has to match the manifest's
        // provider.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        startActivity(install);
    }

    /**
     * The chat list's upload does the work and shows the progress.
     */
    public void uploadVideo(ChanaUploadAuthBean authBean, String filePath) {
        recentContactFragment.startVideoUpload(authBean, filePath);
    }

    /**
     * Reconnected (state 1): the status is fetched again and the circle topics resubscribed.
     */
    public void setOnlineStatus(int state) {
        // Any other state is ignored, as is a reconnect before initData.
        if (state == 1 && viewModel != null) {
            viewModel.refreshStatus();
            viewModel.loadCircleRooms();
        }
    }

    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // Hiding the keyboard also hides the emoji container; showing it leaves the container as
        // it is.
        if (!isShow) binding.nimEmojiContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPermissionGranted(String permissionName) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 750: the exercise settings screen may have changed the party.
        if (requestCode == 750 && resultCode == Activity.RESULT_OK && currentParty != null) {
            viewModel.refreshParty(currentParty.getId());
        }
    }

    public boolean isOverlayShowing() {
        // An uninflated card counts as hidden, so this check never inflates anything.
        return binding.drawerLayout.isDrawerOpen(Gravity.LEFT) || binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)
                || isShown(binding.subExerciseInfoCard) || isShown(binding.subGroupChatCard) || isShown(binding.subThinkListCard) || isShown(binding.subUserThinkCard);
    }

    public void dismissOverlays() {
        // Closes the drawers, then the think cards, then the party or circle card along with its
        // selection.
        binding.indicator.closeAllPanels();
        showListMode();
        hidePartyCard();
    }

    public AMap getAMap() {
        return aMap;
    }

    public MapMarker getSelectedItem() {
        return selectedMarker;
    }

    /**
     * Returns the marker manager made in initViews.
     */
    public MarkerManager getSessionManager() {
        return markerManager;
    }

    public ExerciseFragment getExerciseFragment() {
        return exerciseFragment;
    }

    public SubExerciseInfoCardBinding getExerciseInfoCard() {
        // Each card getter returns null until that stub has been shown once.
        return (SubExerciseInfoCardBinding) binding.subExerciseInfoCard.getBinding();
    }

    public SubThinkBackContainerBinding getThinkBackContainer() {
        return (SubThinkBackContainerBinding) binding.subThinkBackContainer.getBinding();
    }

    public SubThinkListCardBinding getThinkListCard() {
        return (SubThinkListCardBinding) binding.subThinkListCard.getBinding();
    }

    public SubUserThinkCardBinding getUserThinkCard() {
        return (SubUserThinkCardBinding) binding.subUserThinkCard.getBinding();
    }

    @Override
    public void onItemPrimaryClick(PartyBean partyItem) {
        openExercise(partyItem);
    }

    @Override
    public void onItemSecondaryClick(PartyBean partyItem) {
        HomeFragment.openPartyChat(activity, partyItem);
    }

    @Override
    public void onItemTertiaryClick(PartyBean partyItem) {
        // Applies to the exercise through the view model instead of opening its detail screen, as
        // the other two actions do.
        viewModel.applyToExercise(partyItem.getId(), "", "1");
    }

    private void openExercise(PartyBean party) {
        startActivity(new Intent(activity, ExerciseDetailActivity.class).putExtra("partyId", party.getId()));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    // The cards are view stubs, inflated on first show.
    private ViewDataBinding show(ViewStubProxy stub) {
        // Inflates only once; later shows just make the root visible again.
        if (!stub.isInflated()) {
            stub.getViewStub().inflate();
        }
        stub.getRoot().setVisibility(View.VISIBLE);
        return stub.getBinding();
    }

    private static void hide(ViewStubProxy stub) {
        // Hiding an uninflated stub does nothing, so no stub is inflated just to be hidden.
        if (stub.isInflated()) stub.getRoot().setVisibility(View.GONE);
    }

    private static boolean isShown(ViewStubProxy stub) {
        return stub.isInflated() && stub.getRoot().getVisibility() == View.VISIBLE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded to keep rendering and to release its
        // resources.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because the binding may be null by this point.
        if (binding != null) binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the binding may be null by this point.
        if (binding != null) binding.mapView.onDestroy();
    }
}
