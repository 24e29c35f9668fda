/*
 * Lists one user's posts, chosen by the "account" extra, through DynamicPresenter, which gets the
 * loading pager, binding and account and runs the first load (arguments 0 and 10) in initData and
 * again in reload. Tapping a post opens DynamicDetailsActivity with the post id and the author's
 * IM user info, taken from the SDK's local cache or fetched first. The like button likes or
 * unlikes through the presenter according to like_status. Owner-only views are shown only when
 * account matches the stored uid.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityDynamicBinding;
import tv.everest.codein.presenter.DynamicPresenter;
import tv.everest.codein.model.bean.DynamicBean;
import tv.everest.codein.ui.adapter.DynamicAdapter;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ResourceUtils;

@LDPProtect
public class DynamicActivity extends BaseActivity<ActivityDynamicBinding> {

    public DynamicAdapter adapter;
    /**
     * The adapter is built over this same list instance.
     */
    public List<DynamicBean> items = new ArrayList<>();
    private String account;
    private DynamicPresenter presenter;

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        ActivityStack.getInstance().finishActivity(getClass());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        params.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimen(R.dimen.y98);
        binding.headerLayout.setLayoutParams(params);

        Intent intent = getIntent();
        if (intent != null) {
            account = intent.getStringExtra("account");
        }

        adapter = new DynamicAdapter(this, items, account);

        // canScrollVertically returns false, so the RecyclerView does not scroll vertically on its
        // own.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // ownerLayout and ownerView are hidden for anyone who is not the owner.
        binding.ownerLayout.setVisibility(isOwner() ? View.VISIBLE : View.GONE);

        if (!isOwner()) {
            binding.ownerView.setVisibility(View.GONE);
        }
    }

    public boolean isOwner() {
        // An empty or null account never counts as the owner; otherwise the account must equal the
        // stored uid as a string.
        return !TextUtils.isEmpty(account) && TextUtils.equals(account, "" + PrefsUtils.getLong("key_uid"));
    }

    @Override
    protected void initData() {
        // reload calls presenter, so it relies on this method having already created it.
        presenter = new DynamicPresenter(loadingPager, this, binding, true);
        binding.setPresenter(presenter);
        presenter.setAccount(account);
        presenter.loadDynamics(account, 0, 10);
    }

    @Override
    protected void reload() {
        // Retries with the same arguments as the first load.
        presenter.loadDynamics(account, 0, 10);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // 跳转到动态详情页面
        adapter.setItemClickListener(new DynamicAdapter.DynamicItemListener() {
            @Override
            public void onItemClick(int position) {
                // Uses the locally cached user info when there is one; otherwise it fetches it and
                // opens the details from the callback. position is captured for that later call.
                NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(account);
                if (null != nimUserInfo) {
                    startActivity(new Intent(DynamicActivity.this, DynamicDetailsActivity.class)
                            .putExtra("dynamicId", adapter.getItem(position).getId())
                            .putExtra("user", nimUserInfo));
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(account);
                    NIMClient.getService(UserService.class).fetchUserInfo(list)
                            .setCallback(new RequestCallback<List<NimUserInfo>>() {
                                @Override
                                public void onSuccess(List<NimUserInfo> nimUserInfos) {
                                    // Only the first returned user is used; an empty or null
                                    // result opens nothing.
                                    if (null != nimUserInfos && nimUserInfos.size() > 0) {
                                        NimUserInfo userInfo = nimUserInfos.get(0);
                                        startActivity(new Intent(DynamicActivity.this, DynamicDetailsActivity.class)
                                                .putExtra("dynamicId", adapter.getItem(position).getId())
                                                .putExtra("user", userInfo));
                                    }
                                }

                                @Override
                                public void onFailed(int i) {

                                }

                                @Override
                                public void onException(Throwable throwable) {

                                }
                            });
                }
            }

            @Override
            public void onLikeClick(int position, DynamicBean dynamicBean) {
                // like_status 0 sends a like and 1 sends an unlike; any other value does nothing.
                if (dynamicBean.getLike_status() == 0) {
                    presenter.like(dynamicBean);
                } else if (dynamicBean.getLike_status() == 1) {
                    presenter.unlike(dynamicBean);
                }
            }
        });
    }
}
