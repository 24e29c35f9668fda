/*
 * Lists school names, one row per string, and passes the tapped row's name to the click listener
 * when one is set. setData replaces the names and clear empties them, and both redraw every row.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemSchoolBinding;

public class SchoolListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnSchoolItemClickListener itemListener;
    /**
     * Owned by the adapter. setData copies the names in, so later changes to the caller's list
     * have no effect.
     */
    private List<String> schoolNames = new ArrayList<>();

    public SchoolListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<String> names) {
        this.schoolNames.clear();
        this.schoolNames.addAll(names);
        notifyDataSetChanged();
    }

    public void clear() {
        this.schoolNames.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSchoolBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_school, parent, false);
        return new SchoolViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Finds the binding attached to the root view when the row was inflated in
        // onCreateViewHolder.
        ItemSchoolBinding binding = DataBindingUtil.findBinding(holder.itemView);
        binding.name.setText(schoolNames.get(position));
        // A fresh listener is set on each bind and captures that bind's position, so a recycled
        // row always reports the name it currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setItemClickListener has been called.
                if (itemListener != null)
                    itemListener.onSchoolClick(schoolNames.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return schoolNames.size();
    }

    public void setItemClickListener(OnSchoolItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnSchoolItemClickListener {
        void onSchoolClick(String school);
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        public SchoolViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
