/*
 * Shows chana images in a RecyclerView. When the list is empty and showEmpty is set, it shows a
 * single placeholder row with its add view visible instead. Taps on a real row send the bean and
 * the row's root view to OnChanaClickListener; a tap on the placeholder calls onEmptyClick.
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
import tv.everest.codein.databinding.ItemChanaListBinding;
import tv.everest.codein.model.bean.ChanaResultBean;

public class ChanaListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ChanaResultBean> chanas = new ArrayList<>();
    private OnChanaClickListener listener;
    private boolean showEmpty;

    public ChanaListAdapter(Context context, List<ChanaResultBean> chanaResultBeans, boolean showEmpty) {
        mContext = context;
        // Keeps the caller's list object, so entries the caller adds appear after a notify call.
        chanas = chanaResultBeans;
        this.showEmpty = showEmpty;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemChanaListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_chana_list, viewGroup, false);
        return new ChanaViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Works because onCreateViewHolder inflated the row through DataBindingUtil, which
        // attaches the binding to the root view.
        ItemChanaListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // An empty list at bind time means this is the placeholder row, which getItemCount only
        // creates when showEmpty is set.
        if (chanas.size() > 0) {
            binding.addChana.setVisibility(View.GONE);
            ChanaResultBean data = chanas.get(position);
            GlideApp.with(mContext).asBitmap().placeholder(R.drawable.shape_default_chana_bg).load(data.getImg_uri()).into(binding.image);
        } else {
            binding.addChana.setVisibility(View.VISIBLE);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (chanas.size() > 0) {
                        // Uses the position captured at bind time, so the bean reported is
                        // whatever entry sits at that index when the tap happens.
                        listener.onChanaClick(chanas.get(position), binding.getRoot());
                    } else {
                        listener.onEmptyClick();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, an empty list with showEmpty gives 1 placeholder row, and 3 images give 3
        // rows. A change via setShowEmpty only shows once the adapter is notified.
        return showEmpty && chanas.size() == 0 ? 1 : chanas.size();
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    class ChanaViewHolder extends RecyclerView.ViewHolder {

        public ChanaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnChanaClickListener listener) {
        this.listener = listener;
    }

    public interface OnChanaClickListener {

        void onChanaClick(ChanaResultBean data, View imageView);

        void onEmptyClick();
    }
}
