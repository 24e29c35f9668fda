/*
 * Shows one row per party member with an avatar, a nickname and an editable amount field, and
 * writes each edit straight back into that member's bean, so the list passed in ends up holding
 * the entered amounts. The row whose uid matches the stored "key_uid" value is collapsed to zero
 * height rather than removed, so positions still match the list indexes. Each holder keeps the
 * TextWatcher it last attached, and a rebind detaches it before changing the field's text, so a
 * recycled row never writes another member's amount into the wrong bean.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import tv.everest.codein.databinding.ItemAddMoneyBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.DecimalInputFilter;
import tv.everest.codein.util.PrefsUtils;

public class AddMoneyAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and as the Glide context for avatars.
     */
    private Context mContext;

    /**
     * Replaced by the constructor argument, so the adapter works on the caller's own list and bean
     * objects; amounts typed into rows are visible to the caller through it.
     */
    private List<PartyBean.MemberBean> members = new ArrayList<>();

    public AddMoneyAdapter(Context mContext, List<PartyBean.MemberBean> members) {
        this.mContext = mContext;
        this.members = members;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemAddMoneyBinding itemMineBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_add_money, viewGroup, false);
        return new MemberViewHolder(itemMineBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemAddMoneyBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        // A fresh one-element filter array is set on every bind, replacing whatever filters the
        // field had from its previous member.
        InputFilter mFilter[] = new InputFilter[1];
        mFilter[0] = new DecimalInputFilter();

        binding.moneyEdit.setFilters(mFilter);
        PartyBean.MemberBean bean = members.get(i);

        // the current user's own entry is hidden
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        // The uid is compared as a string, so the stored long is joined with "" (for example 1024
        // becomes "1024") before equals; both branches set height and visibility because a
        // recycled holder that was collapsed would otherwise stay hidden for another member.
        if (bean.getUid().equals(PrefsUtils.getLong("key_uid") + "")) {
            params.height = 0;
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Reassigning the mutated params makes the new height take effect on the next layout pass.
        binding.getRoot().setLayoutParams(params);
        GlideApp.with(mContext)
                .asBitmap()
                .placeholder(AnimalAvatarUtil.getResId())
                .load(bean.getHeadimg())
                .into(binding.avatarImage);
        binding.nameText.setText(bean.getNickname());

        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        // Must run before setText below, because setText fires afterTextChanged and the old
        // watcher would copy this member's amount into the previously bound bean.
        if (holder.moneyWatcher != null) {
            binding.moneyEdit.removeTextChangedListener(holder.moneyWatcher);
        }

        // An empty amount or "0" leaves the field empty.
        if (!TextUtils.isEmpty(bean.getMoney()) && !TextUtils.equals("0", bean.getMoney())) {
            // A stored amount of exactly "0" is treated like no amount, so a member saved with 0
            // shows an empty field.
            binding.moneyEdit.setText(bean.getMoney());
        } else {
            binding.moneyEdit.setText("");
        }

        // Created only after the initial setText so loading the stored value does not echo back
        // into the bean; it captures this bind's bean.
        holder.moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw field text, so clearing the field leaves an empty string in the
                // bean rather than "0".
                bean.setMoney(s.toString() + "");
            }
        };
        binding.moneyEdit.addTextChangedListener(holder.moneyWatcher);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        /**
         * The watcher currently attached to this holder's amount field, kept so the next bind can
         * detach it; null until the first bind.
         */
        TextWatcher moneyWatcher;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
