/*
 * Lists friends to invite, with a toggle icon on each row and optional coloring of the search
 * query inside names. A friend whose account is in selectedAccounts shows the yzhdz icon with the
 * toggle disabled; other friends show quxiao when the bean is checked and add8 otherwise. Tapping
 * the icon flips between add8 and quxiao based on the icon being shown and calls onInvite or
 * onCancelInvite, while a row tap calls onItemClick through the position tag. The last row gets a
 * 110 dp bottom margin.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemInviteFriendsBinding;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.util.StringUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AnimalAvatarUtil;

public class InviteFriendsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<FriendListBean> friends = new ArrayList<>();
    private OnInviteChangeListener listener;
    /**
     * Accounts in this list get the yzhdz icon and a disabled toggle; it is held by reference from
     * the constructor.
     */
    private List<String> selectedAccounts = new ArrayList<>();
    /**
     * Null until setQueryString is called; a null or empty query shows names without coloring.
     */
    private String queryString;
    /**
     * Fixed at construction; when false, names are never colored whatever the query is.
     */
    private boolean highlightMatch;

    public InviteFriendsAdapter(Context mContext, List<FriendListBean> friends, boolean highlightMatch, List<String> selectedAccounts) {
        this.mContext = mContext;
        this.friends = friends;
        this.highlightMatch = highlightMatch;
        this.selectedAccounts = selectedAccounts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInviteFriendsBinding itemInviteFriendsBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invite_friends, parent, false);
        itemInviteFriendsBinding.getRoot().setOnClickListener(this);
        return new InviteViewHolder(itemInviteFriendsBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ItemInviteFriendsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The margin must be set on every row because a recycled last row keeps its 110 dp
        // otherwise.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        if (position == friends.size() - 1) {
            layoutParams.bottomMargin = AppUtils.dip2px(110);
        } else {
            layoutParams.bottomMargin = AppUtils.dip2px(0);
        }
        binding.getRoot().setLayoutParams(layoutParams);

        FriendListBean bean = friends.get(position);
        // With no user info the avatar and name are not set by this bind.
        if (bean.getUserInfo() != null) {
            GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(bean.getUserInfo().getAvatar()).into(binding.avatar);

            if (!highlightMatch || TextUtils.isEmpty(queryString)) {
                binding.nameText.setText(bean.getUserInfo().getName());
            } else {
                // When shouldSkipHighlight returns true the name is shown plain even though a
                // query is set.
                if (StringUtils.shouldSkipHighlight(queryString)) {
                    binding.nameText.setText(bean.getUserInfo().getName());
                } else {
                    // highlight the matched part of the name
                    int index = bean.getUserInfo().getName().indexOf(queryString);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bean.getUserInfo().getName());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.ww_6491ff));
                    if (index >= 0) {
                        spannableStringBuilder.setSpan(foregroundColorSpan, index, index + queryString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.nameText.setText(spannableStringBuilder);
                }
            }
        }

        // A null account matches only if selectedAccounts itself holds a null entry.
        String account = bean.getUserInfo() != null ? bean.getUserInfo().getAccount() : null;
        if (has(account)) {
            binding.addImage.setImageResource(R.drawable.yzhdz);
            // A disabled icon does not run its click handler on taps, so these friends cannot be
            // toggled.
            binding.addImage.setEnabled(false);
        } else {
            // Enabled again explicitly because the recycled view may have been disabled for an
            // earlier row.
            binding.addImage.setEnabled(true);
            if (bean.isChecked()) {
                binding.addImage.setImageResource(R.drawable.quxiao);
            } else {
                binding.addImage.setImageResource(R.drawable.add8);
            }
        }

        // The lambda keeps this bind's binding and position for the toggle below.
        binding.addImage.setOnClickListener(view -> handleInviteToggle(binding, position, view));
    }

    /**
     * The drawn icon, not the bean, decides the direction. The icon is changed here before the
     * listener runs, and the bean's checked flag is left for the caller to update.
     */
    private void handleInviteToggle(ItemInviteFriendsBinding binding, int position, View view) {
        if (listener == null)
            return;
        // the current icon tells whether the friend is selected or not
        if (binding.addImage.getDrawable().getCurrent().getConstantState() == mContext.getResources().getDrawable(R.drawable.add8).getConstantState()) {
            binding.addImage.setImageResource(R.drawable.quxiao);
            listener.onInvite(position);
        } else if (binding.addImage.getDrawable().getCurrent().getConstantState() == mContext.getResources().getDrawable(R.drawable.quxiao).getConstantState()) {
            binding.addImage.setImageResource(R.drawable.add8);
            listener.onCancelInvite(position);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Returns the live list itself, so changes made through it affect what the adapter shows.
     */
    public List<FriendListBean> getData() {
        return friends;
    }

    public FriendListBean getFriendAt(int position) {
        return friends.get(position);
    }

    /**
     * Only stores the query; rows change on their next bind, so the caller must notify the
     * adapter.
     */
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    /**
     * Row taps report the position from the view tag set at the last bind.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(((Integer) v.getTag()));
        }
    }

    class InviteViewHolder extends RecyclerView.ViewHolder {

        public InviteViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setItemClickListener(OnInviteChangeListener listener) {
        this.listener = listener;
    }

    public interface OnInviteChangeListener {
        void onInvite(int position);

        void onCancelInvite(int position);

        void onItemClick(int position);
    }

    /**
     * Linear scan with TextUtils.equals, so an empty list gives false and a null account matches a
     * null entry.
     */
    private boolean has(String account) {
        boolean has = false;
        for (int i = 0; i < selectedAccounts.size(); i++) {
            if (TextUtils.equals(account, selectedAccounts.get(i))) {
                has = true;
                break;
            }
        }
        return has;
    }
}
