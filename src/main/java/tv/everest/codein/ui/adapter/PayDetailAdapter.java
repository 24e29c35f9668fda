/*
 * Shows one row per party payment, with an avatar, a nickname and a line giving the amount as paid
 * or still to be paid. The constructor stores the caller's list. onCreateViewHolder inflates a
 * data-bound row, and onBindViewHolder reads the binding back from the row's view and fills it
 * from the payment at that position.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemPayDetailBinding;
import tv.everest.codein.model.bean.PartyPayBean;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;

public class PayDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PartyPayBean.PaymentsBean> payments = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy, so the caller's later changes to it appear after a
     * notify call; a null list makes getItemCount throw NullPointerException.
     */
    public PayDetailAdapter(Context mContext, List<PartyPayBean.PaymentsBean> payments) {
        this.mContext = mContext;
        this.payments = payments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPayDetailBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_pay_detail, parent, false);
        return new PayDetailViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data binding attached the binding to the root view at inflate time, so it is fetched
        // from the view here rather than stored in the holder.
        ItemPayDetailBinding binding = DataBindingUtil.getBinding(holder.itemView);
        PartyPayBean.PaymentsBean item = payments.get(position);
        // The avatar loads asynchronously into the image view, with the AnimalAvatarUtil resource
        // as placeholder until it arrives.
        GlideApp.with(mContext).asBitmap()
                .placeholder(AnimalAvatarUtil.getResId())
                .load(item.getHeadimg())
                .into(binding.image);
        binding.name.setText(item.getNickname());
        // The amount string is in hundredths: "1234" becomes "12.34" and "5" becomes "0.05". The
        // format uses the default locale, and a non-numeric amount throws NumberFormatException.
        String pay = String.format("%.2f", Double.valueOf(item.getPay_amount()) / 100);
        // Any status above zero, such as "1", shows the paid text in the lighter color; "0" or a
        // negative value shows the to-be-paid text. Both branches set the color because a reused
        // row may still carry the other one.
        if (Integer.parseInt(item.getStatus()) > 0) {
            binding.payDetail.setTextColor(AppUtils.getColor(R.color.ww_909090));
            binding.payDetail.setText(mContext.getString(R.string.paid) + pay + " " + AppUtils.getString(R.string.yuan));
        } else {
            binding.payDetail.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            binding.payDetail.setText(mContext.getString(R.string.to_be_pay) + pay + " " + AppUtils.getString(R.string.yuan));
        }
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    class PayDetailViewHolder extends RecyclerView.ViewHolder {

        public PayDetailViewHolder(View itemView) {
            super(itemView);
        }
    }
}
