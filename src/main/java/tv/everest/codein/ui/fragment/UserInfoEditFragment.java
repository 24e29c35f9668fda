/*
 * Edits the signed-in user's profile. The screen has a three-column grid of nine photo slots,
 * seven interest tag groups and text fields held in the data-bound UserInfo. Data comes in from
 * the local database record found by the stored uid, and later from onMessageEvent messages. Those
 * messages update the bound UserInfo or one tag list, or refill everything through fillUserInfo.
 * Photo handling keeps filled slots ahead of empty ones: uploads take the first empty slot,
 * deletions re-pack the urls, and dragging only moves photos between filled slots. The fromRegist
 * argument decides whether the main button saves through the view model or opens a preview built
 * from the current state.
 */
package tv.everest.codein.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.camera.MediaPicker;
import tv.everest.codein.databinding.FragmentUserInfoEditBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.EditUserImgBean;
import tv.everest.codein.model.bean.StringSelectBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.activity.UserInfoPreviewActivity;
import tv.everest.codein.ui.adapter.UserInfoEditAdapter;
import tv.everest.codein.ui.adapter.InterestLabelAdapter;
import tv.everest.codein.ui.dialog.ImagePickDialog;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ZodiacUtil;
import tv.everest.codein.viewmodel.UserInfoEditViewModel;

public class UserInfoEditFragment extends BaseFragment<FragmentUserInfoEditBinding> {

    /**
     * Read from the arguments in initViews. When true, TextView4 is hidden and backGround saves.
     * When false, TextView4 saves and backGround opens the preview.
     */
    private boolean fromRegist;
    private UserInfoEditViewModel viewModel;
    private UserInfoEditAdapter imageAdapter;
    /**
     * Holds exactly nine entries, created in initViews, and is shared with UserInfoEditAdapter. An
     * empty url marks an empty slot. Every change to it is followed by a notify call so the grid
     * redraws.
     */
    private List<EditUserImgBean> images = new ArrayList<>();

    /**
     * Each interest kind also works as an index. Kind n pairs with interestTagsN and
     * interestAdapterN, with getInterests().get(n) in fillUserInfo, and with position n in the
     * lists passed to the preview and to saveUserInfo.
     */
    public static final int KIND_INTEREST_0 = 0;
    public static final int KIND_INTEREST_1 = 1;
    public static final int KIND_INTEREST_2 = 2;
    public static final int KIND_INTEREST_3 = 3;
    public static final int KIND_INTEREST_4 = 4;
    public static final int KIND_INTEREST_5 = 5;
    public static final int KIND_INTEREST_6 = 6;

    /**
     * onMessageEvent compares these against messageInfo.kind for type 9125 string payloads.
     * Hometown comes in through message type 9127 instead, which does not check a kind.
     */
    public static final int KIND_NICKNAME = 7;
    public static final int KIND_JOB = 8;
    public static final int KIND_COMPANY = 9;
    public static final int KIND_SCHOOL = 10;
    public static final int KIND_HEIGHT = 11;
    public static final int KIND_HOMETOWN = 12;
    public static final int KIND_ABOUT = 13;

    /**
     * The same list objects go to the adapters, the preview and saveUserInfo. The code only clears
     * and refills them and never reassigns them, so every holder sees the current tags.
     */
    private List<String> interestTags0 = new ArrayList<>();
    private List<String> interestTags1 = new ArrayList<>();
    private List<String> interestTags2 = new ArrayList<>();
    private List<String> interestTags3 = new ArrayList<>();
    private List<String> interestTags4 = new ArrayList<>();
    private List<String> interestTags5 = new ArrayList<>();
    private List<String> interestTags6 = new ArrayList<>();
    private InterestLabelAdapter interestAdapter0;
    private InterestLabelAdapter interestAdapter1;
    private InterestLabelAdapter interestAdapter2;
    private InterestLabelAdapter interestAdapter3;
    private InterestLabelAdapter interestAdapter4;
    private InterestLabelAdapter interestAdapter5;
    private InterestLabelAdapter interestAdapter6;
    /**
     * The most recently created picker. It is kept so that onActivityResult and
     * onPermissionGranted can forward results to it. It is replaced each time a photo is added or
     * changed.
     */
    private ImagePickDialog pickDialog;

    /**
     * The flag is stored in the arguments Bundle, which Android keeps when it recreates the
     * fragment, so initViews can read it back.
     */
    public static UserInfoEditFragment newInstance(boolean fromRegist) {
        UserInfoEditFragment fragment = new UserInfoEditFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromRegist", fromRegist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_edit;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // With no arguments, fromRegist stays false and the screen opens in edit-and-preview mode.
        Bundle args = getArguments();
        if (args != null) {
            fromRegist = args.getBoolean("fromRegist", false);
        }

        // Registration mode shows a single button, labelled finish. Edit mode shows finish on
        // TextView4 and preview on backGround.
        if (fromRegist) {
            binding.TextView4.setVisibility(View.GONE);
            binding.backGround.setText(getString(R.string.finish));
        } else {
            binding.TextView4.setVisibility(View.VISIBLE);
            binding.TextView4.setText(getString(R.string.finish));
            binding.backGround.setText(getString(R.string.preview));
        }
        binding.interestContainer.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);

        // nine image slots, empty ones have an empty url
        for (int i = 0; i < 9; i++) {
            // Nine is the photo limit: once every slot has a url, findEmptyImageIndex returns -1
            // and new uploads are dropped.
            images.add(new EditUserImgBean(""));
        }

        OverScrollDecoratorHelper.setUpOverScroll(binding.infoContainer);

        // Vertical scrolling of the grid is disabled, so the grid does not scroll by itself inside
        // the over-scroll container set up just above.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Column spacing is chosen by position modulo 3. For example, position 4 gives 4 %
                // 3 = 1, a middle cell with 2dp on each side. The outer columns get 4dp on their
                // outer edge only, and positions 0 to 2 (the first row) also get a 25dp top
                // offset.
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = AppUtils.dip2px(4);
                    outRect.right = AppUtils.dip2px(0);
                } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = AppUtils.dip2px(2);
                    outRect.right = AppUtils.dip2px(2);
                } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.left = AppUtils.dip2px(0);
                    outRect.right = AppUtils.dip2px(4);
                }
                if (parent.getChildAdapterPosition(view) <= 2) {
                    outRect.top = AppUtils.dip2px(25);
                } else {
                    outRect.top = AppUtils.dip2px(0);
                }
            }
        });
        imageAdapter = new UserInfoEditAdapter(activity, images);
        binding.recyclerView.setAdapter(imageAdapter);
        // itemTouchHelper is a field initializer, so it already exists when initViews runs. Its
        // callbacks read images and imageAdapter only when a drag happens.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        interestAdapter0 = new InterestLabelAdapter(activity, KIND_INTEREST_0, interestTags0);
        binding.objective.setAdapter(interestAdapter0);
        // measure(0, 0) uses an unspecified measure spec, so the label has a measured width before
        // layout. Max tag width = screen width − dip2px(52) − label width. For example, 1080 − 156
        // − 200 = 724 when dip2px(52) yields 156 and the label measures 200.
        binding.typefaceTextView20.measure(0, 0);
        interestAdapter0.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(52) - binding.typefaceTextView20.getMeasuredWidth());

        interestAdapter1 = new InterestLabelAdapter(activity, KIND_INTEREST_1, interestTags1);
        binding.lifestyle.setAdapter(interestAdapter1);
        binding.typefaceTextView17.measure(0, 0);
        interestAdapter1.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(52) - binding.typefaceTextView17.getMeasuredWidth());

        interestAdapter2 = new InterestLabelAdapter(activity, KIND_INTEREST_2, interestTags2);
        binding.character.setAdapter(interestAdapter2);
        binding.typefaceTextView12.measure(0, 0);
        interestAdapter2.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(52) - binding.typefaceTextView12.getMeasuredWidth());

        interestAdapter3 = new InterestLabelAdapter(activity, KIND_INTEREST_3, interestTags3);
        binding.other.setAdapter(interestAdapter3);
        binding.typefaceTextView10.measure(0, 0);
        interestAdapter3.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(52) - binding.typefaceTextView10.getMeasuredWidth());

        interestAdapter4 = new InterestLabelAdapter(activity, KIND_INTEREST_4, interestTags4);
        binding.hobby.setAdapter(interestAdapter4);
        binding.typefaceTextView16.measure(0, 0);
        interestAdapter4.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(52) - binding.typefaceTextView16.getMeasuredWidth());

        interestAdapter5 = new InterestLabelAdapter(activity, KIND_INTEREST_5, interestTags5);
        binding.books.setAdapter(interestAdapter5);
        binding.typefaceTextView21.measure(0, 0);
        interestAdapter5.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(52) - binding.typefaceTextView21.getMeasuredWidth());

        interestAdapter6 = new InterestLabelAdapter(activity, KIND_INTEREST_6, interestTags6);
        binding.bodyBuild.setAdapter(interestAdapter6);
        binding.typefaceTextView19.measure(0, 0);
        interestAdapter6.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(52) - binding.typefaceTextView19.getMeasuredWidth());
    }

    @Override
    protected void initData() {
        viewModel = new UserInfoEditViewModel(activity, binding, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // greenDAO's unique() returns null when no row matches the uid stored under "key_uid".
        // fillUserInfo then returns at once, leaving nine empty slots and empty tag groups.
        UserInfo userInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(
                UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))
        ).unique();
        fillUserInfo(userInfo);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The tapped position is not used here. The uploaded url goes to the first empty slot,
        // which keeps filled slots together from index 0.
        imageAdapter.setOnImageActionListener(new UserInfoEditAdapter.OnImageActionListener() {
            @Override
            public void onAddImage(int position) {
                pickDialog = new ImagePickDialog(activity, false, 1, true, 4, 5, false, new MediaPicker.MediaPickCallback() {
                    @Override
                    public void onPicked(List<LocalMedia> selectList) {

                    }

                    @Override
                    public void onUploaded(String urlHttp, File imageFile) {
                        // The result is applied only when the upload produced both a file and a
                        // url and a free slot still exists. Otherwise it is ignored.
                        if (imageFile != null && !TextUtils.isEmpty(urlHttp) && findEmptyImageIndex() != -1) {
                            images.get(findEmptyImageIndex()).setUrl(urlHttp);
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onImageClick(int position, boolean hasUrl) {
                // hasUrl becomes removeVisible, so the delete option appears only for slots that
                // hold a photo.
                showImageMenu(position, hasUrl);
            }
        });
        binding.TextView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.backGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromRegist) {
                    finish();
                } else {
                    // Builds a new snapshot rather than passing the bound object. Text fields come
                    // from the bound UserInfo and image urls come in packed order from
                    // getImageUrls.
                    UserInfo userInfoStatus = new UserInfo();
                    UserInfo userInfo = binding.getUserInfo();
                    if (userInfo == null)
                        userInfo = new UserInfo();
                    userInfoStatus.setImg_urls(getImageUrls());
                    userInfoStatus.setNickname(userInfo.getNickname());
                    userInfoStatus.setJob(userInfo.getJob());
                    userInfoStatus.setCompany(userInfo.getCompany());
                    userInfoStatus.setSchool(userInfo.getSchool());
                    userInfoStatus.setHeight(userInfo.getHeight());
                    userInfoStatus.setHometown(userInfo.getHometown());
                    userInfoStatus.setAbout(userInfo.getAbout());
                    // These are the live tag lists, not copies, in kind order 0 to 6.
                    List<List<String>> interests = new ArrayList<>();
                    interests.add(interestTags0);
                    interests.add(interestTags1);
                    interests.add(interestTags2);
                    interests.add(interestTags3);
                    interests.add(interestTags4);
                    interests.add(interestTags5);
                    interests.add(interestTags6);
                    userInfoStatus.setInterests(interests);

                    UserInfo info = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(
                            UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))
                    ).unique();
                    // Age, birthday, sex and uid are taken from the database record. They are left
                    // unset when no record exists for the stored uid.
                    if (info != null) {
                        userInfoStatus.setAge(info.getAge());
                        userInfoStatus.setBirthday(info.getBirthday());
                        userInfoStatus.setSex(info.getSex());
                        userInfoStatus.setUid(info.getUid());
                    }

                    Intent intent = new Intent(activity, UserInfoPreviewActivity.class);
                    // putExtra with a UserInfo compiles only because UserInfo is Serializable or
                    // Parcelable. The preview therefore receives a copy of this snapshot.
                    intent.putExtra("bean", userInfoStatus);
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                }
            }
        });
        // Tapping any tag in a group sends only that group's kind to viewModel.onItemClick. The
        // tapped tag's position and view are not passed on.
        binding.objective.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                viewModel.onItemClick(null, KIND_INTEREST_0);
                return false;
            }
        });
        binding.lifestyle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                viewModel.onItemClick(null, KIND_INTEREST_1);
                return false;
            }
        });
        binding.character.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                viewModel.onItemClick(null, KIND_INTEREST_2);
                return false;
            }
        });
        binding.other.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                viewModel.onItemClick(null, KIND_INTEREST_3);
                return false;
            }
        });
        binding.hobby.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                viewModel.onItemClick(null, KIND_INTEREST_4);
                return false;
            }
        });
        binding.books.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                viewModel.onItemClick(null, KIND_INTEREST_5);
                return false;
            }
        });
        binding.bodyBuild.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                viewModel.onItemClick(null, KIND_INTEREST_6);
                return false;
            }
        });
    }

    /**
     * Shows a bottom sheet with change, delete and cancel options for one slot. Change replaces
     * the url at this position in place. Delete empties the slot and moves the remaining photos
     * forward.
     */
    public void showImageMenu(int position, boolean removeVisible) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View menuView = LayoutInflater.from(activity).inflate(R.layout.layout_edit_brush_info, null);
        TextView tvChange = (TextView) menuView.findViewById(R.id.tv_change);
        TextView tvDelete = (TextView) menuView.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) menuView.findViewById(R.id.tv_cancel);

        if (removeVisible) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDialog = new ImagePickDialog(activity, false, 1, true, 4, 5, false, new MediaPicker.MediaPickCallback() {
                    @Override
                    public void onPicked(List<LocalMedia> selectList) {

                    }

                    @Override
                    public void onUploaded(String urlHttp, File imageFile) {
                        // The callback keeps position from the enclosing call, so a later upload
                        // result still lands in the slot that was tapped. notifyItemChanged
                        // redraws only that cell.
                        if (imageFile != null && !TextUtils.isEmpty(urlHttp)) {
                            images.get(position).setUrl(urlHttp);
                            imageAdapter.notifyItemChanged(position);
                        }
                    }
                });
                // The sheet closes right away. The upload result arrives later through the picker
                // callback.
                dialog.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: urls [a, b, c] in slots 0 to 2, delete slot 1. The slot becomes empty,
                // getImageUrls returns [a, c], every slot is cleared, and writing back gives [a,
                // c, "", …].
                images.get(position).setUrl("");
                // move the remaining images to the front
                List<String> urls = getImageUrls();
                clearImageUrls();
                for (int i = 0; i < urls.size(); i++) {
                    images.get(i).setUrl(urls.get(i));
                }
                imageAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(menuView);
        dialog.show();
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        // Changes are applied to the bound UserInfo, or to a new one if none is bound yet, and
        // then set on the binding again so the layout refreshes.
        UserInfo userInfo = binding.getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        switch (messageInfo.type) {
            // The payload is a String, and the kind picks the field. Height goes through
            // Integer.parseInt, so non-numeric text throws NumberFormatException. Kinds not listed
            // change nothing, but the object is still rebound.
            case 9125:
                String content = (String) messageInfo.payload;
                int kind = messageInfo.kind;
                if (kind == KIND_NICKNAME) {
                    userInfo.setNickname(content);
                } else if (kind == KIND_JOB) {
                    userInfo.setJob(content);
                } else if (kind == KIND_COMPANY) {
                    userInfo.setCompany(content);
                } else if (kind == KIND_SCHOOL) {
                    userInfo.setSchool(content);
                } else if (kind == KIND_HEIGHT) {
                    userInfo.setHeight(Integer.parseInt(content));
                } else if (kind == KIND_ABOUT) {
                    userInfo.setAbout(content);
                }
                binding.setUserInfo(userInfo);
                break;
            case 9126:
                // The payload is a list of StringSelectBean. The text of each item replaces the
                // tags of the group named by kind. An empty list clears that group.
                List<StringSelectBean> contents = (List<StringSelectBean>) messageInfo.payload;
                int eventKind = messageInfo.kind;
                if (eventKind == KIND_INTEREST_0) {
                    interestTags0.clear();
                    interestTags0.addAll(toStringList(contents));
                    interestAdapter0.notifyDataChanged();
                } else if (eventKind == KIND_INTEREST_1) {
                    interestTags1.clear();
                    interestTags1.addAll(toStringList(contents));
                    interestAdapter1.notifyDataChanged();
                } else if (eventKind == KIND_INTEREST_2) {
                    interestTags2.clear();
                    interestTags2.addAll(toStringList(contents));
                    interestAdapter2.notifyDataChanged();
                } else if (eventKind == KIND_INTEREST_3) {
                    interestTags3.clear();
                    interestTags3.addAll(toStringList(contents));
                    interestAdapter3.notifyDataChanged();
                } else if (eventKind == KIND_INTEREST_4) {
                    interestTags4.clear();
                    interestTags4.addAll(toStringList(contents));
                    interestAdapter4.notifyDataChanged();
                } else if (eventKind == KIND_INTEREST_5) {
                    interestTags5.clear();
                    interestTags5.addAll(toStringList(contents));
                    interestAdapter5.notifyDataChanged();
                } else if (eventKind == KIND_INTEREST_6) {
                    interestTags6.clear();
                    interestTags6.addAll(toStringList(contents));
                    interestAdapter6.notifyDataChanged();
                }
                break;
            case 9127:
                // The hometown string payload is written directly, without a kind check.
                String hometown = (String) messageInfo.payload;
                userInfo.setHometown(hometown);
                binding.setUserInfo(userInfo);
                break;
            case 9107:
                // The payload is a full UserInfo that refills the photos, birthday, fields and
                // tags. A null payload leaves the screen unchanged, because fillUserInfo returns
                // early.
                UserInfo user = (UserInfo) messageInfo.payload;
                fillUserInfo(user);
                break;
        }
    }

    /**
     * Copies getTx() of each bean, in order, into a new list. An empty input gives an empty list.
     */
    private List<String> toStringList(List<StringSelectBean> first) {
        List<String> second = new ArrayList<>();
        for (int i = 0; i < first.size(); i++) {
            second.add(first.get(i).getTx());
        }
        return second;
    }

    public void finish() {
        // Saving requires at least one photo and a non-empty nickname. If either is missing, a
        // toast is shown and nothing is saved. Otherwise the view model gets the packed urls, the
        // current latitude and longitude from LocationManager2, the text fields and the seven live
        // tag lists in kind order.
        UserInfo userInfo = binding.getUserInfo();
        if (userInfo == null)
            userInfo = new UserInfo();
        if (getImageUrls().size() <= 0) {
            AppUtils.showToast(AppUtils.getString(R.string.headimg_is_empty));
            return;
        }
        if (TextUtils.isEmpty(userInfo.getNickname())) {
            AppUtils.showToast(AppUtils.getString(R.string.name_is_empty));
            return;
        }
        List<List<String>> interests = new ArrayList<>();
        interests.add(interestTags0);
        interests.add(interestTags1);
        interests.add(interestTags2);
        interests.add(interestTags3);
        interests.add(interestTags4);
        interests.add(interestTags5);
        interests.add(interestTags6);
        viewModel.saveUserInfo(userInfo.getNickname(), getImageUrls(),
                LocationManager2.getInstance(activity).getLatitude(),
                LocationManager2.getInstance(activity).getLongitude(),
                userInfo.getJob(), userInfo.getCompany(), userInfo.getSchool(),
                userInfo.getHometown(), userInfo.getAbout(), userInfo.getHeight(),
                interests);
    }

    /**
     * Allows long-press dragging only. Swipe flags are always 0, so onSwiped has nothing to
     * handle.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int fromPosition = viewHolder.getAdapterPosition();
            // empty slots cannot be dragged
            if (TextUtils.isEmpty(images.get(fromPosition).getUrl())) {
                return makeMovementFlags(0, 0);
            }
                int dragFlags = 0;
                // GridLayoutManager extends LinearLayoutManager, so it must be checked first. This
                // grid gets all four drag directions.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

                }
                return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Refusing moves from or into empty slots keeps the photos packed at the front.
            // Adjacent swaps shift the item and slide the ones between by one place. Example:
            // moving [a, b, c] from 0 to 2 gives swap(0,1) → [b, a, c], then swap(1,2) → [b, c,
            // a]. This matches notifyItemMoved.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (TextUtils.isEmpty(images.get(fromPosition).getUrl())) {
                return false;
            }
            if (TextUtils.isEmpty(images.get(toPosition).getUrl())) {
                return false;
            }
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(images, i, i+1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(images, i, i-1);
                }
            }
            imageAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any state other than idle, which here means a drag has started, triggers a 70 ms
            // vibration.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // After the drop, the whole grid is rebound so every cell matches its new index in
            // images.
            super.clearView(recyclerView, viewHolder);
            imageAdapter.notifyDataSetChanged();
        }
    });

    /**
     * Returns the non-empty urls in slot order. Because slots are kept packed, this equals the
     * first n slots. It is used for validation, the preview, saving and re-packing after a delete.
     */
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (!TextUtils.isEmpty(images.get(i).getUrl())) {
                urls.add(images.get(i).getUrl());
            }
        }
        return urls;
    }

    private void clearImageUrls() {
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setUrl("");
        }
    }

    /**
     * Returns the first slot with an empty url, or -1 when all nine are filled.
     */
    private int findEmptyImageIndex() {
        for (int i = 0; i < images.size(); i++) {
            if (TextUtils.isEmpty(images.get(i).getUrl())) {
                return i;
            }
        }
        return -1;
    }

    public void fillUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Slots are cleared first, so photos from an earlier fill do not remain. Registration mode
        // shows one photo: the first of img_urls, or headimg when that list is null or empty. Edit
        // mode copies every url in order from slot 0.
        clearImageUrls();
        if (fromRegist) {
            images.get(0).setUrl((userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0) ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg());
        } else {
            if (userInfo != null && userInfo.getImg_urls() != null) {
                for (int i = 0; i < userInfo.getImg_urls().size(); i++) {
                    images.get(i).setUrl(userInfo.getImg_urls().get(i));
                }
            }
        }
        imageAdapter.notifyDataSetChanged();
        // The substrings at 5–7 and 8–10 read the month and day from a "yyyy-MM-dd" string. For
        // example, "1995-08-21" gives 8 and 21 for getZodiacName, and the text shown is the
        // birthday, a blank_space and the zodiac name.
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            binding.TextView2.setText(userInfo.getBirthday() + getString(R.string.blank_space)
                    + ZodiacUtil.getZodiacName(Integer.parseInt(userInfo.getBirthday().substring(5, 7)), Integer.parseInt(userInfo.getBirthday().substring(8, 10))));
        }
        binding.setUserInfo(userInfo);
        // getInterests() is read by index 0 to 6, one inner list per kind. Each tag list is
        // refilled in place and its adapter notified.
        if (userInfo != null && userInfo.getInterests() != null) {
            interestTags0.clear();
            interestTags0.addAll(userInfo.getInterests().get(0));
            interestAdapter0.notifyDataChanged();
            interestTags1.clear();
            interestTags1.addAll(userInfo.getInterests().get(1));
            interestAdapter1.notifyDataChanged();
            interestTags2.clear();
            interestTags2.addAll(userInfo.getInterests().get(2));
            interestAdapter2.notifyDataChanged();
            interestTags3.clear();
            interestTags3.addAll(userInfo.getInterests().get(3));
            interestAdapter3.notifyDataChanged();
            interestTags4.clear();
            interestTags4.addAll(userInfo.getInterests().get(4));
            interestAdapter4.notifyDataChanged();
            interestTags5.clear();
            interestTags5.addAll(userInfo.getInterests().get(5));
            interestAdapter5.notifyDataChanged();
            interestTags6.clear();
            interestTags6.addAll(userInfo.getInterests().get(6));
            interestAdapter6.notifyDataChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the current picker so it can finish a camera or gallery
        // pick. Nothing happens if no picker has been opened yet.
        if (pickDialog != null)
            pickDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionGranted(String cmd) {
        // Permission grants are forwarded the same way, again only after a picker exists.
        if (pickDialog != null)
            pickDialog.onPermissionGranted(cmd);
    }

    /**
     * Returns the opposite of fromRegist: editable in edit mode, not editable during registration.
     */
    public boolean isEditable() {
        return !fromRegist;
    }

    /**
     * Has the same effect as the finish button: it runs the same validation and save.
     */
    public void onBack() {
        finish();
    }

    /**
     * These getters return the live lists, so callers see later updates and can change the lists
     * the adapters display.
     */
    public List<String> getInterestTags0() {
        return interestTags0;
    }

    public List<String> getInterestTags1() {
        return interestTags1;
    }

    public List<String> getInterestTags2() {
        return interestTags2;
    }

    public List<String> getInterestTags3() {
        return interestTags3;
    }

    public List<String> getInterestTags4() {
        return interestTags4;
    }

    public List<String> getInterestTags5() {
        return interestTags5;
    }

    public List<String> getInterestTags6() {
        return interestTags6;
    }

    public boolean isFromRegist() {
        return fromRegist;
    }
}
