/*
 * Edits the members of one friend group received in the "groupBean" extra: it lists them, filters
 * them by nickname in a search mode, removes one on long press after a confirm dialog, and appends
 * friends returned from FriendListActivity. Additions and removals are only collected in two lists
 * while editing; save joins each with commas and sends both in a single updateGroupFriends call. A
 * successful save finishes the screen and a failure shows the message as a toast. The search and
 * cancel buttons switch between normal and search mode purely by toggling view visibility, the
 * title and the save button.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityEditGroupBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.FriendGroupBean;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.network.ApiObserver;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.adapter.EditGroupAdapter;
import tv.everest.codein.ui.adapter.SearchGroupAdapter;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.ResourceUtils;

@LDPProtect
public class EditGroupActivity extends BaseActivity<ActivityEditGroupBinding> {

    /**
     * Its friends list is read directly everywhere, and is both the search source and what the
     * save reflects.
     */
    private EditGroupAdapter friendAdapter;

    private SearchGroupAdapter searchAdapter;

    /**
     * Account strings of friends picked in FriendListActivity, joined on save.
     */
    private List<String> addedAccounts = new ArrayList<>();

    /**
     * Uids, as strings, of friends confirmed for removal, joined on save.
     */
    private List<String> removedAccounts = new ArrayList<>();

    /**
     * Title, cancel and save all read this tag, which is set only when an intent is present.
     */
    private FriendGroupBean.TagBean groupTag;

    @Override
    protected boolean immersionBarEnabled() {
        return true;
    }

    @Override protected boolean interceptBackPress() { return true; }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        ActivityStack.getInstance().finishActivity(this.getClass());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_group;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Title is pushed down by the status bar height plus the y98 dimension; the cast needs a
        // LinearLayout parent.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleText.getLayoutParams();
        params.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimensionPixelSize(R.dimen.y98);
        binding.titleText.setLayoutParams(params);

        friendAdapter = new EditGroupAdapter(this);
        binding.friendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.friendRecyclerView.setAdapter(friendAdapter);

        searchAdapter = new SearchGroupAdapter(this);
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecyclerView.setAdapter(searchAdapter);

        Intent intent = getIntent();
        if(intent != null) {
            groupTag =  (FriendGroupBean.TagBean) intent.getSerializableExtra("groupBean");

            binding.titleText.setText(getString(R.string.edit_group) + groupTag.getVal());

            // The tag's friends seed the member list shown in normal mode.
            friendAdapter.setData(groupTag.getFriend());
            friendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initEvents() {

        super.initEvents();

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before matching, so typing "a b" searches for "ab"; the
                // match is a case-sensitive substring of the nickname.
                String text = s.toString().replaceAll(" ", "");
                // Clearing the field leaves the last results in place; the clear and cancel
                // buttons empty them explicitly.
                if(!TextUtils.isEmpty(text)) {
                    List<FriendGroupBean.TagBean.FriendBean> temp = new ArrayList<>();
                    for(int i = 0; i < friendAdapter.friends.size(); i++) {
                        FriendGroupBean.TagBean.FriendBean bean = friendAdapter.friends.get(i);
                        if(bean.getNickname().contains(text)) {
                            temp.add(bean);
                        }
                    }

                    // A new list is built on each change, holding the same bean objects as
                    // friendAdapter.friends, which confirmRemoveFriend relies on when removing by
                    // object.
                    searchAdapter.setData(temp);
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });


        binding.searchButton.setOnClickListener(v -> {
            binding.normalLayout.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.VISIBLE);
            binding.friendRecyclerView.setVisibility(View.GONE);
            binding.searchRecyclerView.setVisibility(View.VISIBLE);
            binding.titleText.setText(ResourceUtils.getString(R.string.search));
            binding.saveButton.setVisibility(View.GONE);

            // Opens the keyboard on the search field so typing can start at once.
            KeyboardUtils.showKeyboard(this, binding.searchEdit);
        });

        binding.cancelButton.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(this, binding.searchEdit.getWindowToken());
            binding.normalLayout.setVisibility(View.VISIBLE);
            binding.searchLayout.setVisibility(View.GONE);
            binding.friendRecyclerView.setVisibility(View.VISIBLE);
            binding.searchRecyclerView.setVisibility(View.GONE);
            binding.titleText.setText(ResourceUtils.getString(R.string.edit_group) + groupTag.getVal());
            binding.saveButton.setVisibility(View.VISIBLE);

            // Results are emptied before the field is reset; the empty text then passes the
            // watcher without a new search.
            searchAdapter.friends.clear();
            searchAdapter.notifyDataSetChanged();
            binding.searchEdit.setText("");
        });

        binding.clearButton.setOnClickListener(v -> {
            binding.searchEdit.setText("");
            searchAdapter.friends.clear();
            searchAdapter.notifyDataSetChanged();
        });

        // The flag tells confirmRemoveFriend which list the long-pressed bean came from.
        friendAdapter.setOnItemLongClickListener(position ->
                confirmRemoveFriend(friendAdapter.friends.get(position), false));

        searchAdapter.setOnItemLongClickListener(position ->
                confirmRemoveFriend(searchAdapter.friends.get(position), true));

        binding.addButton.setOnClickListener(v -> {
            // Request code 100 is matched in onActivityResult; the current members go out as
            // "alreadyAdd", and the cast requires the list to be Serializable.
            startActivityForResult(new Intent(this, FriendListActivity.class).putExtra("fromEditGroup", true)
                    .putExtra("alreadyAdd", (Serializable) friendAdapter.friends), 100);
        });

        binding.saveButton.setOnClickListener(v -> {
            String addedStr;
            String removedStr;
            if(addedAccounts.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for(int i = 0; i < addedAccounts.size(); i++) {
                    builder.append(addedAccounts.get(i) + ",");
                }

                // Drops the trailing comma: accounts a and b build "a,b," and send "a,b"; an empty
                // list sends "".
                addedStr = builder.toString().substring(0, builder.toString().length() - 1);
            } else {
                addedStr = "";
            }

            if(removedAccounts.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for(int i = 0; i < removedAccounts.size(); i++) {
                    builder.append(removedAccounts.get(i) + ",");
                }

                removedStr = builder.toString().substring(0, builder.toString().length() - 1);
            } else {
                removedStr = "";
            }

            // The group is identified by the tag's key; additions and removals go in one request.
            ApiRepository.service.updateGroupFriends(groupTag.getKey(), addedStr, removedStr)
                    .map(new ResponseMapper<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver(this) {
                        @Override
                        protected void onSuccess(Object o) {
                            handleResult((BaseBean) o);
                        }

                        @Override
                        protected void onRequestStart() {
                        }

                        @Override
                        protected void onRequestEnd() {
                        }

                        // The response body is not inspected; any success just closes the screen.
                        protected void handleResult(BaseBean data) {
                            ActivityStack.getInstance().finishActivity(EditGroupActivity.this.getClass());
                        }

                        @Override
                        protected void onFailure(String message) {
                            ResourceUtils.showToast(message);
                        }
                    });
        });
    }

    /**
     * Non-cancelable, so only the two buttons close it; nothing changes until confirm is pressed.
     */
    private void confirmRemoveFriend(FriendGroupBean.TagBean.FriendBean bean, boolean fromSearch) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.edit_group_delete_dialog_title) + bean.getNickname() + "\"？");
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            if(fromSearch) {
                // A search item is found in the member list by comparing uids as strings.
                removedAccounts.add(bean.getUid()+"");
                for(int i = 0; i < friendAdapter.friends.size(); i++) {
                    if((friendAdapter.friends.get(i).getUid()+"").equals(bean.getUid()+"")) {
                        friendAdapter.friends.remove(i);
                        friendAdapter.notifyDataSetChanged();
                    }
                }

                // Removed from the results by object, which matches because search items come from
                // the member list.
                searchAdapter.friends.remove(bean);
                searchAdapter.notifyDataSetChanged();
            } else {
                removedAccounts.add(bean.getUid()+"");
                // In normal mode the bean is itself an element of the member list, so it is
                // removed directly.
                friendAdapter.friends.remove(bean);
                friendAdapter.notifyDataSetChanged();
            }

            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        // Showing a dialog on a finishing activity can throw, so the dialog is skipped then.
        if (!isFinishing()) {
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 100 is handled; the picks arrive under "addedFriends".
        if(resultCode == RESULT_OK) {
            if(requestCode == 100) {
                List<FriendListBean> list = (List<FriendListBean>) data.getExtras().getSerializable("addedFriends");
                friendAdapter.addFriends(list);
                friendAdapter.notifyDataSetChanged();

                for(int i = 0; i < list.size(); i++) {
                    // Added friends are recorded by account from their user info, while removals
                    // use uid.
                    addedAccounts.add(list.get(i).getUserInfo().getAccount());
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Nothing is fetched; the content comes entirely from the intent, so the page is shown as
        // loaded at once.
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
    }
}
