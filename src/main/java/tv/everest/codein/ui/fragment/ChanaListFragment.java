/*
 * Shows one account's posted videos in a fixed three-column grid and opens the player or the maker
 * when the user taps. The account comes in as a fragment argument and is read in initData, which
 * builds ChanaListViewModel and asks it to load that account's list. setResults replaces the
 * contents of the list the adapter was built with. Bus messages keep the grid current: type 9103
 * drops the item whose id matches, and type 9137 reloads from the view model.
 */
package tv.everest.codein.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentChanaListBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.ui.activity.ChanaMakeActivity;
import tv.everest.codein.ui.activity.ChanaPlayActivity;
import tv.everest.codein.ui.adapter.ChanaListAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.viewmodel.ChanaListViewModel;

public class ChanaListFragment extends BaseFragment<FragmentChanaListBinding> {

    private String account;

    private ChanaListViewModel listViewModel;
    private ChanaListAdapter listAdapter;
    private List<ChanaResultBean> results = new ArrayList<>();

    /**
     * Use this factory so the account reaches initData through the arguments bundle.
     */
    public static ChanaListFragment newInstance(String account) {
        ChanaListFragment fragment = new ChanaListFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return binding.recyclerView;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Vertical scrolling is turned off on the grid itself; the grid is exposed through
        // getScrollableView for the host to use.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listAdapter = new ChanaListAdapter(activity, results, isOwnAccount());
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Outer columns get 16dp at the screen edge and 8dp inside, so each gap between
                // cells totals 16dp; for example position 5 is column 2 and gets left 8dp, right
                // 16dp.
                outRect.top = AppUtils.dip2px(10.0f);
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = AppUtils.dip2px(16.0f);
                    outRect.right = AppUtils.dip2px(8.0f);
                } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = AppUtils.dip2px(8.0f);
                    outRect.right = AppUtils.dip2px(8.0f);
                } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.left = AppUtils.dip2px(8.0f);
                    outRect.right = AppUtils.dip2px(16.0f);
                }
            }
        });
        binding.recyclerView.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            account = bundle.getString("account");
        }

        // The view model gets this fragment's binding, and the binding gets the fragment itself.
        listViewModel = new ChanaListViewModel(activity, binding, false);
        binding.setFragment(this);

        listViewModel.loadChanaList(account);
    }

    @Override
    protected void initListeners() {
        listAdapter.setOnItemClickListener(new ChanaListAdapter.OnChanaClickListener() {
            @Override
            public void onChanaClick(ChanaResultBean resultBean, View view) {
                // The player takes a list of lists, so the tapped item is wrapped as a single
                // group holding one element.
                List<List<ChanaResultBean>> iteders = new ArrayList<>();
                iteders.add(Arrays.asList(new ChanaResultBean[]{resultBean}));
                Rect bounds = new Rect();
                // The tapped cell's on-screen rectangle, shifted down by the status bar height, is
                // passed to the player as bounds along with the item's uid.
                view.getGlobalVisibleRect(bounds);
                bounds.top += AppUtils.getStatusBarHeight();
                bounds.bottom += AppUtils.getStatusBarHeight();
                startActivity(new Intent(activity, ChanaPlayActivity.class).putExtra("initType", 4)
                        .putExtra("result", (Serializable) iteders)
                        .putExtra("selectId", resultBean.getUid())
                        .putExtra("bounds", bounds));
                // close page exit animation
                activity.overridePendingTransition(0, 0);
            }

            @Override
            public void onEmptyClick() {
                // Tapping the empty cell opens the maker with a slide-up transition.
                startActivity(new Intent(activity, ChanaMakeActivity.class));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });
    }

    /**
     * The contents are swapped in place rather than the field being reassigned, because the
     * adapter was built with this list.
     */
    public void setResults(List<ChanaResultBean> results) {
        this.results.clear();
        this.results.addAll(results);
        listAdapter.notifyDataSetChanged();
    }

    private boolean isOwnAccount() {
        // An empty or missing account counts as the signed-in user, as does a string equal to the
        // stored key_uid value.
        return TextUtils.isEmpty(account) || TextUtils.equals(account, Long.valueOf(PrefsUtils.getLong("key_uid")) + "");
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);

        if (messageInfo.type == 9103) {
            String id = messageInfo.id;
            // Removes the first result whose id matches and stops; when nothing matches, the list
            // is unchanged.
            for (int i = 0; i < results.size(); i++) {
                if (TextUtils.equals(results.get(i).getId(), id)) {
                    results.remove(i);
                    break;
                }
            }
            // Refreshes the grid whether or not an item was removed.
            listAdapter.notifyDataSetChanged();
            return;
        }

        if (messageInfo.type == 9137) {
            // Type 9137 reloads the whole list for the same account.
            listViewModel.loadChanaList(account);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chana_list;
    }
}
