/*
 * Lets the user type one amount and give it to every member in the list passed in as the
 * "memberList" extra, except the signed-in user. The list goes to AddMoneyAdapter and is changed
 * in place. Each text change rewrites the members' money values and then refreshes the rows.
 * Confirming returns that same edited list as "selectMemberList" with RESULT_OK. Leaving through
 * the back button or a back press finishes without setting a result here.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.Serializable;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityAddMoneyBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.ui.adapter.AddMoneyAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DecimalInputFilter;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.ScaleButton;

public class AddMoneyActivity extends BaseActivity<ActivityAddMoneyBinding> {

    /**
     * The adapter and the result intent both use this same list object. So the values written by
     * applyMoneyToMembers are what the rows show and what the caller receives.
     */
    private List<PartyBean.MemberBean> selectedMembers;
    private AddMoneyAdapter adapter;

    /**
     * Raises the confirm button by the keyboard height so it stays above the keyboard. Setting the
     * same params back makes the view pick up the new margin.
     */
    @Override
    protected void onKeyboardChange(boolean show, int height) {
        ((RelativeLayout.LayoutParams) binding.confirmButton.getLayoutParams()).bottomMargin = height;
        binding.confirmButton.setLayoutParams(binding.confirmButton.getLayoutParams());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.typefaceTextView47.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.typefaceTextView47.setLayoutParams(params);
        // InputFilters run on each edit before the text is committed, so the text watcher below
        // only sees text that DecimalInputFilter let through.
        InputFilter[] filter = new InputFilter[]{new DecimalInputFilter()};
        binding.typefaceEditText7.setFilters(filter);

        if (getIntent() != null) {
            // Unchecked cast of the serialized extra. This same list object is returned under
            // "selectMemberList" on confirm.
            selectedMembers = (List<PartyBean.MemberBean>) getIntent().getSerializableExtra("memberList");
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddMoneyAdapter(this, selectedMembers);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.back.setOnClickListener(v -> onBackClick(v));
        binding.confirmButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("selectMemberList", (Serializable) selectedMembers);
                setResult(RESULT_OK, resultIntent);
                onBackIntercepted();
            }
        });
        binding.typefaceEditText7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deleting down to an empty field, so members
                // always carry the field's current text. notifyDataSetChanged then redraws all
                // rows, since any of them may have changed.
                applyMoneyToMembers(s.toString());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void onBackClick(View view) {
        onBackIntercepted();
    }

    // 除当前用户外，其他成员都设置为输入的金额
    private void applyMoneyToMembers(String money) {
        for (int i = 0; i < selectedMembers.size(); i++) {
            // The stored uid is a long and becomes a string for the comparison. For example, 1024
            // becomes "1024" and matches a member whose getUid() is "1024", so that member keeps
            // its own money. TextUtils.equals accepts a null uid and treats it as different.
            if (!TextUtils.equals(selectedMembers.get(i).getUid(), PrefsUtils.getLong("key_uid") + "")) {
                selectedMembers.get(i).setMoney(money);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // finishAfterTransition runs any exit transition before finishing. The override then
        // applies the slide pair: the next screen enters from the right and this one exits left.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    /**
     * Returning true routes back presses to onBackIntercepted, so the custom exit animation is
     * used.
     */
    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_money;
    }

}
