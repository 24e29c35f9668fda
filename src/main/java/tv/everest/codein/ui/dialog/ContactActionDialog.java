/*
 * Shows a bottom-anchored, full-width sheet for one contact, with an avatar and a display name
 * filled from the NIM user info and friend record, above a row of action buttons. The constructor
 * runs init to inflate the binding and set up the window, then setListeners; that order matters
 * because every handler uses the binding created in init. Each action button hands the contact's
 * account or user info to the ContactActionListener and then dismisses, while the finish button
 * only dismisses.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ContactViewBinding;
import tv.everest.codein.util.AnimalAvatarUtil;

public class ContactActionDialog extends Dialog {

    private ContactViewBinding binding;

    private ContactActionListener listener;

    private BaseActivity activity;

    private NimUserInfo mNimUserInfo;

    public ContactActionDialog(@NonNull Context context, NimUserInfo userInfo) {
        super(context, R.style.Theme_Light_Dialog);
        // The context must be a BaseActivity or this cast throws ClassCastException; the activity
        // is later the owner passed to Glide for the avatar load.
        activity = (BaseActivity) context;
        mNimUserInfo = userInfo;
        init();
        setListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.contact_view, null, false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        // Zeroing the decor view padding together with the MATCH_PARENT width lets the content
        // reach both screen edges at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setContentView(binding.getRoot());

        setCancelable(true);

        // With no user info the dialog still shows, but avatar and name keep their layout defaults
        // and every action button click returns early without dismissing.
        if (mNimUserInfo == null) {
            return;
        }

        // A null Friend means the account has no friend record, which sends the name choice below
        // to the plain user name.
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(mNimUserInfo.getAccount());


        if (mNimUserInfo != null) {
            // Loads the avatar URL as a bitmap and shows the AnimalAvatarUtil placeholder resource
            // until the image arrives.
            GlideApp.with(activity)
                    .asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load(mNimUserInfo.getAvatar())
                    .into(binding.avatarImage);
        }

        // Show the friend's alias if one is set, otherwise the user name
        if(friend != null){
            if(TextUtils.isEmpty(friend.getAlias())){
                if (mNimUserInfo != null) {
                    binding.name.setText(mNimUserInfo.getName());
                }
            }else{
                binding.name.setText(friend.getAlias());
            }
        }else{

            if (mNimUserInfo != null) {
                binding.name.setText(mNimUserInfo.getName());
            }
        }

    }

    private void setListeners() {
        binding.toUserCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the click does nothing and the dialog stays open; the
                // listener is read at click time, so setListener may be called after construction.
                if (listener != null) {
                    if(mNimUserInfo == null) return;
                    listener.onSendMessageClicked(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        binding.voiceCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if(mNimUserInfo == null) return;
                    listener.onEditAliasClicked(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        binding.videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if(mNimUserInfo == null) return;
                    listener.onDeleteFriendClicked(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        binding.introducedTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if(mNimUserInfo == null) return;
                    listener.onShareCardClicked(mNimUserInfo);
                    dismiss();
                }
            }
        });


        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if(mNimUserInfo == null) return;
                    listener.onAddToBlacklistClicked(mNimUserInfo);
                    dismiss();
                }
            }
        });

        // The finish button dismisses whether or not a listener or user info exists.
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns this so the call can be chained, e.g. new ContactActionDialog(ctx,
     * info).setListener(l).show().
     */
    public ContactActionDialog setListener(ContactActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Some callbacks receive only the account string, while onShareCardClicked and
     * onAddToBlacklistClicked receive the whole NimUserInfo.
     */
    public interface ContactActionListener {
        void onShareCardClicked(NimUserInfo mNimUserInfo);
        void onAddToBlacklistClicked(NimUserInfo mNimUserInfo);
        void onSendMessageClicked(String account);
        void onEditAliasClicked(String account);
        void onDeleteFriendClicked(String account);
    }
}
