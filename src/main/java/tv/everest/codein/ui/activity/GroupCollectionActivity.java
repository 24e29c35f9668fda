/*
 * Builds a "group collection" request that asks party members in a team chat to pay, either by
 * splitting one typed amount evenly among checked members or by using per-member amounts set on a
 * separate screen. Party data arrives as event 9097 and fills the shared member lists that
 * refreshLayout, the text watcher and the send path all read, while currentMode picks which list
 * drives amounts. Pressing send first checks the Alipay binding (9093); an unbound account goes
 * through a bind flow (9094 to 9095 to 9096) before submitBill posts the amounts in cents. When
 * event 9090 delivers a pay id, a custom team message is built, sent, handed back as the activity
 * result, and the screen closes.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.AuthTask;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityGroupCollectionBinding;
import tv.everest.codein.model.bean.AuthResult;
import tv.everest.codein.model.bean.GroupCollectionBean;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.PayIdBean;
import tv.everest.codein.model.bean.ZhifubaoBindInfoBean;
import tv.everest.codein.model.bean.ZhifubaoBindUriBean;
import tv.everest.codein.nim.GroupCollectionAttachment;
import tv.everest.codein.nim.NimMessageSender;
import tv.everest.codein.ui.adapter.SelectedGroupCollectionMemberAdapter;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DecimalInputFilter;
import tv.everest.codein.viewmodel.GroupCollectionViewModel;

public class GroupCollectionActivity extends BaseActivity<ActivityGroupCollectionBinding> {

    /**
     * Backed by the same moneyMembers instance, so clearing and refilling that list and then
     * notifying the adapter is enough to refresh the rows.
     */
    private SelectedGroupCollectionMemberAdapter memberAdapter;
    private GroupCollectionViewModel viewModel;
    private String partyId;
    private PartyBean party;
    /**
     * Starts at 0, which equals dutchMode, so the screen opens in even-split mode.
     */
    private int currentMode = 0;

    private int dutchMode = 0;
    private int addMoneyMode = 1;
    /**
     * Full member list passed to both selection screens and replaced by whatever list they return,
     * so check flags and money values carry over between visits.
     */
    private List<PartyBean.MemberBean> allMembers = new ArrayList<>();
    /**
     * Members sharing the typed amount; its size is the divisor for the per-person amount and may
     * include the current user.
     */
    private List<PartyBean.MemberBean> checkedMembers = new ArrayList<>();
    /**
     * Members returned from AddMoneyActivity whose money is neither empty nor the literal "0".
     */
    private List<PartyBean.MemberBean> moneyMembers = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Resize mode makes the layout shrink when the keyboard opens, keeping the amount field
        // and send button reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
        // Pushes the top bar below the status bar by its measured height.
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.topLayout.setLayoutParams(params);
        // Send stays disabled until an amount and a valid member set exist; refreshLayout and the
        // text watcher re-evaluate it later.
        binding.sendCollection.setEnabled(false);
        binding.sendCollection.setBackgroundResource(R.drawable.send_group_collection_normal);

//        限制金额输入框的输入格式
        InputFilter[] filters = {new DecimalInputFilter()};
        binding.etInputMoney.setFilters(filters);
        if (getIntent() != null) {
            // partyId stays null when there is no intent.
            partyId = getIntent().getStringExtra("partyId");
        }
        binding.selectMemberRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // The member list does not scroll itself; returning false here turns off vertical
                // scrolling in this layout manager.
                return false;
            }
        });
        memberAdapter = new SelectedGroupCollectionMemberAdapter(this, moneyMembers);
        binding.selectMemberRecycler.setAdapter(memberAdapter);
    }

    @Override
    protected void initData() {
        viewModel = new GroupCollectionViewModel(this, binding, false);
        // The PartyBean payload read in case 9097 of onMessageEvent fills the member lists for
        // this screen.
        viewModel.loadPartyInfo(partyId);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.checkType1.setOnClickListener(this::onAddMoneyModeClicked);
        binding.checkType2.setOnClickListener(this::onDutchModeClicked);
        binding.nextButton.setOnClickListener(this::onMemberSelectClicked);
        binding.etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the per-person amount and disables send when the amount is empty or
                // "0"/"0.", no member is checked, or only the current user is checked, since the
                // current user is never billed and nobody would be charged.
                if (s.toString().equals("0") || s.toString().equals("0.") || TextUtils.isEmpty(s.toString()) || checkedMembers.size() == 0 || isOnlySelfSelected()) {
                    binding.perPersonMoney.setText("￥0.00");
                    binding.sendCollection.setEnabled(false);
                    binding.sendCollection.setBackgroundResource(R.drawable.send_group_collection_normal);
                } else {
                    // The divisor counts every checked member, the current user included; for
                    // example "100" with the user and three others checked shows ￥25.00, and the
                    // user's own share is never billed.
                    double pep = Double.valueOf(s.toString()) / checkedMembers.size();
                    binding.perPersonMoney.setText("￥" + String.format("%.2f", pep));
                    binding.sendCollection.setEnabled(true);
                    binding.sendCollection.setBackgroundResource(R.drawable.ripple_send_group_collection);
                }
            }
        });
        binding.sendCollection.setOnClickListener(this::onSendClicked);
    }

    private void onBackClicked(View view) {
        onBackIntercepted();
    }

    private void onAddMoneyModeClicked(View view) {
        currentMode = addMoneyMode;
        refreshLayout();
    }

    private void onDutchModeClicked(View view) {
        currentMode = dutchMode;
        refreshLayout();
    }

    /**
     * Both screens receive the full allMembers list; request codes 100 and 200 are matched in
     * onActivityResult to tell split results from per-member results.
     */
    private void onMemberSelectClicked(View view) {
        if (currentMode == dutchMode) {
            Intent intent = new Intent(this, SelectGroupCollectionMemberActivity.class);
            intent.putExtra("memberList", (Serializable) allMembers);
            startActivityForResult(intent, 100);
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        } else if (currentMode == addMoneyMode) {
            Intent intent = new Intent(this, AddMoneyActivity.class);
            intent.putExtra("memberList", (Serializable) allMembers);
            startActivityForResult(intent, 200);
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }
    }

    private void onSendClicked(View view) {
        // Sending begins with the Alipay binding check; the flow continues in onMessageEvent under
        // case 9093.
        viewModel.loadZhifubaoBindInfo();
    }

    @Override
    public void onMessageEvent(MessageInfo message) {
        super.onMessageEvent(message);
        int type = message.type;
        switch (type) {
            //获取party信息
            case 9097:
                // Only members whose status parses to 2 are kept, each marked checked, so split
                // mode starts with all of them selected; a null party leaves both lists empty.
                party = (PartyBean) message.payload;
                // 初始化用户列表数据
                if (party != null) {
                    for (int i = 0; i < party.getMember().size(); i++) {
                        PartyBean.MemberBean member = party.getMember().get(i);
                        if (Integer.parseInt(member.getStatus()) == 2) {
                            member.setCheck(true);
                            allMembers.add(member);
                        }
                    }
                }
                checkedMembers.addAll(allMembers);
                refreshLayout();
                break;
            //获取支付id
            case 9090:
                PayIdBean payId = (PayIdBean) message.payload;
                // Entries for the chat attachment use the same cents calculation as submitBill, so
                // amounts in the message match the submitted bill, and the current user is skipped
                // as there.
                final List<GroupCollectionBean> membersddd = new ArrayList<>();
                if (currentMode == dutchMode) {
                    for (int i = 0; i < checkedMembers.size(); i++) {
                        PartyBean.MemberBean member = checkedMembers.get(i);
                        if (!TextUtils.equals(member.getUid(), PrefsUtils.getLong("key_uid") + "")) {
                            // Locale.US forces a dot decimal so Double.valueOf can parse the
                            // string; for example 100 split three ways gives 33.333, formatted
                            // "33.33", then 3333 cents.
                            String money = String.format(Locale.US, "%.2f", Double.valueOf(binding.etInputMoney.getText().toString()) / checkedMembers.size());
                            // After rounding to two decimals, the amount is scaled to cents and
                            // rounded to the nearest whole cent.
                            int moneyInt = (int) Math.round(Double.valueOf(money) * 100);
                            membersddd.add(new GroupCollectionBean(member.getUid(), member.getHeadimg(), member.getNickname(), moneyInt + "", "0"));
                        }
                    }
                } else if (currentMode == addMoneyMode) {
                    for (int i = 0; i < moneyMembers.size(); i++) {
                        PartyBean.MemberBean member = moneyMembers.get(i);
                        if (!TextUtils.equals(member.getUid(), PrefsUtils.getLong("key_uid") + "")) {
                            // Each member's money string is normalized to two decimals before
                            // conversion, e.g. "12.5" becomes "12.50", then 1250 cents.
                            String money = String.format(Locale.US, "%.2f", Double.valueOf(member.getMoney()));
                            int moneyInt = (int) Math.round(Double.valueOf(money) * 100);
                            membersddd.add(new GroupCollectionBean(member.getUid(), member.getHeadimg(), member.getNickname(), moneyInt + "", "0"));
                        }
                    }
                }
                GroupCollectionAttachment attachment = new GroupCollectionAttachment(membersddd,
                        payId.getId(), partyId);
                // History, roaming and self-sync are all enabled, so the collection message is
                // stored and synced to the sender's other devices as a normal chat message would
                // be.
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableHistory = true;
                config.enableRoaming = true;
                config.enableSelfSync = true;
                // Addressed to the team session whose id is the party's room_id.
                IMMessage imMessage = MessageBuilder.createCustomMessage(party.getRoom_id(), SessionTypeEnum.Team, getString(R.string.group_collection), attachment, config);
                NimMessageSender.sendMessage(imMessage, party.getRoom_id(), "1", partyId, 1, "0");
                Intent intent = new Intent();
                // The built message goes back to the caller in the RESULT_OK intent before the
                // screen closes.
                intent.putExtra("immessage", imMessage);
                setResult(Activity.RESULT_OK, intent);
                onBackIntercepted();
                break;
            //支付宝绑定状态结果
            case 9093:
                ZhifubaoBindInfoBean bindInfoBean = (ZhifubaoBindInfoBean) message.payload;
                // Bound equal to 0 means no Alipay account is linked, so the user is asked to bind
                // first and no bill is submitted yet; any other value submits right away.
                if (Integer.parseInt(bindInfoBean.getBound()) == 0) {
                    showBindZhifubaoDialog();
                    return;
                }
                //提交账单信息
                submitBill(bindInfoBean);
                break;
            case 9094:
                //获得绑定uri
                final ZhifubaoBindUriBean bindUriBean = (ZhifubaoBindUriBean) message.payload;
                // authV2 blocks while the Alipay app or page runs, so it runs on a new thread; a
                // successful result is re-posted over EventBus as type 9095 so handling returns to
                // onMessageEvent, and any other outcome posts nothing and the flow stops.
                Runnable authRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(GroupCollectionActivity.this);
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(bindUriBean.getUri(), true);
                        AuthResult authResult = new AuthResult(result, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus为“9000”且resultCode为“200”
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            MessageInfo messageInfo = new MessageInfo();
                            messageInfo.payload = authResult;
                            messageInfo.type = 9095;
                            EventBus.getDefault().post(messageInfo);
                        }
                    }
                };

                // 在子线程中调用授权接口
                Thread authThread = new Thread(authRunnable);
                authThread.start();
                break;
            case 9095:
                AuthResult authResult = (AuthResult) message.payload;
                // The auth code is passed to the view model for binding; the resulting bind info
                // arrives as case 9096, which submits the bill.
                viewModel.loadZhifubaoBindStatus(authResult.getAuthCode());
                break;
            case 9096:
                ZhifubaoBindInfoBean aliInfo = (ZhifubaoBindInfoBean) message.payload;
                submitBill(aliInfo);
                break;

        }
    }

    private void submitBill(ZhifubaoBindInfoBean bean) {
        // Builds "uid,cents|uid,cents" for every member except the current user, e.g. two members
        // at 33.33 each give "u1,3333|u2,3333" after the trailing pipe is removed; type is "0" for
        // split and "1" for per-member amounts.
        StringBuilder peopleAndMoney = new StringBuilder();
        String type = "";
        if (currentMode == dutchMode) {
            type = "0";
            for (int i = 0; i < checkedMembers.size(); i++) {
                PartyBean.MemberBean member = checkedMembers.get(i);
                if (!TextUtils.equals(member.getUid(), PrefsUtils.getLong("key_uid") + "")) {
                    String money = String.format(Locale.US, "%.2f", Double.valueOf(binding.etInputMoney.getText().toString()) / checkedMembers.size());
                    int moneyInt = (int) Math.round(Double.valueOf(money) * 100);
                    peopleAndMoney.append(member.getUid()).append(",").append(moneyInt).append("|");
                }
            }
        } else if (currentMode == addMoneyMode) {
            type = "1";
            for (int i = 0; i < moneyMembers.size(); i++) {
                PartyBean.MemberBean member = moneyMembers.get(i);
                if (!TextUtils.equals(member.getUid(), PrefsUtils.getLong("key_uid") + "")) {
                    String money = String.format(Locale.US, "%.2f", Double.valueOf(member.getMoney()));
                    int moneyInt = (int) Math.round(Double.valueOf(money) * 100);
                    peopleAndMoney.append(member.getUid()).append(",").append(moneyInt).append("|");
                }
            }
        }
        String s = peopleAndMoney.toString();
        // Nothing is submitted when no one but the current user would be billed, which also
        // protects the substring below from an empty string.
        if (s.length() == 0) {
            return;
        }
        // Drops the trailing "|" appended after the last entry.
        s = s.substring(0, s.length() - 1);

        // The memo text travels with the bill, along with the payee's Alipay uid, name and avatar
        // taken from the bind info.
        viewModel.submitCollection(type, party.getRoom_id(), "0", bean.getAli_uid(), bean.getAli_name(), bean.getAli_img(), binding.memo.getText().toString(), s);
    }

    private void showBindZhifubaoDialog() {
        stopAutoSize();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to choose bind or cancel; show is skipped when the
        // activity is finishing, since a dialog cannot attach to a window that is going away.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.bind_zhifubao_title));
        builder.setPositiveButton(getString(R.string.bind), this::onBindConfirmed);
        builder.setNegativeButton(AppUtils.getString(R.string.cancel), GroupCollectionActivity::onBindCancelled);
        if (!this.isFinishing()) {
            builder.show();
        }
        restartAutoSize();
    }

    private void onBindConfirmed(DialogInterface dialog, int which) {
        // Binding starts by fetching the authorization URI, which comes back as case 9094.
        viewModel.loadZhifubaoBindUri();
    }

    private static void onBindCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selection screens leave every list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // The split screen returns the whole list with check flags; checkedMembers is
                // rebuilt from the checked entries and allMembers takes the whole list so the next
                // visit shows the same choices.
                List<PartyBean.MemberBean> resultList = (List<PartyBean.MemberBean>) data.getSerializableExtra("selectMemberList");
                checkedMembers.clear();
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).isCheck()) {
                        checkedMembers.add(resultList.get(i));
                    }
                }
                allMembers.clear();
                allMembers.addAll(resultList);
                refreshLayout();
            } else if (requestCode == 200) {
                // The per-member screen returns the whole list with money values; only members
                // with a non-empty amount other than "0" enter moneyMembers.
                List<PartyBean.MemberBean> resultList = (List<PartyBean.MemberBean>) data.getSerializableExtra("selectMemberList");
                moneyMembers.clear();
                for (int i = 0; i < resultList.size(); i++) {
                    if (!TextUtils.isEmpty(resultList.get(i).getMoney()) && !TextUtils.equals("0", resultList.get(i).getMoney())) {
                        moneyMembers.add(resultList.get(i));
                    }
                }
                allMembers.clear();
                allMembers.addAll(resultList);
                // Only this branch notifies the adapter, because the member rows are shown in
                // per-member mode and hidden in split mode.
                memberAdapter.notifyDataSetChanged();
                refreshLayout();
            }
        }
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Closes with the reverse of the slide animation used when child screens open.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    /**
     * Redraws titles, visibility, totals and send-button state for the current mode; called after
     * a mode switch, after party data loads and after each selection result.
     */
    private void refreshLayout() {
        if (currentMode == dutchMode) {
            binding.title1.setText(getString(R.string.dutch_treatment));
            binding.title2.setText(getString(R.string.per_person_cost));
            binding.checkType1.setText(getString(R.string.input_money));
            binding.perPersonContainer.setVisibility(View.VISIBLE);
            binding.checkContainer1.setVisibility(View.VISIBLE);
            binding.checkContainer2.setVisibility(View.GONE);

            // Split mode recomputes the per-person amount here as well as in the text watcher,
            // since member changes and mode switches do not fire the watcher.
            if (binding.etInputMoney.getText().toString().equals("0") || binding.etInputMoney.getText().toString().equals("0.") || TextUtils.isEmpty(binding.etInputMoney.getText().toString()) || checkedMembers.size() == 0) {
                binding.perPersonMoney.setText("￥0.00");
            } else {
                double pep = Double.valueOf(binding.etInputMoney.getText().toString()) / checkedMembers.size();
                binding.perPersonMoney.setText("￥" + String.format("%.2f", pep));
            }
            // When every member is checked a "total member (n)" label is shown; otherwise the
            // checked count goes into the people label instead.
            if (checkedMembers.size() == allMembers.size()) {
                binding.totalMember.setVisibility(View.VISIBLE);
                binding.totalMember.setText(getString(R.string.total_member) + "(" + checkedMembers.size() + ")");
                binding.peopleLabel.setText(getString(R.string.people));
            } else {
                binding.totalMember.setVisibility(View.GONE);
                binding.peopleLabel.setText(checkedMembers.size() + getString(R.string.people));
            }
            binding.recycContainer.setVisibility(View.GONE);
            // Same enabling rules as afterTextChanged, so the button state matches whether it was
            // refreshed by typing or by a selection change.
            if (binding.etInputMoney.getText().toString().equals("0") || binding.etInputMoney.getText().toString().equals("0.") || TextUtils.isEmpty(binding.etInputMoney.getText().toString()) || checkedMembers.size() == 0 || isOnlySelfSelected()) {
                binding.sendCollection.setEnabled(false);
                binding.sendCollection.setBackgroundResource(R.drawable.send_group_collection_normal);
            } else {
                binding.sendCollection.setEnabled(true);
                binding.sendCollection.setBackgroundResource(R.drawable.ripple_send_group_collection);
            }
        } else if (currentMode == addMoneyMode) {
            binding.title1.setText(getString(R.string.add_money));
            binding.checkType2.setText(getString(R.string.per_person));
            binding.perPersonContainer.setVisibility(View.GONE);
            binding.checkContainer1.setVisibility(View.GONE);
            binding.checkContainer2.setVisibility(View.VISIBLE);
            binding.totalMember.setVisibility(View.GONE);
            // Sums every moneyMembers amount in yuan, the current user's included, e.g. 12.5 and
            // 7.5 show ￥20.00, while the bill itself skips the current user.
            Double sum = 0.0;
            for (int i = 0; i < moneyMembers.size(); i++) {
                sum = sum + Double.valueOf(moneyMembers.get(i).getMoney());
            }
            binding.perPersonMoney.setText("￥" + String.format("%.2f", sum));
            binding.peopleLabel.setText(moneyMembers.size() + getString(R.string.people));
            binding.title2.setText(getString(R.string.to) + moneyMembers.size() + getString(R.string.receivables));

            // In per-member mode the member rows and the send button depend only on whether any
            // member has an amount.
            if (moneyMembers.size() > 0) {
                binding.recycContainer.setVisibility(View.VISIBLE);
                binding.sendCollection.setEnabled(true);
                binding.sendCollection.setBackgroundResource(R.drawable.ripple_send_group_collection);
            } else {
                binding.recycContainer.setVisibility(View.GONE);
                binding.sendCollection.setEnabled(false);
                binding.sendCollection.setBackgroundResource(R.drawable.send_group_collection_normal);
            }

        }
    }

    private boolean isOnlySelfSelected() {
        // True only when exactly one member is checked and their uid equals the stored "key_uid"
        // long written as a string.
        if (checkedMembers.size() == 1 && checkedMembers.get(0).getUid().equals(PrefsUtils.getLong("key_uid") + "")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_collection;
    }

}
