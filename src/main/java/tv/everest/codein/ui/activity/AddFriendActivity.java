/*
 * Screen for adding friends: it shows the signed-in user's avatar and name, the incoming
 * friend-verification requests not yet handled, and a list of people the user may know. initData
 * reads stored AddFriend system messages from the IM SDK and keeps at most one unhandled request
 * per sender. While the activity lives, an observer registered in initViews and removed in
 * onDestroy adds new requests to the top of the list. Both lists belong to this activity and are
 * shared by reference with their adapters. The public methods such as updateFriendLists,
 * markRequested, removeFriendAt and removeSystemMessage change a list and then refresh its
 * container, for code that holds this activity, such as the view model it is passed to. Clicks
 * either go through the view model (add, agree, reject, share) or open other screens; the scanner
 * and phone-book screens first need runtime permissions.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.callback.PhonebookDbContract;
import tv.everest.codein.databinding.ActivityAddFriendBinding;
import tv.everest.codein.model.bean.FriendsOfSup;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.adapter.FriendsApplyAdapter;
import tv.everest.codein.ui.adapter.PhoneBookPermissionAdapter;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.slideswaphelper.SlideSwapCallback;
import tv.everest.codein.util.slideswaphelper.WItemTouchHelperPlus;
import tv.everest.codein.viewmodel.AddFriendViewModel;
import tv.everest.codein.zxing.ScanActivity;

public class AddFriendActivity extends BaseActivity<ActivityAddFriendBinding> implements PhonebookDbContract, PhonebookDbContract.PhonebookColumns {
    private AddFriendViewModel viewModel;
    private PhoneBookPermissionAdapter phoneBookAdapter;
    private FriendsApplyAdapter applyAdapter;
    /**
     * Given by reference to phoneBookAdapter in initViews, so it must be changed in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<FriendsOfSup> phoneBookFriends = new ArrayList<>();
    /**
     * Given by reference to applyAdapter, so positions reported by the adapter are indices into
     * this list; keep it changed in place only.
     */
    private List<SystemMessage> applyMessages = new ArrayList<>();

    /**
     * Holds R.color resource ids, not resolved colour values; readers must resolve them through
     * the resources before use.
     */
    private final int[] primaryColors = new int[]{R.color.ww_AA1FBA, R.color.ww_0078FF, R.color.ww_BA24FF
            , R.color.ww_FF3F3F, R.color.ww_00DFFF, R.color.ww_4318E4};
    private final int[] secondaryColors = new int[]{R.color.ww_F7A266, R.color.ww_39FFC6, R.color.ww_3AD9FD,
            R.color.ww_EB32FF, R.color.ww_7DFF62, R.color.ww_FF6767};

    public int[] getPrimaryColors() {
        return primaryColors;
    }

    public int[] getSecondaryColors() {
        return secondaryColors;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast assumes binding.top sits in a LinearLayout. Setting the top margin to the
        // status bar height pushes the header below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.top.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.top.setLayoutParams(params);
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);


        applyAdapter = new FriendsApplyAdapter(this, applyMessages);
        // Vertical scrolling is turned off so the list lays out all rows and the outer
        // overscroll-decorated scrollView does all the scrolling.
        binding.friendsApplyRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.friendsApplyRecyclerView.setAdapter(applyAdapter);
        SlideSwapCallback callback = new SlideSwapCallback("itemView");
        WItemTouchHelperPlus helperPlus = new WItemTouchHelperPlus(callback);
        helperPlus.attachToRecyclerView(binding.friendsApplyRecyclerView);

        binding.maybeKnowRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        phoneBookAdapter = new PhoneBookPermissionAdapter(this, phoneBookFriends, 0);
        binding.maybeKnowRecyclerView.setAdapter(phoneBookAdapter);

        // Looks up the local row for the uid stored under "key_uid"; unique() yields null when
        // there is no row, in which case the header keeps its layout defaults.
        UserInfo self = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        if (self != null) {
            // Prefers the first entry of img_urls and falls back to headimg when that list is null
            // or empty; the placeholder shows until the image loads.
            GlideApp.with(activity).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(self.getImg_urls() != null && self.getImg_urls().size() > 0 ? self.getImg_urls().get(0) : self.getHeadimg()).into(binding.img);
            binding.name.setText(self.getNickname());
        }
        // Paired with registerObservers(false) in onDestroy; both pass the same
        // systemMessageObserver instance, which is what lets the SDK remove it.
        registerObservers(true);

    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.back.setOnClickListener((View v) -> onBackClick(v));
        binding.scanner.setOnClickListener((View v) -> onScanClick(v));
        binding.txl.setOnClickListener((View v) -> onPhoneBookClick(v));
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AddFriendActivity.this, SearchUsersActivity.class));
            }
        });
        phoneBookAdapter.setOnPBClickListener(new PhoneBookPermissionAdapter.OnPermissionClickListener() {
            @Override
            public void onAddFriend(String phone, int position, String msg) {
                viewModel.addFriendByAccount(phone, msg, position);
            }

            @Override
            public void onInvite(String phone) {

            }

            @Override
            public void onContactAction(String phone, String name, int position) {
                showNoRecommendDialog(phone, name, position);
            }

            @Override
            public void onItemClick(String uid, String msg) {
                startActivity(new Intent(AddFriendActivity.this, UserInfoDetailActivity.class).putExtra("addFriendMsg", msg).putExtra("fromCard", false).putExtra("uid", uid));
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });
        applyAdapter.setOnApplyClckListener((SystemMessage message, int position) -> agreeFriendRequest(message, position));
        applyAdapter.setOnDeleteClickListener(position -> handleApplyAction(position));
        binding.wechat.setOnClickListener((View v) -> onWechatFriendClick(v));
        binding.pyq.setOnClickListener((View v) -> onWechatCircleClick(v));
        binding.qq.setOnClickListener((View v) -> onQqClick(v));
        binding.sms.setOnClickListener((View v) -> onShareClick(v));
        binding.qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, MyQrcodeActivity.class));
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }
        });
    }

    private void onBackClick(View v) {
        onBackIntercepted();
    }

    private void onScanClick(View v) {
        granted = false;
        requestPermission(getString(R.string.camera_and_storage), true, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void onPhoneBookClick(View v) {
        granted = false;
        requestPermission(getString(R.string.phone_book_title), true, Manifest.permission.READ_CONTACTS);
    }

    private void agreeFriendRequest(SystemMessage message, int position) {
        viewModel.onAgree(message, position);
    }

    /**
     * Reads the message before removing it; removing first would shift the list and send the
     * status for the wrong request, or throw on the last row.
     */
    private void handleApplyAction(int position) {
        viewModel.setRequestStatus(false, applyMessages.get(position));
        removeSystemMessage(position);
    }

    private void onWechatFriendClick(View v) {
        // Checks that the target app's package is installed before asking the view model to share;
        // otherwise only a toast is shown.
        boolean wxInstalled = AppUtils.isPackageInstalled(activity, "com.tencent.mm");
        if (wxInstalled) {
            viewModel.shareInvite(SHARE_MEDIA.WEIXIN);
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.have_not_install_wechat));
        }
    }

    private void onWechatCircleClick(View v) {
        boolean wxInstalled = AppUtils.isPackageInstalled(activity, "com.tencent.mm");
        if (wxInstalled) {
            viewModel.shareInvite(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.have_not_install_wechat));
        }
    }

    private void onQqClick(View v) {
        boolean qqInstalled = AppUtils.isPackageInstalled(activity, "com.tencent.mobileqq");
        if (qqInstalled) {
            viewModel.shareInvite(SHARE_MEDIA.QQ);
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.have_not_istall_qq));
        }
    }

    private void onShareClick(View v) {
        // The sms button passes no platform to shareInvite.
        viewModel.shareInvite(null);
    }

    /**
     * Confirming calls addFriendByKey for the contact at this position. setCancelable(false) means
     * only the two buttons can close the dialog. The dialog is built between stopAutoSize and
     * restartAutoSize.
     */
    private void showNoRecommendDialog(String phone, String nick, int position) {
        stopAutoSize();
        new AlertDialog.Builder(this).setTitle(getString(R.string.no_tuijian_title)).setMessage(getString(R.string.no_tuijian_msg, nick))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.addFriendByKey(phone, position);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
        restartAutoSize();
    }

    @Override
    protected void onPermissionGranted(String permissionName) {
        if (TextUtils.equals(permissionName, getString(R.string.camera_and_storage))) {
            openScanner();
        } else if (TextUtils.equals(permissionName, getString(R.string.phone_book_title))) {
            openPhoneBook();
        }
    }

    private void openScanner() {
        startActivity(new Intent(this, ScanActivity.class));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    private void openPhoneBook() {
        startActivity(new Intent(this, PhoneBookListActivity.class));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // Unregisters the SDK observer so it no longer calls into this destroyed activity.
        registerObservers(false);
    }

    @Override
    protected void initData() {
        // The view model receives this activity and the binding. The request list is cleared
        // first, so running initData again rebuilds it from the SDK instead of appending
        // duplicates.
        viewModel = new AddFriendViewModel(this, binding, true);
        binding.setViewModel(viewModel);
        applyMessages.clear();
        List<SystemMessageType> types = new ArrayList<>();
        types.add(SystemMessageType.AddFriend);
        // Blocking query on the calling thread for every stored AddFriend system message, from
        // offset 0 with no practical limit.
        List<SystemMessage> messages = NIMClient.getService(SystemMessageService.class).querySystemMessageByTypeBlock(types, 0, Integer.MAX_VALUE);
        if (messages != null && messages.size() > 0) {
            for (SystemMessage message : messages) {
                AddFriendNotify notify = (AddFriendNotify) message.getAttachObject();
                // Keeps only requests still in init status whose event is an incoming verification
                // request. When a sender has several, only the first one returned by the query is
                // kept. For example, messages from accounts a, b and a give two rows, a and b.
                if (message.getStatus() == SystemMessageStatus.init && notify != null && notify.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                    if (!hasPendingRequestFrom(message.getFromAccount())) {
                        applyMessages.add(message);
                    }
                }
            }
        }
        refreshApplyView();
        // Unread counts for AddFriend messages are reset once they have been loaded into the list.
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(types);

        // updateFriendLists appends, so the may-know list is only requested while it is empty;
        // this keeps a second initData from adding the entries twice.
        if (phoneBookFriends.size() == 0) {
            viewModel.loadMayKnowList();
        }
    }

    /**
     * Linear scan by sender account, used to keep at most one request per sender.
     */
    private boolean hasPendingRequestFrom(String account) {
        boolean flag = false;
        for (int index = 0; index < applyMessages.size(); index++) {
            if (TextUtils.equals(account, applyMessages.get(index).getFromAccount())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * The container is hidden when there are no requests; the adapter is only notified when rows
     * will be visible.
     */
    public void refreshApplyView() {
        if (applyMessages.size() > 0) {
            binding.friendsApplyContainer.setVisibility(View.VISIBLE);
            applyAdapter.notifyDataSetChanged();
        } else {
            binding.friendsApplyContainer.setVisibility(View.GONE);
        }
    }

    public void refreshFriendsView() {
        if (phoneBookFriends.size() > 0) {
            binding.maybeKnowListContainer.setVisibility(View.VISIBLE);
            phoneBookAdapter.notifyDataSetChanged();
        } else {
            binding.maybeKnowListContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns -1 when the message is not in the list, using SystemMessage's own equals.
     */
    public int indexOfSystemMessage(SystemMessage message) {
        return applyMessages.indexOf(message);
    }

    /**
     * position must be a valid index into applyMessages. refreshApplyView then hides the container
     * if this was the last request.
     */
    public void removeSystemMessage(int position) {
        applyMessages.remove(position);
        applyAdapter.notifyDataSetChanged();
        refreshApplyView();
    }

    /**
     * Reads from the app's private files directory. It returns null when the file is missing or
     * cannot be decoded, and prints the stack trace instead of throwing.
     */
    public Bitmap loadBitmapFromFile(String fileName) {
        Bitmap bmp = null;
        try {
            FileInputStream fis = openFileInput(fileName);
            bmp = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    private boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            onNewSystemMessage(message);
        }
    };

    /**
     * The instanceof check ignores system messages that carry no AddFriendNotify. A new request
     * goes to index 0 so the newest shows first. The refresh and the mark-as-read still run when a
     * request from the same sender is already listed.
     */
    private void onNewSystemMessage(SystemMessage message) {
        Object attach = message.getAttachObject();
        AddFriendNotify notify = attach instanceof AddFriendNotify ? (AddFriendNotify) attach : null;
        if (message.getStatus() == SystemMessageStatus.init && notify != null && notify.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
            if (!hasPendingRequestFrom(message.getFromAccount())) {
                applyMessages.add(0, message);
            }
            refreshApplyView();
            NIMClient.getService(SystemMessageService.class).setSystemMessageRead(message.getMessageId());
        }
    }

    /**
     * Appends to phoneBookFriends. Suggested users get type 3, unless isMyFriend reports them as
     * friends already. Contacts get type 1 unless their uid appears anywhere in friendsList. For
     * example, friendsList [A (already a friend), B] and phoneList [A, B, C] add B as type 3 and C
     * as type 1; contact A is skipped because A is in friendsList.
     */
    public void updateFriendLists(List<FriendsOfSup> friendsList, List<FriendsOfSup> phoneList) {
        if (friendsList != null && friendsList.size() > 0) {
            for (int index = 0; index < friendsList.size(); index++) {
                FriendsOfSup mayKnow = friendsList.get(index);
                if (!isMyFriend(mayKnow.getUid())) {
                    mayKnow.setType(3);
                    phoneBookFriends.add(mayKnow);
                }
            }
        }
        if (phoneList != null && phoneList.size() > 0) {
            for (int index = 0; index < phoneList.size(); index++) {
                FriendsOfSup contact = phoneList.get(index);
                if (!containsUid(friendsList, contact.getUid())) {
                    contact.setType(1);
                    phoneBookFriends.add(contact);
                }
            }
        }
        refreshFriendsView();
    }

    /**
     * Returns false for a null or empty list, so with no suggestions every contact is added.
     */
    private boolean containsUid(List<FriendsOfSup> friendsList, String uid) {
        boolean contains = false;
        if (friendsList != null && friendsList.size() > 0) {
            for (int index = 0; index < friendsList.size(); index++) {
                if (TextUtils.equals(uid, friendsList.get(index).getUid())) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Updates only the one row in place; position must index phoneBookFriends.
     */
    public void markRequested(int position) {
        phoneBookFriends.get(position).setRequested(true);
        phoneBookAdapter.notifyItemChanged(position);
    }

    /**
     * refreshFriendsView hides the section once the last row is removed.
     */
    public void removeFriendAt(int position) {
        phoneBookFriends.remove(position);
        refreshFriendsView();
    }

}
