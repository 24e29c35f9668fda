/*
 * Lists friends with an avatar, a name and a toggle icon for picking them, and can colour the
 * current search keyword inside each name. A tap on the row reports its position through the tag
 * written at bind time, and a tap on the icon swaps it between the "add8" and "quxiao" drawables
 * and reports onSelected or onUnselected. The icon's starting state comes from the bean's
 * isChecked at bind, but a tap reads the state back from the drawable on screen and never changes
 * the bean, so the listener has to keep isChecked in step before the row is rebound.
 * setQueryString only stores the keyword; nothing is redrawn until the caller notifies the
 * adapter.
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
import tv.everest.codein.model.bean.AitListBean;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.StringUtils;

public class AitFriendsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    /**
     * Held by reference; getData hands back this same list, not a copy.
     */
    private List<AitListBean> data = new ArrayList<>();
    /**
     * Null until setQueryString is called, which renders every name without highlighting.
     */
    private String queryString;
    /**
     * Fixed at construction; when false, names are always shown plain whatever the query is.
     */
    private boolean shouldShowQueryText;

    public AitFriendsAdapter(Context mContext, List<AitListBean> data, boolean shouldShowQueryText) {
        this.mContext = mContext;
        this.data = data;
        this.shouldShowQueryText = shouldShowQueryText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemInviteFriendsBinding itemMineBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invite_friends, viewGroup, false);
        // The adapter itself handles every row tap and finds the row from the view's tag.
        itemMineBinding.getRoot().setOnClickListener(this);
        return new FriendViewHolder(itemMineBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Boxed to an Integer tag that onClick casts back to find the tapped position.
        viewHolder.itemView.setTag(i);
        ItemInviteFriendsBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        AitListBean bean = data.get(i);
        if (null != bean) {
            GlideApp.with(mContext)
                    .asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load(bean.getImg())
                    .into(binding.avatar);

            // TextUtils.isEmpty covers both a null and an empty query, so either one shows the
            // plain name.
            if (!shouldShowQueryText || TextUtils.isEmpty(queryString)) {
                binding.nameText.setText(bean.getName());
            } else if (StringUtils.shouldSkipHighlight(queryString)) {
                binding.nameText.setText(bean.getName());
            } else {
                // highlight the matched query inside the name
                int index = bean.getName().indexOf(queryString);
                CharSequence text = bean.getName();

                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.ww_6491ff));
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match from
                // taking the colour.
                spannableBuilder.setSpan(redSpan, index, index + queryString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.nameText.setText(spannableBuilder);
            }
        }

        // The "quxiao" drawable marks a picked friend and "add8" an unpicked one; onCheckToggled
        // relies on this pairing.
        if (bean.isChecked()) {
            binding.addImage.setImageResource(R.drawable.quxiao);
        } else {
            binding.addImage.setImageResource(R.drawable.add8);
        }

        // The lambda is rebuilt on each bind so it carries the position this holder currently
        // shows.
        binding.addImage.setOnClickListener(v -> onCheckToggled(binding, i, v));
    }

    /**
     * Reads the current state by comparing the ConstantState of the drawable on screen with
     * freshly loaded copies of both resources, since drawables loaded from the same resource share
     * one ConstantState. When neither matches, or no listener is set, the icon is left as it is.
     * The bean's isChecked is not touched here.
     */
    private void onCheckToggled(ItemInviteFriendsBinding binding, int i, View v) {
        if (null != listener) {
            if (binding.addImage.getDrawable().getCurrent().getConstantState() == mContext.getResources().getDrawable(R.drawable.add8).getConstantState()) {
                binding.addImage.setImageResource(R.drawable.quxiao);
                listener.onSelected(i);
            } else if (binding.addImage.getDrawable().getCurrent().getConstantState() == mContext.getResources().getDrawable(R.drawable.quxiao).getConstantState()) {
                binding.addImage.setImageResource(R.drawable.add8);
                listener.onUnselected(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<AitListBean> getData() {
        return data;
    }

    public AitListBean getItem(int position) {
        return data.get(position);
    }

    /**
     * Only stores the keyword; call notifyDataSetChanged or similar afterwards to redraw the
     * highlighting.
     */
    public void setQueryString(String keyWord) {
        this.queryString = keyWord;
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {
        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Shared by row taps and icon taps; while it is null, neither kind of tap has any effect.
     */
    private OnItemActionListener listener;

    @Override
    public void onClick(View view) {
        // The tag was set in onBindViewHolder, so the position is the one from the last bind.
        if (listener != null)
            listener.onItemClick((Integer) view.getTag());
    }

    public void setItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onSelected(int position);

        void onUnselected(int position);
    }
}
