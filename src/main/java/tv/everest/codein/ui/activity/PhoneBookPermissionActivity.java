/*
 * Builds and shows a list of people to connect with, first from a "may know" list and then merged
 * with the results of uploading the device phone book once READ_CONTACTS is granted. initData
 * creates the view model and asks it for recommendations; addRecommendations appends them and, if
 * the permission is already held, starts syncPhoneContacts. syncPhoneContacts reads contacts on a
 * background thread and uploads them only when the local "phonebook" table does not exist yet.
 * refreshFriends rebuilds the shared friends list from the upload result, then rewrites two local
 * tables from it. Adapter callbacks forward add and remove requests to the view model, and
 * removeFriendAt and markRequestedAt update single rows by position.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.callback.PhonebookDbContract;
import tv.everest.codein.databinding.ActivityPhoneBookPermissionBinding;
import tv.everest.codein.db.ContactDao;
import tv.everest.codein.db.ContactsProvider;
import tv.everest.codein.model.bean.ContactBean;
import tv.everest.codein.model.bean.ContactsList;
import tv.everest.codein.model.bean.FriendsOfContact;
import tv.everest.codein.model.bean.FriendsOfContactDao;
import tv.everest.codein.model.bean.FriendsOfSup;
import tv.everest.codein.model.bean.FriendsOfSupDao;
import tv.everest.codein.model.bean.MayKnowListBean;
import tv.everest.codein.ui.adapter.PhoneBookPermissionAdapter;
import tv.everest.codein.ui.dialog.InviteShareDialog2;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.viewmodel.PhoneBookPermissionViewModel;

public class PhoneBookPermissionActivity extends BaseActivity<ActivityPhoneBookPermissionBinding> implements PhonebookDbContract, PhonebookDbContract.PhonebookColumns {
    private PhoneBookPermissionAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; every change made to it in this class is
     * followed by a notify call so the visible rows match.
     */
    private List<FriendsOfSup> friends = new ArrayList<FriendsOfSup>();
    private PhoneBookPermissionViewModel viewModel;
    /**
     * Phone contacts whose number matched no account in the last refreshFriends; rebuilt on each
     * refresh and saved to the FriendsOfContact table.
     */
    private List<FriendsOfContact> list = new ArrayList<FriendsOfContact>();

    private static Comparator<FriendsOfSup> comp = new Comparator<FriendsOfSup>() { //重写比较方法

        public int compare(FriendsOfSup o1, FriendsOfSup o2) {
            return compareByNum(o1, o2);
        }

        // Sorts by num in descending order: for num 5 and 3, res is 2, so the result is -1 and the
        // 5 comes first; equal nums keep their order, since Collections.sort is stable.
        public int compareByNum(FriendsOfSup o1, FriendsOfSup o2) {
            //按num降序排列
            int res = o1.getNum() - o2.getNum();
            return res == 0 ? 0 : res > 0 ? -1 : 1;
        }
    };
    /**
     * Assigned on the background thread in syncPhoneContacts and read by refreshFriends, so
     * refreshFriends needs a sync to have read contacts before it runs.
     */
    private List<FriendsOfContact> phoneContacts;
    /**
     * Account contacts whose status is not "2", rebuilt on each refresh and saved to the
     * FriendsOfSup table.
     */
    private List<FriendsOfSup> uploadingFriends = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_book_permission;
    }


    @Override
    protected boolean interceptBackPress() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhoneBookPermissionAdapter(this, friends, AppUtils.dip2px(132.0F));
        binding.recyclerView.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // The sync banner is visible only while contacts permission is missing; refreshFriends
        // also hides it once results arrive.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            binding.syncPhoneBookContainer.setVisibility(View.GONE);
        } else {
            binding.syncPhoneBookContainer.setVisibility(View.VISIBLE);
        }

        // The cast requires the parent to be a LinearLayout; the top margin of status bar height
        // keeps this view clear of the status bar, which onStart's full-screen mode draws over.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.noFriendLayout.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.noFriendLayout.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        viewModel = new PhoneBookPermissionViewModel(this, binding, false);
        viewModel.loadMayKnowList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start so the full-screen, transparent navigation bar style returns
        // after another screen changed it.
        ImmersionBar.with(this).reset().fullScreen(true).navigationBarColor(R.color.transparent).init();
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.syncPhoneBookButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // Clears the inherited granted flag before asking; onPermissionGranted recognises
                // this request by the same title string passed here.
                granted = false;
                requestPermission(getString(R.string.phone_book_title), false, Manifest.permission.READ_CONTACTS);
            }
        });

        binding.nextButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // The button's behaviour depends on its current label: with the invite text it
                // turns into a yellow "next" button and opens the invite dialog, and with the next
                // text it goes to the home screen and finishes. Both labels are compared against
                // localized strings, so changing either resource changes which branch runs.
                if (TextUtils.equals(binding.nextButton.getText().toString(), getString(R.string.invite_friend))) {
                    binding.nextButton.setText(getString(R.string.next));
                    binding.nextButton.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                    binding.nextButton.setBackgroundResource(R.drawable.ripple_yellow_bg);

                    InviteShareDialog2 dialog = new InviteShareDialog2(PhoneBookPermissionActivity.this);
                    dialog.show();
                } else if (TextUtils.equals(binding.nextButton.getText().toString(), getString(R.string.next))) {
                    startActivity(new Intent(PhoneBookPermissionActivity.this, HomeActivity.class));
                    activity.finishAfterTransition();
                }
            }
        });

        binding.noFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event, then leaves for the home screen just as the "next"
                // button does.
                MobclickAgent.onEvent(PhoneBookPermissionActivity.this, "click_no_friends");
                startActivity(new Intent(PhoneBookPermissionActivity.this, HomeActivity.class));
                activity.finishAfterTransition();
            }
        });

        adapter.setOnPBClickListener(new PhoneBookPermissionAdapter.OnPermissionClickListener() {
            @Override
            public void onItemClick(String friendId, String code) {

            }

            @Override
            public void onAddFriend(String friendId, int position, String supscription) {
                // The row position travels with the request so the outcome can target the same
                // entry in friends.
                viewModel.addFriendAt(friendId, supscription, position);
            }

            @Override
            public void onInvite(String contact) {
                // Opens the invite dialog prefilled with the row's phone number.
                InviteShareDialog2 d = new InviteShareDialog2(PhoneBookPermissionActivity.this);
                d.setPhoneNumber(contact)
                        .show();
            }

            @Override
            public void onContactAction(final String friendId, final String name, int position) {
                showNoRecommendDialog(friendId, name, position);
            }
        });
    }

    private void showNoRecommendDialog(final String friendId, String name, final int position) {
        stopAutoSize();
        // Not cancelable, so only the confirm or cancel button closes it; confirm hands the
        // removal to the view model with the row position.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.no_tuijian_title))
                .setMessage(getString(R.string.no_tuijian_msg, name))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        viewModel.removeFriendAt(friendId, position);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
        restartAutoSize();
    }

    @Override
    protected void onPermissionGranted(String permissionName) {
        // The permission is identified by its dialog title string, not by the Android permission
        // name.
        if (TextUtils.equals(getString(R.string.phone_book_title), permissionName)) {
            //读取通讯录
            syncPhoneContacts();
        }
    }

    private void syncPhoneContacts() {
        // Contact reading runs off the main thread; locking on the class object makes a sync
        // triggered by the permission grant and one triggered by addRecommendations run one at a
        // time.
        new Thread(new Runnable() {
            @Override
            public void run() {
              synchronized (PhoneBookPermissionActivity.class) {
                phoneContacts = ContactsProvider.readContacts(PhoneBookPermissionActivity.this);

                // The upload runs only when the "phonebook" table is missing. The table is created
                // here before uploading and nothing is inserted into it, so it acts as a marker: a
                // second or later sync re-reads phoneContacts but skips the upload.
                if (!ContactDao.getInstance(PhoneBookPermissionActivity.this).tableExists("phonebook")) {
                    ContactDao.getInstance(PhoneBookPermissionActivity.this).getHelper().getWritableDatabase()
                            .execSQL("create table phonebook (_id integer primary key autoincrement,name char(100), number char(100))");
                    List<ContactBean> contactList = new ArrayList<>();
                    for (int i = 0; i < phoneContacts.size(); i++) {
                        FriendsOfContact currContact = phoneContacts.get(i);
                        ContactBean cb = new ContactBean();
                        cb.setName(currContact.name);
                        cb.setContact(currContact.number);
                        contactList.add(cb);
                    }
                    //上传通讯录
                    PhoneBookPermissionActivity.this.viewModel.uploadPermissionContacts(new Gson().toJson(contactList), phoneContacts);
                }
              }
            }
        }).start();
    }

    public void addRecommendations(MayKnowListBean infoBean) {
        // Every recommended user is tagged type 1 before being appended after any rows already
        // shown.
        for (int i = 0; i < infoBean.getUsers().size(); i++) {
            infoBean.getUsers().get(i).setType(1);
        }
        friends.addAll(infoBean.getUsers());
        adapter.notifyDataSetChanged();

        // When permission was granted earlier, the sync starts after the recommendations are in
        // friends, so refreshFriends can remove duplicates from among them.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            syncPhoneContacts();
        }
    }

    /**
     * Linear search by uid; TextUtils.equals treats two nulls as equal, so a null uid matches a
     * null entry.
     */
    private boolean containsUid(String uid, List<FriendsOfSup> fosList) {
        boolean contains = false;
        for (int i = 0; i < fosList.size(); i++) {
            FriendsOfSup fos = fosList.get(i);
            if (TextUtils.equals(uid, fos.getUid())) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Linear search of the given list by phone number; a null number matches an entry whose
     * contact is null.
     */
    private boolean containsContact(List<FriendsOfSup> fosList, String number) {
        boolean contains = false;
        for (int i = 0; i < fosList.size(); i++) {
            FriendsOfSup fos = fosList.get(i);
            if (TextUtils.equals(fos.getContact(), number)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Same number search as containsContact, but over the rows currently in friends.
     */
    private boolean containsDisplayedContact(String number) {
        boolean contains = false;
        for (int i = 0; i < friends.size(); i++) {
            FriendsOfSup fos = friends.get(i);
            if (TextUtils.equals(fos.getContact(), number)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public void refreshFriends(ContactsList infoBean) {
        binding.syncPhoneBookContainer.setVisibility(View.GONE);

        //移除已经推荐过的好友
        for (int i = 0; i < friends.size(); i++) {
            // Recommendations whose uid appears among the matched contacts are removed. The i--
            // keeps the index on the element that shifted into the slot: with [A, B] and A removed
            // at i = 0, i becomes -1, the loop raises it to 0, and B is checked.
            FriendsOfSup fos = friends.get(i);
            if (containsUid(fos.getUid(), infoBean.getContacts())) {
                friends.remove(i);
                i--;
            }
        }

        //将已经上传通讯录中的好友，状态不是"2"的，放到最前面
        List<FriendsOfSup> accountFriends = new ArrayList<>();
        for (int j = 0; j < infoBean.getContacts().size(); j++) {
            FriendsOfSup currFos5 = infoBean.getContacts().get(j);
            // Contacts with status "2" were still removed above but are not re-added here; all the
            // others become type 0 rows placed ahead of everything else.
            if (!TextUtils.equals("2", currFos5.getStatus())) {
                currFos5.setType(0);
                accountFriends.add(currFos5);
            }
        }
        friends.addAll(0, accountFriends);

        //将上传通讯录中的关注的人放到最后
        for (int k = 0; k < infoBean.getOnSupNum().size(); k++) {
            FriendsOfSup currFos2 = infoBean.getOnSupNum().get(k);
            // People from onSupNum are tagged type 2, sorted by num descending and placed after
            // the recommendations.
            currFos2.setType(2);
        }
        Collections.sort(infoBean.getOnSupNum(), comp);  //关注人排序
        friends.addAll(infoBean.getOnSupNum());

        //找出上传的通讯录中未匹配的通讯录显示在最后
        this.uploadingFriends.clear();
        this.list.clear();
        for (int i1 = 0; i1 < phoneContacts.size(); i1++) {
            FriendsOfContact currFoc = phoneContacts.get(i1);
            // Only the matched account contacts are compared here; numbers already shown in other
            // rows are filtered out in the next loop.
            if (!containsContact(infoBean.getContacts(), currFoc.getNumber())) {
                list.add(currFoc);
            }
        }
        for (int k = 0; k < this.list.size(); k++) {
            FriendsOfContact currFoc = list.get(k);
            /**
             * 已下都是为了防止已显示的好友去重
             */
            if (!containsDisplayedContact(currFoc.getNumber())) {
                FriendsOfSup fosCopy = new FriendsOfSup();
                fosCopy.setName(currFoc.getName());
                // The uid is taken from the local contact id, and type 4 marks these raw
                // phone-book entries apart from the types 0, 1 and 2 used above.
                fosCopy.setUid(String.valueOf(currFoc.getId()));
                fosCopy.setContact(currFoc.getNumber());
                fosCopy.setType(4);
                friends.add(fosCopy);
            }
        }
        // One full refresh after all insertions, since rows were removed, prepended and appended.
        adapter.notifyDataSetChanged();

        //更新数据库好友
        for (int x = 0; x < infoBean.getContacts().size(); x++) {
            FriendsOfSup userx = infoBean.getContacts().get(x);
            // Uses the same status filter as the account rows shown above, so the saved table
            // matches what was shown at the top.
            if (!TextUtils.equals("2", userx.getStatus())) {
                uploadingFriends.add(userx);
            }
        }

        FriendsOfSupDao fosDao = CodeinApp.getInstance().getDaoSession().getFriendsOfSupDao();
        if (fosDao != null) {
            // Both tables are emptied before inserting, so each holds only the result of the
            // latest refresh; this runs on whatever thread called refreshFriends.
            fosDao.deleteAll();
            for (int i = 0; i < uploadingFriends.size(); i++) {
                fosDao.insertOrReplace(uploadingFriends.get(i));
            }
        }

        //更新数据库通讯录
        FriendsOfContactDao focDao = CodeinApp.getInstance().getDaoSession().getFriendsOfContactDao();
        if (focDao != null) {
            focDao.deleteAll();
            for (int i6 = 0; i6 < list.size(); i6++) {
                focDao.insertOrReplace(list.get(i6));
            }
        }
    }

    public void removeFriendAt(int position) {
        // The position must still index the same row in friends; a full refresh follows because
        // later rows shift up.
        friends.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void markRequestedAt(int position) {
        // Flags the row as requested and refreshes only that row.
        friends.get(position).setRequested(true);
        adapter.notifyItemChanged(position);
    }
}
