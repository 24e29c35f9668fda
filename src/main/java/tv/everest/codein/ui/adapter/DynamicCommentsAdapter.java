/*
 * Lists comments on a dynamic, each with the author's avatar, name, text and a reformatted time. A
 * comment with a nonzero to_uid is shown as a reply, its text prefixed with 回复 and the target's
 * nickname. A tap or long press on a row reports the bound position, read back from the view tag,
 * to one CommentItemListener.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.DynamicCommentBinding;
import tv.everest.codein.model.bean.DisBean;

public class DynamicCommentsAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Public and owned by the adapter; setData copies entries into it.
     */
    public List<DisBean> comments = new ArrayList<>();
    private Context mContext;
    private CommentItemListener listener;

    public DynamicCommentsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_dynamic_comment, parent, false);
        binding.getRoot().setOnClickListener(this);
        binding.getRoot().setOnLongClickListener(this);
        return new DynamicCommentViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        DynamicCommentBinding binding = DataBindingUtil.getBinding(holder.itemView);
        DisBean disBean = comments.get(position);
        // to_uid 0 marks a plain comment; any other value marks a reply to that user.
        if (disBean.getTo_uid() == 0) {
            binding.nameText.setText(disBean.getFrom_nickname());
            binding.contentText.setText(disBean.getContent());

            Glide.with(mContext).asBitmap().load(disBean.getFrom_headimg()).into(binding.avatarImage);
        } else {
            binding.nameText.setText(disBean.getFrom_nickname());
            binding.contentText.setText("回复" + disBean.getTo_nickname() + ":" + disBean.getContent());

            Glide.with(mContext).asBitmap().load(disBean.getFrom_headimg()).into(binding.avatarImage);

        }
        StringBuilder builder = new StringBuilder();
        // Spaces are stripped, so the hour starts right after the day
        String date = disBean.getDate().replaceAll(" ", "");
        // After spaces are stripped, the string is read by fixed offsets: month at 5 to 7, day at
        // 8 to 10, hour at 10 to 12 and minutes at 13 to 15, skipping the separator at 12.
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        // Leading zeros are dropped from month and day, so 04 becomes 4; parseInt throws if these
        // slots hold non-digits.
        if (Integer.parseInt(month) < 10) {
            month = month.substring(1, 2);
        }
        if (Integer.parseInt(day) < 10) {
            day = day.substring(1, 2);
        }
        String H = date.substring(10, 12);
        String s = date.substring(13, 15);
        if (Integer.parseInt(H) < 10) {
            H = H.substring(1, 2);
        }
        // Hours 0 to 4 get 凌晨, 5 to 11 上午, 12 to 17 下午 and 18 to 23 晚上; anything else leaves the
        // flag empty.
        String flag = "";
        if (Integer.parseInt(H) >= 0 && Integer.parseInt(H) < 5) {
            flag = "凌晨";
        } else if (Integer.parseInt(H) >= 5 && Integer.parseInt(H) < 12) {
            flag = "上午";
        } else if (Integer.parseInt(H) >= 12 && Integer.parseInt(H) < 18) {
            flag = "下午";
        } else if (Integer.parseInt(H) >= 18 && Integer.parseInt(H) < 24) {
            flag = "晚上";
        }
        // For example, month 04, day 09, hour 07 and minutes 30 give 4月9日  上午7:30; minutes keep
        // two digits.
        binding.dateText.setText(builder.append(month).append("月").append(day).append("日").append("  ").append(flag).append(H).append(":").append(s));

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * setData and addComment change the list without notifying; callers must notify afterwards.
     */
    public void setData(List<DisBean> disBeanList) {
        comments.clear();
        comments.addAll(disBeanList);
    }

    public void addComment(DisBean disBean) {
        comments.add(disBean);
    }

    @Override
    public void onClick(View v) {
        // Requires setItemClickListener to have been called before any row is tapped or
        // long-pressed.
        int tag = (int) (v.getTag());
        listener.onItemClick(tag);
    }

    @Override
    public boolean onLongClick(View view) {
        int tag = (int) (view.getTag());
        listener.onItemLongClick(tag);
        // Returning true reports the long press as consumed.
        return true;
    }

    class DynamicCommentViewHolder extends RecyclerView.ViewHolder {
        public DynamicCommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setItemClickListener(CommentItemListener listener) {
        this.listener = listener;
    }

    public interface CommentItemListener {

        void onItemClick(int tag);

        void onItemLongClick(int tag);
    }
}
