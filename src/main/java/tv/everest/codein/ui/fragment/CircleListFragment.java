/*
 * Shows one account's circles in a paged list, with the signed-in user's own circles moved ahead
 * inside each page. initData reads the account argument, connects the adapter to the circles list
 * and requests the first page from CircleListViewModel, passing the current count. The load-more
 * listener asks again with the grown count. A bus message of type 9110 carries a Circle that
 * addCircles sorts, appends and uses to decide whether more pages can be loaded.
 */
package tv.everest.codein.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentCircleListBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.Circle;
import tv.everest.codein.ui.activity.CircleDetailActivity;
import tv.everest.codein.ui.activity.CreateCircleActivity;
import tv.everest.codein.ui.adapter.CirclesAdapter;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.viewmodel.CircleListViewModel;

public class CircleListFragment extends BaseFragment<FragmentCircleListBinding> {

    private String account;

    private CircleListViewModel viewModel;
    private CirclesAdapter circlesAdapter;
    private List<Circle.CircleBean> circles = new ArrayList<>();

    // circles owned by the current user come first
    private static Comparator<Circle.CircleBean> comp = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            // The raw Comparator hands over plain Objects, so both sides are cast before
            // comparing.
            return compareBeans((Circle.CircleBean)o1, (Circle.CircleBean)o2);
        }

        // Own circles sort before others and every other pair ties; for example owners [other, me,
        // other, me] become [me, me, other, other], and Collections.sort is stable, so ties keep
        // their incoming order.
        public int compareBeans(Circle.CircleBean bean1, Circle.CircleBean bean2) {
            // Ownership means the owner string equals the stored key_uid value written as a
            // decimal string.
            boolean isOwn1 = bean1.getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid")));
            boolean isOwn2 = bean2.getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid")));

            if (isOwn1 && isOwn2) {
                return 0;
            }

            if (isOwn1 && !isOwn2) {
                return -1;
            }

            if (!isOwn1 && isOwn2) {
                return 1;
            }

            if (!isOwn1 && !isOwn2) {
                return 0;
            }

            return 0;
        }
    };

    public static CircleListFragment newInstance(String account) {
        CircleListFragment fragment = new CircleListFragment();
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
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            account = bundle.getString("account");
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        circlesAdapter = new CirclesAdapter(activity, circles, isOwnAccount());
        binding.recyclerView.setAdapter(circlesAdapter);

        viewModel = new CircleListViewModel(activity, binding, false);
        // The list is emptied first, so the first request always passes 0 as its count.
        circles.clear();
        viewModel.loadCircleList(account, circles.size());
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The loading indicator is told to finish after a delay of 1000 ms, separately
                // from when the data actually arrives.
                binding.refreshLayout.finishLoadMore(1000);
                if (viewModel != null) {
                    // The current item count is the paging argument, so each request follows on
                    // from what is already shown.
                    viewModel.loadCircleList(account, circles.size());
                }
            }
        });

        circlesAdapter.setItemClickListener(new CirclesAdapter.OnCircleActionListener() {
            @Override
            public void onItemClick(int position) {
                activity.startActivity(new Intent(activity, CircleDetailActivity.class)
                        .putExtra("circleId", circlesAdapter.getCircle(position).getId()));
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }

            @Override
            public void onLocationPermChanged(String searchKey, int page) {
                // Search requests go straight to the view model with the adapter's key and page.
                viewModel.searchCircles(searchKey, page);
            }

            @Override
            public void onAddCircleClick() {
                startActivity(new Intent(activity, CreateCircleActivity.class));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        if (messageInfo.type == 9110) {
            // The payload must be a Circle for this type, since it is cast without a check.
            addCircles((Circle)messageInfo.payload);
        }
    }

    public String getAccount() {
        return account;
    }

    private boolean isOwnAccount() {
        return TextUtils.isEmpty(account) || TextUtils.equals(account, Long.valueOf(PrefsUtils.getLong("key_uid")) + "");
    }

    public void addCircles(Circle circle) {
        // A page of fewer than 10 entries is taken as the last one; for example 7 turns load-more
        // off, while 10 keeps it on.
        if (circle.getCircle().size() < 10) {
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
        }
        List<Circle.CircleBean> circleBeans = circle.getCircle();
        // Only the incoming page is sorted before it is appended, so own circles lead within each
        // page but not across the whole list.
        sortCircles(circleBeans);
        circles.addAll(circleBeans);
        circlesAdapter.notifyDataSetChanged();
    }

    private void sortCircles(List<Circle.CircleBean> circles) {
        // An empty page returns before sorting, and addCircles then appends nothing.
        if (circles.size() == 0) {
            return;
        }

        Collections.sort(circles, comp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_list;
    }
}
