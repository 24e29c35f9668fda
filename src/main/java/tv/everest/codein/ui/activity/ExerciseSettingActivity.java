/*
 * Drives the settings screen for a group chat that is either an exercise party (kind 0) or a
 * circle (kind 1). initViews reads roomId from the intent and sets up a fixed five-column member
 * grid; initData creates the view model; every onResume asks it to load the chat info for roomId,
 * and bindGroupChatInfo then fills the screen for that kind. The switches, scroll header and image
 * click set up in setupNetworkBarClick send changes to the NIM team service or the view model. The
 * fields kind, party, circle and the two member lists are shared by all of these steps, and back
 * navigation returns the current bean as the activity result.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.camera.MediaPicker;
import tv.everest.codein.databinding.ActivityExerciseSettingBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.ui.adapter.ExerciseMemberAdapter;
import tv.everest.codein.ui.dialog.ExerciseChangeImgDialog;
import tv.everest.codein.ui.dialog.ImagePickDialog;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.SpringScrollView;
import tv.everest.codein.viewmodel.ExerciseSettingViewModel;

public class ExerciseSettingActivity extends BaseActivity<ActivityExerciseSettingBinding> {
    private ExerciseSettingViewModel viewModel;
    /**
     * Set only by bindGroupChatInfo from the loaded chat info: 0 means party and 1 means circle.
     * Until then it keeps the default 0.
     */
    private int kind;
    /**
     * party and circle are filled only for the matching kind, so the other one stays null.
     */
    private PartyBean party;
    private CircleDetailBean circle;
    /**
     * Read from the intent extra "roomId" and passed to loadGroupChatInfo on every resume. The
     * mute switch also requires it to be non-empty.
     */
    private String roomId;
    /**
     * Rebuilt on each bindGroupChatInfo call. showPartyInfo and showCircleInfo call
     * notifyDataSetChanged on it, so it has to exist before they run, which bindGroupChatInfo
     * ensures.
     */
    private ExerciseMemberAdapter memberAdapter;
    /**
     * Both lists are handed to the adapter by reference and are cleared and refilled in place, so
     * the adapter sees each reload without being given new lists.
     */
    private List<PartyBean.MemberBean> partyMembers = new ArrayList<>();
    private List<CircleDetailBean.MemberBean>  circleMembers = new ArrayList<>();
    /**
     * Created only when the user asks to change the image. Activity results and permission grants
     * are forwarded to it while it exists.
     */
    private ImagePickDialog photoDialog;



    /**
     * Paired with interceptBackPress returning true. It returns type 0, the kind and the bean for
     * that kind to the caller, then finishes with a slide-down animation.
     */
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.putExtra("kind", kind);
        if (kind == 0) {
            intent.putExtra("partyBean", party);
        } else if (kind == 1) {
            intent.putExtra("circleBean", circle);
        }
        setResult(RESULT_OK, intent);
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_bottom_silent,R.anim.slide_bottom_out);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK instance tied to this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Makes the divider exactly as tall as the status bar, so the content below starts under
        // it. The cast requires the divider's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.divider.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.divider.setLayoutParams(layoutParams);
        AppUtils.tintSwitch(binding.switchCompat2);
        AppUtils.tintSwitch(binding.switchCompat1);

        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("roomId");
        }

        // Five columns with vertical scrolling disabled, so the grid does not scroll by itself
        // inside the SpringScrollView that holds it.
        binding.recyclerView1.setLayoutManager(new GridLayoutManager(this, 5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each item gets 10dp left and right and 5dp top and bottom. Neighbouring avatars are
        // therefore 20dp apart horizontally and 10dp apart vertically.
        binding.recyclerView1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int left = AppUtils.dip2px(10.0F);
                int top = AppUtils.dip2px(5.0F);

                outRect.left = left;
                outRect.right = left;
                outRect.top = top;
                outRect.bottom = top;
                return;
            }
        });
    }

    /**
     * Ignores null. Otherwise it parses the kind string with Integer.parseInt, which throws on
     * non-numeric text, and binds a new adapter over both member lists. It then fills the screen
     * for that kind.
     */
    public void bindGroupChatInfo(GroupChatInfo chatInfo) {
        if (chatInfo == null) return;

        kind = Integer.parseInt(chatInfo.getKind());
        binding.setGroupChatInfo(chatInfo);
        binding.setIndexValue(kind);
        memberAdapter = new ExerciseMemberAdapter(this, kind, partyMembers, circleMembers);
        binding.recyclerView1.setAdapter(memberAdapter);
        memberAdapter.setOnExerciseMemberClickListener(new ExerciseMemberAdapter.OnMemberActionListener() {
            @Override
            public void onMemberClick(String uid) {
                // The friend-request message depends on the kind. Any other kind value leaves it
                // empty.
                String addFriendMsg = "";
                if (kind == 0) {
                    addFriendMsg = getString(R.string.add_friend_msg_5);
                } else if (kind == 1) {
                    addFriendMsg = getString(R.string.add_friend_msg_4);
                }
                startActivity(new Intent(ExerciseSettingActivity.this, UserInfoDetailActivity.class).putExtra("addFriendMsg", addFriendMsg).putExtra("fromCard", false).putExtra("uid", uid));
                overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_bottom_silent);
            }

            @Override
            public void onInviteClick() {
                // The invite screen gets the whole chat info object and the kind.
                startActivity(new Intent(ExerciseSettingActivity.this, InviteFriendsActivity.class).putExtra("groupChatInfo", chatInfo).putExtra("kind", kind));
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }
        });

        // Kinds other than 0 and 1 store no bean and fill no views.
        if (kind == 0) {
            party = chatInfo.getParty();
            showPartyInfo(chatInfo.getParty());
        } else if (kind == 1) {
            circle = chatInfo.getCircle();
            showCircleInfo(chatInfo.getCircle());
        }
    }

    /**
     * Shows the circle-only sections (frameLayout1 and linearLayout1) and hides the party section
     * (linearLayout2).
     */
    private void showCircleInfo(CircleDetailBean circleDetailBean) {
        binding.textView20.setText(getString(R.string.circle_set));
        binding.frameLayout1.setVisibility(View.VISIBLE);
        binding.linearLayout1.setVisibility(View.VISIBLE);
        binding.linearLayout2.setVisibility(View.GONE);

        // The mute switch is set asynchronously from the team's notify type, and only Mute counts
        // as checked. This setChecked does not trigger a mute request because the switch listener
        // ignores changes that are not pressed.
        NIMClient.getService(TeamService.class).queryTeam(circleDetailBean.getRoom_id()).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (result != null) {
                    binding.switchCompat2.setChecked(result.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
                }
            }
        });

        // Without an icon, imageView2 and relativeLayout1 keep whatever they showed before.
        if (!TextUtils.isEmpty(circleDetailBean.getIcon())) {
            GlideApp.with(this).asBitmap().load(circleDetailBean.getIcon()).into(binding.imageView2);
            binding.relativeLayout1.setVisibility(View.GONE);
        }

        binding.textView6.setText(circleDetailBean.getName());
        binding.textView2.setText(circleDetailBean.getName());
        // Only "0" and "1" change the location switch; any other value leaves it as it is.
        // getMy_member() is dereferenced without a null check.
        if ("0".equals(circleDetailBean.getMy_member().getLoc_share())) {
            binding.switchCompat1.setChecked(false);
        } else if ("1".equals(circleDetailBean.getMy_member().getLoc_share())) {
            binding.switchCompat1.setChecked(true);
        }
        binding.textView1.setText(circleDetailBean.getIntro());
        binding.textView3.setText(circleDetailBean.getCondition());

        // With no members, the previous list and count text are left unchanged.
        if (circleDetailBean.getMember() != null && circleDetailBean.getMember().size() > 0) {
            binding.textView11.setText(getString(R.string.total) + circleDetailBean.getMember().size() + getString(R.string.people));

            circleMembers.clear();
            circleMembers.addAll(circleDetailBean.getMember());
            memberAdapter.notifyDataSetChanged();
        }
    }

    private void showPartyInfo(PartyBean party) {
        binding.textView20.setText(getString(R.string.exercise_set));
        binding.frameLayout1.setVisibility(View.GONE);
        binding.linearLayout1.setVisibility(View.GONE);
        binding.linearLayout2.setVisibility(View.VISIBLE);

        NIMClient.getService(TeamService.class).queryTeam(party.getRoom_id()).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (result != null) {
                    binding.switchCompat2.setChecked(result.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
                }
            }
        });

        if (!TextUtils.isEmpty(party.getImg())) {
            GlideApp.with(this).asBitmap().load(party.getImg()).into(binding.imageView2);
            binding.relativeLayout1.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(party.getPoi().getImg())) {
            GlideApp.with(this).asBitmap().load(party.getPoi().getImg()).into(binding.imageView2);
            binding.relativeLayout1.setVisibility(View.GONE);
        } else {
            GlideApp.with(this).asBitmap().load(party.getTodo().getImg()).into(binding.circleImageView1);
            binding.imageView2.setImageResource(R.drawable.exercise_bg);
            binding.relativeLayout1.setVisibility(View.VISIBLE);
        }

        binding.textView6.setText(party.getName());
        binding.textView7.setText(party.getName());
        binding.textView4.setText(party.getPoi().getName());

        // With spaces removed the format becomes "yyyy-MM-ddHH:mm:ss"
        String begin = DateTimeUtil.formatTimestamp(party.getBegin_timestamp(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");
        String end = DateTimeUtil.formatTimestamp(party.getEnd_timestamp(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");

        // In "yyyy-MM-ddHH:mm:ss" the month sits at 5–7, the day at 8–10, the hour at 10–12 and
        // the minute at 13–15. The hour starts at 10 because the removed space no longer separates
        // it from the day.
        String beginMonth = begin.substring(5, 7);
        String beginDay = begin.substring(8, 10);
        String beginHour = begin.substring(10, 12);
        String beginMinute = begin.substring(13, 15);

        String endMonth = end.substring(5, 7);
        String endDay = end.substring(8, 10);
        String endHour = end.substring(10, 12);
        String endMinute = end.substring(13, 15);

        StringBuilder beginText = new StringBuilder();
        // Only the month and day lose a leading zero, so "03" becomes "3" while "12" stays "12".
        // Hour and minute keep two digits, which gives the form M/D HH:mm.
        beginText.append(Integer.parseInt(beginMonth) < 10 ? beginMonth.substring(1, 2) : beginMonth)
                .append("/")
                .append(Integer.parseInt(beginDay) < 10 ? beginDay.substring(1, 2) : beginDay)
                .append(" ")
                .append(beginHour)
                .append(":")
                .append(beginMinute);
        binding.textView9.setText(beginText.toString());

        StringBuilder endText = new StringBuilder();
        endText.append(Integer.parseInt(endMonth) < 10 ? endMonth.substring(1, 2) : endMonth)
                .append("/")
                .append(Integer.parseInt(endDay) < 10 ? endDay.substring(1, 2) : endDay)
                .append(" ")
                .append(endHour)
                .append(":")
                .append(endMinute);
        binding.textView5.setText(endText.toString());

        // An empty instruction shows the "click to add" prompt and hides the instruction text
        // view.
        if (TextUtils.isEmpty(party.getInstr())) {
            binding.textView12.setVisibility(View.GONE);
            binding.textView8.setText(getString(R.string.click_to_add));
        } else {
            binding.textView8.setText("");
            binding.textView12.setVisibility(View.VISIBLE);
            binding.textView12.setText(party.getInstr());
        }

        // The first loop only counts members with status 2. The total shown covers all of them,
        // even though the grid below is capped.
        if (party.getMember() != null && party.getMember().size() > 0) {
            List<Integer> inList = new ArrayList<>();
            for (int i = 0; i < party.getMember().size(); i++) {
                if (Integer.parseInt(party.getMember().get(i).getStatus()) == 2) {
                    inList.add(i);
                }
            }
            binding.textView11.setText(getString(R.string.total) + inList.size() + getString(R.string.people));

            partyMembers.clear();
            // The size check runs before each step, so a ninth member can still be added when the
            // list holds 8. The grid therefore shows at most 9 members with status 2. getStatus is
            // parsed with Integer.parseInt and throws on non-numeric text.
            for (int i = 0; (i < party.getMember().size() && partyMembers.size() <= 8); i++) {
                if (Integer.parseInt(party.getMember().get(i).getStatus()) == 2) {
                    partyMembers.add(party.getMember().get(i));
                }
            }
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();

        binding.switchCompat2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed guard lets only a user touch send a mute request. Programmatic
                // setChecked calls, from queryTeam or from the failure rollback, return here
                // without looping.
                if (!binding.switchCompat2.isPressed()) {
                    return;
                }
                // The roomId field only has to be non-empty. The request uses the room id of the
                // bean for the current kind, which this local variable shadows.
                if (!TextUtils.isEmpty(roomId) && (party != null || circle != null)) {
                    String roomId = null;
                    if (kind == 0 && party != null) {
                        roomId = party.getRoom_id();
                    } else if (kind == 1 && circle != null) {
                        roomId = circle.getRoom_id();
                    }
                    if (roomId == null) return;
                    // Checked means Mute and unchecked means All; if the call fails the switch
                    // is set back to its previous state.
                    TeamMessageNotifyTypeEnum notifyTypeEnum = isChecked ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All;
                    NIMClient.getService(TeamService.class).muteTeam(roomId, notifyTypeEnum).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                        }

                        @Override
                        public void onFailed(int code) {
                            binding.switchCompat2.setChecked(!isChecked);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            binding.switchCompat2.setChecked(!isChecked);
                        }
                    });
                }
            }
        });

        binding.switchCompat1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Location sharing applies only to circles. The new state is sent as 1 or 0
                // together with the circle id.
                if (!binding.switchCompat1.isPressed() || circle == null) {
                    return;
                }
                viewModel.updatePartyOption(circle.getId(), binding.switchCompat1.isChecked() ? 1 : 0);
            }
        });

        binding.springScrollView.registerOnScrollViewScrollToBottom(new SpringScrollView.ScrollListener() {
            @Override
            public void onScrolled(SpringScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The threshold is 270dp minus the status bar height plus 48dp. For example, with
                // a 24dp status bar the header turns white with dark icons once the scroll passes
                // 198dp, and turns back to transparent with white icons below that.
                if (scrollView.getScrollY() >= AppUtils.dip2px(270.0F) - (AppUtils.getStatusBarHeight() + AppUtils.dip2px(48.0F))) {
                    binding.linearLayout3.setBackgroundColor(Color.WHITE);
                    binding.textView20.setTextColor(Color.BLACK);
                    binding.imageView1.setImageResource(R.drawable.back_b);
                    binding.imageView3.setImageResource(R.drawable.more_8);
                } else {
                    binding.linearLayout3.setBackgroundColor(Color.TRANSPARENT);
                    binding.textView20.setTextColor(Color.WHITE);
                    binding.imageView1.setImageResource(R.drawable.back_w);
                    binding.imageView3.setImageResource(R.drawable.more7);
                }
            }

            @Override
            public void onReachBottom() {
            }
        });

        binding.imageView2.setOnClickListener(this::onAvatarClick);
    }

    /**
     * Changing the image requires permission. For a party, in_party must parse to 2; for a circle,
     * the user must be the owner (compared with the stored "key_uid") or member_grant must not be
     * "0". If the bean is null, no check is made.
     */
    private void onAvatarClick(View view) {
        if (binding.getGroupChatInfo() == null) {
            return;
        }
        if (kind == 0) {
            if (binding.getGroupChatInfo().getParty() != null) {
                if (Integer.parseInt(binding.getGroupChatInfo().getParty().getIn_party()) != 2) {
                    return;
                }
            }
        } else if (kind == 1) {
            if (binding.getGroupChatInfo().getCircle() != null) {
                if (!binding.getGroupChatInfo().getCircle().getOwner().equals(String.valueOf(PrefsUtils.getLong("key_uid"))) && binding.getGroupChatInfo().getCircle().getMember_grant().equals("0")) {
                    return;
                }
            }
        }

        // Confirming in the change-image dialog opens the image picker. Its upload callback hands
        // the public URL and file to the view model method for the current kind.
        new ExerciseChangeImgDialog(this).setListener(new ExerciseChangeImgDialog.OnExerciseChangeImgListener() {
            @Override
            public void onChangeImgRequested() {
                photoDialog = new ImagePickDialog(activity, kind == 1, 1, true, 1, 1, false, new MediaPicker.MediaPickCallback() {
                    @Override
                    public void onUploaded(String publicUrl, File file) {
                        // Both an uploaded URL and the local file are needed before the view model
                        // is called.
                        if (TextUtils.isEmpty(publicUrl) || file == null) return;
                        if (TextUtils.isEmpty(publicUrl)) return;
                        if (kind == 0) {
                            viewModel.updatePartyIcon(binding.getGroupChatInfo().getParty(), publicUrl, file);
                        } else if (kind == 1) {
                            viewModel.updateCircleIcon(binding.getGroupChatInfo().getCircle(), publicUrl, file);
                        }
                    }

                    @Override
                    public void onPicked(List<LocalMedia> photos) {
                    }
                });
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker dialog is not an activity, so it gets picked or captured results only through
        // this forwarding.
        super.onActivityResult(requestCode, resultCode, data);
        if(photoDialog != null) {
            photoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPermissionGranted(String permission) {
        // Permission grants are forwarded the same way, so the picker can continue after the user
        // allows access.
        if (photoDialog != null) {
            photoDialog.onPermissionGranted(permission);
        }
    }

    @Override
    protected void initData() {
        // The view model is created only once. The binding is reset to no chat info and index -1
        // until data arrives from loadGroupChatInfo.
        if (viewModel == null) {
            viewModel = new ExerciseSettingViewModel(this, binding, false);
        }
        binding.setViewModel(viewModel);
        binding.setGroupChatInfo(null);
        binding.setIndexValue(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in screens opened from here, such as invites,
        // appear on return. Each reload also rebuilds the member adapter.
        viewModel.loadGroupChatInfo(roomId);
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCapture() {
        // Dereferences party, which is null for circles or before the first load.
        return party.getCapture();
    }

    public PartyBean getParty2() {
        // May return null for the same reasons as getCapture.
        return party;
    }
}
