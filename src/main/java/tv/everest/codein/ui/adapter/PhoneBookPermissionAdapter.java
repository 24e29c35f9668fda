/*
 * Shows friend suggestions in five kinds of row, chosen by FriendsOfSup type: 0 and 1 offer add
 * with a phone-book or maybe_know hint, 2 offers invite with a know_in_sup count, 3 offers add
 * with a common-friend count, and 4 offers invite with no hint. onBindViewHolder first styles the
 * button from the requested flag, then fills the name, hint, button text and click actions by
 * type. Add, invite, close and whole-row clicks go to an optional OnPermissionClickListener. The
 * last row gets an extra bottom margin given at construction.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemPhoneBookPerBinding;
import tv.everest.codein.model.bean.FriendsOfSup;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;

public class PhoneBookPermissionAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<FriendsOfSup> friends = new ArrayList<>();
    private OnPermissionClickListener clickListener;
    /**
     * Bottom margin taken from the constructor and given only to the row at the last position; it
     * goes straight into the layout params, so it is in pixels.
     */
    private int lastItemBottomMargin = 0;

    public PhoneBookPermissionAdapter(Context mContext, List<FriendsOfSup> friends, int bottomMargin) {
        this.mContext = mContext;
        this.friends = friends;
        this.lastItemBottomMargin = bottomMargin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhoneBookPerBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_phone_book_per, parent, false);
        return new PhoneBookPermissionVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPhoneBookPerBinding binding = DataBindingUtil.getBinding(holder.itemView);

        // The margin is set on every bind. A row bound last gets lastItemBottomMargin, and it must
        // be set back to the dip2px(0f) value when that row is reused elsewhere. With 10 friends,
        // only position 9 gets the extra margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        if (position == friends.size() - 1) {
            layoutParams.bottomMargin = lastItemBottomMargin;
        } else {
            layoutParams.bottomMargin = AppUtils.dip2px(0f);
        }
        binding.getRoot().setLayoutParams(layoutParams);
        FriendsOfSup friend = friends.get(position);
        GlideApp.with(mContext).asBitmap()
                .load(friend.getHeadimg())
                .placeholder(AnimalAvatarUtil.getResId())
                .into(binding.headImage);
        // For every type this sets the button's enabled state, background, text color and close
        // visibility from the requested flag; the type branches below then set the text, and type
        // 4 hides close again.
        if (friend.isRequested()) {
            binding.addText.setEnabled(false);
            binding.addBg.setBackgroundColor(AppUtils.getColor(R.color.transparent));
            binding.addText.setTextColor(AppUtils.getColor(R.color.ww_cdcdcd));
            binding.closeImage.setVisibility(View.INVISIBLE);
        } else {
            binding.addText.setEnabled(true);
            binding.addBg.setBackgroundColor(AppUtils.getColor(R.color.ww_F60F6D));
            binding.addText.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
            binding.closeImage.setVisibility(View.VISIBLE);
        }

        // Made visible on every bind because the type 4 branch hides the hint, and the row may be
        // reused for another type.
        binding.hintText.setVisibility(View.VISIBLE);
        if (friend.getType() == 0) {
            // msg is captured for the add callback and differs by type; type 3 formats its message
            // with the common-friend count.
            String msg = mContext.getString(R.string.add_friend_msg_1);
            binding.nameText.setText(friend.getNickname());
            binding.hintText.setText(AppUtils.getString(R.string.phone_book) + friend.getName());
            if (friend.isRequested()) {
                binding.addText.setText(mContext.getString(R.string.has_sended));
            } else {
                binding.addText.setText(mContext.getString(R.string.add));
            }
            // A requested row's button is disabled above, so this listener fires only for rows
            // that are not yet requested.
            binding.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAddFriend(friend.getUid(), position, msg);
                    }
                }
            });
        } else if (friend.getType() == 1) {
            String msg = mContext.getString(R.string.add_friend_msg_2);
            binding.nameText.setText(friend.getNickname());
            binding.hintText.setText(AppUtils.getString(R.string.maybe_know));
            if (friend.isRequested()) {
                binding.addText.setText(mContext.getString(R.string.has_sended));
            } else {
                binding.addText.setText(mContext.getString(R.string.add));
            }
            binding.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAddFriend(friend.getUid(), position, msg);
                    }
                }
            });
        } else if (friend.getType() == 2) {
            binding.nameText.setText(friend.getName());
            // know_in_sup is formatted with the count, and the span colors as many leading
            // characters as the count has digits: a count of 12 colors characters 0 and 1 of the
            // formatted hint.
            String hint = AppUtils.getString(R.string.know_in_sup, friend.getNum());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.ww_ff2078)), 0,
                    String.valueOf(friend.getNum()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.hintText.setText(spannableStringBuilder);
            if (friend.isRequested()) {
                binding.addText.setText(mContext.getString(R.string.has_sended));
            } else {
                binding.addText.setText(mContext.getString(R.string.invite));
            }
            binding.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Invite rows pass the contact as stored, while the close button below
                        // strips its spaces.
                        clickListener.onInvite(friend.getContact());
                    }
                }
            });
        } else if (friend.getType() == 3) {
            String msg = mContext.getString(R.string.add_friend_msg_3, friend.getFriend_num());
            binding.nameText.setText(friend.getNickname());
            // The count leads the hint, so coloring its digits marks just the number: 7 common
            // friends gives "7" followed by the common_friend text, with character 0 colored.
            String hint = friend.getFriend_num() + AppUtils.getString(R.string.common_friend);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.ww_ff2078)), 0,
                    String.valueOf(friend.getFriend_num()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.hintText.setText(spannableStringBuilder);
            if (friend.isRequested()) {
                binding.addText.setText(mContext.getString(R.string.has_sended));
            } else {
                binding.addText.setText(mContext.getString(R.string.add));
            }
            binding.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAddFriend(friend.getUid(), position, msg);
                    }
                }
            });
        } else if (friend.getType() == 4) {
            binding.nameText.setText(friend.getName());
            binding.hintText.setVisibility(View.GONE);
            // Hides close after the requested-flag block has set it, so this later step decides
            // the final state for type 4 rows.
            binding.closeImage.setVisibility(View.INVISIBLE);
            if (friend.isRequested()) {
                binding.addText.setText(mContext.getString(R.string.has_sended));
            } else {
                binding.addText.setText(mContext.getString(R.string.invite));
            }
            binding.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onInvite(friend.getContact());
                    }
                }
            });
        }
        // Wired for every type, though close is invisible for requested rows and for all type 4
        // rows. Spaces are stripped from the contact, e.g. "12 34" becomes "1234", and the name
        // passed is the text the name view now shows.
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onContactAction(friend.getContact()
                            .replaceAll(" ", ""), binding.nameText.getText().toString(), position);
                }
            }
        });
        // Only the add types (0, 1 and 3) respond to a tap on the whole row, which reports the uid
        // with that type's message. Other types clear the listener so a reused row does not keep
        // an old one.
        if (friend.getType() == 0 || friend.getType() == 1 || friend.getType() == 3) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message is rebuilt at click time from the type and matches the msg the
                    // add button captured for the same type.
                    String msg = "";
                    if (friend.getType() == 0) {
                        msg = mContext.getString(R.string.add_friend_msg_1);
                    } else if (friend.getType() == 1) {
                        msg = mContext.getString(R.string.add_friend_msg_2);
                    } else if (friend.getType() == 3) {
                        msg = mContext.getString(R.string.add_friend_msg_3, friend.getFriend_num());
                    }
                    if (clickListener != null) {
                        clickListener.onItemClick(friend.getUid(), msg);
                    }
                }
            });
        } else {
            binding.getRoot().setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    public class PhoneBookPermissionVH extends RecyclerView.ViewHolder {
        public PhoneBookPermissionVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * onAddFriend and onItemClick carry the type's add message; onInvite gets the contact as
     * stored, and onContactAction gets the space-stripped contact, the shown name and the
     * position.
     */
    public interface OnPermissionClickListener {
        void onAddFriend(String uid, int position, String msg);

        void onItemClick(String uid, String msg);

        void onInvite(String contact);

        void onContactAction(String contact, String message, int position);
    }

    /**
     * Sets or replaces the listener; each click handler checks it for null at click time, so it
     * can be set after rows are bound.
     */
    public void setOnPBClickListener(OnPermissionClickListener l) {
        clickListener = l;
    }
}
