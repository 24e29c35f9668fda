/*
 * Binds message search results into rows that show a session avatar and name, a text snippet and,
 * in one mode, a time. Each row gets its avatar and name in one of three ways: a fixed drawable
 * for two reserved session ids, an asynchronous team lookup through the NIM TeamService for team
 * sessions, or a synchronous user-info lookup otherwise. The showAll flag chooses between listing
 * every record with its highlighted text and time, and showing at most three rows with a count
 * summary or a snippet. Call setQueryString before binding so the match gets tinted. onClick hands
 * the position stored in the row's tag to the listener, which then reads data back through the
 * position-based getters.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemSearchOfContactBinding;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.StringUtils;
import tv.everest.codein.util.TimeFormatter;

public class SearchContactAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    /**
     * Backing list; the constructor replaces this empty list with the caller's reference, so the
     * caller's later edits show after a notify call.
     */
    private List<MsgIndexRecord> records = new ArrayList<>();
    /**
     * True lists every record with tinted text and time; false caps the list at three rows and
     * hides the time.
     */
    private boolean showAll;
    private ContactItemClickListener itemClickListener;
    /**
     * Text to tint inside snippets; null or empty shows the plain text.
     */
    private String queryString;

    public SearchContactAdapter(Context mContext, List<MsgIndexRecord> records, boolean showAll) {
        this.mContext = mContext;
        this.records = records;
        this.showAll = showAll;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter itself is the listener for every row, so one instance serves all rows and
        // tells them apart by the tag set at bind time.
        ItemSearchOfContactBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_search_of_contact, parent, false);
        binding.getRoot().setOnClickListener(this);
        ContactViewHolder holder = new ContactViewHolder(binding.getRoot());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemSearchOfContactBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The tag is rewritten on every bind because recycled views move between positions;
        // onClick casts it back to int.
        holder.itemView.setTag(position);

        MsgIndexRecord record = records.get(position);
        // "9999" and "10000" are the customer service sessions
        if (TextUtils.equals("9999", record.getMessage().getSessionId())
                || TextUtils.equals("10000", record.getMessage().getSessionId())) {
            GlideApp.with(mContext).load(R.drawable.sup_team).into(binding.headImg);
            binding.name.setText(AppUtils.getString(R.string.cody_customer_service));
        } else {
            // Team sessions are looked up asynchronously; the callback fills the avatar and name
            // only when at least one team comes back, and failures or empty results leave the
            // views unchanged.
            if (record.getSessionType() == SessionTypeEnum.Team) {
                NIMClient.getService(TeamService.class).queryTeamListById(Arrays.asList(record.getSessionId())).setCallback(new RequestCallback<List<Team>>() {
                    @Override
                    public void onSuccess(List<Team> param) {
                        if (param != null && param.size() > 0) {
                            Team team = param.get(0);
                            GlideApp.with(mContext)
                                    .asBitmap()
                                    .placeholder(AnimalAvatarUtil.getResId())
                                    .load(team.getIcon())
                                    .into(binding.headImg);
                            binding.name.setText(team.getName());
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            } else {
                // Other sessions read the user info synchronously; when it is null the avatar and
                // name are not touched.
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(record.getSessionId());
                if(userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.headImg);
                    binding.name.setText(userInfo.getName());
                }
            }
        }

        // The full list shows each record's text with the first occurrence of queryString tinted,
        // plus its formatted time.
        if (showAll) {
            if (StringUtils.isEmpty(queryString)) {
                binding.content.setText(record.getText());
            } else {
                // Only the first match is coloured, and matching is case-sensitive: text "hello
                // hello" with query "llo" gives start 2 and colours chars 2 to 5; a -1 start
                // leaves the text plain.
                int start = record.getText().indexOf(queryString);
                SpannableStringBuilder ssb = new SpannableStringBuilder(record.getText());
                if (start >= 0) {
                    ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.ww_6491ff)), start, start + queryString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.content.setText(ssb);
            }

            binding.time.setVisibility(View.VISIBLE);
            binding.time.setText(TimeFormatter.formatChatTime(record.getTime(), true));
        } else {
            // The compact list hides the time and shows a count summary instead of text when a
            // record stands for several messages, e.g. count 4 shows "4" followed by the
            // chat_record string.
            binding.time.setVisibility(View.GONE);
            if (record.getCount() > 1) {
                binding.content.setText(record.getCount() + AppUtils.getString(R.string.chat_record));
            } else {
                if (StringUtils.isEmpty(queryString)) {
                    binding.content.setText(record.getText());
                } else {
                    int start = record.getText().indexOf(queryString);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(record.getText());
                    if (start >= 0) {
                        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.ww_6491ff)), start, start + queryString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.content.setText(ssb);
                }
            }
        }

    }

    public MsgIndexRecord getRecord(int position) {
        return records.get(position);
    }

    /**
     * Reads the session id from the record's message rather than from the record itself.
     */
    public String getSessionId2(int position) {
        return records.get(position).getMessage().getSessionId();
    }

    /**
     * Encodes the session type as 1 for team sessions and 0 for any other type.
     */
    public int getSessionTypeCode(int position) {
        return records.get(position).getSessionType() == SessionTypeEnum.Team ? 1 : 0;
    }

    public int getRecordCount(int position) {
        return records.get(position).getCount();
    }

    public IMMessage getMessage2(int position) {
        return records.get(position).getMessage();
    }

    @Override
    public int getItemCount() {
        // The compact mode caps the list at three: 5 records give 3 rows, 2 records give 2.
        if (showAll) {
            return records.size();
        } else {
            return records.size() < 3 ? records.size() : 3;
        }
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the row's last bind.
        int position = (int) v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void setItemClickListener(ContactItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the adapter position of the tapped row; getRecord and the other getters turn it
     * back into data.
     */
    public interface ContactItemClickListener {
        void onItemClick(int position);
    }
}
