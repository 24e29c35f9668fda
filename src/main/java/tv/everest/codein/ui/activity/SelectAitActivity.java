/*
 * Lets the user pick members of a group chat to mention, then hands the picks back to the calling
 * screen. The room id from the intent goes to the view model, and loadMembers turns a group info
 * object into a sorted full list. A second list holds the name matches while the search box has
 * text. Picks from either list go through addSelected, which appends to selectedBeans and to a row
 * of avatar views in the same order. removeSelected relies on that order to find which avatar to
 * animate away, and the confirm button returns selectedBeans as the result.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.GlideApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySelectAitBinding;
import tv.everest.codein.model.bean.AitListBean;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.ui.adapter.AitFriendsAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PinYinUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.viewmodel.SelectAitViewModel;

public class SelectAitActivity extends BaseActivity<ActivitySelectAitBinding> {
    private SelectAitViewModel viewModel;
    private String roomId;
    /**
     * Adapter over allFriends, built with false for the flag that the search adapter receives as
     * true.
     */
    private AitFriendsAdapter friendsAdapter;
    private AitFriendsAdapter searchAdapter;
    /**
     * Members other than the current user, sorted by pinyin initial. Only loadMembers fills it,
     * and it appends without clearing first.
     */
    private List<AitListBean> allFriends = new ArrayList<>();
    /**
     * Holds the same bean objects as allFriends, so a checked flag set through one list shows in
     * the other once that adapter refreshes.
     */
    private List<AitListBean> searchResults = new ArrayList<>();
    /**
     * Picked beans in pick order. Entry i here matches child i of the avatar row, which
     * removeSelected depends on. A bean stays here until its removal animation ends.
     */
    private List<AitListBean> selectedBeans = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 修复沉浸式模式
        LinearLayout.LayoutParams layoutParams = (
                LinearLayout.LayoutParams) binding.top.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.top.setLayoutParams(layoutParams);
        // roomId stays null when there is no intent or no extra, and it is passed to
        // fetchGroupChat as is.
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("roomId");
        }

        binding.friendsListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters hold the live lists, so later changes only need notifyDataSetChanged
        // rather than new adapters.
        friendsAdapter = new AitFriendsAdapter(this, allFriends, false);
        binding.friendsListRecyclerView.setAdapter(friendsAdapter);
        binding.searchFriendsListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new AitFriendsAdapter(this, searchResults, true);
        binding.searchFriendsListRecyclerView.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {
        // Uses the roomId read in initViews.
        viewModel = new SelectAitViewModel(this, binding, false);
        viewModel.fetchGroupChat(roomId);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // Picks in the full list only change the picked set. Because search hits are the same
        // objects, the flag change also reaches search rows.
        friendsAdapter.setItemClickListener(new AitFriendsAdapter.OnItemActionListener() {

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSelected(int position) {
                binding.touxiangContainer.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                addSelected(friendsAdapter.getItem(position));
            }

            @Override
            public void onUnselected(int position) {
                removeSelected(friendsAdapter.getItem(position));
            }
        });
        searchAdapter.setItemClickListener(new AitFriendsAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSelected(int position) {
                // A pick made in the search results also refreshes the full list, through
                // setFriendChecked, which finds the bean by id.
                binding.touxiangContainer.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                addSelected(searchAdapter.getItem(position));
                setFriendChecked(searchAdapter.getItem(position), true);
            }

            @Override
            public void onUnselected(int position) {
                removeSelected(searchAdapter.getItem(position));
                setFriendChecked(searchAdapter.getItem(position), false);
            }
        });
        binding.search.setOnEdClickListener(new SearchLayout.EditListener() {
            @Override
            public void onCancel() {
                binding.friendsListRecyclerView.setVisibility(View.VISIBLE);
                binding.searchFriendsListRecyclerView.setVisibility(View.GONE);
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextInput(String text) {
                // Empty text still switches to the search list but leaves the previous results in
                // place. Otherwise the results are rebuilt from scratch, and the query is handed
                // to the adapter before the refresh.
                binding.friendsListRecyclerView.setVisibility(View.GONE);
                binding.searchFriendsListRecyclerView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(text)) {
                    searchAdapter.setQueryString(text);
                    searchResults.clear();
                    filterFriends(text);
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTextCleared() {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });
        binding.back.setOnClickListener(this::onBackClick);
        binding.sendInvite.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                // Returns the picked beans under key aitList, in pick order and each flagged
                // checked.
                intent.putExtra("aitList", (Serializable) selectedBeans);
                setResult(RESULT_OK, intent);
                onBackIntercepted();
            }
        });
    }

    private void onBackClick(View view) {
        onBackIntercepted();
    }

    /**
     * Case-sensitive substring match on the display name, scanning allFriends in its sorted order,
     * so the results keep that order. For example, with names Anna, Ann and Bob, the text Ann
     * gives Anna and Ann, while ann gives nothing. Callers clear searchResults first.
     */
    private void filterFriends(String text) {
        for (int i = 0; i < allFriends.size(); i++) {
            AitListBean bean = allFriends.get(i);
            if (bean.getName().contains(text)) {
                searchResults.add(bean);
            }
        }
    }

    /**
     * Sets the flag on the first full-list bean with the same id. The whole full list is refreshed
     * even when no id matches.
     */
    public void setFriendChecked(AitListBean aitListBean, boolean isChecked) {
        for (int i = 0; i < allFriends.size(); i++) {
            AitListBean friendBean = allFriends.get(i);
            if (TextUtils.equals(aitListBean.getId(), friendBean.getId())) {
                friendBean.setChecked(isChecked);
                break;
            }
        }
        friendsAdapter.notifyDataSetChanged();
    }

    /**
     * Used when an avatar is removed, and the bean may not be in the current results. In that case
     * only the refresh happens.
     */
    public void setSearchChecked(AitListBean aitListBean, boolean isChecked) {
        for (int i = 0; i < searchResults.size(); i++) {
            AitListBean bean = searchResults.get(i);
            if (TextUtils.equals(aitListBean.getId(), bean.getId())) {
                bean.setChecked(isChecked);
                break;
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    public void addSelected(AitListBean bean) {
        selectedBeans.add(bean);
        bean.setChecked(true);
        // The label becomes the confirm text followed by the count in brackets; for example, three
        // picks give confirm(3).
        binding.sendInvite.setText(getString(R.string.confirm) + "(" + selectedBeans.size() + ")");
        binding.sendInvite.setVisibility(View.VISIBLE);
        final View view = View.inflate(this, R.layout.item_horizontal_friend_show, null);
        ImageView imageView = view.findViewById(R.id.img);
        final ImageView imageViewRemove = view.findViewById(R.id.delete);
        // The remove icon carries the bean id so that onRemoveClick can find the bean again.
        imageViewRemove.setTag(bean.getId());
        GlideApp.with(this)
                .asBitmap()
                .load(bean.getImg())
                .into(imageView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 5dp on each side and 15dp above and below, converted to pixels.
        params.leftMargin = AppUtils.dip2px(5);
        params.rightMargin = AppUtils.dip2px(5);
        params.topMargin = AppUtils.dip2px(15);
        params.bottomMargin = AppUtils.dip2px(15);
        view.setLayoutParams(params);
        binding.touxiangList.addView(view);
        // Grows the avatar from zero to full size around its centre over 300 ms. The
        // anticipate-overshoot curve makes it briefly pass full size, and fillAfter keeps the end
        // state.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator());
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
        imageViewRemove.setOnClickListener(this::onRemoveClick);
    }

    private void onRemoveClick(View view) {
        // The tag is the id set in addSelected. A null lookup means the bean is no longer in the
        // selection, and then nothing happens.
        String uid = (String) view.getTag();
        AitListBean bean = findSelectedById(uid);
        if (bean == null)
            return;
        removeSelected(bean);
        // Clears the flag in both lists, since the bean may have been picked from either one.
        setFriendChecked(bean, false);
        setSearchChecked(bean, false);
    }

    private AitListBean findSelectedById(String value) {
        for (int i = 0; i < selectedBeans.size(); i++) {
            if (TextUtils.equals(value, selectedBeans.get(i).getId())) {
                return selectedBeans.get(i);
            }
        }
        return null;
    }


    /**
     * Clears the flag at once, but drops the bean and its avatar only when the 300 ms shrink ends.
     * Until then, selectedBeans and the avatar row still line up. If no id matches, only the flag
     * changes.
     */
    public void removeSelected(final AitListBean bean) {
        bean.setChecked(false);
        for (int i = 0; i < selectedBeans.size(); i++) {
            if (selectedBeans.get(i).getId().equals(bean.getId())) {
                final int j = i;
                // Correct only while child i of the avatar row belongs to selectedBeans entry i.
                // Both grow by appending in addSelected and shrink together in onAnimationEnd.
                final View view = binding.touxiangList.getChildAt(i);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator());
                scaleAnimation.setFillAfter(true);
                view.startAnimation(scaleAnimation);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.touxiangList.removeView(view);
                        // Drops the first entry equal to this bean object, not a lookup by id.
                        selectedBeans.remove(bean);
                        // With nothing left, the avatar strip, divider and confirm button are
                        // hidden. Otherwise the count in the label is refreshed.
                        if (selectedBeans.size() == 0) {
                            binding.touxiangContainer.setVisibility(View.GONE);
                            binding.line.setVisibility(View.GONE);
                            binding.sendInvite.setVisibility(View.GONE);
                        } else {
                            binding.sendInvite.setText(getString(R.string.confirm) + "(" + selectedBeans.size() + ")");
                            binding.sendInvite.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            }
        }
    }

    @Override
    protected void onKeyboardChange(boolean visible, int keyBoardHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.sendInvite.getLayoutParams();
        // The confirm button sits 20dp above the bottom while the keyboard shows, and 38dp above
        // it otherwise.
        if (visible) {
            layoutParams.bottomMargin = AppUtils.dip2px(20);
        } else {
            layoutParams.bottomMargin = AppUtils.dip2px(38);
        }
        binding.sendInvite.setLayoutParams(layoutParams);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        // Both the back view and the confirm button end here, closing after any running transition
        // and with a slide animation.
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_ait;
    }

    /**
     * Builds full-list entries from party members when kind is 0, or from circle members when kind
     * is 1. Any other kind adds nothing but still sorts and refreshes. The current user, matched
     * by the stored key_uid number as a string, is skipped. Each entry gets the upper-cased first
     * letter of its pinyin, or # when that letter is not A to Z. getPinYin must return non-empty
     * text, or substring throws.
     */
    public void loadMembers(GroupChatInfo info) {
        if ("0".equals(info.getKind())) {
            List<PartyBean.MemberBean> list = info.getParty().getMember();
            for (int i = 0; i < list.size(); i++) {
                PartyBean.MemberBean bean = list.get(i);
                // 内吧只需要展示群里面其他人
                if (bean.getUid().equals(PrefsUtils.getLong("key_uid") + ""))
                    continue;
                String pinYin = PinYinUtil.getPinYin(bean.getNickname());
                String first = pinYin.substring(0, 1).toUpperCase();
                AitListBean aitListBean = new AitListBean();
                // For example, pinyin starting with z gives Z, and pinyin starting with a digit
                // gives #.
                if (first.matches("[A-Z]")) {
                    aitListBean.setPinYin(first);
                } else {
                    aitListBean.setPinYin("#");
                }
                aitListBean.setId(bean.getUid());
                aitListBean.setName(bean.getNickname());
                aitListBean.setImg(bean.getHeadimg());
                allFriends.add(aitListBean);
            }
        } else if ("1".equals(info.getKind())) {
            List<CircleDetailBean.MemberBean> list = info.getCircle().getMember();
            for (int i = 0; i < list.size(); i++) {
                CircleDetailBean.MemberBean bean = list.get(i);
                // 内吧只需要展示群里面其他人
                if (bean.getUid().equals(PrefsUtils.getLong("key_uid") + ""))
                    continue;
                String pinYin = PinYinUtil.getPinYin(bean.getNickname());
                String first = pinYin.substring(0, 1).toUpperCase();
                AitListBean aitListBean = new AitListBean();
                if (first.matches("[A-Z]")) {
                    aitListBean.setPinYin(first);
                } else {
                    aitListBean.setPinYin("#");
                }
                aitListBean.setId(bean.getUid());
                aitListBean.setName(bean.getNickname());
                aitListBean.setImg(bean.getHeadimg());
                allFriends.add(aitListBean);
            }
        }
        Collections.sort(allFriends, new PinyinComparator());
        friendsAdapter.notifyDataSetChanged();
    }

    /**
     * Orders A to Z initials first and everything else after. For a one-character string the hash
     * equals its char code, so A is 65, Z is 90 and # is 35. Comparing B with # gives -1, so B
     * comes first even though 35 is smaller. A against C gives 65 - 67 = -2. Equal initials
     * compare as 0, and Collections.sort is stable, so members keep their incoming order within a
     * letter.
     */
    class PinyinComparator implements Comparator {
        public int comparePinyin(AitListBean bean1, AitListBean bean2) {
            int hashCode1 = bean1.getPinYin().toUpperCase().hashCode();
            int hashCode2 = bean2.getPinYin().toUpperCase().hashCode();
            boolean bigger1;
            boolean bigger2;

            if (hashCode1 >= "A".hashCode() && hashCode1 <= "Z".hashCode()) {
                bigger1 = false;
            } else {
                bigger1 = true;
            }
            if (hashCode2 >= "A".hashCode() && hashCode2 <= "Z".hashCode()) {
                bigger2 = false;
            } else {
                bigger2 = true;
            }
            if (bigger1 && !bigger2) {
                return 1;
            } else if (!bigger1 && bigger2) {
                return -1;
            } else {
                return hashCode1 - hashCode2;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            return comparePinyin((AitListBean) o1, (AitListBean) o2);
        }
    }
}
