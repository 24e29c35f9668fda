/*
 * Shows the profile of the user whose uid is stored under key_uid, plus a three-column grid of
 * chana results, and opens the edit, settings, play and make screens from it. initViews sets up
 * the layout and reads the account argument, which initData then passes to loadSingChana. The
 * profile is read first from the local database, shown at once if found and reloaded through the
 * view model a second later; every non-null profile shown is written back to that database.
 * Incoming events remove a chana result, replace or reload the profile, or reload the chana list.
 */
package tv.everest.codein.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentUserCenterBinding;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.activity.ChanaMakeActivity;
import tv.everest.codein.ui.activity.ChanaPlayActivity;
import tv.everest.codein.ui.activity.SettingActivity;
import tv.everest.codein.ui.activity.UserInfoEditActivity;
import tv.everest.codein.ui.adapter.ChanaListAdapter;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.viewmodel.UserCenterViewModel;

public class UserCenterFragment extends BaseFragment<FragmentUserCenterBinding> {
    private UserCenterViewModel viewModel;

    /**
     * Both strings are stored as arguments and read back at the end of initViews.
     */
    public static UserCenterFragment newInstance(String account, String addFriendMsg) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putString("addFriendMsg", addFriendMsg);
        fragment.setArguments(args);
        return fragment;
    }


    private List<ChanaResultBean> chanaList = new ArrayList<>();
    private ChanaListAdapter chanaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        // Pushes the header down by the status bar height so it is not drawn beneath it.
        headerParams.topMargin = AppUtils.getStatusBarHeight();
        binding.headerLayout.setLayoutParams(headerParams);

        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);

        // post() defers this until after layout, when logoutText has a real width; read earlier
        // the width would be 0 and the divider would collapse.
        binding.logoutText.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams dividerParams = (FrameLayout.LayoutParams) binding.divider.getLayoutParams();
                dividerParams.width = binding.logoutText.getWidth();
                binding.divider.setLayoutParams(dividerParams);
            }
        });

        // Vertical scrolling is turned off so the outer scroll view handles scrolling.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        chanaAdapter = new ChanaListAdapter(activity, chanaList, true);

        // Each cell gets 10 dp above and 5 dp on each side, so neighbouring cells end up 10 dp
        // apart horizontally.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = AppUtils.dip2px(10.0F);
                outRect.left = AppUtils.dip2px(5.0F);
                outRect.right = AppUtils.dip2px(5.0F);
            }
        });
        binding.recyclerView.setAdapter(chanaAdapter);

        // Arguments are read after the views are set up; account stays null when none were passed.
        Bundle bundle = getArguments();
        if (bundle != null) {
            account = bundle.getString("account");
            addFriendMsg = bundle.getString("addFriendMsg");
        }
    }

    private String account, addFriendMsg;

    @Override
    protected void initListeners() {
        super.initListeners();
        // The avatar container, nickname, list container and signature each open the same edit
        // screen with fromRegist false, sliding it up from the bottom.
        binding.fragmentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, UserInfoEditActivity.class)
                        .putExtra("fromRegist", false));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });

        binding.nicknameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, UserInfoEditActivity.class)
                        .putExtra("fromRegist", false));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });

        binding.listContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, UserInfoEditActivity.class)
                        .putExtra("fromRegist", false));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });

        binding.signText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, UserInfoEditActivity.class)
                        .putExtra("fromRegist", false));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });

        binding.settingsIcon.setOnClickListener(view -> openSettings(view));

        chanaAdapter.setOnItemClickListener(new ChanaListAdapter.OnChanaClickListener() {
            @Override
            public void onChanaClick(ChanaResultBean result, View view) {
                // The play screen takes a list of lists, so the single clicked result is wrapped
                // twice.
                List<List<ChanaResultBean>> resultList = new ArrayList<>();
                resultList.add(Arrays.asList(result));

                // The cell's visible bounds are shifted down by the status bar height and passed
                // as "bounds", and the default window transition is turned off with (0, 0).
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                rect.top += AppUtils.getStatusBarHeight();
                rect.bottom += AppUtils.getStatusBarHeight();
                startActivity(new Intent(activity, ChanaPlayActivity.class)
                        .putExtra("initType", 4)
                        .putExtra("result", (Serializable) resultList)
                        .putExtra("selectId", result.getUid())
                        .putExtra("bounds", rect));
                activity.overridePendingTransition(0, 0);
            }

            @Override
            public void onEmptyClick() {
                // Opens the make screen when the empty cell is clicked.
                startActivity(new Intent(activity, ChanaMakeActivity.class));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });
    }

    //打开设置页面
    private void openSettings(View view) {
        // The result of the settings screen comes back with request code 502.
        startActivityForResult(new Intent(activity, SettingActivity.class), 502);
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * Refills chanaList in place because the adapter was built on that same list instance;
     * assigning a new list would leave the adapter showing the old one.
     */
    public void setChanaResults(List<ChanaResultBean> results) {
        chanaList.clear();
        chanaList.addAll(results);
        chanaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // The view model is created only once, so a repeated initData reuses it.
        if (viewModel == null) {
            viewModel = new UserCenterViewModel(activity, binding, false);
        }
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // Looks up the cached profile by the uid stored under key_uid; unique() yields null when
        // there is no row, and then the view model loads it instead.
        UserInfo userInfo = CodeinApp.getInstance().getDaoSession()
                .getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        if (userInfo == null) {
            viewModel.loadUserInfo();
        } else {
            showUserInfo(userInfo);
            // With a cached profile shown, a second load is scheduled 1000 ms later to refresh it.
            AppUtils.postDelayed(() -> reloadUserInfo(), 1000L);
        }
        // Runs in both branches; account comes from the arguments read in initViews.
        viewModel.loadSingChana(account);
    }

    private void reloadUserInfo() {
        viewModel.loadUserInfo();
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        switch (messageInfo.type) {
            case 9103:
                // Removes only the first result whose id equals the event's id, then refreshes the
                // grid; with no match the list is unchanged.
                String chana_id = messageInfo.id;
                for (int i = 0; i < chanaList.size(); i++) {
                    if (TextUtils.equals(chanaList.get(i).getId(), chana_id)) {
                        chanaList.remove(i);
                        break;
                    }
                }
                chanaAdapter.notifyDataSetChanged();
                break;
            case 9107:
                // The payload is shown as the profile, which also stores it in the database.
                UserInfo userInfo = (UserInfo) messageInfo.payload;
                showUserInfo(userInfo);
                break;
            // Reloads the profile from the database rather than taking it from the event.
            case 9138:
                //个人信息变更
                showUserInfo((UserInfo) CodeinApp.getInstance().getDaoSession()
                        .getUserInfoDao().queryBuilder()
                        .where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique());
                break;
            // Reloads the chana results for this account.
            case 9137:
                viewModel.loadSingChana(account);
                break;
        }
    }

    public void showUserInfo(UserInfo userInfo) {
        // A null profile is ignored, so a missing database row leaves the screen unchanged.
        if (userInfo == null) {
            return;
        }
        // Storing each shown profile keeps the row that initData reads in step with the screen.
        CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);
        // Glide rejects loads for a destroyed activity, so the avatar is skipped then while the
        // binding update below still runs.
        if (!activity.isDestroyed()) {
            // The first entry of img_urls is the avatar when that list is non-empty, otherwise
            // headimg; the AnimalAvatarUtil placeholder shows while it loads.
            GlideApp.with(activity).asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load(userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0 ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg())
                    .into(binding.avatarImage);
        }
        binding.setUserInfo(userInfo);
    }

    /**
     * Returns the account argument, null when none was given.
     */
    public String getAccount() {
        return account;
    }
}
