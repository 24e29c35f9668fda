/*
 * Builds one card page per user entry for a ViewPager and can repeat the list three times over so
 * that the pager wraps around. instantiateItem maps any pager position back to a list index with
 * modulo and fills the card from the bean. Type 0 shows memo, camera and share controls; type 1
 * shows a chat or add-friend button, chosen by asking the NIM friend service. Clicks go to
 * OnCardActionListener. In loop mode, startUpdate runs before each pager update and jumps the
 * current page from either end to the middle copy, so scrolling never reaches an edge.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemUserThinkVpBinding;
import tv.everest.codein.model.bean.UsersThinkVPBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.view.InsLoadingView;

public class CardPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<UsersThinkVPBean> items;
    private View mView;
    private OnCardActionListener listener;
    /**
     * Page count in loop mode: three times the list size read in the constructor. It is not
     * recomputed if the list later changes size. For example, 4 items give 12 pages.
     */
    private final int MAX_VALUE;

    private boolean loop;

    public CardPagerAdapter(Context context, List<UsersThinkVPBean> userVPBeans, boolean loop, OnCardActionListener listener) {
        this.listener = listener;
        this.items = userVPBeans;
        this.mContext = context;
        // Reads items through getItemSize, so it must run after the assignment of items above.
        MAX_VALUE = getItemSize() * 3;
        this.loop = loop;
    }

    @Override
    public int getCount() {
        int itemSize = getItemSize();
        if (itemSize == 0) {
            return 0;
        }

        // Without loop, each list entry maps to exactly one page.
        return loop ? MAX_VALUE : itemSize;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Folds a looped position back onto the list. With 4 items, page 9 shows item 1. Pages are
        // only requested when getCount is nonzero, so itemSize is not 0 here.
        position = position % getItemSize();
        // Inflated without a parent; the view is added to the container at the end of this method.
        ItemUserThinkVpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_user_think_vp, null, false);
        UsersThinkVPBean data = items.get(position);
        GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(data.getUserImg()).into(binding.headImg);
        binding.nickname.setText(data.getUserName());
        // Avatar ring state: NONE when chana_count is 0 or less, UNREAD when any are unviewed,
        // otherwise READ.
        if (data.getChana_count() <= 0)
            binding.headImg.setStatus(InsLoadingView.Status.NONE);
        else if (data.getChana_unview() > 0)
            binding.headImg.setStatus(InsLoadingView.Status.UNREAD);
        else
            binding.headImg.setStatus(InsLoadingView.Status.READ);
        binding.headImg.setOnClickListener((view) -> onAvatarClick(data, binding, view));
        // Any type other than 0 or 1 sets neither control group, so both keep their layout
        // defaults.
        if (data.getType() == 0) {
            binding.myCando.setVisibility(View.VISIBLE);
            binding.userCando.setVisibility(View.GONE);
            Drawable drawable = AppUtils.getDrawable(R.drawable.bianji);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would draw at zero size. The icon sits left of the prompt text when there is no
            // memo, and right of the memo text otherwise.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (TextUtils.isEmpty(data.getTodoMemo())) {
                binding.memo.setText(mContext.getString(R.string.set_memo));
                binding.memo.setCompoundDrawables(drawable, null, null, null);
            } else {
                binding.memo.setText(data.getTodoMemo());
                binding.memo.setCompoundDrawables(null, null, drawable, null);
            }

            binding.camera.setOnClickListener((view) -> onCloseClick(view));
            binding.memo.setOnClickListener((view) -> onMemoClick(data, binding, view));
            binding.share.setOnClickListener((view) -> onShareClick(data, view));
        } else if (data.getType() == 1) {
            binding.myCando.setVisibility(View.GONE);
            binding.userCando.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getTodoMemo())) {
                binding.memo.setVisibility(View.GONE);
            } else {
                binding.memo.setVisibility(View.VISIBLE);
                binding.memo.setText(data.getTodoMemo());
            }
            // Friend status is read once, when the page is created, and stays until the pager
            // creates the page again.
            if (isMyFriend(data.getUserId())) {
                binding.chat.setText(mContext.getString(R.string.chat));
                binding.chat.setOnClickListener((view) -> onChatClick(data, view));
            } else {
                binding.chat.setText(mContext.getString(R.string.add_friend));
                binding.chat.setOnClickListener((view) -> onAddFriendClick(data, view));
            }
        }
        // Overwritten by every page creation, so getView returns the page the pager created most
        // recently, which is not always the one on screen.
        mView = binding.getRoot();
        container.addView(mView);

        return mView;
    }

    private void onAvatarClick(UsersThinkVPBean data, ItemUserThinkVpBinding binding, View view) {
        if (listener != null)
            listener.onAvatarClick(data.getUserId(), binding.headImg);
    }

    private void onCloseClick(View view) {
        if (listener != null)
            listener.onCloseClick();
    }

    private void onMemoClick(UsersThinkVPBean data, ItemUserThinkVpBinding binding, View view) {
        if (listener != null)
            listener.onMemoClick(data.getTodoId(), data.getTodoMemo(), binding.memo);
    }

    private void onShareClick(UsersThinkVPBean data, View view) {
        if (listener != null)
            listener.share(data.getTodoId());
    }

    private void onChatClick(UsersThinkVPBean data, View view) {
        if (listener != null)
            listener.onChatClick(data.getUserId());
    }

    private void onAddFriendClick(UsersThinkVPBean data, View view) {
        if (listener != null)
            listener.onAddFriendClick(data.getUserId());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        // The page object is the view itself, which is also why isViewFromObject can compare by
        // identity.
        container.removeView((View) object);
    }

    /**
     * 初始化到中间位置
     */
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);

        int itemSize = getItemSize();

        //如果大小为 0, 则不走这个逻辑
        if (itemSize == 0) {
            return;
        }

        // Example with 4 items and MAX_VALUE 12: page 0 jumps to (12/4/2)*4 = 4, and last page 11
        // jumps to 4 + 11%4 = 7. Both land on the same item in the middle copy.
        if (loop) {
            //这里偷个懒实现无限循环
            ViewPager vp = (ViewPager) container;
            int currentItem = vp.getCurrentItem();
            if (currentItem == 0) {
                currentItem = getStartPosition();
            } else if (currentItem == getCount() - 1) {
                currentItem = getOffsetPosition(currentItem % itemSize);
            }
            // Passing false skips the scroll animation, so the jump is not visible.
            vp.setCurrentItem(currentItem, false);
        }
    }

    /**
     * 获取 items 的长度
     */
    private int getItemSize() {
        return (items == null) ? 0 : items.size();
    }

    /**
     * 获取开始位置,这里取了最大值的中间
     */
    private int getStartPosition() {
        int itemSize = getItemSize();
        // Integer division rounds down to a whole copy boundary. With 3 items and MAX_VALUE 9,
        // (9/3/2)*3 = 3, the first index of the middle copy.
        return (MAX_VALUE / itemSize / 2) * itemSize;
    }

    /**
     * 获取当前试图的偏移量
     */
    public int getOffsetPosition(int position) {
        int itemSize = getItemSize();

        // Adds position to the start of the middle copy; a position below itemSize stays within
        // that copy.
        return ((MAX_VALUE / itemSize / 2) * itemSize) + position;
    }

    public View getView() {
        return mView;
    }

    private boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    public void setListener(OnCardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each click handler above skips its callback when no listener is set.
     */
    public interface OnCardActionListener {

        void onAvatarClick(String userId, InsLoadingView statusView);

        void onMemoClick(String todoId, String todoMemo, TextView memoView);

        void onCloseClick();

        void share(String todoId);

        void onChatClick(String userId);

        void onAddFriendClick(String userId);

    }
}
