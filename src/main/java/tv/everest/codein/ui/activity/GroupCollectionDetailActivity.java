/*
 * Shows the detail of a group collection carried by a team chat message and lets the user pay, end
 * the collection or remind people who have not paid. initViews reads the message and list position
 * from the intent and sets up two non-scrolling lists. initData asks the view model to load the
 * record by the attachment's pay id. onMessageEvent receives the record and status changes and
 * hands them to refreshUi, which splits payments into paid and unpaid, sets the status text and
 * pay button, and redraws containers and dashed dividers. On back, a result intent reports either
 * the payment receipt message or the reminder messages sent here.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivityGroupCollectionDetailBinding;
import tv.everest.codein.model.bean.GroupCollectionBean;
import tv.everest.codein.model.bean.PartyPayBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.nim.GroupCollectionAttachment;
import tv.everest.codein.nim.PaySuccessAttachment;
import tv.everest.codein.nim.NimMessageSender;
import tv.everest.codein.ui.adapter.PayDetailAdapter;
import tv.everest.codein.ui.dialog.EndGroupCollectionDialog;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.viewmodel.GroupCollectionDetailViewModel;

public class GroupCollectionDetailActivity extends BaseActivity<ActivityGroupCollectionDetailBinding> {

    private GroupCollectionDetailViewModel viewModel;
    /**
     * Message that opened this screen, read from the intent extra "message"; its attachment is
     * cast to GroupCollectionAttachment wherever the pay id or members are needed.
     */
    private IMMessage groupMessage;
    /**
     * Set only by refreshUi; the 9098 and 9092 event branches mutate it in place, so they expect
     * an earlier 9091 event to have filled it.
     */
    private PartyPayBean partyPay;
    /**
     * List position from the intent, -1 when absent, handed back unchanged in the participant
     * branch of the back result.
     */
    private int mPosition;
    /**
     * Both lists back the adapters below; splitPayments clears and refills them rather than
     * replacing them, so the adapters keep seeing the same list objects.
     */
    private List<PartyPayBean.PaymentsBean> unpaidList = new ArrayList<>();
    private List<PartyPayBean.PaymentsBean> paidList = new ArrayList<>();
    private PayDetailAdapter unpaidAdapter,paidAdapter;
    /**
     * Reminder messages sent from this screen, returned to the caller on back when the user is not
     * a paying participant.
     */
    private List<IMMessage> sentMessages=new ArrayList<>();
    /**
     * Receipt announcing this user's payment, built in the 9092 branch; stays null if no payment
     * happened while the screen was open.
     */
    private IMMessage payReceiptMessage;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pushes the top bar down by the status bar height; the cast assumes its parent is a
        // LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.top.getLayoutParams();
        lp.topMargin = AppUtils.getStatusBarHeight();
        binding.top.setLayoutParams(lp);
        if (getIntent()!=null){
            // Without the intent, groupMessage stays null, and initData dereferences it directly.
            groupMessage = (IMMessage) getIntent().getSerializableExtra("message");
            mPosition = getIntent().getIntExtra("position", -1);

        }
        // 拉伸时看起来像是顶天立地
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);

        // Vertical scrolling is turned off so each list lays out all its rows and the outer scroll
        // view does the scrolling.
        binding.notPayRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        unpaidAdapter = new PayDetailAdapter(this, unpaidList);
        binding.notPayRecycler.setAdapter(unpaidAdapter);
        binding.haveePayRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        paidAdapter = new PayDetailAdapter(this, paidList);
        binding.haveePayRecycler.setAdapter(paidAdapter);
    }

    @Override
    protected void initData() {
        // The binding is handed to the view model as well as receiving it, so the view model can
        // reach the views directly.
        viewModel = new GroupCollectionDetailViewModel(this, binding, true);
        binding.setViewModel(viewModel);

        GroupCollectionAttachment attachment = (GroupCollectionAttachment) groupMessage.getAttachment();
        // Nothing is drawn here; the screen fills in when a 9091 event delivers the PartyPayBean
        // to onMessageEvent.
        viewModel.loadPartyPay(attachment.getPayId());
    }

    // 响应button点击
    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.back.setOnClickListener(this::onBackClick);
        // The "more" button opens the end-collection dialog, and the "pay" button runs
        // onStopClick, which starts payment.
        binding.more.setOnClickListener(this::onEditClick);
        binding.pay.setOnClickListener(this::onStopClick);
        binding.sendNotify.setOnClickListener(this::onRemindUnpaidClick);
    }

    private void onBackClick(View view) {
        onBackIntercepted();
    }

    private void onEditClick(View view) {
        GroupCollectionAttachment attachment = (GroupCollectionAttachment) groupMessage.getAttachment();
        // The dialog returns the pay id on confirmation, and that id, not the local one, is passed
        // to updatePartyPayStatus.
        new EndGroupCollectionDialog(this, attachment.getPayId()).setListener(new EndGroupCollectionDialog.OnGroupCollectionListener() {
            @Override
            public void onGroupCollectionConfirmed(String payId) {
                viewModel.updatePartyPayStatus(payId);
            }
        }).show();
    }

    // 支付群收款
    private void onStopClick(View view) {
        GroupCollectionAttachment attachment = (GroupCollectionAttachment) groupMessage.getAttachment();
        // The case marked as the payment callback in onMessageEvent is 9092, which updates the
        // screen after paying.
        viewModel.payForParty(attachment.getPayId());
    }

    // 通知未支付者支付
    private void onRemindUnpaidClick(View view) {
        showLoading();
        // Joins every unpaid nickname with an "@" prefix and no separator, e.g. nicknames x and y
        // give "@x@y"; with no unpaid entries the string is empty.
        StringBuilder allAit = new StringBuilder();
        for (int i = 0; i < unpaidList.size(); i++) {
            allAit.append("@").append(unpaidList.get(i).getNickname());
        }
        sendAitMessage(allAit.toString());
    }

    // 发送一连串@消息
    public void sendAitMessage(final String nickNames) {
        // Runs after a 1000 ms delay; the loading indicator shown by the caller stays up until
        // then and is hidden on both exits.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty name string sends nothing, so pressing remind with nobody unpaid only
                // flashes the loading indicator.
                if (TextUtils.isEmpty(nickNames)){
                    hideLoading();
                    return;
                }
                // Body is the joined names, a carriage return, then the reminder text; the same
                // names go into the remote extension under "ait".
                IMMessage textMessage = MessageBuilder.createTextMessage(groupMessage.getSessionId(), SessionTypeEnum.Team, nickNames + "\r你有一笔未支付的群收款");
                Map<String, Object> map = new HashMap<>();
                map.put("ait", nickNames);
                textMessage.setRemoteExtension(map);
                // partyId is read from the "media" map inside the original message's push payload;
                // both casts assume that map and key are present.
                NimMessageSender.prepareMessage(textMessage, groupMessage.getSessionId(), "1", (String) ((Map) groupMessage.getPushPayload().get("media"))
                               .get("partyId"), 1, "0");
                NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                // Kept so onBackIntercepted can return the sent reminders to the caller.
                sentMessages.add(textMessage);
                hideLoading();
            }
        }, 1000);
    }

    /**
     * Dispatches on event type: 9091 carries a fresh record, 9098 marks the order as ended, and
     * 9092 is the payment callback.
     */
    @Override
    public void onMessageEvent(MessageInfo info) {
        super.onMessageEvent(info);
        switch (info.type) {
            case 9091:
                refreshUi((PartyPayBean) info.payload);
                break;
            case 9098:
                // Status "2" is what refreshUi treats as ended, showing stop_get_pay and the
                // collected total.
                partyPay.getOrder().setStatus("2");
                refreshUi(partyPay);
                break;
            case 9092://支付回调
                // Marks the current user's payment entry as "1" only when the user is not the
                // message sender; the sender check does not depend on the loop index, so for the
                // sender nothing changes.
                List<PartyPayBean.PaymentsBean> payments = partyPay.getPayments();
                for (int i = 0; i < payments.size(); i++) {
                    if (!groupMessage.getFromAccount().equals(PrefsUtils.getLong("key_uid") + "")) {
                        if (payments.get(i).getUid().equals(PrefsUtils.getLong("key_uid") + "")) {
                            payments.get(i).setStatus("1");
                            break;
                        }
                    }
                }
                refreshUi(partyPay);
                //修改此消息附件，
                GroupCollectionAttachment attachment = (GroupCollectionAttachment) groupMessage.getAttachment();
                List<GroupCollectionBean> members = attachment.getMembers();
                for (int i = 0; i < members.size(); i++) {
                    GroupCollectionBean bean = members.get(i);
                    if (bean.getMemberId()
                           .equals(PrefsUtils.getLong("key_uid") + "")) {
                        if (TextUtils.equals(bean.getPayStatus(), "0")) {
                            bean.setPayStatus("1");
                            break;
                        }
                    }
                }
                // The modified attachment is written back and the message saved through
                // updateIMMessageStatus, so the chat copy shows the member as paid.
                groupMessage.setAttachment(attachment);
                //更新此消息
                NIMClient.getService(MsgService.class).updateIMMessageStatus(groupMessage);
                //发送一条消息告诉群里已支付
                PaySuccessAttachment successAttachment = new PaySuccessAttachment(getString(R.string.pay_for) + groupMessage.getFromNick() + getString(R.string.of) + getString(R.string.exercise_collection), attachment.getPayId());
                CustomMessageConfig config = new CustomMessageConfig();
                // Enabling history, roaming and self sync keeps the receipt in message history,
                // roams it between devices and syncs it to the user's other devices.
                config.enableHistory = true;
                config.enableRoaming = true;
                config.enableSelfSync = true;
                //查询自己

                UserInfo queryBean = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
                // Same phrase as the attachment text, prefixed with the payer's own nickname, sent
                // to the same team session.
                payReceiptMessage = MessageBuilder.createCustomMessage(groupMessage.getSessionId(), SessionTypeEnum.Team, queryBean.getNickname() + getString(R.string.pay_for) + groupMessage.getFromNick() + getString(R.string.of) + getString(R.string.exercise_collection), successAttachment, config);

                // Prepared with the same session, "1", partyId, 1 and "0" arguments as the
                // reminder messages.
                NimMessageSender.prepareMessage(payReceiptMessage, groupMessage.getSessionId(), "1", (String) ((Map) groupMessage.getPushPayload().get("media"))
                                                                                                         .get("partyId"), 1, "0");
                NIMClient.getService(MsgService.class).sendMessage(payReceiptMessage, true);
                break;
        }
    }

    /*
        刷新界面
     */
    private void refreshUi(PartyPayBean partyPay) {
        // Stored so later 9098 and 9092 events can modify and redraw the same record.
        this.partyPay = partyPay;
        GlideApp.with(this).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(partyPay.getOrder().getHeadimg()).into(binding.headImg);
        // total_amount is a string in cents; e.g. "1250" becomes 12.5 and is shown as "12.50"
        // after should_get_pay.
        binding.allPay.setText(getString(R.string.should_get_pay) + String.format("%.2f", Double.valueOf(partyPay.getOrder().getTotal_amount()) / 100));
        binding.title.setText(partyPay.getOrder().getMemo());
        List<PartyPayBean.PaymentsBean> payments = partyPay.getPayments();
        // Must run before the checks below, which read paidList and unpaidList and sum the paid
        // amounts.
        splitPayments(payments);

        // The sender, or anyone not listed in payments, never gets a pay button and sees
        // collection-wide status instead of a personal amount.
        if (groupMessage.getFromAccount().equals(PrefsUtils.getLong("key_uid") + "") || !isCurrentUserInvolved(payments)) {
            //肯定没有支付按钮
            binding.pay.setVisibility(View.GONE);
            //发起人或者不在支付内容里的
            if (partyPay.getOrder().getStatus().equals("2")) {
                binding.status.setText(getString(R.string.stop_get_pay));
                binding.status.setTextColor(AppUtils.getColor(R.color.ww_ff8282));
                //看已收款的有没有人  若没人隐藏
                if (paidList.size() != 0) {
                    binding.tip.setVisibility(View.VISIBLE);
                    binding.tip.setText(getString(R.string.have_get_pay) + sumPaidAmount());
                } else {
                    binding.tip.setVisibility(View.GONE);
                }
            } else {
                binding.tip.setVisibility(View.GONE);
                binding.status.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                // Open state: nobody paid gives have_empty_pay, everyone paid gives have_all_pay,
                // otherwise have_get plus the sum, e.g. paid entries of 3000 and 1550 cents show
                // "45.50".
                if (paidList.size() == 0) {
                    binding.status.setText(getString(R.string.have_empty_pay));
                } else {
                    if (unpaidList.size() == 0) {
                        binding.status.setText(getString(R.string.have_all_pay));
                    } else {
                        binding.status.setText(getString(R.string.have_get) + sumPaidAmount());
                    }
                }
            }

        } else {
            // A listed participant sees their own amount, under have_pay once their entry's status
            // is above 0, or under should_pay with the pay button visible.
            binding.tip.setVisibility(View.GONE);
            binding.status.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
            //看自己支了款没有
            if (hasCurrentUserPaid(payments)) {
                //去掉支付按钮
                binding.pay.setVisibility(View.GONE);
                binding.status.setText(getString(R.string.have_pay) + currentUserPayAmount(payments));
            } else {
                //显示支付按钮
                binding.pay.setVisibility(View.VISIBLE);
                binding.status.setText(getString(R.string.should_pay) + currentUserPayAmount(payments));
            }
        }
        //动态添加虚线框
        for (int i = binding.container.getChildCount() - 1; i >= 0; i--) {
            //每次先清除
            if (i > 1) {
                if (binding.container.getChildAt(i) != null) {
                    Log.i("sasa","refreshLayout: sasasa---"+i);
                    binding.container.removeView(binding.container.getChildAt(i));
                }
            }

        }
        // Three layouts: no unpaid entries, no paid entries, or both; an empty payments list takes
        // the first branch and shows a paid list of 0 people.
        if (unpaidList.size() == 0) {
            //只要显示收齐列表
            binding.notPayContainer.setVisibility(View.GONE);
            binding.haveePayContainer.setVisibility(View.VISIBLE);
            binding.havePayTitle.setText(paidList.size() + getString(R.string.person_have_pay));
            paidAdapter.notifyDataSetChanged();
            // The single visible container fills the remaining height and gets the bottom
            // background bg_xia.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.haveePayContainer.getLayoutParams();
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            binding.haveePayContainer.setLayoutParams(lp);
            binding.haveePayContainer.setBackgroundResource(R.drawable.bg_xia);
            // Posted 200 ms later so the container has been laid out before its screen position is
            // read for the divider.
            AppUtils.postDelayed(this::addPaidDivider, 200);
        } else if (paidList.size() == 0) {
            //只要显示未收齐列表
            binding.haveePayContainer.setVisibility(View.GONE);
            binding.notPayContainer.setVisibility(View.VISIBLE);
            binding.notPayTitle.setText(unpaidList.size() + getString(R.string.person_not_pay));
            unpaidAdapter.notifyDataSetChanged();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.notPayContainer.getLayoutParams();
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            binding.notPayContainer.setLayoutParams(lp);
            binding.notPayContainer.setBackgroundResource(R.drawable.bg_xia);
            //添加虚线分割线
            AppUtils.postDelayed(this::addUnpaidDivider, 200);
        } else {
            //都显示
            binding.notPayContainer.setVisibility(View.VISIBLE);
            binding.haveePayContainer.setVisibility(View.VISIBLE);
            binding.havePayTitle.setText(paidList.size() + getString(R.string.person_have_pay));
            paidAdapter.notifyDataSetChanged();
            binding.notPayTitle.setText(unpaidList.size() + getString(R.string.person_not_pay));
            unpaidAdapter.notifyDataSetChanged();
            // With both lists shown, the unpaid container wraps its content with the middle
            // background bg_zhong, and the paid container fills the rest with bg_xia.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.notPayContainer.getLayoutParams();
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.notPayContainer.setLayoutParams(lp);
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) binding.haveePayContainer.getLayoutParams();
            lp2.height = LinearLayout.LayoutParams.MATCH_PARENT;
            binding.haveePayContainer.setLayoutParams(lp2);
            binding.notPayContainer.setBackgroundResource(R.drawable.bg_zhong);
            binding.haveePayContainer.setBackgroundResource(R.drawable.bg_xia);
            //添加虚线分割线
            AppUtils.postDelayed(this::addBothDividers, 200);
        }
    }

    /**
     * Adds one 2dp dashed line at the top edge of the paid container, positioned inside
     * binding.container by a top margin.
     */
    private void addPaidDivider() {
        int[] location = new int[2];
        binding.haveePayContainer.getLocationOnScreen(location);
        View view = new View(this);
        view.setBackgroundResource(R.drawable.line_dash);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // measure(0, 0) passes unspecified size specs, so the top bar's measured height is
        // available for the margin below.
        binding.top.measure(0, 0);
        // Converts the container's screen y into container coordinates: subtract half the line
        // height, the status bar and the top bar, then lift a further 7dp. E.g. y=600 with status
        // bar 60, top bar 150, dip2px(2)=6 and dip2px(7)=21 gives 600-3-60-150-21=366.
        lp.topMargin = location[1] - AppUtils.dip2px(2) / 2 - AppUtils.getStatusBarHeight() - binding.top.getMeasuredHeight() - AppUtils.dip2px(7);
        lp.leftMargin = AppUtils.dip2px(16);
        lp.rightMargin = AppUtils.dip2px(16);
        // Height is overridden to 2dp after the MATCH_PARENT constructor, with 16dp insets on each
        // side.
        lp.height = AppUtils.dip2px(2);
        view.setLayoutParams(lp);
        // Stays until the next refreshUi removes it through the child-removal loop.
        binding.container.addView(view);
    }

    /**
     * Same as addPaidDivider, but anchored at the top of the unpaid container.
     */
    private void addUnpaidDivider() {
        int[] location = new int[2];
        binding.notPayContainer.getLocationOnScreen(location);
        View view = new View(this);
        view.setBackgroundResource(R.drawable.line_dash);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.top.measure(0, 0);
        lp.topMargin = location[1] - AppUtils.dip2px(2) / 2 - AppUtils.getStatusBarHeight() - binding.top.getMeasuredHeight() - AppUtils.dip2px(7);
        lp.leftMargin = AppUtils.dip2px(16);
        lp.rightMargin = AppUtils.dip2px(16);
        lp.height = AppUtils.dip2px(2);
        view.setLayoutParams(lp);
        binding.container.addView(view);
    }

    /**
     * Adds two dashed lines with the addPaidDivider formula, one at the top of the unpaid
     * container and one at the top of the paid container.
     */
    private void addBothDividers() {
        int[] location = new int[2];
        binding.notPayContainer.getLocationOnScreen(location);
        View view = new View(this);
        view.setBackgroundResource(R.drawable.line_dash);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.top.measure(0, 0);
        lp.topMargin = location[1] - AppUtils.dip2px(2) / 2 - AppUtils.getStatusBarHeight() - binding.top.getMeasuredHeight() - AppUtils.dip2px(7);
        lp.leftMargin = AppUtils.dip2px(16);
        lp.rightMargin = AppUtils.dip2px(16);
        lp.height = AppUtils.dip2px(2);
        view.setLayoutParams(lp);
        binding.container.addView(view);
        int[] location1 = new int[2];
        binding.haveePayContainer.getLocationOnScreen(location1);
        View view1 = new View(this);
        view1.setBackgroundResource(R.drawable.line_dash);
        view1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.top.measure(0, 0);
        lp1.topMargin = location1[1] - AppUtils.dip2px(2) / 2 - AppUtils.getStatusBarHeight() - binding.top.getMeasuredHeight() - AppUtils.dip2px(7);
        lp1.leftMargin = AppUtils.dip2px(16);
        lp1.rightMargin = AppUtils.dip2px(16);
        lp1.height = AppUtils.dip2px(2);
        view1.setLayoutParams(lp1);
        binding.container.addView(view1);
    }


    //支付过还是没支付过
    private void splitPayments(List<PartyPayBean.PaymentsBean> payments) {
        // Each entry is parsed as an int; status above 0 counts as paid, 0 or below as unpaid, and
        // a non-numeric status throws NumberFormatException.
        unpaidList.clear();
        paidList.clear();
        for (int i = 0; i < payments.size(); i++) {
            PartyPayBean.PaymentsBean bean = payments.get(i);
            if (Integer.parseInt(bean.getStatus()) > 0) {
                paidList.add(bean);
            } else {
                unpaidList.add(bean);
            }
        }
    }

    //已经收了的钱
    private String sumPaidAmount() {
        // Adds each paid entry's pay_amount in cents divided by 100 and formats to two decimals;
        // an empty paid list gives "0.00".
        double total = 0;
        for (int i = 0; i < paidList.size(); i++) {
            PartyPayBean.PaymentsBean bean = paidList.get(i);
            total = total + Double.valueOf(bean.getPay_amount()) / 100;
        }
        return String.format("%.2f", total);
    }

    //是否已经支付 已经支付了
    private boolean hasCurrentUserPaid(List<PartyPayBean.PaymentsBean> payments) {
        // Only the first entry whose uid matches key_uid decides the result; no match returns
        // false.
        boolean b = false;
        for (int i = 0; i < payments.size(); i++) {
            PartyPayBean.PaymentsBean bean = payments.get(i);
            if (bean.getUid()
                    .equals(PrefsUtils.getLong("key_uid") + "")) {
                if (Integer.parseInt(bean.getStatus()) > 0) {
                    b = true;
                } else {
                    b = false;
                }
                break;
            }
        }
        return b;
    }

    /**
     * True when any payment entry's uid equals the stored key_uid as a string.
     */
    private boolean isCurrentUserInvolved(List<PartyPayBean.PaymentsBean> payments) {
        boolean b = false;
        for (int i = 0; i < payments.size(); i++) {
            PartyPayBean.PaymentsBean bean = payments.get(i);
            if (bean.getUid()
                    .equals(PrefsUtils.getLong("key_uid") + "")) {
                b = true;
                break;
            }
        }
        return b;
    }

    //自己应该支付的钱
    private String currentUserPayAmount(List<PartyPayBean.PaymentsBean> payments) {
        // Takes the amount of the first matching entry only; with no match it returns "0.00".
        double total = 0;
        for (int i = 0; i < payments.size(); i++) {
            PartyPayBean.PaymentsBean bean = payments.get(i);
            if (bean.getUid()
                    .equals(PrefsUtils.getLong("key_uid") + "")) {
                total = total + Double.valueOf(bean.getPay_amount()) / 100;
                break;
            }
        }
        return String.format("%.2f", total);
    }

    /**
     * Returns type 1 for a listed participant who is not the sender once the record has loaded,
     * and type 0 in every other case, including before any record arrives.
     */
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        Intent intent = new Intent();
        if (!groupMessage.getFromAccount().equals(PrefsUtils.getLong("key_uid") + "") && partyPay != null && isCurrentUserInvolved(partyPay.getPayments())) {
            intent.putExtra("type", 1);
            // May be null when the user did not pay while the screen was open; the attachment is
            // sent too because the 9092 branch may have changed its members.
            intent.putExtra("immessage",payReceiptMessage);//把发送的已支付消息传过去
            intent.putExtra("position", mPosition);
            intent.putExtra("attachment",groupMessage.getAttachment());//可能存在被修改
        }else {
            intent.putExtra("type", 0);
            // The cast works because the field is an ArrayList, which implements Serializable.
            intent.putExtra("immessageList",(Serializable)sentMessages);
        }
        setResult(RESULT_OK, intent);
        // Finishes with the activity transition and then applies the slide animations.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_collection_detail;
    }
}
