/*
 * Renders a chat conversation in a RecyclerView. getItemViewType sorts each CusTomIMMessage in the
 * shared list into one of thirteen layout codes, or -1. onCreateViewHolder inflates the matching
 * data-binding layout, and onBindViewHolder fetches that binding back from the item view to fill
 * it. Most kinds are drawn on the right when the sender equals the uid stored under key_uid and on
 * the left otherwise, with avatar, send status, an optional time header and an emoji reaction bar
 * that updateEmojiReactions fills from NimEmojiDao. Taps are not handled here: the bind* helpers
 * forward them to the one OnMessageEventListener set through setOnItemEdTouchListener, which may
 * be null.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamNotificationHelper;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemAudioBinding;
import tv.everest.codein.databinding.ItemAvchatBinding;
import tv.everest.codein.databinding.ItemGroupCollectionBinding;
import tv.everest.codein.databinding.ItemImageBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToCircleBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToExerciseBinding;
import tv.everest.codein.databinding.ItemNotifitionBinding;
import tv.everest.codein.databinding.ItemProfileCardBinding;
import tv.everest.codein.databinding.ItemTextBinding;
import tv.everest.codein.databinding.ItemTipBinding;
import tv.everest.codein.databinding.ItemUnknowBinding;
import tv.everest.codein.databinding.ItemVideoBinding;
import tv.everest.codein.db.NimEmojiDao;
import tv.everest.codein.model.bean.CusTomIMMessage;
import tv.everest.codein.model.bean.GroupCollectionBean;
import tv.everest.codein.model.bean.NimEmojiBean;
import tv.everest.codein.nim.ExerciseOverAttachment;
import tv.everest.codein.nim.GroupCollectionAttachment;
import tv.everest.codein.nim.InviteFriendsAttachment;
import tv.everest.codein.nim.InviteFriendsToCircleAttachment;
import tv.everest.codein.nim.PaySuccessAttachment;
import tv.everest.codein.nim.SendProfileCardAttachment;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.TimeFormatter;
import tv.everest.codein.util.language.LanguageUtil;
import tv.everest.codein.view.RoundImageView;

/**
 * Extends the raw RecyclerView.Adapter, so every holder is typed as RecyclerView.ViewHolder. Both
 * onBindViewHolder and updateEmojiReactions therefore choose their code path with instanceof
 * checks on the holder classes declared below, not on the view type code.
 */
public class P2PMessageAdapter extends RecyclerView.Adapter {
    /**
     * Context used for inflating layouts, reading string resources and starting Glide requests; it
     * is held for the whole life of the adapter.
     */
    private Context mContext;
    /**
     * The initial empty list is replaced in the constructor by the caller's list, so the adapter
     * and its owner share one list object. Index i of this list is adapter position i, and the
     * owner must call the notify methods after changing it for rows to update.
     */
    private List<CusTomIMMessage> messages = new ArrayList<>();


    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct. The value -1 has no constant and marks an unrecognized message, which falls
     * to the default branch there and gets the unknown layout.
     */
    private static final int TEXT = 0x0000;
    private static final int IMAGE_TYPE = 0x0001;
    private static final int VIDEO_TYPE = 0x0002;
    private static final int AUDIO = 0x0003;
    private static final int TIP_TYPE = 0x0004;
    private static final int AVCHAT_TYPE = 0x0005;
    private static final int NOTIFICATION_TYPE = 0x0006;//群通知
    private static final int INVITE_EXERCISE_TYPE = 0x0007;
    private static final int EXERCISE_OVER_TYPE = 0x0008;
    private static final int GROUP_COLLECTION_TYPE = 0x0009;
    private static final int PAY_SUCCESS_TYPE = 0x000A;
    private static final int INVITE_CIRCLE_TYPE = 0x000B;
    /**
     * Highest code in use. A new kind needs a new distinct value here, a case in getItemViewType
     * and a case in onCreateViewHolder, or its messages fall back to the unknown layout.
     */
    private static final int PROFILE_CARD_TYPE = 0x000C;

    /**
     * Keeps the given list by reference rather than copying it, so later inserts or removals by
     * the caller are seen once the caller notifies the adapter.
     */
    public P2PMessageAdapter(List<CusTomIMMessage> list, Context context) {
        messages = list;
        mContext = context;
    }

    /**
     * Maps the SDK message type to a layout code. Built-in types map one to one. Custom messages
     * carry app-defined attachments and are told apart by the attachment's class. Any other type,
     * and any custom attachment not listed, yields -1.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        switch (messages.get(position).getIMMessage().getMsgType()) {
            case text:
                type = TEXT;
                break;
            case image:
                type = IMAGE_TYPE;
                break;
            case video:
                type = VIDEO_TYPE;
                break;
            case audio:
                type = AUDIO;
                break;
            case tip:
                type = TIP_TYPE;
                break;
            case avchat:
                type = AVCHAT_TYPE;
                break;
            case notification:
                type = NOTIFICATION_TYPE;
                break;
            case  custom:
                // 自定义消息需要再判断
                IMMessage customMsg = messages.get(position).getIMMessage();
                MsgAttachment attachment = customMsg.getAttachment();
                // The instanceof chain is tested top to bottom, so the first matching attachment
                // class decides the type. A null attachment matches no instanceof test and gives
                // -1.
                if(attachment instanceof InviteFriendsAttachment) { type = INVITE_EXERCISE_TYPE; }
                else if(attachment instanceof ExerciseOverAttachment) { type = EXERCISE_OVER_TYPE; }
                else if(attachment instanceof GroupCollectionAttachment) { type = GROUP_COLLECTION_TYPE; }
                else if(attachment instanceof PaySuccessAttachment) { type = PAY_SUCCESS_TYPE; }
                else if(attachment instanceof InviteFriendsToCircleAttachment) { type = INVITE_CIRCLE_TYPE; }
                else if(attachment instanceof SendProfileCardAttachment) { type = PROFILE_CARD_TYPE; }
                else { type = -1; }
                break;
            default:
                // Any message type not listed above ends here and is later drawn with the unknown
                // layout.
                type = -1;
                break;
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through DataBindingUtil rather than a plain inflater so that the binding object
        // is attached to the root view. onBindViewHolder and updateEmojiReactions recover it with
        // DataBindingUtil.getBinding, and the holder classes store nothing themselves.
        // attachToParent is false because RecyclerView adds the view to the parent on its own.
        switch (viewType) {
            case TEXT:
                // LayoutInflater.from(mContext) uses the adapter's context, not the parent's, for
                // inflation and theming of every row.
                ItemTextBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_text, parent, false);
                return new TextViewHolder(textBinding.getRoot());
            case IMAGE_TYPE:
                ItemImageBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_image, parent, false);
                return new ImageViewHolder(imageBinding.getRoot());
            case VIDEO_TYPE:
                ItemVideoBinding videoBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_video, parent, false);
                return new VideoViewHolder(videoBinding.getRoot());
            case AUDIO:
                ItemAudioBinding audioBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_audio, parent, false);
                return new AudioViewHolder(audioBinding.getRoot());
            // Plain tips, finished-exercise notices and payment-success notices share the item_tip
            // layout and the TipViewHolder. The tip branch of onBindViewHolder then picks the text
            // by attachment class.
            case TIP_TYPE:
            case  EXERCISE_OVER_TYPE:
            case PAY_SUCCESS_TYPE:
                ItemTipBinding tipBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_tip, parent, false);
                return new TipViewHolder(tipBinding.getRoot());
            case AVCHAT_TYPE:
                ItemAvchatBinding avchatBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_avchat, parent, false);
                return new AvChatViewHolder(avchatBinding.getRoot());
            case NOTIFICATION_TYPE:
                ItemNotifitionBinding notifitionBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_notifition, parent, false);
                return new NotificationViewHolder(notifitionBinding.getRoot());
            case INVITE_EXERCISE_TYPE:
                ItemInviteFriendsToExerciseBinding inviteExerciseBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invite_friends_to_exercise, parent, false);
                return new InviteExerciseViewHolder(inviteExerciseBinding.getRoot());
            case GROUP_COLLECTION_TYPE:
                ItemGroupCollectionBinding groupCollectionBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_group_collection, parent, false);
                return new GroupCollectionViewHolder(groupCollectionBinding.getRoot());
            case INVITE_CIRCLE_TYPE:
                ItemInviteFriendsToCircleBinding inviteCircleBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invite_friends_to_circle, parent, false);
                return new InviteCircleViewHolder(inviteCircleBinding.getRoot());
            case PROFILE_CARD_TYPE:
                ItemProfileCardBinding profileCardBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_profile_card, parent, false);
                return new ProfileCardViewHolder(profileCardBinding.getRoot());
            // Catches -1 and any other unmatched code, so every message gets a holder even when
            // its kind is not supported.
            default:
                ItemUnknowBinding unknowBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_unknow, parent, false);
                return new UnknownViewHolder(unknowBinding.getRoot());
        }
    }


    /**
     * Holder for unsupported messages. Its binding is ItemUnknowBinding, which has side
     * containers, avatar, nickname and time but no reaction bar.
     */
    class UnknownViewHolder extends RecyclerView.ViewHolder {

        public UnknownViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for collection messages. The class itself is the only thing the binding code
     * uses; its ItemGroupCollectionBinding names the reaction bars leftEmoji and rightEmoji.
     */
    class GroupCollectionViewHolder extends RecyclerView.ViewHolder {
        public GroupCollectionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for audio or video call records. Its ItemAvchatBinding uses leftEmojiItem and
     * rightEmojiItem for reactions.
     */
    class AvChatViewHolder extends RecyclerView.ViewHolder {
        public AvChatViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for shared profile cards. Its ItemProfileCardBinding uses leftEmojiItem and
     * rightEmojiItem for reactions.
     */
    class ProfileCardViewHolder extends RecyclerView.ViewHolder {
        public ProfileCardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for circle invitations. Its ItemInviteFriendsToCircleBinding names the
     * reaction bars nimEmojiItemFirst and nimEmojiItemSecond.
     */
    class InviteCircleViewHolder extends RecyclerView.ViewHolder {
        public InviteCircleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for exercise invitations. Its ItemInviteFriendsToExerciseBinding names the
     * reaction bars nimEmojiItemFirst and nimEmojiItemSecond.
     */
    class InviteExerciseViewHolder extends RecyclerView.ViewHolder {
        public InviteExerciseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for team notifications. It has no sides and no reaction bar; only content text
     * and time are bound.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by three view types, so binding code for it must not assume one particular attachment
     * class.
     */
    class TipViewHolder extends RecyclerView.ViewHolder {
        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for voice messages. Its ItemAudioBinding carries the bubble layouts, duration
     * labels and unread dot used by the audio branch.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {
        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for video messages. The video branch reads only the thumbnail path into it.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for image messages. The image branch fills its RoundImageView content from the
     * thumbnail or the original file.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker holder for text messages. Its ItemTextBinding names the reaction bars emojiItemOne
     * for received and emojiItemTwo for sent.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }



    //绘制更新表情框
    private void updateEmojiReactions(List<NimEmojiBean> list, RecyclerView.ViewHolder holder, boolean receiver) {
        // Groups the reactions into at most three emoji buckets and shows them on the sent or
        // received side of the holder. listFour, listFive and listSix each collect repeats of one
        // emoji, in order of first appearance. A fourth distinct emoji finds no bucket and is
        // dropped without being counted. Example: A, B, A, C, D, B gives [A, A], [B, B] and [C];
        // the counter shows 5 and the three chips show A, B and C.
        List<String> listFour = new ArrayList<>();
        List<String> listFive = new ArrayList<>();
        List<String> listSix = new ArrayList<>();
        listFour.clear();
        listFive.clear();
        listSix.clear();
        // An empty list skips the loop, leaves all three buckets empty and reaches the hiding
        // branch below.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NimEmojiBean nimEmojiBean = list.get(i);
                // Entries whose operation parses to 2 are skipped and never counted. A non-numeric
                // operation string makes Integer.parseInt throw NumberFormatException, which ends
                // the whole bind.
                if (Integer.parseInt(nimEmojiBean.getOperation()) == 2) continue;
                if (listFour.size() == 0) {
                    listFour.add(nimEmojiBean.getEmoji());
                } else if (TextUtils.equals(nimEmojiBean.getEmoji(), listFour.get(0))) {
                    listFour.add(nimEmojiBean.getEmoji());
                } else if (listFive.size() == 0) {
                    listFive.add(nimEmojiBean.getEmoji());
                } else if (listFive.size() > 0 && TextUtils.equals(nimEmojiBean.getEmoji(), listFive.get(0))) {
                    listFive.add(nimEmojiBean.getEmoji());
                } else if (listSix.size() == 0) {
                    listSix.add(nimEmojiBean.getEmoji());
                } else if (listSix.size() > 0 && TextUtils.equals(nimEmojiBean.getEmoji(), listSix.get(0))) {
                    listSix.add(nimEmojiBean.getEmoji());
                }
            }
        }
        // Sum of all kept reactions. When it is zero the else branch hides the bar instead of
        // filling it.
        if (listFour.size() + listFive.size() + listSix.size() > 0) {
            // Each holder type names its reaction views differently, so the same fill logic is
            // repeated per binding class. receiver true fills the received-side bar and false the
            // sent-side bar; the bar of the other side is not touched because onBindViewHolder
            // hides that whole side.
            if (holder instanceof TextViewHolder) {
                ItemTextBinding binding = DataBindingUtil.getBinding(holder.itemView);
                // For text rows emojiItemOne is the received-side bar and emojiItemTwo the
                // sent-side bar.
                if (receiver) {
                    binding.emojiItemOne.getRoot().setVisibility(View.VISIBLE);
                    // The counter is built by concatenation after integer addition, e.g. 2 + 2 + 1
                    // + "" gives "5".
                    binding.emojiItemOne.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    // Each chip is shown only when its bucket has entries and is explicitly hidden
                    // otherwise, because a recycled holder may still show chips from an earlier
                    // message.
                    if (listFour.size() > 0) {
                        binding.emojiItemOne.emojiView1.setVisibility(View.VISIBLE);
                        binding.emojiItemOne.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.emojiItemOne.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.emojiItemOne.emojiView2.setVisibility(View.VISIBLE);
                        binding.emojiItemOne.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.emojiItemOne.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.emojiItemOne.emojiView3.setVisibility(View.VISIBLE);
                        binding.emojiItemOne.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.emojiItemOne.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.emojiItemTwo.getRoot().setVisibility(View.VISIBLE);
                    binding.emojiItemTwo.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.emojiItemTwo.emojiView1.setVisibility(View.VISIBLE);
                        binding.emojiItemTwo.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.emojiItemTwo.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.emojiItemTwo.emojiView2.setVisibility(View.VISIBLE);
                        binding.emojiItemTwo.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.emojiItemTwo.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.emojiItemTwo.emojiView3.setVisibility(View.VISIBLE);
                        binding.emojiItemTwo.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.emojiItemTwo.emojiView3.setVisibility(View.GONE);
                    }
                }
            } else if (holder instanceof ImageViewHolder) {
                ItemImageBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) {
                    binding.leftEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.leftEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.rightEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.rightEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                }
            } else if (holder instanceof VideoViewHolder) {
                ItemVideoBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) {
                    binding.leftEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.leftEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.rightEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.rightEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                }
            } else if (holder instanceof AudioViewHolder) {
                ItemAudioBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) {
                    binding.leftEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.leftEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.rightEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.rightEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                }
            } else if (holder instanceof InviteExerciseViewHolder) {
                ItemInviteFriendsToExerciseBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) {
                    binding.nimEmojiItemFirst.getRoot().setVisibility(View.VISIBLE);
                    binding.nimEmojiItemFirst.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.nimEmojiItemFirst.emojiView1.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemFirst.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.nimEmojiItemFirst.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.nimEmojiItemFirst.emojiView2.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemFirst.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.nimEmojiItemFirst.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.nimEmojiItemFirst.emojiView3.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemFirst.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.nimEmojiItemFirst.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.nimEmojiItemSecond.getRoot().setVisibility(View.VISIBLE);
                    binding.nimEmojiItemSecond.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.nimEmojiItemSecond.emojiView1.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemSecond.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.nimEmojiItemSecond.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.nimEmojiItemSecond.emojiView2.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemSecond.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.nimEmojiItemSecond.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.nimEmojiItemSecond.emojiView3.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemSecond.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.nimEmojiItemSecond.emojiView3.setVisibility(View.GONE);
                    }
                }
            } else if(holder instanceof GroupCollectionViewHolder) {
                ItemGroupCollectionBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if(receiver) {
                    binding.leftEmoji.getRoot().setVisibility(View.VISIBLE);
                    binding.leftEmoji.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.leftEmoji.emojiView1.setVisibility(View.VISIBLE);
                        binding.leftEmoji.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.leftEmoji.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.leftEmoji.emojiView2.setVisibility(View.VISIBLE);
                        binding.leftEmoji.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.leftEmoji.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.leftEmoji.emojiView3.setVisibility(View.VISIBLE);
                        binding.leftEmoji.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.leftEmoji.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.rightEmoji.getRoot().setVisibility(View.VISIBLE);
                    binding.rightEmoji.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.rightEmoji.emojiView1.setVisibility(View.VISIBLE);
                        binding.rightEmoji.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.rightEmoji.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.rightEmoji.emojiView2.setVisibility(View.VISIBLE);
                        binding.rightEmoji.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.rightEmoji.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.rightEmoji.emojiView3.setVisibility(View.VISIBLE);
                        binding.rightEmoji.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.rightEmoji.emojiView3.setVisibility(View.GONE);
                    }
                }
            } else if(holder instanceof InviteCircleViewHolder) {
                ItemInviteFriendsToCircleBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) {
                    binding.nimEmojiItemFirst.getRoot().setVisibility(View.VISIBLE);
                    binding.nimEmojiItemFirst.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.nimEmojiItemFirst.emojiView1.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemFirst.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.nimEmojiItemFirst.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.nimEmojiItemFirst.emojiView2.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemFirst.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.nimEmojiItemFirst.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.nimEmojiItemFirst.emojiView3.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemFirst.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.nimEmojiItemFirst.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.nimEmojiItemSecond.getRoot().setVisibility(View.VISIBLE);
                    binding.nimEmojiItemSecond.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.nimEmojiItemSecond.emojiView1.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemSecond.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.nimEmojiItemSecond.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.nimEmojiItemSecond.emojiView2.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemSecond.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.nimEmojiItemSecond.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.nimEmojiItemSecond.emojiView3.setVisibility(View.VISIBLE);
                        binding.nimEmojiItemSecond.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.nimEmojiItemSecond.emojiView3.setVisibility(View.GONE);
                    }
                }
            } else if(holder instanceof ProfileCardViewHolder) {
                ItemProfileCardBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) {
                    binding.leftEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.leftEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.rightEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.rightEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                }
            } else if (holder instanceof AvChatViewHolder) {
                ItemAvchatBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) {
                    binding.leftEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.leftEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.leftEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.leftEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                } else {
                    binding.rightEmojiItem.getRoot().setVisibility(View.VISIBLE);
                    binding.rightEmojiItem.emojiNum.setText(listFour.size() + listFive.size() + listSix.size() + "");
                    if (listFour.size() > 0) {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView1.setText(listFour.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView1.setVisibility(View.GONE);
                    }
                    if (listFive.size() > 0) {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView2.setText(listFive.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView2.setVisibility(View.GONE);
                    }
                    if (listSix.size() > 0) {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.VISIBLE);
                        binding.rightEmojiItem.emojiView3.setText(listSix.get(0));
                    } else {
                        binding.rightEmojiItem.emojiView3.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Hides only the bar on the side being drawn; the opposite side sits inside a
            // container that onBindViewHolder has already hidden. Tip, notification and unknown
            // holders have no branch here because their bind code never calls this method.
            if (holder instanceof TextViewHolder) {
                ItemTextBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.emojiItemOne.getRoot().setVisibility(View.GONE);
                else binding.emojiItemTwo.getRoot().setVisibility(View.GONE);
            } else if (holder instanceof ImageViewHolder) {
                ItemImageBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.leftEmojiItem.getRoot().setVisibility(View.GONE);
                else binding.rightEmojiItem.getRoot().setVisibility(View.GONE);
            } else if (holder instanceof VideoViewHolder) {
                ItemVideoBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.leftEmojiItem.getRoot().setVisibility(View.GONE);
                else binding.rightEmojiItem.getRoot().setVisibility(View.GONE);
            } else if (holder instanceof AudioViewHolder) {
                ItemAudioBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.leftEmojiItem.getRoot().setVisibility(View.GONE);
                else binding.rightEmojiItem.getRoot().setVisibility(View.GONE);
            } else if (holder instanceof InviteExerciseViewHolder) {
                ItemInviteFriendsToExerciseBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.nimEmojiItemFirst.getRoot().setVisibility(View.GONE);
                else binding.nimEmojiItemSecond.getRoot().setVisibility(View.GONE);
            } else if (holder instanceof GroupCollectionViewHolder) {
                ItemGroupCollectionBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.leftEmoji.getRoot().setVisibility(View.GONE);
                else binding.rightEmoji.getRoot().setVisibility(View.GONE);
            } else if (holder instanceof InviteCircleViewHolder) {
                ItemInviteFriendsToCircleBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.nimEmojiItemFirst.getRoot().setVisibility(View.GONE);
                else binding.nimEmojiItemSecond.getRoot().setVisibility(View.GONE);
            } else if (holder instanceof ProfileCardViewHolder) {
                ItemProfileCardBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.leftEmojiItem.getRoot().setVisibility(View.GONE);
                else binding.rightEmojiItem.getRoot().setVisibility(View.GONE);
            } else if (holder instanceof AvChatViewHolder) {
                ItemAvchatBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (receiver) binding.leftEmojiItem.getRoot().setVisibility(View.GONE);
                else binding.rightEmojiItem.getRoot().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the item at position 0 gets 8dp of bottom padding. Every other position resets it
        // to 0 so a recycled view that once held the first row does not keep the extra space.
        if (position == 0)
            holder.itemView.setPadding(0, 0, 0, AppUtils.dip2px(8f));
        else
            holder.itemView.setPadding(0, 0, 0, 0);
        // Dispatches by holder class. Each branch reads the message, decides the side, fills
        // content and status, sets the time header and finally rebinds the listeners. Views whose
        // state depends on the message are set both ways because holders are recycled across
        // messages.
        if (holder instanceof TextViewHolder) {
            ItemTextBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            // Sender profile from the SDK's user service. It can be null, in which case no avatar
            // load is started for that side.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            // Reactions are read from NimEmojiDao during the bind, keyed by the message uuid.
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            // A message counts as sent by the current user when its from-account equals the long
            // stored under key_uid written in decimal, e.g. a stored 123 is compared with "123".
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                // Exactly one container is visible per row: the sent one here, the received one in
                // the else branch.
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImg);
                }
                binding.rightMsg.setText(message.getContent());
                // Sent-side status: sending shows the sending indicator, fail shows rightStatus,
                // and success hides both. Only these three statuses change the indicators.
                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                // Sender nicknames are shown only in team sessions; one-to-one chats hide the
                // label.
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                // Accounts 9999 and 10000 always get the bundled sup_team drawable without a
                // placeholder, and their user info is not used for the avatar.
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImg);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImg);
                }
                binding.leftMsg.setText(message.getContent());
                // On the received side any status other than success shows leftStatus.
                if (message.getStatus() == MsgStatusEnum.success) {
                    binding.leftStatus.setVisibility(View.GONE);
                } else {
                    binding.leftStatus.setVisibility(View.VISIBLE);
                }
                updateEmojiReactions(list, holder, true);
            }
            // isShowTime is a flag carried by each CusTomIMMessage; the adapter only shows or
            // hides the header according to it.
            if (messages.get(position).isShowTime()) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.time.setVisibility(View.GONE);
            }

            // Listeners are rebound on every bind so they capture this message, user info and
            // position. Both sides are bound even though only one container is visible.
            // rightStatus, which is visible only after a failed send, reports onAvatarClick with
            // the message.
            bindUserClick(binding.leftImg, userInfo);
            bindUserLongClick(binding.leftImg, userInfo);
            bindUserClick(binding.rightImg, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            bindLongClick(binding.leftMsg, message, position);
            bindLongClick(binding.rightMsg, message, position);

        } else if (holder instanceof ImageViewHolder) {
            ItemImageBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            // The attachment is read as FileAttachment to get the local original and thumbnail
            // paths. Either may be null or empty, which the checks below handle.
            FileAttachment fileAttachment = (FileAttachment) messages.get(position).getIMMessage().getAttachment();
            String path = fileAttachment.getPath();
            String thumbPath = fileAttachment.getThumbPath();
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImage);
                }
                // Prefers the thumbnail, then the original file. With neither, it asks the SDK to
                // download the attachment through MsgService.downloadAttachment and draws no
                // picture in this pass.
                if (!TextUtils.isEmpty(thumbPath)) {
                    loadThumbnail(thumbPath, message, binding.rightContent);
                } else if (!TextUtils.isEmpty(path)) {
                    loadThumbnail(path, message, binding.rightContent);
                } else {
                    NIMClient.getService(MsgService.class).downloadAttachment(message, true);
                }

                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                // Nickname rule is the same as for text rows: visible only in team sessions.
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.leftNickName.setVisibility(View.VISIBLE);
                    binding.leftNickName.setText(message.getFromNick());
                } else {
                    binding.leftNickName.setVisibility(View.GONE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImage);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImage);
                }
                if (!TextUtils.isEmpty(thumbPath)) {
                    LogUtil.i("", "odijsdisad---1111-");
                    loadThumbnail(thumbPath, message, binding.leftContent);
                } else if (!TextUtils.isEmpty(path)) {
                    LogUtil.i("", "odijsdisad---2222-");
                    loadThumbnail(path, message, binding.leftContent);
                } else {
                    LogUtil.i("", "odijsdisad---3333-");
                    // While waiting for the download, the received-side content view gets a
                    // transparent background; the sent side is left as it is.
                    binding.leftContent.setBackgroundColor(0);
                    NIMClient.getService(MsgService.class).downloadAttachment(message, true);
                }
                if (message.getStatus() == MsgStatusEnum.success) {
                    binding.leftStatus.setVisibility(View.GONE);
                } else {
                    binding.leftStatus.setVisibility(View.VISIBLE);
                }
                updateEmojiReactions(list, holder, true);
            }
            if (messages.get(position).isShowTime()) {
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.timeText.setVisibility(View.GONE);
            }

            bindUserClick(binding.leftImage, userInfo);
            bindUserLongClick(binding.leftImage, userInfo);
            bindUserClick(binding.rightImage, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            // Image content gets both a click, reported as onMessageClick, and a long click,
            // reported as onMessageLongClick; text bubbles only get the long click.
            bindMessageClick(binding.leftContent, message, position);
            bindMessageClick(binding.rightContent, message, position);
            bindLongClick(binding.leftContent, message, position);
            bindLongClick(binding.rightContent, message, position);

        } else if (holder instanceof VideoViewHolder) {
            ItemVideoBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            FileAttachment fileAttachment = (FileAttachment) messages.get(position).getIMMessage().getAttachment();
            fileAttachment.getPath();
            String thumbPath = fileAttachment.getThumbPath();
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            // Same side rule as the other kinds: the stored key_uid decides whether the sent
            // container is used.
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImg);

                }
                // Videos are drawn only from their thumbnail. Without one a download is requested;
                // the original path is not used as a fallback.
                if (!TextUtils.isEmpty(thumbPath)) {
                    loadThumbnail(thumbPath, message, binding.rightContent);
                } else {
                    NIMClient.getService(MsgService.class).downloadAttachment(message, true);
                }
                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImg);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImg);
                }
                if (!TextUtils.isEmpty(thumbPath)) {
                    loadThumbnail(thumbPath, message, binding.leftContent);
                } else {
                    NIMClient.getService(MsgService.class).downloadAttachment(message, true);
                }

                if (message.getStatus() == MsgStatusEnum.success) {
                    binding.leftStatus.setVisibility(View.GONE);
                } else {
                    binding.leftStatus.setVisibility(View.VISIBLE);
                }
                updateEmojiReactions(list, holder, true);
            }
            if (messages.get(position).isShowTime()) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.time.setVisibility(View.GONE);
            }

            // Video rows bind the same avatar, status and content listeners as image rows.
            bindUserClick(binding.leftImg, userInfo);
            bindUserLongClick(binding.leftImg, userInfo);
            bindUserClick(binding.rightImg, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            bindMessageClick(binding.leftContent, message, position);
            bindMessageClick(binding.rightContent, message, position);
            bindLongClick(binding.leftContent, message, position);
            bindLongClick(binding.rightContent, message, position);

        } else if (holder instanceof AudioViewHolder) {
            ItemAudioBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            // The cast relies on getItemViewType giving the audio code only to audio messages.
            AudioAttachment attachment = (AudioAttachment) message.getAttachment();
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                // A sent voice message never shows the unread dot.
                binding.audioUnreadTip.setVisibility(View.GONE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImage);
                }
                // Bubble width grows with the clip length and the duration label follows it;
                // calcAudioBubbleWidth holds the curve.
                setAudioBubbleWidth(attachment.getDuration(), binding.rightLayout);
                // The tag is reset on every bind so a recycled bubble never keeps the uuid of an
                // earlier message.
                binding.rightLayout.setTag(message.getUuid());
                setAudioDurationText(attachment.getDuration(), binding.rightDuration);

                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                
                // Unread state lives in the message's local extension: the dot hides only when the
                // map holds isPlay set to true. A null map or a missing key shows it.
                Map<String, Object> maps = message.getLocalExtension();
                if (maps != null) {
                    if (maps.containsKey("isPlay") && (boolean) maps.get("isPlay")) {
                        binding.audioUnreadTip.setVisibility(View.GONE);
                    } else {
                        binding.audioUnreadTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.audioUnreadTip.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImage);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImage);
                }
                // The received bubble uses the same width curve and label as the sent one, so both
                // sides have equal length for equal duration.
                setAudioBubbleWidth(attachment.getDuration(), binding.leftLayout);
                binding.leftLayout.setTag(message.getUuid());
                setAudioDurationText(attachment.getDuration(), binding.leftDuration);
                if (message.getStatus() == MsgStatusEnum.success) {
                    binding.leftStatus.setVisibility(View.GONE);
                } else {
                    binding.leftStatus.setVisibility(View.VISIBLE);
                }
                updateEmojiReactions(list, holder, true);
            }
            if (messages.get(position).isShowTime()) {
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.timeText.setVisibility(View.GONE);
            }

            // Audio bubbles get both click and long click; the click is reported as onMessageClick
            // with the bubble view.
            bindMessageClick(binding.leftLayout, message, position);
            bindMessageClick(binding.rightLayout, message, position);
            bindUserClick(binding.leftImage, userInfo);
            bindUserLongClick(binding.leftImage, userInfo);
            bindUserClick(binding.rightImage, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            bindLongClick(binding.leftLayout, message, position);
            bindLongClick(binding.rightLayout, message, position);

        } else if (holder instanceof TipViewHolder) {
            ItemTipBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            // Tip rows still honor the time header but have no side, avatar, status or reactions.
            if (messages.get(position).isShowTime()) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.time.setVisibility(View.GONE);
            }
            // The tip layout serves three view types, so text is chosen by attachment class first
            // and then, for plain tips, by comparing the content with known string resources.
            if(message.getAttachment() instanceof  ExerciseOverAttachment) {
                ExerciseOverAttachment attachment = (ExerciseOverAttachment)message.getAttachment();
                binding.content.setText(attachment.getContent());
            } else if(message.getAttachment() instanceof PaySuccessAttachment) {
                PaySuccessAttachment attachment = (PaySuccessAttachment)message.getAttachment();
                // Payment notices are prefixed with the localized word for you when sent by the
                // current user, otherwise with the sender's nickname, followed by the attachment
                // content.
                String content = TextUtils.equals(message.getFromAccount(), ""+PrefsUtils.getLong("key_uid")) ? mContext.getString(R.string.you)+attachment.getContent() : message.getFromNick()+attachment.getContent();
                binding.content.setText(content);
            }
            //点击发送好友验证
            else if(TextUtils.equals(message.getContent(), AppUtils.getString(R.string.friend_verification_tip))) {
                // Makes only the action phrase inside the friend-verification tip clickable.
                // FriendVerificationSpan forwards taps to onFriendVerificationClick, and
                // LinkMovementMethod is what lets the TextView deliver taps to spans.
                SpannableString builder = new SpannableString(AppUtils.getString(R.string.friend_verification_tip));
                int start;
                int end;
                // Language type 1 searches for the six-character Chinese phrase, anything else for
                // the 19-character English phrase Send friend request. The span covers start to
                // start plus that length, so the resource text must contain the phrase exactly or
                // setSpan receives a negative start.
                if(LanguageUtil.getLanguageType(mContext) == 1) {
                    start = mContext.getString(R.string.friend_verification_tip).indexOf("发送好友验证");
                    end = start + 6;
                } else {
                    start = mContext.getString(R.string.friend_verification_tip).indexOf("Send friend request");
                    end = start + 19;
                }
                builder.setSpan(new FriendVerificationSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.content.setText(builder);
                binding.content.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else if(TextUtils.equals(message.getContent(), AppUtils.getString(R.string.add_friend_tip_msg_other))) {
                // Content equal to the other-party wording is rewritten per viewer: the author,
                // found by comparing with NimUIKit.getAccount rather than key_uid, sees the mine
                // variant and the peer keeps the other variant.
                String str = TextUtils.equals(message.getFromAccount(), NimUIKit.getAccount()) ? AppUtils.getString(R.string.add_friend_tip_msg_mine): AppUtils.getString(R.string.add_friend_tip_msg_other);
                binding.content.setText(str);
            } else {
                // Any other tip shows its raw content.
                binding.content.setText(message.getContent());
            }

        } else if (holder instanceof NotificationViewHolder) {
            ItemNotifitionBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            Log.i("asdasd", "onBindViewHolder: "+message.getContent()+"   "+message.getAttachment()+"  "+new Gson().toJson(message));
            // Team notification text is produced by TeamNotificationHelper from the message
            // itself; no side, avatar or reactions are drawn.
            binding.content.setText(TeamNotificationHelper.getMsgShowText(message));
            if (messages.get(position).isShowTime()) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.time.setVisibility(View.GONE);
            }

        } else if (holder instanceof InviteExerciseViewHolder) {
            ItemInviteFriendsToExerciseBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            // The attachment is read before the side check so both sides share the formatted time
            // range built below.
            InviteFriendsAttachment attachment = (InviteFriendsAttachment) message.getAttachment();
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            // Timestamps are formatted as yyyy-MM-dd HH:mm:ss and the space is removed, giving an
            // 18-character string where year is 0..4, month 5..7, day 8..10, hour 10..12 and
            // minute 13..15; the hour slice starts right after the day because the space is gone.
            String start = DateTimeUtil.formatTimestamp(attachment.getPartyStartTime(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");
            String end = DateTimeUtil.formatTimestamp(attachment.getPartyEndTime(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");
            String startYear = start.substring(0, 4);
            String startMonth = start.substring(5, 7);
            String startDay = start.substring(8, 10);
            String startHours = start.substring(10, 12);
            String startMinute = start.substring(13, 15);
            String endYear = end.substring(0, 4);
            String endMonth = end.substring(5, 7);
            String endDay = end.substring(8, 10);
            String endHours = end.substring(10, 12);
            String endMinute = end.substring(13, 15);
            StringBuilder builder = new StringBuilder();
            // Three layouts: when month and day both match it shows M/D/ HH:mm - HH:mm, within one
            // year it repeats M/D/ for the end, and across years it adds the year after each
            // slash. Leading zeros of month and day are dropped by slicing, e.g. month 03 parses
            // to 3, which is below 10, so "3" is used; hours and minutes keep their zeros.
            if (TextUtils.equals(startYear, endYear)) {
                if (TextUtils.equals(startMonth, endMonth) && TextUtils.equals(startDay, endDay)) {
                    builder.append(Integer.parseInt(startMonth) < 10 ? startMonth.substring(1, 2) : startMonth).append("/").append(Integer.parseInt(startDay) < 10 ? startDay.substring(1, 2) : startDay).append("/").append(" ").append(startHours).append(":").append(startMinute).append(" - ").append(endHours).append(":").append(endMinute);
                } else {
                    builder.append(Integer.parseInt(startMonth) < 10 ? startMonth.substring(1, 2) : startMonth).append("/").append(Integer.parseInt(startDay) < 10 ? startDay.substring(1, 2) : startDay).append("/").append(" ").append(startHours).append(":").append(startMinute).append(" - ").append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1, 2) : endMonth).append("/").append(Integer.parseInt(endDay) < 10 ? endDay.substring(1, 2) : endDay).append("/").append(" ").append(endHours).append(":").append(endMinute);
                }
            } else {
                builder.append(Integer.parseInt(startMonth) < 10 ? startMonth.substring(1, 2) : startMonth).append("/").append(Integer.parseInt(startDay) < 10 ? startDay.substring(1, 2) : startDay).append("/").append(startYear).append(" ").append(startHours).append(":").append(startMinute).append(" - ").append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1, 2) : endMonth).append("/").append(Integer.parseInt(endDay) < 10 ? endDay.substring(1, 2) : endDay).append("/").append(endYear).append(" ").append(endHours).append(":").append(endMinute);
            }
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImg);
                }
                // The exercise cover image loads plainly, without asBitmap or a placeholder.
                GlideApp.with(mContext)
                        .load(attachment.getPartyHeadImg())
                        .into(binding.exerciseImgRight);
                binding.exerciseNameRight.setText(attachment.getPartyName());
                binding.exerciseAddrRight.setText(attachment.getPartyAddress());
                binding.exerciseTimeRight.setText(builder.toString());
                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                // Join state from the attachment: 1 joined and 2 rejected disable the button with
                // a gray background and hide its icon, while 0 enables it in yellow with the join
                // label. Other values change nothing on the button.
                if (TextUtils.equals("1", attachment.isPartyisIn())) {
                    binding.agreeInviteLeft.setEnabled(false);
                    binding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                    binding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_joined));
                    binding.ivAgreeInviteLeft.setVisibility(View.GONE);
                } else if (TextUtils.equals("0", attachment.isPartyisIn())) {
                    binding.agreeInviteLeft.setEnabled(true);
                    binding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_yellow_bg);
                    binding.ivAgreeInviteLeft.setVisibility(View.VISIBLE);
                    binding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.join_in));
                } else if(TextUtils.equals("2", attachment.isPartyisIn())) {
                    binding.agreeInviteLeft.setEnabled(false);
                    binding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                    binding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_reject));
                    binding.ivAgreeInviteLeft.setVisibility(View.GONE);
                }
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImg);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImg);
                }
                GlideApp.with(mContext)
                        .load(attachment.getPartyHeadImg())
                        .into(binding.exerciseImgLeft);
                binding.exerciseNameLeft.setText(attachment.getPartyName());
                binding.exerciseAddrLeft.setText(attachment.getPartyAddress());
                binding.exerciseTimeLeft.setText(builder.toString());
                updateEmojiReactions(list, holder, true);
            }
            if (messages.get(position).isShowTime()) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.time.setVisibility(View.GONE);
            }

            bindUserClick(binding.leftImg, userInfo);
            bindUserLongClick(binding.leftImg, userInfo);
            bindUserClick(binding.rightImg, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            // Only the received card opens the exercise, through onPrimaryClick with its party id,
            // and its join button reports onMessageIdClick. The listener receives the adapter
            // position in the isState argument.
            bindLongClick(binding.left, message, position);
            bindLongClick(binding.right, message, position);
            bindPrimaryClick(binding.left, attachment.getPartyId(), position);
            bindMessageIdClick(binding.agreeInviteLeft, position, attachment.getPartyId(), message);

        } else if(holder instanceof GroupCollectionViewHolder) {
            ItemGroupCollectionBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            // The cast relies on GROUP_COLLECTION_TYPE being given only to
            // GroupCollectionAttachment messages.
            GroupCollectionAttachment attachment = (GroupCollectionAttachment)message.getAttachment();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImg);
                }
                // The sender always sees a fixed line made of the word for you and the
                // send-a-collection text, with no amount.
                binding.collectionTipRight.setText(AppUtils.getString(R.string.you)+ AppUtils.getString(R.string.send_a_collection));
                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImg);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImg);
                }

                // index becomes 1 when the current user is among the collection's members, which
                // decides whether the generic line below is used.
                int index = 0;
                List<GroupCollectionBean> members = attachment.getMembers();
                // The loop does not stop at the first match; if the uid occurs twice, the later
                // entry's text wins.
                for(int i=0; i<members.size(); i++) {
                    GroupCollectionBean bean = members.get(i);
                    if(TextUtils.equals(bean.getMemberId(), ""+ PrefsUtils.getLong("key_uid"))) {
                        index = 1;
                        // Amounts are stored in hundredths, e.g. shouldPay "1250" becomes 12.50
                        // through %.2f, which uses the default locale's decimal mark. shouldPay
                        // must be a numeric string for Double.valueOf to succeed.
                        String money = String.format("%.2f", Double.valueOf(bean.getShouldPay()) / 100);
                        // payStatus 0 shows the amount still owed and 1 the amount paid; other
                        // values set no text here.
                        if(TextUtils.equals(bean.getPayStatus(), "0")) {
                            binding.collectionTipLeft.setText(AppUtils.getString(R.string.you_should_pay)+money+AppUtils.getString(R.string.yuan));
                        } else if(TextUtils.equals(bean.getPayStatus(), "1")) {
                            binding.collectionTipLeft.setText(AppUtils.getString(R.string.you_have_pay)+money+AppUtils.getString(R.string.yuan));
                        }
                    }
                }
                // Users not in the member list see the sender's nickname followed by the
                // send-a-collection text.
                if(index == 0) {
                    binding.collectionTipLeft.setText(message.getFromNick()+AppUtils.getString(R.string.send_a_collection));
                }
                if (message.getStatus() == MsgStatusEnum.success) {
                    binding.leftStatus.setVisibility(View.GONE);
                } else {
                    binding.leftStatus.setVisibility(View.VISIBLE);
                }
                updateEmojiReactions(list, holder, true);
            }
            if (messages.get(position).isShowTime()) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.time.setVisibility(View.GONE);
            }

            bindUserClick(binding.leftImg, userInfo);
            bindUserLongClick(binding.leftImg, userInfo);
            bindUserClick(binding.rightImg, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            // Collection cards report both click and long click for either side's card.
            bindMessageClick(binding.left, message, position);
            bindMessageClick(binding.right, message, position);
            bindLongClick(binding.left, message, position);
            bindLongClick(binding.right, message, position);

        } else if(holder instanceof InviteCircleViewHolder) {
            ItemInviteFriendsToCircleBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            InviteFriendsToCircleAttachment attachment = (InviteFriendsToCircleAttachment) message.getAttachment();
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImg);
                }
                // Circle cover images load plainly, as exercise covers do.
                GlideApp.with(mContext)
                        .load(attachment.getCircleImg())
                        .into(binding.exerciseImgRight);
                binding.exerciseNameRight.setText(attachment.getCircleName());
                // The member count is shown against a fixed 200, e.g. 37 gives "37/200".
                binding.circleMemberNumRight.setText(attachment.getCircleMemberCount()+"/200");
                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                // Same three join states as the exercise invite: 1 joined, 0 joinable, 2 rejected.
                if (TextUtils.equals("1", attachment.getCircleisIn())) {
                    binding.agreeInviteLeft.setEnabled(false);
                    binding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                    binding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_joined));
                    binding.ivAgreeInviteLeft.setVisibility(View.GONE);
                } else if (TextUtils.equals("0", attachment.getCircleisIn())) {
                    binding.agreeInviteLeft.setEnabled(true);
                    binding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_yellow_bg);
                    binding.ivAgreeInviteLeft.setVisibility(View.VISIBLE);
                    binding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.join_in));
                } else if(TextUtils.equals("2", attachment.getCircleisIn())) {
                    binding.agreeInviteLeft.setEnabled(false);
                    binding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                    binding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_reject));
                    binding.ivAgreeInviteLeft.setVisibility(View.GONE);
                }
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImg);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImg);
                }
                GlideApp.with(mContext)
                        .load(attachment.getCircleImg())
                        .into(binding.exerciseImgLeft);
                binding.exerciseNameLeft.setText(attachment.getCircleName());
                binding.circleMemberNumLeft.setText(attachment.getCircleMemberCount()+"/200");
                updateEmojiReactions(list, holder, true);
            }
            if (messages.get(position).isShowTime()) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.time.setVisibility(View.GONE);
            }

            bindUserClick(binding.leftImg, userInfo);
            bindUserLongClick(binding.leftImg, userInfo);
            bindUserClick(binding.rightImg, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            bindLongClick(binding.left, message, position);
            bindLongClick(binding.right, message, position);
            // Tapping the received circle card reports onSecondaryClick with the circle id. The
            // join button reports through onMessageIdLongClick, again with the adapter position in
            // the isState argument.
            bindSecondaryClick(binding.left, attachment.getCircleId(), position);
            bindMessageIdLongClick(binding.agreeInviteLeft, position, attachment.getCircleId(), message);

        } else if(holder instanceof ProfileCardViewHolder) {
            ItemProfileCardBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            SendProfileCardAttachment attachment = (SendProfileCardAttachment)message.getAttachment();
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImage);
                }
                // Sent cards load the card avatar as a bitmap with the animal placeholder;
                // received cards load it plainly without a placeholder.
                GlideApp.with(mContext)
                        .asBitmap()
                        .placeholder(AnimalAvatarUtil.getResId())
                        .load(attachment.getProfileHeadimg())
                        .into(binding.rightProfileImage);
                binding.rightProfileName.setText(attachment.getProfileName());
                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImage);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImage);
                }
                GlideApp.with(mContext)
                        .load(attachment.getProfileHeadimg())
                        .into(binding.leftProfileImage);
                binding.leftProfileName.setText(attachment.getProfileName());
                updateEmojiReactions(list, holder, true);

            }

            if (messages.get(position).isShowTime()) {
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.timeText.setVisibility(View.GONE);
            }

            bindUserClick(binding.leftImage, userInfo);
            bindUserLongClick(binding.leftImage, userInfo);
            bindUserClick(binding.rightImage, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            // Profile cards report click and long click on either side's layout.
            bindMessageClick(binding.leftLayout, message, position);
            bindMessageClick(binding.rightLayout, message, position);
            bindLongClick(binding.leftLayout, message, position);
            bindLongClick(binding.rightLayout, message, position);

        } else if (holder instanceof AvChatViewHolder) {
            ItemAvchatBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            List<NimEmojiBean> list = NimEmojiDao.getInstance(mContext).queryData(message.getUuid());
            if (TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImage);
                }
                // The call kind adds an icon at the end of the sent bubble or the start of a
                // received one. setBounds is required because setCompoundDrawables, unlike its
                // intrinsic-bounds variant, draws with the bounds the drawable already has.
                Drawable drawable = null;
                if (attachment.getType() == AVChatType.AUDIO) {
                    drawable = AppUtils.getDrawable(R.drawable.yy);
                } else if (attachment.getType() == AVChatType.VIDEO) {
                    drawable = AppUtils.getDrawable(R.drawable.shipin);
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.rightMsg.setCompoundDrawables(null, null, drawable, null);
                }
                String text = "";
                // Text follows the call outcome. A successful call appends its length, which the
                // code treats as seconds: 125 gives 02:05, and 6000 gives 100:00 because %02d only
                // pads. States not listed leave the text empty.
                switch (attachment.getState()) {
                    case Missed:
                        text = mContext.getString(R.string.avchat_missed);
                        break;
                    case Canceled:
                        text = mContext.getString(R.string.avchat_cancel);
                        break;
                    case Rejected:
                        text = mContext.getString(R.string.avchat_reject);
                        break;
                    case Success:
                        if (attachment.getType() == AVChatType.AUDIO) {
                            text = mContext.getString(R.string.avchat_audio_success) + String.format("%1$02d:%2$02d", attachment.getDuration() / 60, attachment.getDuration() % 60);
                        } else if (attachment.getType() == AVChatType.VIDEO) {
                            text = mContext.getString(R.string.avchat_video_success) + String.format("%1$02d:%2$02d", attachment.getDuration() / 60, attachment.getDuration() % 60);
                        }
                        break;
                    default:
                        break;
                }
                binding.rightMsg.setText(text);
                if (message.getStatus() == MsgStatusEnum.sending) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.VISIBLE);
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    binding.rightStatus.setVisibility(View.VISIBLE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                } else if (message.getStatus() == MsgStatusEnum.success) {
                    binding.rightStatus.setVisibility(View.GONE);
                    binding.rightStatusSending.setVisibility(View.GONE);
                }
                updateEmojiReactions(list, holder, false);
            } else {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImage);
                } else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImage);
                }
                Drawable drawable = null;
                if (attachment.getType() == AVChatType.AUDIO) {
                    drawable = AppUtils.getDrawable(R.drawable.yy);
                } else if (attachment.getType() == AVChatType.VIDEO) {
                    drawable = AppUtils.getDrawable(R.drawable.shipin);
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.leftMsg.setCompoundDrawables(drawable, null, null, null);
                }
                String text = "";
                switch (attachment.getState()) {
                    case Missed:
                        text = mContext.getString(R.string.avchat_missed);
                        break;
                    case Canceled:
                        text = mContext.getString(R.string.avchat_cancel);
                        break;
                    case Rejected:
                        // A received rejected call uses the avchat_reject_me wording while the
                        // sent side uses avchat_reject.
                        text = mContext.getString(R.string.avchat_reject_me);
                        break;
                    case Success:
                        if (attachment.getType() == AVChatType.AUDIO) {
                            text = mContext.getString(R.string.avchat_audio_success) + String.format("%1$02d:%2$02d", attachment.getDuration() / 60, attachment.getDuration() % 60);
                        } else if (attachment.getType() == AVChatType.VIDEO) {
                            text = mContext.getString(R.string.avchat_video_success) + String.format("%1$02d:%2$02d", attachment.getDuration() / 60, attachment.getDuration() % 60);
                        }
                        break;
                    default:
                        break;
                }
                binding.leftMsg.setText(text);
                updateEmojiReactions(list, holder, true);

            }

            if (messages.get(position).isShowTime()) {
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.timeText.setVisibility(View.GONE);
            }
            // Call bubbles report both click and long click, passing the bubble view itself to the
            // listener.
            bindMessageClick(binding.leftMsg, message, position);
            bindMessageClick(binding.rightMsg, message, position);
            bindUserClick(binding.leftImage, userInfo);
            bindUserLongClick(binding.leftImage, userInfo);
            bindUserClick(binding.rightImage, userInfo);
            bindAvatarClick(binding.rightStatus, message);
            bindLongClick(binding.leftMsg, message, position);
            bindLongClick(binding.rightMsg, message, position);
        } else if(holder instanceof UnknownViewHolder) {
            ItemUnknowBinding binding = DataBindingUtil.getBinding(holder.itemView);
            IMMessage message = messages.get(position).getIMMessage();
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            // Unsupported messages draw only side, nickname and avatar; the content is whatever
            // item_unknow shows, and no reactions, status or message listeners are bound.
            if (!TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) {
                binding.leftContainer.setVisibility(View.VISIBLE);
                binding.rightContainer.setVisibility(View.GONE);
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    binding.nickNameLeft.setVisibility(View.VISIBLE);
                    binding.nickNameLeft.setText(message.getFromNick());
                } else {
                    binding.nickNameLeft.setVisibility(View.GONE);
                }
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.leftImg);
                }  else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.leftImg);
                }
            } else {
                binding.leftContainer.setVisibility(View.GONE);
                binding.rightContainer.setVisibility(View.VISIBLE);
                // The sent side runs the same 9999 and 10000 avatar check as the received side.
                if (TextUtils.equals("9999", message.getFromAccount()) ||
                        TextUtils.equals("10000", message.getFromAccount())) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(R.drawable.sup_team)
                            .into(binding.rightImg);
                }  else if (userInfo != null) {
                    GlideApp.with(mContext)
                            .asBitmap()
                            .placeholder(AnimalAvatarUtil.getResId())
                            .load(userInfo.getAvatar())
                            .into(binding.rightImg);
                }
            }
            if (messages.get(position).isShowTime()) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeFormatter.formatChatTime(message.getTime(), false));
            } else {
                binding.time.setVisibility(View.GONE);
            }

            // Only avatar listeners are bound for unknown rows.
            bindUserClick(binding.leftImg, userInfo);
            bindUserLongClick(binding.leftImg, userInfo);
            bindUserClick(binding.rightImg, userInfo);

        }
    }

    /**
     * Sizes the view before starting the Glide load, so the bitmap is fitted into the final
     * thumbnail box, then loads the local file at path.
     */
    private void loadThumbnail(String path, IMMessage message, final RoundImageView roundImageView) {
        sizeThumbnail(path, message, roundImageView);
        // Callers pass only non-empty paths, so this check matters only for a null path, which is
        // then sized from the attachment's own dimensions.
        if (path != null) {
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(new File(path))
                    .into(roundImageView);
        }
    }

    /**
     * Decides the thumbnail size: bounds decoded from the file win, then the attachment's stored
     * width and height for image or video. Any other type with no readable file leaves the view
     * size unchanged.
     */
    private void sizeThumbnail(String path, IMMessage message, final RoundImageView roundImageView) {
        int[] bounds = null;
        // first use the bounds decoded from the file
        if (path != null) {
            // A null result from decodeBound sends the code to the attachment fallback below.
            bounds = BitmapDecoder.decodeBound(new File(path));
        }
        // second use the attachment's width & height
        if (bounds == null) {
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }
        // adjust to bounds
        if (bounds != null) {
            // getThumbnailDisplaySize fits the source size into the 135 by 68 dp box given by
            // getThumbMaxWidth and getThumbMaxHeight.
            ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], getThumbMaxWidth(), getThumbMaxHeight());
            setViewSize(size.width, size.height, roundImageView);
        }
    }

    /**
     * 设置控件大小
     */
    protected void setViewSize(int width, int height, View... views) {
        // Each view must already have LayoutParams, as inflated children do; the new size takes
        // effect on the next layout pass.
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * The dp limit is converted through AppUtils.dip2px, so the box has the same physical size at
     * any density.
     */
    public static int getThumbMaxWidth() {
        return AppUtils.dip2px(135f);
    }

    public static int getThumbMaxHeight() {
        return AppUtils.dip2px(68f);
    }

    /**
     * Audio bubble bounds are fractions of ScreenUtil.screenMin, 60% and 18.75%; e.g. screenMin
     * 1080 gives 648 and 202 pixels, the latter truncated from 202.5.
     */
    public static int getMaxAudioWidth() {
        return (int) (ScreenUtil.screenMin * 0.6);
    }

    public static int getMinAudioWidth() {
        return (int) (ScreenUtil.screenMin * 0.1875);
    }

    /**
     * Width comes from the duration rounded to seconds and from the UI kit's configured
     * audioRecordMaxTime, which marks where the curve stops and the maximum is used.
     */
    private void setAudioBubbleWidth(long duration, View view) {
        long second = TimeFormatter.roundToSeconds(duration);
        int audioRecordMaxTime = NimUIKitImpl.getOptions().audioRecordMaxTime;
        int viewWidth = calcAudioBubbleWidth(second, audioRecordMaxTime);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = viewWidth;
        view.setLayoutParams(params);
    }

    /**
     * Durations at or below zero get the minimum and those above maxTime the maximum; in between
     * width is min + (max - min) * (2/pi) * atan(second/10). With min 202 and max 648, 10 s gives
     * atan(1) = pi/4, half the range, so 202 + 223 = 425; 30 s gives 202 + 446 * 0.795, truncated
     * to 556.
     */
    private int calcAudioBubbleWidth(long second, int maxTime) {
        int maxWidth = getMaxAudioWidth();
        int minWidth = getMinAudioWidth();
        int y;
        if (second <= 0) {
            y = minWidth;
        } else if (second > 0 && second <= maxTime) {
            // The int cast truncates the whole sum, not just the scaled part.
            y = (int) ((double)(maxWidth - minWidth) * (2 / Math.PI) * Math.atan(second / 10d) + minWidth);
        } else {
            y = maxWidth;

        }
        // The final clamp keeps y inside the minimum and maximum widths.
        if (y < minWidth) {
            y = minWidth;
        } else if (y > maxWidth) {
            y = maxWidth;
        }
        return y;
    }

    /**
     * Labels the clip in whole seconds followed by a double-quote mark, e.g. 7 becomes 7"; a
     * negative result leaves the label empty.
     */
    private void setAudioDurationText(long duration, TextView textView) {
        long second = TimeFormatter.roundToSeconds(duration);

        String text = "";
        if (second >= 0) {
            text = second + "\"";
        }

        textView.setText(text);
    }

    /**
     * Returns the SDK message at an adapter position; a position outside 0..size-1 makes List.get
     * throw IndexOutOfBoundsException.
     */
    public IMMessage getMessage(int position) {
        return messages.get(position).getIMMessage();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Time of the message at index 0; the list must not be empty because get(0) would throw.
     */
    public long getFirstMessageTime() {
        return messages.get(0).getIMMessage().getTime();
    }

    /**
     * Stores one listener and replaces any earlier one; null stops callbacks. Handlers read the
     * field when tapped, so a listener set after binding still receives events.
     */
    public void setOnItemEdTouchListener(OnMessageEventListener listener) {
        this.listener = listener;
    }

    private OnMessageEventListener listener;

    /**
     * Callbacks the host implements; the adapter only reports which view was tapped and with which
     * message, user or id.
     */
    public interface OnMessageEventListener {
        void onMessageLongClick(IMMessage message, int position, View view);

        void onMessageClick(IMMessage message, View view, int position);

        void onAvatarClick(IMMessage message);

        void onUserLongClick(NimUserInfo userInfo);

        void onUserClick(NimUserInfo userInfo);

        void onPrimaryClick(String exerciseId, int position);// 一级事件

        void onSecondaryClick(String partyId, int position);// 二级事件

        void onFriendVerificationClick();// 点击好友验证

        /**
         * onMessageIdClick comes from the exercise invite join button and onMessageIdLongClick
         * from the circle invite join button. Both are tap events, and isState receives the
         * adapter position from the bind code.
         */
        void onMessageIdClick(int isState, String partyId, IMMessage message);

        void onMessageIdLongClick(int isState, String partyId, IMMessage message);
    }

    /**
     * Always returns true to consume the long press, even without a listener, so no click fires
     * after it. message and position are the values captured when bound; rebinding a view installs
     * a fresh lambda.
     */
    private void bindLongClick(View view, IMMessage message, int position) {
        view.setOnLongClickListener(v -> {
            if (listener != null)
                listener.onMessageLongClick(message, position, view);
            return true;
        });
    }

    /**
     * The listener gets the bound message, the view the handler was set on and the position
     * captured at bind time.
     */
    private void bindMessageClick(View view, IMMessage message, int position) {
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onMessageClick(message, view, position);
        });
    }

    /**
     * Bound only to the sent-side rightStatus view, which is visible only after a failed send; the
     * listener receives the message.
     */
    private void bindAvatarClick(View view, IMMessage message) {
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onAvatarClick(message);
        });
    }

    /**
     * Bound only to the received-side avatar; userInfo may be null when the user service returned
     * no entry.
     */
    private void bindUserLongClick(View view, NimUserInfo userInfo) {
        view.setOnLongClickListener(v -> {
            if (listener != null)
                listener.onUserLongClick(userInfo);
            return true;
        });
    }

    /**
     * Bound to both avatars of a row; userInfo is always the sender's, which matches the only
     * avatar visible in that row.
     */
    private void bindUserClick(View view, NimUserInfo userInfo) {
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onUserClick(userInfo);
        });
    }

    /**
     * Used only by the exercise invite card with its party id.
     */
    private void bindPrimaryClick(View view, String exerciseId, int position) {
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onPrimaryClick(exerciseId, position);
        });
    }

    /**
     * Used only by the circle invite card with its circle id.
     */
    private void bindSecondaryClick(View view, String partyId, int position) {
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onSecondaryClick(partyId, position);
        });
    }

    private void bindMessageIdClick(View view, int isState, String partyId, IMMessage message) {
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onMessageIdClick(isState, partyId, message);
        });
    }

    /**
     * Registers an ordinary click listener; only the callback it calls, onMessageIdLongClick,
     * carries the long-click name.
     */
    private void bindMessageIdLongClick(View view, int isState, String partyId, IMMessage message) {
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onMessageIdLongClick(isState, partyId, message);
        });
    }

    /**
     * Colors its text with ww_6491ff and does nothing when tapped. Overriding updateDrawState
     * without calling super also drops ClickableSpan's default underline.
     */
    private class BlueTextSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(AppUtils.getColor(R.color.ww_6491ff));
        }
    }

    /**
     * Clickable span for the friend-verification phrase; taps reach the listener only while one is
     * set, and the phrase keeps the blue color without the link underline.
     */
    private class FriendVerificationSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            if(listener != null) {
                listener.onFriendVerificationClick();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(AppUtils.getColor(R.color.ww_6491ff));
        }
    }


}
