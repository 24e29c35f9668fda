/*
 * Shows the user's address book split into two lists: people already registered (FriendsOfSup
 * entries) and plain device contacts (FriendsOfContact entries). A third list holds search hits
 * drawn from both. initData first fills the two lists from the local DAO cache. loadContacts then
 * reads the device address book on a worker thread, compares it with a local phonebook table, and
 * asks the view model to upload, sync or reload. Results come back in through the public setItems
 * and the mark/remove methods. The adapters are built on the list instances below, so every change
 * mutates a list in place and then calls a notify method.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.callback.PhonebookDbContract;
import tv.everest.codein.databinding.ActivityPhoneBookListBinding;
import tv.everest.codein.databinding.ItemPhoneBookOfCodeinBinding;
import tv.everest.codein.db.ContactDao;
import tv.everest.codein.db.ContactsProvider;
import tv.everest.codein.model.bean.ContactBean;
import tv.everest.codein.model.bean.FriendsOfContact;
import tv.everest.codein.model.bean.FriendsOfContactDao;
import tv.everest.codein.model.bean.FriendsOfSup;
import tv.everest.codein.model.bean.FriendsOfSupDao;
import tv.everest.codein.model.bean.PhoneBookOfSearchBean;
import tv.everest.codein.ui.adapter.PhoneBookOfCodeinAdapter;
import tv.everest.codein.ui.adapter.PhoneBookOfContactAdapter;
import tv.everest.codein.ui.adapter.PhoneBookOfSearchAdapter;
import tv.everest.codein.ui.dialog.InviteShareDialog2;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.viewmodel.PhoneBookListViewModel;

/**
 * 好友列表
 */
public class PhoneBookListActivity extends BaseActivity<ActivityPhoneBookListBinding> implements
        PhonebookDbContract,
        PhonebookDbContract.PhonebookColumns{
    /**
     * Device address-book entries from the last loadContacts run, written on the worker thread.
     * isInDeviceContacts and setItems iterate it without a null check, so it must be filled before
     * setItems is called.
     */
    private List<FriendsOfContact> mList;

    /**
     * Device contacts whose number is not in the phonebook table, from the last diff in
     * loadContacts; cleared and refilled on each run, and returned as-is by getAddedContacts.
     */
    private List<ContactBean> addedContacts = new ArrayList<>();
    /**
     * Phonebook-table rows whose number no longer appears among the device contacts; same
     * lifecycle as addedContacts.
     */
    private List<ContactBean> deletedContacts = new ArrayList<>();

    /**
     * Backing lists for the three adapters; they are only cleared and refilled, never reassigned,
     * so the adapters keep working on the same instances.
     */
    private List<FriendsOfSup> codeinFriends = new ArrayList<>();
    private List<FriendsOfContact> contactFriends = new ArrayList<>();
    private List<PhoneBookOfSearchBean> searchResults = new ArrayList<>();

    private PhoneBookOfCodeinAdapter codeinAdapter;
    private PhoneBookOfContactAdapter contactAdapter;
    private PhoneBookOfSearchAdapter searchAdapter;

    private PhoneBookListViewModel viewModel;

    /**
     * Finishes with the transition-aware exit and replaces the window animation with a slide from
     * the right.
     */
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pushes the root layout below the status bar by the bar's height; the cast relies on the
        // root's parent being a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.rootLayout.setLayoutParams(layoutParams);

        // Both fixed lists refuse vertical scrolling, so they lay out all their rows and move only
        // with their parent.
        binding.friendsOfCodeinRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        codeinAdapter = new PhoneBookOfCodeinAdapter(this, codeinFriends);
        binding.friendsOfCodeinRecyclerView.setAdapter(codeinAdapter);

        binding.friendsOfContactRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contactAdapter = new PhoneBookOfContactAdapter(this, contactFriends);
        binding.friendsOfContactRecyclerView.setAdapter(contactAdapter);

        // The search list scrolls on its own and gets the vertical overscroll effect.
        binding.searchFriendsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new PhoneBookOfSearchAdapter(this, searchResults);
        binding.searchFriendsRecyclerView.setAdapter(searchAdapter);

        OverScrollDecoratorHelper.setUpOverScroll(binding.noFocusContainer);
        OverScrollDecoratorHelper.setUpOverScroll(binding.searchFriendsRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    protected void initData() {
        // Reuses an existing view model if initData runs again.
        if (viewModel == null) {
            viewModel = new PhoneBookListViewModel(this, binding, true);
        }
        binding.setViewModel(viewModel);

        FriendsOfSupDao friendsOfSupDao = CodeinApp.getInstance().getDaoSession().getFriendsOfSupDao();
        FriendsOfContactDao friendsOfContactDao = CodeinApp.getInstance().getDaoSession().getFriendsOfContactDao();
        // With neither cache DAO available there is nothing cached to show, so the device contacts
        // are read at once.
        if (friendsOfSupDao == null && friendsOfContactDao == null) {
            loadContacts();
        } else {
            // Shows the cached registered users; the header section is hidden when the cache is
            // empty.
            if (friendsOfSupDao != null) {
                List<FriendsOfSup> list = friendsOfSupDao.loadAll();
                codeinFriends.clear();
                codeinFriends.addAll(list);
                if (codeinFriends.size() > 0) {
                    binding.topLayout.setVisibility(View.VISIBLE);
                    codeinAdapter.notifyDataSetChanged();
                } else {
                    binding.topLayout.setVisibility(View.GONE);
                }
            }

            if (friendsOfContactDao != null) {
                List<FriendsOfContact> friendsOfContacts = friendsOfContactDao.loadAll();
                contactFriends.clear();
                contactFriends.addAll(friendsOfContacts);
                if (contactFriends.size() > 0) {
                    binding.friendsOfContactContainer.setVisibility(View.VISIBLE);
                    contactAdapter.notifyDataSetChanged();
                } else {
                    binding.friendsOfContactContainer.setVisibility(View.GONE);
                }
            }

            // Once the cached lists are on screen, the device contacts are reread one second later
            // to refresh them.
            AppUtils.postDelayed(this::delayedLoadContacts, 1000L);
        }
    }

    private void delayedLoadContacts() {
        loadContacts();
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // Main-list actions pass fromSearch=false, so the position is read as an index into
        // codeinFriends by markItemRequested and removeRequestedItem.
        codeinAdapter.setOnAddFriendListener(new PhoneBookOfCodeinAdapter.OnAddFriendListener() {
            @Override
            public void onAddFriend(String id, int position) {
                hideKeyboard();
                viewModel.addFriend(id, getString(R.string.add_friend_msg_1), position, false);
            }

            @Override
            public void onContactAction(String id, String username, int pos) {
                hideKeyboard();
                showNotRecommendedDialog(id, username, pos, false);
            }
        });

        // Invite opens the share dialog prefilled with the contact's number.
        contactAdapter.setOnInviteListener(new PhoneBookOfContactAdapter.OnInviteListener() {
            @Override
            public void onInvite(String number) {
                hideKeyboard();
                new InviteShareDialog2(PhoneBookListActivity.this).setPhoneNumber(number).show();
            }
        });

        // Search-row actions pass fromSearch=true, so the position indexes searchResults.
        searchAdapter.setOnStatusClickListener(new PhoneBookOfSearchAdapter.OnStatusClickListener() {
            @Override
            public void onAddFriend(String id, int position) {
                hideKeyboard();
                viewModel.addFriend(id, getString(R.string.add_friend_msg_1), position, true);
            }

            @Override
            public void onInvite(String number) {
                hideKeyboard();
                new InviteShareDialog2(PhoneBookListActivity.this).setPhoneNumber(number).show();
            }

            @Override
            public void onContactAction(String id, String username, int pos) {
                hideKeyboard();
                showNotRecommendedDialog(id, username, pos, true);
            }
        });

        binding.searchLayout.setOnEdClickListener(new SearchLayout.EditListener() {
            @Override
            public void onTextInput(String query) {
                // Any text event swaps the two lists for the search list, but the filter only
                // reruns for a non-empty query; an empty one leaves the previous results shown.
                binding.noFocusContainer.setVisibility(View.GONE);
                binding.searchFriendsContainer.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(query)) {
                    searchAdapter.setQueryString(query);
                    filterSearchResults(query);
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
                // Cancel empties the results and restores the normal lists.
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                binding.noFocusContainer.setVisibility(View.VISIBLE);
                binding.searchFriendsContainer.setVisibility(View.GONE);
            }

            @Override
            public void onTextCleared() {
                // Clearing the text empties the results but keeps the search list on screen.
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds searchResults by case-sensitive substring match. Registered users match by nickname
     * and come first as type 1, carrying uid and requested flag. Plain contacts match by name as
     * type 2, with empty name and uid and requested false. For query "an", nicknames "Dan" and
     * "Ann" give one hit.
     */
    private void filterSearchResults(String query) {
        searchResults.clear();
        for(int i = 0; i < codeinFriends.size(); i++) {
            FriendsOfSup items = codeinFriends.get(i);
            if (items.getNickname().contains(query)) {
                View child = this.binding.friendsOfCodeinRecyclerView.getChildAt(i);
                ItemPhoneBookOfCodeinBinding binding = child == null ? null : DataBindingUtil.getBinding(child);
                // type 1: user already on Codein
                searchResults.add(new PhoneBookOfSearchBean(items.getHeadimg(), items.getNickname(), items.getName(),
                        items.getContact(), items.getUid(), 1, items.isRequested()));
            }
        }

        for(int j = 0; j < contactFriends.size(); j++) {
            FriendsOfContact item = contactFriends.get(j);
            if (item.getName().contains(query)) {
                // type 2: plain phone contact
                searchResults.add(new PhoneBookOfSearchBean(item.getImg(), item.getName(), "", item.getNumber(),
                        "", 2, false));
            }
        }
    }

    /**
     * Marks a user as requested after an add-friend call. From search, the search row is marked,
     * and the same uid is looked up in codeinFriends so the main list shows the state too. The
     * loop stops at the first match and changes nothing there if the uid is absent.
     */
    public void markItemRequested(int position, boolean fromSearch) {
        if (fromSearch) {
            markSearchRequested(position);
            PhoneBookOfSearchBean c = searchResults.get(position);
            for(int i = 0; i < codeinFriends.size(); i++) {
                FriendsOfSup f = codeinFriends.get(i);

                if (TextUtils.equals(c.getUid(), f.getUid())) {
                    markCodeinRequested(i);
                    break;
                }
            }
        } else {
            markCodeinRequested(position);
        }
    }

    /**
     * Removes a user after the not-recommended confirmation. The search bean is read before
     * removeSearchResult because removal shifts later rows; its uid then finds the first matching
     * entry in codeinFriends.
     */
    public void removeRequestedItem(int position, boolean fromSearch) {
        if (fromSearch) {
            PhoneBookOfSearchBean c = searchResults.get(position);
            removeSearchResult(position);

            for(int i = 0; i < codeinFriends.size(); i++) {
                FriendsOfSup f = codeinFriends.get(i);

                if (TextUtils.equals(c.getUid(), f.getUid())) {
                    removeCodeinFriend(i);
                    break;
                }
            }
        } else {
            removeCodeinFriend(position);
        }
    }

    /**
     * Confirms before asking the view model to remove the user, passing position and fromSearch
     * through unchanged. setCancelable(false) means only the two buttons close the dialog.
     */
    private void showNotRecommendedDialog(String id, String username, int position, boolean fromSearch) {
        stopAutoSize();
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.no_tuijian_title))
                .setMessage(getString(R.string.no_tuijian_msg, username))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        viewModel.removeFriend(id, position, fromSearch);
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

    /**
     * Single-row state changes use notifyItemChanged; the removals below use notifyDataSetChanged
     * because every later position shifts.
     */
    public void markCodeinRequested(int position) {
        codeinFriends.get(position).setRequested(true);
        codeinAdapter.notifyItemChanged(position);
    }

    public void markSearchRequested(int position) {
        searchResults.get(position).setRequested(true);
        searchAdapter.notifyItemChanged(position);
    }

    public void removeCodeinFriend(int position) {
        codeinFriends.remove(position);
        codeinAdapter.notifyDataSetChanged();
    }

    public void removeSearchResult(int position) {
        searchResults.remove(position);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the device contacts off the main thread, then branches on whether the local phonebook
     * table exists. The view model calls are made from this worker thread.
     */
    private void loadContacts() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Kept in mList for the diff below and for the later setItems call.
                mList = ContactsProvider.getPhoneContacts(PhoneBookListActivity.this);
                boolean isExist = ContactDao.getInstance(PhoneBookListActivity.this).tableExists("phonebook");
                if(!isExist){
                    // First run: the table is created with an autoincrement id plus name and
                    // number text columns; no rows are written to it here.
                    ContactDao.getInstance(PhoneBookListActivity.this).getHelper().getWritableDatabase().execSQL("create table phonebook (_id integer primary key autoincrement," +
                            "name char(100), number char(100))");
                    List<ContactBean> contacts = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        FriendsOfContact mFriend = mList.get(i);
                        ContactBean contact = new ContactBean();
                        contact.setName(mFriend.getName());
                        contact.setContact(mFriend.getNumber());
                        contacts.add(contact);
                    }

                    // The whole address book goes up as a JSON array of ContactBean name/contact
                    // pairs, together with the raw device entries.
                    viewModel.uploadContacts(new Gson().toJson(contacts), mList);
                }else{
                    // Numbers in the table that are no longer on the device go to deletedContacts.
                    List<ContactBean> data = ContactDao.getInstance(PhoneBookListActivity.this).queryAll();
                    deletedContacts.clear();
                    for (int i = 0; i < data.size(); i ++) {
                        ContactBean contact = data.get(i);
                        if (!isInDeviceContacts(contact.getContact())) {
                            deletedContacts.add(contact);
                        }
                    }

                    addedContacts.clear();
                    // Device numbers missing from the table go to addedContacts; isInPhoneBook
                    // requeries the whole table for each device entry.
                    for (int i = 0; i < mList.size(); i ++) {
                        FriendsOfContact friend = mList.get(i);
                        boolean inPhoneBook = isInPhoneBook(friend.getNumber());
                        if (!inPhoneBook) {
                            ContactBean contact = new ContactBean();
                            contact.setName(friend.getName());
                            contact.setContact(friend.getNumber());
                            addedContacts.add(contact);
                        }
                    }
                    LogUtil.i("sasa", "fasdascsA---" + deletedContacts.size() + "   " + addedContacts.size());
                    //只要不为空都更新
                    if(deletedContacts.size()>0 || addedContacts.size()>0){
                        viewModel.syncContacts(new Gson().toJson(addedContacts), new Gson().toJson(deletedContacts));
                    }else{
                        viewModel.loadContacts();
                    }
                }
            }
        }).start();
    }

    /**
     * Exact string match of the number against mList, so numbers differing only in formatting,
     * such as spaces, count as different.
     */
    private boolean isInDeviceContacts(String contacts) {
        boolean flag = false;

        for (int i = 0; i < mList.size(); i ++) {
            FriendsOfContact fc = mList.get(i);
            if (TextUtils.equals(contacts, fc.getNumber())) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * Same exact match, but against the phonebook table, with a full queryAll on every call.
     */
    private boolean isInPhoneBook(String contact) {
        boolean flag = false;

        List<ContactBean> data = ContactDao.getInstance(this).queryAll();
        for (int i = 0; i < data.size(); i ++) {
            ContactBean c = data.get(i);
            if (TextUtils.equals(contact, c.getContact())) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * True as soon as any entry in the list has this number in its contact field.
     */
    private boolean hasContactNumber(List<FriendsOfSup> list, String number) {
        boolean flag = false;

        for (int i = 0; i < list.size(); i ++) {
            FriendsOfSup fs = list.get(i);
            if (TextUtils.equals(fs.getContact(), number)) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * Asks the NIM FriendService whether the account is already in the user's friend list.
     */
    private boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    /**
     * Rebuilds both lists from a server list of registered users. A device contact stays in
     * contactFriends only if no server entry has its number, regardless of that entry's status. A
     * server entry goes to codeinFriends unless its status is "2". Example: device numbers 111,
     * 222 and 444 with server entries 111 (status "1") and 222 (status "2") give contactFriends
     * [444] and codeinFriends [the 111 entry].
     */
    public void setItems(List<FriendsOfSup> list) {
        codeinFriends.clear();
        contactFriends.clear();

        for (int i = 0; i < mList.size(); i ++) {
            FriendsOfContact friendOfContact = mList.get(i);
            if (!hasContactNumber(list, friendOfContact.getNumber())) {
                contactFriends.add(friendOfContact);
            }
        }

        for (int i = 0; i < list.size(); i ++) {
            FriendsOfSup f = list.get(i);
            if (!TextUtils.equals("2", f.getStatus())) {
                codeinFriends.add(f);
            }
        }

        if (codeinFriends.size() > 0) {
            binding.topLayout.setVisibility(View.VISIBLE);
            codeinAdapter.notifyDataSetChanged();
        } else {
            binding.topLayout.setVisibility(View.GONE);
        }

        if (contactFriends.size() > 0) {
            binding.friendsOfContactContainer.setVisibility(View.VISIBLE);
            contactAdapter.notifyDataSetChanged();
        } else {
            binding.friendsOfContactContainer.setVisibility(View.GONE);
        }

        // The cache is replaced wholesale with the filtered lists, which is what initData shows on
        // the next visit.
        FriendsOfSupDao friendsOfSupDao = CodeinApp.getInstance().getDaoSession().getFriendsOfSupDao();
        if (friendsOfSupDao != null) {
            friendsOfSupDao.deleteAll();
            for(int i = 0; i < codeinFriends.size(); i++) {
                FriendsOfSup fos = codeinFriends.get(i);
                friendsOfSupDao.insertOrReplace(fos);
            }
        }

        FriendsOfContactDao friendsOfContactDao = CodeinApp.getInstance().getDaoSession().getFriendsOfContactDao();
        if (friendsOfContactDao != null) {
            friendsOfContactDao.deleteAll();

            for(int i = 0; i < contactFriends.size(); i ++) {
                FriendsOfContact foc = contactFriends.get(i);
                friendsOfContactDao.insertOrReplace(foc);
            }
        }
    }

    /**
     * Returns the live list from the last diff, which loadContacts clears on its next run.
     */
    public List<ContactBean> getAddedContacts() {
        return addedContacts;
    }

    public List<ContactBean> getDeletedContacts() {
        return deletedContacts;
    }

    /**
     * Always returns true; this screen's back handling is the onBackIntercepted override above.
     */
    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_book_list;
    }
}
