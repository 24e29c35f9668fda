/*
 * Lists phone-book contacts who already have an account, each with an add button and a close
 * button whose clicks go to an optional OnAddFriendListener. Rows are filled from the FriendsOfSup
 * entries in the caller's list, and an entry already requested shows a disabled sent state with
 * close hidden. The listener is set after construction; clicks made while it is null do nothing.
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
import tv.everest.codein.databinding.ItemPhoneBookOfCodeinBinding;
import tv.everest.codein.model.bean.FriendsOfSup;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;

public class PhoneBookOfCodeinAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<FriendsOfSup> friends = new ArrayList<>();
    private OnAddFriendListener addFriendListener;

    public PhoneBookOfCodeinAdapter(Context mContext, List<FriendsOfSup> friends) {
        this.mContext = mContext;
        this.friends = friends;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhoneBookOfCodeinBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_phone_book_of_codein, parent, false);
        return new PhoneBookOfCodeinViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPhoneBookOfCodeinBinding binding = DataBindingUtil.getBinding(holder.itemView);
        FriendsOfSup json = friends.get(position);
        // Every visual property is set in both branches because RecyclerView reuses rows, and a
        // reused row would otherwise keep the previous entry's enabled state, colors and text.
        // INVISIBLE keeps the close button's space, so the row layout does not shift.
        if (json.isRequested()) {
            binding.add.setEnabled(false);
            binding.addContainer.setBackgroundColor(AppUtils.getColor(R.color.transparent));
            binding.add.setTextColor(AppUtils.getColor(R.color.ww_cdcdcd));
            binding.add.setText(mContext.getString(R.string.has_sended));
            binding.close.setVisibility(View.INVISIBLE);
        } else {
            binding.add.setEnabled(true);
            binding.addContainer.setBackgroundColor(AppUtils.getColor(R.color.ww_F60F6D));
            binding.add.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
            binding.add.setText(mContext.getString(R.string.add));
            binding.close.setVisibility(View.VISIBLE);
        }

        GlideApp.with(mContext).asBitmap()
                .placeholder(AnimalAvatarUtil.getResId())
                .load(json.getHeadimg())
                .into(binding.image);
        binding.name.setText(json.getNickname());
        // The hint joins the phone_book label with the contact's phone-book name, while the name
        // view above shows the account nickname.
        binding.hint.setText(AppUtils.getString(R.string.phone_book) + json.getName());
        // Both listeners are replaced on every bind, so a reused row reports its current entry and
        // position rather than those of an earlier bind.
        binding.add.setOnClickListener(v -> handleAddClick(json, position, v));
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addFriendListener != null) {
                    // Spaces are stripped from the contact before it is passed, e.g. "12 34 56"
                    // becomes "123456". The name passed is the text the name view shows, which is
                    // the nickname.
                    addFriendListener.onContactAction(json.getContact()
                            .replaceAll(" ", ""), binding.name.getText().toString(), position);
                }
            }
        });

    }

    /**
     * Passes the entry's uid and the row position to the listener, if one is set.
     */
    private void handleAddClick(FriendsOfSup json, int position, View view) {
        if (addFriendListener != null) {
            addFriendListener.onAddFriend(json.getUid(), position);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    class PhoneBookOfCodeinViewHolder extends RecyclerView.ViewHolder {
        public PhoneBookOfCodeinViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onAddFriend is called from the add button and onContactAction from the close button.
     */
    public interface OnAddFriendListener {
        void onAddFriend(String uid, int position);

        void onContactAction(String contact, String message, int position);
    }

    /**
     * Reads from the same list the rows are bound from; a position outside it throws
     * IndexOutOfBoundsException.
     */
    public FriendsOfSup getItem(int position) {
        return friends.get(position);
    }

    public void setOnAddFriendListener(OnAddFriendListener l) {
        addFriendListener = l;
    }
}
