/*
 * Lists circles in a RecyclerView. In checkable mode, while the user owns at most four circles, it
 * adds an extra "add" row after them. Each circle row shows a name and icon, an owner badge when
 * the circle's owner matches the uid stored under "key_uid", and, in checkable mode, a switch
 * bound to my_loc. Ownership is counted the same way in canAddCircle and getOwnedCount, so the add
 * row's label and whether it appears come from the same count. Row taps, switch toggles and add
 * taps go to OnCircleActionListener.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemAddCirclesBinding;
import tv.everest.codein.databinding.ItemCirclesBinding;
import tv.everest.codein.model.bean.Circle;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AnimalAvatarUtil;

public class CirclesAdapter extends RecyclerView.Adapter {

    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ADD = 1;
    private Context mContext;
    private List<Circle.CircleBean> circles = new ArrayList<>();
    private OnCircleActionListener listener;
    private boolean checkable;

    public CirclesAdapter(Context context, List<Circle.CircleBean> circleBeans, boolean checkable) {
        mContext = context;
        circles = circleBeans;
        this.checkable = checkable;
    }

    @Override
    public int getItemViewType(int position) {
        // The add row sits just past the last circle. With 3 circles, positions 0 to 2 are circles
        // and position 3 is the add row.
        if (canAddCircle() && position == circles.size())
            return TYPE_ADD;
        else
            return TYPE_CIRCLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ADD) {
            ItemAddCirclesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_add_circles, viewGroup, false);
            return new AddCircleViewHolder(binding.getRoot());
        } else {
            ItemCirclesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_circles, viewGroup, false);
            return new CircleViewHolder(binding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            ItemAddCirclesBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // The create_circle string is formatted with the current number of owned circles.
            binding.circleNum.setText(mContext.getString(R.string.create_circle, String.valueOf(getOwnedCount())));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onAddCircleClick();
                }
            });
        } else {
            ItemCirclesBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // Tint is applied on every bind, including to rows whose switch is hidden.
            AppUtils.tintSwitch(binding.circlePerm);
            if (checkable)
                binding.circlePerm.setVisibility(View.VISIBLE);
            else
                binding.circlePerm.setVisibility(View.GONE);
            Circle.CircleBean circle = circles.get(position);
            // The owner is compared with the stored uid written as a decimal string.
            if (circle.getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid"))))
                binding.ownerImage.setVisibility(View.VISIBLE);
            else binding.ownerImage.setVisibility(View.GONE);
            GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(circle.getIcon()).into(binding.circleImage);
            binding.circleName.setText(circle.getName());
            // "1" turns the switch on and "0" turns it off; any other value leaves the state from
            // the row's previous use.
            if (circle.getMy_loc().equals("1"))
                binding.circlePerm.setChecked(true);
            if (circle.getMy_loc().equals("0"))
                binding.circlePerm.setChecked(false);
            // Reports the bound position; getCircle(position) turns it back into a bean.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(position);
                }
            });
            binding.circlePerm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // only react to changes made by the user, not by setChecked above
                    if (!binding.circlePerm.isPressed()) return;
                    if (listener != null)
                        listener.onLocationPermChanged(circle.getId(), binding.circlePerm.isChecked() ? 1 : 0);
                }
            });
        }
    }

    public Circle.CircleBean getCircle(int position) {
        return circles.get(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the add item. For example, 5 circles with 2 owned in checkable mode
        // give 6 rows.
        return canAddCircle() ? circles.size() + 1 : circles.size();
    }

    class CircleViewHolder extends RecyclerView.ViewHolder {

        public CircleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class AddCircleViewHolder extends RecyclerView.ViewHolder {

        public AddCircleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-checkable lists never get an add row. In checkable mode, owning 4 circles returns true
     * and owning 5 returns false.
     */
    public boolean canAddCircle() {
        if (!checkable)
            return false;
        int owned = 0;
        for (int i = 0; i < circles.size(); i++) {
            // Reads the stored uid again on each iteration and counts the circles whose owner
            // string equals it.
            if (circles.get(i).getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid"))))
                owned++;
        }
        return owned <= 4;
    }

    /**
     * Counts the same way as canAddCircle, but whether or not the list is checkable.
     */
    public int getOwnedCount() {
        int owned = 0;
        for (int i = 0; i < circles.size(); i++) {
            if (circles.get(i).getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid"))))
                owned++;
        }
        return owned;
    }

    public void setItemClickListener(OnCircleActionListener listener) {
        this.listener = listener;
    }

    public interface OnCircleActionListener {
        void onItemClick(int position);

        void onLocationPermChanged(String circleId, int isVisible);

        void onAddCircleClick();
    }
}
