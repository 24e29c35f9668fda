/*
 * Shows a swipeable list of members taken from one of two lists. The mode picks the list: 0 uses
 * party members, 1 uses circle members, and any other mode gives an empty list. Each bind resets
 * the row's slide position and sets the holder's swipeOffset, which the holder reports through
 * getProgress. It also routes the delete and row taps to the one OnMultiClickListener, passing the
 * bound position. In party mode a member whose user_kind parses to 2 gets offset 0 and
 * buildBgImage shown; in circle mode the row at position 0 gets the same treatment. getUidAt and
 * isSelectableAt use the same mode switch, so callers can ask about a row without reaching into
 * the lists.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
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
import tv.everest.codein.databinding.ItemExerciseMemberForAcBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.slideswaphelper.SlideProgressProvider;

public class ExerciseMemberForAcAdapter extends RecyclerView.Adapter {

    private Context mContext;
    // 0: party members, 1: circle members
    private final int mode;
    /**
     * Replaced by the constructor argument; only the list for the current mode is ever read, so
     * the other one is never touched.
     */
    private List<PartyBean.MemberBean> partyMembers = new ArrayList<>();
    private List<CircleDetailBean.MemberBean> circleMembers = new ArrayList<>();
    private OnMultiClickListener listener;

    /**
     * Keeps references to the caller's lists, not copies, so later changes to them show up after a
     * notify call.
     */
    public ExerciseMemberForAcAdapter(Context mContext, int mode, List<PartyBean.MemberBean> partyMembers, List<CircleDetailBean.MemberBean> circleMembers) {
        this.mContext = mContext;
        this.mode = mode;
        this.partyMembers = partyMembers;
        this.circleMembers = circleMembers;
    }

    /**
     * Reads the uid from the list for the current mode and returns "" for any other mode; an
     * out-of-range position throws from List.get.
     */
    public String getUidAt(int position) {
        if (mode == 0) {
            return partyMembers.get(position).getUid();
        } else if (mode == 1) {
            return circleMembers.get(position).getUid();
        }
        return "";
    }

    /**
     * Mirrors the locking used in onBindViewHolder. In party mode a user_kind of "2" gives false
     * and "1" gives true, and text that is not a number throws NumberFormatException. In circle
     * mode only the first row is unselectable, and any other mode gives false.
     */
    public boolean isSelectableAt(int position) {
        if (mode == 0) {
            return Integer.parseInt(partyMembers.get(position).getUser_kind()) != 2;
        } else if (mode == 1) {
            return position != 0;
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever rows move.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExerciseMemberForAcBinding itemExerciseForAcBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_exercise_member_for_ac, parent, false);
        return new ExerciseMemberVH(itemExerciseForAcBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stores the position on the row view; it is overwritten on every bind.
        holder.itemView.setTag(position);
        ItemExerciseMemberForAcBinding binding = DataBindingUtil.bind(holder.itemView);
        // A recycled view may have been left slid by its previous row, so it is put back at zero
        // before reuse.
        binding.slideItemLayout.setTranslationX(0);
        if (mode == 0) {
            PartyBean.MemberBean bean = partyMembers.get(position);
            if (Integer.parseInt(bean.getUser_kind()) == 2) {
                ((ExerciseMemberVH) holder).swipeOffset = 0;
                binding.buildBgImage.setVisibility(View.VISIBLE);
            } else {
                ((ExerciseMemberVH) holder).swipeOffset = AppUtils.dip2px(61);
                binding.buildBgImage.setVisibility(View.GONE);
            }
            GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(bean.getHeadimg()).into(binding.avatarImage);
            binding.nameText.setText(bean.getNickname());
            // In party mode the delete view reports onSelectClick, while circle mode below reports
            // onRemoveClick.
            binding.deleteText.setOnClickListener(view -> handleSelectClick(position, view));
        } else if (mode == 1) {
            CircleDetailBean.MemberBean bean = circleMembers.get(position);
            if (position == 0) {
                ((ExerciseMemberVH) holder).swipeOffset = 0;
                binding.buildBgImage.setVisibility(View.VISIBLE);
            } else {
                ((ExerciseMemberVH) holder).swipeOffset = AppUtils.dip2px(61);
                binding.buildBgImage.setVisibility(View.GONE);
            }
            GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(bean.getHeadimg()).into(binding.avatarImage);
            binding.nameText.setText(bean.getNickname());
            binding.deleteText.setOnClickListener(view -> handleRemoveClick(position, view));
        }
        // Each lambda keeps the position from the time of binding, and that is the value the
        // listener receives.
        binding.containerLayout.setOnClickListener(view -> handleItemClick(position, view));
    }

    /**
     * The view argument is not used; with no listener set the tap is dropped.
     */
    private void handleSelectClick(int position, View view) {
        if (listener != null) {
            listener.onSelectClick(position);
        }
    }

    private void handleRemoveClick(int position, View view) {
        if (listener != null) {
            listener.onRemoveClick(position);
        }
    }

    private void handleItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list for the current mode, so an unknown mode shows no rows.
        if (mode == 0) {
            return partyMembers.size();
        } else if (mode == 1) {
            return circleMembers.size();
        }
        return 0;
    }

    public void setOnMultiClickListener(OnMultiClickListener listener) {
        this.listener = listener;
    }

    public class ExerciseMemberVH extends RecyclerView.ViewHolder implements SlideProgressProvider {

        /**
         * Set on every bind: 0 for locked rows, otherwise 61 dp in pixels.
         */
        public int swipeOffset;

        public ExerciseMemberVH(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public float getProgress() {
            return swipeOffset;
        }
    }

    /**
     * A single listener receives all three kinds of tap, each with the bound position.
     */
    public interface OnMultiClickListener {
        void onSelectClick(int position);

        void onRemoveClick(int position);

        void onItemClick(int position);
    }
}
