/*
 * Shows phone-book search results, each being either an account that can be added as a friend
 * (status 1) or a contact to invite (status 2). onBindViewHolder highlights the current query in
 * the name, shows the phone-book name as a hint when there is one, and styles the add and close
 * buttons by status. Clicks go through handleStatusClick or the close listener to an optional
 * OnStatusClickListener. setQueryString must be called before rows bind, and because it does not
 * refresh anything, the caller has to notify the adapter for rows already shown to use a new
 * query.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import tv.everest.codein.databinding.ItemPhoneBookOfSearchBinding;
import tv.everest.codein.model.bean.PhoneBookOfSearchBean;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.StringUtils;

public class PhoneBookOfSearchAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PhoneBookOfSearchBean> results = new ArrayList<>();
    private OnStatusClickListener statusListener;
    /**
     * Set only through setQueryString; while it is null or empty, names are shown without
     * highlighting.
     */
    private String queryString;

    public PhoneBookOfSearchAdapter(Context mContext, List<PhoneBookOfSearchBean> results) {
        this.mContext = mContext;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhoneBookOfSearchBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_phone_book_of_search, parent, false);
        return new PhoneBookOfSearchViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPhoneBookOfSearchBinding binding = DataBindingUtil.getBinding(holder.itemView);
        PhoneBookOfSearchBean item = results.get(position);
        GlideApp.with(mContext).asBitmap()
                .placeholder(AnimalAvatarUtil.getResId())
                .load(item.getHeadImg())
                .into(binding.image);
        // A query that StringUtils.isNumeric accepts leaves the name plain; any other non-empty
        // query is looked for in the name.
        if (!TextUtils.isEmpty(queryString)) {
            if (StringUtils.isNumeric(queryString)) {
                binding.name.setText(item.getName());
            } else {
                // Highlight the queried part of the name
                int start = item.getName().indexOf(queryString);
                // indexOf is case-sensitive and finds only the first match: name "abcabc" with
                // query "ca" gives start 2 and colors characters 2 and 3, while query "CA" gives
                // -1 and the name stays plain.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getName());
                if (start >= 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.ww_6491ff)),
                            start, start + queryString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.name.setText(spannableStringBuilder);
            }
        } else {
            binding.name.setText(item.getName());
        }
        // Hidden for a null or empty phone-book name and made visible otherwise, because a reused
        // row may have been hidden.
        if (TextUtils.isEmpty(item.getPhoneBookName())) {
            binding.hint.setVisibility(View.GONE);
        } else {
            binding.hint.setVisibility(View.VISIBLE);
            binding.hint.setText(AppUtils.getString(R.string.phone_book) + item.getPhoneBookName());
        }
        // Status 1 follows the friend-row style: a requested entry gets a disabled sent label with
        // close hidden; otherwise an enabled, colored add button with close shown.
        if (item.getStatus() == 1) {
            if (item.isRequested()) {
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
        } else if (item.getStatus() == 2) {
            // Invite rows have no close action, so close is hidden.
            // The layout's own look (no background, dark text) is restored for a recycled row.
            binding.add.setEnabled(true);
            binding.addContainer.setBackground(null);
            binding.add.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            binding.add.setText(mContext.getString(R.string.invite));
            binding.close.setVisibility(View.INVISIBLE);
        }

        // Both listeners are attached again on each bind. The add click is routed by status, and
        // the close click acts only for status 1, since status 2 rows hide the close button.
        binding.add.setOnClickListener(v -> handleStatusClick(item, position, v));
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusListener != null) {
                    if (item.getStatus() == 1) {
                        // The number is passed as stored, with no space removal, and the name is
                        // the plain text of the name view, without the highlight span.
                        statusListener.onContactAction(item.getNumber(), binding.name.getText().toString(), position);
                    }
                }
            }
        });
    }

    /**
     * Status 1 asks the listener to add the uid at this position and status 2 asks it to invite
     * the number; any other status, or no listener, does nothing.
     */
    private void handleStatusClick(PhoneBookOfSearchBean json, int position, View view) {
        if (statusListener != null) {
            if (json.getStatus() == 1) {
                statusListener.onAddFriend(json.getUid(), position);
            } else if (json.getStatus() == 2) {
                statusListener.onInvite(json.getNumber());
            }
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Only stores the query; rows already on screen keep their highlighting until they are bound
     * again.
     */
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    class PhoneBookOfSearchViewHolder extends RecyclerView.ViewHolder {
        public PhoneBookOfSearchViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onAddFriend and onInvite come from the add button, chosen by status; onContactAction comes
     * from the close button on status 1 rows.
     */
    public interface OnStatusClickListener {
        void onAddFriend(String uid, int position);
        void onInvite(String phoneNumber);
        void onContactAction(String mobile, String name, int position);
    }

    public void setOnStatusClickListener(OnStatusClickListener l) {
        statusListener = l;
    }
}
