/*
 * Shows one row per conversation from a list of RecentBean entries. Each row gets three things: an
 * avatar and name, a one-line preview of the last message chosen by its message type, and a status
 * icon with a time text. One-to-one rows take their name from the friend record or user info at
 * once. Team rows fill in name and icon later, from an asynchronous team query. onBindViewHolder
 * stores each row's adapter position as the view's tag, and the click, long-click and team-query
 * paths all read it back from there. setData replaces the whole list and redraws it.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dgrlucky.log.c_2;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamNotificationHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemRecentContactListBinding;
import tv.everest.codein.model.bean.RecentBean;
import tv.everest.codein.nim.ExerciseOverAttachment;
import tv.everest.codein.nim.GroupCollectionAttachment;
import tv.everest.codein.nim.InviteFriendsAttachment;
import tv.everest.codein.nim.InviteFriendsToCircleAttachment;
import tv.everest.codein.nim.PaySuccessAttachment;
import tv.everest.codein.nim.SendEmojiAttachment;
import tv.everest.codein.nim.SendProfileCardAttachment;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.TimeFormatter;

public class RecentContactAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {

    private Context mContext;
    /**
     * Owned by the adapter. setData copies entries into it, so later changes to the caller's list
     * do not change the rows, although the RecentBean objects themselves are shared.
     */
    private List<RecentBean> recentBeans = new ArrayList<>();
    private OnRecentItemListener itemListener;

    public RecentContactAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * addAll on an ArrayList throws NullPointerException for a null list, so callers pass an empty
     * list to show no rows.
     */
    public void setData(List<RecentBean> data) {
        recentBeans.clear();
        recentBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself is the click and long-click listener for every row. It tells rows
        // apart by the position tag set in onBindViewHolder.
        ItemRecentContactListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_recent_contact_list, parent, false);
        binding.getRoot().setOnLongClickListener(this);
        binding.getRoot().setOnClickListener(this);
        return new RecentContactViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on every bind, because a recycled view carries the tag of the row it showed before.
        holder.itemView.setTag(position);
        ItemRecentContactListBinding binding = DataBindingUtil.getBinding(holder.itemView);

        RecentBean recentBean = recentBeans.get(position);
        if (recentBean.isP2P()) { //单聊
            // 客服账号
            if (TextUtils.equals("9999", recentBean.getNimUserInfo().getAccount())
                    || TextUtils.equals("10000", recentBean.getNimUserInfo().getAccount())) {
                // These accounts get a fixed name and bundled image and skip the friend and
                // user-info lookups below.
                binding.nameText.setText(AppUtils.getString(R.string.cody_customer_service));
                GlideApp.with(mContext).asBitmap()
                        .load(R.drawable.sup_team)
                        .into(binding.headImage);
            } else {
                NimUserInfo userInfo = recentBean.getNimUserInfo();
                Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(userInfo.getAccount());
                if (userInfo != null) { //设置头像
                    GlideApp.with(mContext).asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.headImage);
                }
                //设置昵称
                if (friend != null) {
                    if (TextUtils.isEmpty(friend.getAlias())) {
                        if (userInfo != null)
                            binding.nameText.setText(userInfo.getName());
                    } else {
                        binding.nameText.setText(friend.getAlias());
                    }
                } else {
                    if (userInfo != null)
                        binding.nameText.setText(userInfo.getName());
                }
            }
        } else {
            // Team name and icon are filled in only when queryTeam succeeds, and only while the
            // view still shows this row. On failure or exception the name and image views keep
            // whatever they showed before.
            NIMClient.getService(TeamService.class)
                    .queryTeam(recentBean.getRecentContact().getContactId())
                    .setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object param) {
                            showTeamInfo((Team) param);
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }

                        public void showTeamInfo(Team team) {
                            // For example, if the view bound at position 3 is scrolled off and
                            // rebound to position 7 before the query returns, the tag reads 7 and
                            // the result for position 3 is dropped.
                            if ((int) holder.itemView.getTag() != position) {
                                return;
                            }
                            GlideApp.with(mContext).asBitmap()
                                    .load(team.getIcon())
                                    .placeholder(AnimalAvatarUtil.getResId())
                                    .into(binding.headImage);
                            binding.nameText.setText(team.getName());
                        }
                    });
        }

        if (recentBean.getRecentContact() != null) {
            //设置消息内容
            binding.timeText.setVisibility(View.VISIBLE);
            // Both views are made visible again because a recycled view may have been hidden by
            // the branch for rows without a recent contact.
            binding.contentText.setVisibility(View.VISIBLE);
            // Stays empty when a notification or tip message cannot be found by its id, or when a
            // custom attachment matches none of the classes below. Message types with no case here
            // show the undefined-type text instead.
            String content = "";
            MsgTypeEnum msgType = recentBean.getRecentContact().getMsgType();
            switch (msgType) {
                case text:
                    content = recentBean.getRecentContact().getContent();
                    break;
                case image:
                    content = AppUtils.getString(R.string.image);
                    break;
                case video:
                    content = AppUtils.getString(R.string.video);
                    break;
                case audio:
                    content = AppUtils.getString(R.string.audio);
                    break;
                case location:
                    content = AppUtils.getString(R.string.location);
                    break;
                case notification:
                    // Only the message id is known from the recent contact. The full message is
                    // loaded by that id so TeamNotificationHelper can build its display text from
                    // it.
                    List<String> idList1 = new ArrayList<>();
                    idList1.add(recentBean.getRecentContact().getRecentMessageId());
                    List<IMMessage> imMessages1 = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(idList1);
                    if (imMessages1 != null && imMessages1.size() > 0) {
                        c_2.json(imMessages1.get(0).getAttachment().toJson(true));
                        content = TeamNotificationHelper.getMsgShowText(imMessages1.get(0));
                    }
                    break;
                case file:
                    content = AppUtils.getString(R.string.file);
                    break;
                case avchat:
                    // An AUDIO call shows the audio text, and every other call type shows the
                    // video text.
                    AVChatAttachment chatAttachment = (AVChatAttachment) recentBean.getRecentContact().getAttachment();
                    content = chatAttachment.getType() == AVChatType.AUDIO
                            ? AppUtils.getString(R.string.avchat_audio) : AppUtils.getString(R.string.avchat_video);
                    break;
                case tip:
                    // The tip message is loaded by id. When its text equals the other-party
                    // add-friend tip, the wording is chosen by sender: the current account gets
                    // the "mine" variant. Any other tip text is shown as is.
                    List<String> idList = new ArrayList<>();
                    idList.add(recentBean.getRecentContact().getRecentMessageId());
                    List<IMMessage> imMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(idList);
                    if (imMessages != null && imMessages.size() > 0) {
                        if (TextUtils.equals(imMessages.get(0).getContent(), AppUtils.getString(R.string.add_friend_tip_msg_other))) {
                            if (imMessages.get(0).getFromAccount().equals(NimUIKit.getAccount())) {
                                content = AppUtils.getString(R.string.add_friend_tip_msg_mine);
                            } else {
                                content = AppUtils.getString(R.string.add_friend_tip_msg_other);
                            }
                        } else {
                            content = imMessages.get(0).getContent();
                        }
                    }
                    break;
                case custom:
                    MsgAttachment msgAttachment = (MsgAttachment) recentBean.getRecentContact().getAttachment();
                    if (msgAttachment instanceof SendEmojiAttachment) {
                        content = AppUtils.getString(R.string.send_emoji);
                    } else if (msgAttachment instanceof InviteFriendsAttachment) {
                        content = AppUtils.getString(R.string.invite_friends);
                    } else if (msgAttachment instanceof ExerciseOverAttachment) {
                        content = ((ExerciseOverAttachment) msgAttachment).getContent();
                    } else if (msgAttachment instanceof GroupCollectionAttachment) {
                        content = AppUtils.getString(R.string.group_collection2);
                    } else if (msgAttachment instanceof PaySuccessAttachment) {
                        // The sender is compared with the stored user id as a string. For example,
                        // a stored 123L becomes "123". A match prefixes the "you" string,
                        // otherwise the sender's nickname.
                        if (recentBean.getRecentContact().getFromAccount().equals("" + PrefsUtils.getLong("key_uid"))) {
                            content = mContext.getString(R.string.you) + ((PaySuccessAttachment) msgAttachment).getContent();
                        } else {
                            content = recentBean.getRecentContact().getFromNick() + ((PaySuccessAttachment) msgAttachment).getContent();
                        }
                    } else if (msgAttachment instanceof InviteFriendsToCircleAttachment) {
                        content = AppUtils.getString(R.string.invite_circle);
                    } else if (msgAttachment instanceof SendProfileCardAttachment) {
                        content = AppUtils.getString(R.string.profile_card);
                    }
                    break;
                default:
                    content = AppUtils.getString(R.string.undef);
                    break;
            }

            // Unread messages take priority over delivery status. Any unread count shows the
            // unread icon with the time.
            if (recentBean.getRecentContact().getUnreadCount() > 0) {
                // Any unread count shows the unread icon, regardless of delivery status.
                binding.statusImage.setVisibility(View.VISIBLE);
                binding.statusImage.setImageResource(R.drawable.icon_weichakan);
                binding.timeText.setText(TimeFormatter.formatChatTime(recentBean.getRecentContact().getTime(), true));
            } else {
                // Hidden first. The status cases below that show an icon turn it back on.
                binding.statusImage.setVisibility(View.GONE);
                // Success shows an icon with the time. Fail and sending replace the time with a
                // status text. Any other status hides the icon and shows the time.
                switch (recentBean.getRecentContact().getMsgStatus()) {
                    case success:
                        binding.statusImage.setVisibility(View.VISIBLE);
                        binding.statusImage.setImageResource(R.drawable.icon_yichakan);
                        binding.timeText.setText(TimeFormatter.formatChatTime(recentBean.getRecentContact().getTime(), true));
                        break;
                    case fail:
                        binding.statusImage.setVisibility(View.VISIBLE);
                        binding.statusImage.setImageResource(R.drawable.no_network);
                        binding.timeText.setText(AppUtils.getString(R.string.send_failed));
                        break;
                    case sending:
                        binding.statusImage.setVisibility(View.VISIBLE);
                        binding.statusImage.setImageResource(R.drawable.send);
                        binding.timeText.setText(AppUtils.getString(R.string.sending));
                        break;
                    default:
                        binding.statusImage.setVisibility(View.GONE);
                        binding.timeText.setText(TimeFormatter.formatChatTime(recentBean.getRecentContact().getTime(), true));
                        break;
                }
            }
            binding.contentText.setText(content);
        } else {
            // With no recent contact, only the avatar and name remain. All three views are hidden
            // explicitly because the view may be reused from a row that showed them.
            binding.statusImage.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            binding.contentText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return recentBeans.size();
    }

    /**
     * position is a list index, and one out of range throws IndexOutOfBoundsException. The rows
     * below are rebound, so their position tags follow.
     */
    public void remove(int position) {
        recentBeans.remove(position);
        notifyItemRemoved(position);
        // The count is the number of rows after the removed one. For example, removing position 1
        // from 5 rows leaves 4 rows, so 3 rows starting at position 1 are rebound with new tags.
        notifyItemRangeChanged(position, recentBeans.size() - position);
    }

    /**
     * Uses the same index as the position tags, so a position from OnRecentItemListener can be
     * passed straight in.
     */
    public RecentBean getBean(int position) {
        return recentBeans.get(position);
    }

    @Override
    public boolean onLongClick(View v) {
        // setOnItemEdTouchListener must be called before rows can be clicked. Returning true
        // consumes the long press, so no click follows when the finger lifts.
        int position = (int) v.getTag();
        itemListener.onItemLongClick(position);
        return true;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the last bind, which is the index getBean expects.
        int position = (int) v.getTag();
        itemListener.onItemClick(position);
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnItemEdTouchListener(OnRecentItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnRecentItemListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    /**
     * Holds no fields. onBindViewHolder reaches the row's views through the binding attached to
     * itemView at inflation.
     */
    class RecentContactViewHolder extends RecyclerView.ViewHolder {
        public RecentContactViewHolder(View itemView) {
            super(itemView);
        }
    }
}
