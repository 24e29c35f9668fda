package tv.everest.codein.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentHomeBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.ui.activity.ExerciseDetailActivity;
import tv.everest.codein.ui.activity.P2PMessageActivity;
import tv.everest.codein.util.PrefsUtils;

/**
 * The home screen: a pager of the main tabs, exercises, map, chats, cards and the signed-in user's
 * circles, opening on the map.
 * Exercise list taps open the exercise's detail screen.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements ExerciseFragment.OnExerciseItemClickListener {
    private static final int MAP_PAGE = 1;

    // Made with the fragment, so a notification intent can reach the map before the views exist.
    private final MapFragment mapFragment = new MapFragment();
    private final List<BaseFragment> tabs = Arrays.<BaseFragment>asList(new ExerciseFragment(), mapFragment,
            new RecentContactFragment(), new BrushFragment(), CircleListFragment.newInstance(String.valueOf(PrefsUtils.getLong("key_uid"))));
    private ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((ExerciseFragment) tabs.get(0)).setOnExerciseFragmentItemClickListener(this);
        pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setOffscreenPageLimit(tabs.size());
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        pager.setCurrentItem(MAP_PAGE);
        ((ViewGroup) binding.getRoot()).addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
    }

    /**
     * The host pager holds only this page, so there is nothing to coordinate with it.
     */
    public void setViewPager(ViewPager viewPager) {
    }

    /**
     * A custom notification names a user; the map selects that user's marker and is brought up.
     */
    public void handleIntent(Intent intent) {
        if (mapFragment.handleNotificationIntent(intent) && pager != null) {
            pager.setCurrentItem(MAP_PAGE);
        }
    }

    public boolean isMapVisible() {
        return pager != null && pager.getCurrentItem() == MAP_PAGE;
    }

    /**
     * Back on the map first closes the selected user's card, then leaves the screen.
     */
    public void handleBackPressed() {
        if (mapFragment.isCardShown()) {
            mapFragment.clearSelection();
        } else {
            activity.finishAfterTransition();
        }
    }

    @Override
    public void onItemPrimaryClick(PartyBean partyItem) {
        openExercise(partyItem);
    }

    @Override
    public void onItemSecondaryClick(PartyBean partyItem) {
        openPartyChat(activity, partyItem);
    }

    /** The chat button of a party the user is in opens the party's team chat. */
    static void openPartyChat(Activity activity, PartyBean party) {
        activity.startActivity(new Intent(activity, P2PMessageActivity.class).putExtra("contactId", party.getRoom_id())
                .putExtra("sessionTypeEnum", 1).putExtra("partyId", ""));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    @Override
    public void onItemTertiaryClick(PartyBean partyItem) {
        openExercise(partyItem);
    }

    // The detail screen offers join and quit itself.
    private void openExercise(PartyBean party) {
        startActivity(new Intent(activity, ExerciseDetailActivity.class).putExtra("partyId", party.getId()));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }
}
