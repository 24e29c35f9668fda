/*
 * Lists phone-book contacts, each with an avatar, a name and an add button that passes the
 * contact's number to an optional OnInviteListener. The caller's FriendsOfContact list is kept as
 * given and read on each bind. The listener may be set or replaced at any time, and clicks made
 * while it is null are ignored.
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
import tv.everest.codein.databinding.ItemPhoneBookOfContactBinding;
import tv.everest.codein.model.bean.FriendsOfContact;
import tv.everest.codein.util.AnimalAvatarUtil;

public class PhoneBookOfContactAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<FriendsOfContact> contacts = new ArrayList<>();
    private OnInviteListener inviteListener;

    /**
     * Stores the caller's list itself, so later changes to it show once the adapter is notified.
     */
    public PhoneBookOfContactAdapter(Context mContext, List<FriendsOfContact> contacts) {
        this.mContext = mContext;
        this.contacts = contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhoneBookOfContactBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_phone_book_of_contact, parent, false);
        return new PhoneBookOfContactViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPhoneBookOfContactBinding binding = DataBindingUtil.getBinding(holder.itemView);
        FriendsOfContact json = contacts.get(position);
        // The image URL comes from getImg here, not a head-image getter, and the AnimalAvatarUtil
        // placeholder shows until it loads.
        GlideApp.with(mContext).asBitmap()
                .placeholder(AnimalAvatarUtil.getResId())
                .load(json.getImg())
                .into(binding.image);
        binding.name.setText(json.getName());
        // Replaced on every bind, so a reused row invites the contact it now shows.
        binding.add.setOnClickListener(v -> handleInviteClick(json, v));
    }

    /**
     * Passes only the bound contact's number; nothing happens until setOnInviteListener has
     * supplied a listener.
     */
    private void handleInviteClick(FriendsOfContact json, View view) {
        if (inviteListener != null) {
            inviteListener.onInvite(json.getNumber());
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class PhoneBookOfContactViewHolder extends RecyclerView.ViewHolder {
        public PhoneBookOfContactViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnInviteListener {
        void onInvite(String phoneNumber);
    }

    public void setOnInviteListener(OnInviteListener l) {
        inviteListener = l;
    }
}
