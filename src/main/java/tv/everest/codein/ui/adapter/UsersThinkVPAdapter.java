package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemUserThinkVpBinding;
import tv.everest.codein.model.bean.UsersThinkVPBean;

public class UsersThinkVPAdapter extends PagerAdapter {


    private List<UsersThinkVPBean> beans = new ArrayList<>();

    private Context mContext;

    /**
     * The page the pager last made primary; it stays null until setPrimaryItem is first called.
     */
    private View currentView;

    private ViewPager viewPager;

    private OnTodoActionListener listener;

    /**
     * Bean index of the last edit or removal, -1 until then. After an edit, getItemPosition
     * rebuilds only pages tagged with it.
     */
    private int position = -1;

    /** True while a removal is being applied, so every page is rebuilt. */
    private boolean rebuildAll = false;

    public UsersThinkVPAdapter(Context context, List<UsersThinkVPBean> beans, ViewPager viewPager){
        this.mContext = context;
        this.beans = beans;
        this.viewPager = viewPager;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentView = (View) object;
    }

    public View getCurrentView(){
        return currentView;
    }

    // Two extra pages at the edges let the pager loop around
    @Override
    public int getCount() {
        // With three beans there are five pages, 0 to 4, showing beans 0, 1, 2, 0 and 1. One bean
        // gives a single page, and an empty list gives two blank pages.
        return beans.size() == 1 ? beans.size() : beans.size()+2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with no parent; it is added to the container below.
        ItemUserThinkVpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_user_think_vp, null,false);
        if (beans.size()>0){
            // Converts a page index to a bean index. The negative branch adds the size back, so -1
            // with three beans becomes 2.
            position = position %beans.size();
            if (position < 0){
                position = beans.size()+position;
            }
            UsersThinkVPBean bean = beans.get(position);
            GlideApp.with(mContext).asBitmap().load(bean.getUserImg()).into(binding.headImg);
            binding.nickname.setText(bean.getUserName());
            if (TextUtils.isEmpty(bean.getTodoMemo())){
                binding.memo.setVisibility(View.GONE);
            } else {
                binding.memo.setVisibility(View.VISIBLE);
                binding.memo.setText(bean.getTodoMemo());
            }

            // Type 0 shows the edit and share buttons, and type 1 shows chat or add-friend. Any
            // other type leaves the layout's default visibility.
            if (bean.getType() == 0){
                binding.myCando.setVisibility(View.VISIBLE);
                binding.chat.setVisibility(View.GONE);
                binding.camera.setOnClickListener(v -> onEditClick(bean,v));
                binding.share.setOnClickListener(v -> onShareClick(bean,v));
            }else if (bean.getType() == 1){
                binding.myCando.setVisibility(View.GONE);
                binding.chat.setVisibility(View.VISIBLE);
                // Friend status is read when the page is built, so the button label changes only
                // when the page is rebuilt.
                if (isMyFriend(bean.getUserId())){
                    binding.chat.setText(mContext.getString(R.string.chat));
                    binding.chat.setOnClickListener(v -> onChatClick(bean,v));
                }else {
                    binding.chat.setText(mContext.getString(R.string.add_friend));
                    binding.chat.setOnClickListener(v -> onAddFriendClick(bean,v));
                }
            }
        }
        // For a non-empty list the tag is the bean index; for an empty list it is the raw page
        // index. getItemPosition compares against this value.
        binding.getRoot().setTag(position);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    private void onEditClick(UsersThinkVPBean bean, View view){
        if (listener != null){
            listener.onEditTodo(bean.getTodoId(), bean.getTodoMemo());
        }
    }

    private void onShareClick(UsersThinkVPBean bean, View view){
        if (listener != null){
            listener.share(bean.getTodoId());
        }
    }

    private void onChatClick(UsersThinkVPBean bean, View view){
        if (listener != null){
            listener.onChat(bean.getUserId());
        }
    }

    private void onAddFriendClick(UsersThinkVPBean bean, View view){
        if (listener != null){
            listener.onAddFriend(bean.getUserId());
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page's root view is itself the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        // A single bean means a single page with no edges to jump from.
        if (beans.size() == 1){
            return;
        }
        int positon = viewPager.getCurrentItem();
        // With three beans, page 0 shows bean 0 and jumps to page 3, which also shows bean 0. Page
        // 4 shows bean 1 and jumps to page 1. Passing false makes the switch instant, so it is not
        // seen.
        if (positon == 0){
            viewPager.setCurrentItem(beans.size(),false);
        } else if (positon == beans.size()+2-1){
            viewPager.setCurrentItem(1,false);
        }
    }

    public void updateItemMemo(int position, String memo){
        if (beans.size()>0){
            // The index is reduced modulo the size, so page 3 with three beans edits bean 0. Every
            // page tagged 0, both page 0 and page 3, is then rebuilt.
            position = position%beans.size();
            beans.get(position).setTodoMemo(memo);
            this.position = position;
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position){
        if (beans.size()>0){
            position = position%beans.size();
            // The index is recorded before removal. Every page is rebuilt, since later beans shift.
            this.position = position;
            beans.remove(position);
            // The flag is raised only around notifyDataSetChanged, so it affects just the
            // getItemPosition calls the pager makes while handling that notification.
            rebuildAll = true;
            notifyDataSetChanged();
            rebuildAll = false;
        }
    }

    public UsersThinkVPBean getItemBean(int position){
        if (beans.size()>0){
            // A page index is accepted and reduced modulo the size; an empty list returns null.
            position = position%beans.size();
            return beans.get(position);
        }
        return null;
    }

    private boolean isMyFriend(String userId){
        // Asks the NIM friend service directly each time a type-1 page is built.
        return NIMClient.getService(FriendService.class).isMyFriend(userId);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        View view = (View) object;
        // Tags matching the recorded index return POSITION_NONE, so those pages are destroyed and
        // re-instantiated. During a removal every page is rebuilt. Otherwise all other pages are
        // kept as they are.
        return rebuildAll || position == (int)view.getTag() ? POSITION_NONE : POSITION_UNCHANGED;
    }

    public void setOnTodoActionListener(OnTodoActionListener listener){
        this.listener = listener;
    }

    public interface OnTodoActionListener{
        void onEditTodo(String todoId, String todoMemo);
        void onChat(String userId);
        void onAddFriend(String userId);
        void share(String todoId);
    }
}
