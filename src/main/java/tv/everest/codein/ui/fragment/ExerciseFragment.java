/*
 * Shows three lists of PartyBean items (the user's own, friends' and nearby) and a horizontal
 * strip of video thumbnails: one for the current user, then one per group of other results.
 * MessageInfo events handled in onMessageEvent refill the lists the three adapters were built on,
 * and add or replace thumbnails in chanaList. A pull-to-refresh scroll view drives a
 * frame-by-frame logo animation and a toolbar fade while dragging. A separate load-more listener
 * pages nearby items 20 at a time through mOffset. Tapping a thumbnail opens the player at once if
 * its first video is cached, otherwise after downloading it; the single tracked download is
 * cancelled on pause, hide or loss of visibility.
 */
package tv.everest.codein.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.netease.nim.uikit.GlideApp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentExerciseBinding;
import tv.everest.codein.databinding.ItemChanaListViewBinding;
import tv.everest.codein.model.bean.AllExerciseBean;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.activity.ChanaMakeActivity;
import tv.everest.codein.ui.activity.ChanaPlayActivity;
import tv.everest.codein.ui.adapter.ExerciseListAdapter;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.ExerciseFMRefreshScrollView;
import tv.everest.codein.viewmodel.ExerciseFragmentViewModel;

/**
 * binding and activity come from BaseFragment; viewModel stays null until initData runs, which is
 * why the refresh and load-more callbacks check it before use.
 */
public class ExerciseFragment extends BaseFragment<FragmentExerciseBinding> {

    /**
     * Created in initData with this fragment's binding; null before that.
     */
    private ExerciseFragmentViewModel viewModel;

    /**
     * One adapter per section, each wired in initViews to the matching list below.
     */
    private ExerciseListAdapter mineAdapter;
    private ExerciseListAdapter friendAdapter;
    private ExerciseListAdapter nearbyAdapter;

    /**
     * Backing lists for the three adapters; they are only cleared and refilled, never reassigned,
     * so they stay the same objects handed to the adapters in initViews.
     */
    private List<PartyBean> mineList = new ArrayList<>();
    private List<PartyBean> friendList = new ArrayList<>();
    private List<PartyBean> nearbyList = new ArrayList<>();

    /**
     * Offset of the last nearby page requested; reset to 0 by setExerciseData and advanced by 20
     * before each load-more request, so the first load-more asks for offset 20.
     */
    private int mOffset = 0;

    /**
     * Views owned by the host and supplied through the setters; the scroll and pull callbacks
     * check them for null before touching them.
     */
    private View headerMaskView;
    private FrameLayout toolbarLayout;

    /**
     * Receives item actions from all three adapters; taken from the host activity in onAttach when
     * it implements the interface, or set later through setOnExerciseFragmentItemClickListener,
     * which replaces it.
     */
    private OnExerciseItemClickListener itemClickListener;

    // child index in chanaList of the thumbnail whose video is downloading, -1 if none
    private int playingIndex = -1;
    /**
     * The one video download being tracked, or null; cancelDownload clears it only while it is
     * still running.
     */
    private BaseDownloadTask downloadTask;
    /**
     * The current user's own results from the latest setChanaList call; empty means a tap on the
     * user's thumbnail opens ChanaMakeActivity instead of the player.
     */
    private List<ChanaResultBean> chanaResultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        binding.topContainer.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        // Vertical scrolling is turned off in each section's list so that the enclosing scrollView
        // scrolls the whole page.
        binding.myExerciseRecyc.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mineAdapter = new ExerciseListAdapter(activity, mineList);
        binding.myExerciseRecyc.setAdapter(mineAdapter);
        binding.friendExerciseRecyc.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        friendAdapter = new ExerciseListAdapter(activity, friendList);
        binding.friendExerciseRecyc.setAdapter(friendAdapter);
        binding.neighborExerciseRecyc.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        nearbyAdapter = new ExerciseListAdapter(activity,nearbyList);
        binding.neighborExerciseRecyc.setAdapter(nearbyAdapter);

        // Adds the current user's thumbnail at child 0 of chanaList; playingIndex 0 and the index
        // + 1 numbering in addChanaGroups count it as first.
        addChanaThumbnail();
    }

    @Override
    protected void initData() {
        viewModel = new ExerciseFragmentViewModel(activity,binding,false);
        binding.setViewModel(viewModel);
        // Starts at offset 0, matching the reset of mOffset in setExerciseData.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the user's own video data on every return to the screen; the uid is stored as
        // a long and passed as its decimal string, e.g. 42 becomes "42".
        viewModel.loadSingleChana("" + PrefsUtils.getLong("key_uid"));
    }

    /**
     * Scrolls the page to the top and clears the header mask, the same state the scroll listener
     * sets at scrollY 0; headerMaskView must already be set here, as it is used without a null
     * check.
     */
    public void resume() {
        binding.scrollView.scrollTo(0, 0);
        headerMaskView.setAlpha(0);
    }

    @Override
    public void onMessageEvent(MessageInfo message) {
        super.onMessageEvent(message);
        // Only these three types are handled; any other type is left to the base class. The
        // payload casts are unchecked, so each type must carry the payload shown.
        switch (message.type) {
            case 9111:
                AllExerciseBean p = (AllExerciseBean)message.payload;
                setExerciseData(p);
                break;
            case 9112:
                List<PartyBean> nearbyList = (List<PartyBean>)message.payload;
                appendNearbyData(nearbyList);
                break;
            case 9113:
                List<ChanaResultBean> myList = (List<ChanaResultBean>)message.payload;
                // Type 9113 also needs extra: one list per other group, each shown as one
                // thumbnail by addChanaGroups.
                List<List<ChanaResultBean>> otherList = (List<List<ChanaResultBean>>) message.extra;
                setChanaData(myList,otherList);
                break;
        }
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initListeners() {
        super.initListeners();
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // The mask is fully opaque as soon as the page is scrolled at all and fully clear
                // only at the very top; there is no gradual fade.
                if (binding.scrollView.getScrollY() > 0) {
                    if (headerMaskView != null)
                        headerMaskView.setAlpha(1);
                } else {
                    if (headerMaskView != null)
                        headerMaskView.setAlpha(0);
                }
            }
        });

        binding.scrollView.setRefreshListener(new ExerciseFMRefreshScrollView.RefreshListener() {
            @Override
            public void onPull(int marginTop) {
                binding.refreshImage.setVisibility(View.VISIBLE);
                // Moves the refresh header by setting its top margin to the reported value.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.refreshContainer.getLayoutParams();
                params.topMargin = marginTop;
                binding.refreshContainer.setLayoutParams(params);
                if (toolbarLayout != null) {
                    // Toolbar alpha is 1 - (452dp - |marginTop|) / 50dp, clamped to 0..1: at
                    // |marginTop| 452dp it is 1, at 427dp it is 0.5, and at 402dp or less it is 0,
                    // so the toolbar fades in over the 50dp before 452dp.
                    float alpha = 1 - ((AppUtils.dip2px(452f) - Math.abs(marginTop)) * 1.0f / AppUtils.dip2px(50f));
                    if (alpha > 1)
                        alpha = 1;
                    if (alpha < 0)
                        alpha = 0;
                    toolbarLayout.setAlpha(alpha);
                }
                // Below -332dp one still frame is chosen per 10dp step, checked from the most
                // negative bound upward so the first match wins: -445dp shows suplogo1, -425dp
                // shows suplogo3. Between -342dp and -332dp no branch matches and the previous
                // frame stays.
                if (marginTop < (-AppUtils.dip2px(332f))) {
                    if (marginTop <= (-AppUtils.dip2px(442f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo1);
                    } else if (marginTop <= (-AppUtils.dip2px(432f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo2);
                    } else if (marginTop <= (-AppUtils.dip2px(422f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo3);
                    } else if (marginTop <= (-AppUtils.dip2px(412f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo4);
                    } else if (marginTop <= (-AppUtils.dip2px(402f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo5);
                    } else if (marginTop <= (-AppUtils.dip2px(392f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo7);
                    } else if (marginTop <= (-AppUtils.dip2px(382f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo8);
                    } else if (marginTop <= (-AppUtils.dip2px(372f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo9);
                    } else if (marginTop <= (-AppUtils.dip2px(362f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo10);
                    } else if (marginTop <= (-AppUtils.dip2px(352f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo11);
                    } else if(marginTop <= (-AppUtils.dip2px(342f))) {
                        binding.refreshImage.setBackgroundResource(R.drawable.suplogo12);
                    }
                } else {
                    // From -332dp upward the one-shot animation is started once; the instanceof
                    // check keeps repeated pull events from restarting it while an animated
                    // background is already set.
                    if (!(binding.refreshImage.getBackground() instanceof AnimationDrawable)) {
                        binding.refreshImage.setBackgroundResource(R.drawable.exercise_fm_refresh);
                        AnimationDrawable animationDrawable = (AnimationDrawable) binding.refreshImage.getBackground();
                        animationDrawable.setOneShot(true);
                        animationDrawable.start();
                    }
                }
            }

            @Override
            public void onRefresh() {
                // Shows the refreshing animation, reloads nearby from offset 0 and refreshes the
                // user's own video data.
                binding.refreshImage.setBackgroundResource(R.drawable.exercise_fm_refreshing);
                ((AnimationDrawable) binding.refreshImage.getBackground()).start();
                if (viewModel != null)
                    viewModel.loadNearbyExercises(0);
                viewModel.loadSingleChana("" + PrefsUtils.getLong("key_uid"));
            }

            @Override
            public void onFinish() {
                binding.refreshImage.setVisibility(View.GONE);
            }
        });

        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after a 1000 ms delay whatever the result; mOffset
                // is advanced before the call, so offsets go 20, 40, 60 until setExerciseData
                // resets it.
                binding.refreshLayout.finishLoadMore(1000);
                if (viewModel != null)
                    viewModel.loadNearbyExercises(mOffset += 20);
            }
        });

        // The own-items adapter forwards open and quit only and ignores join; the friend and
        // nearby adapters also forward join as the tertiary click.
        mineAdapter.setOnItemICClickListener(new ExerciseListAdapter.OnPartyActionListener() {
            @Override
            public void onPartyItemClick(PartyBean partyItem) {
                if (itemClickListener != null)
                    itemClickListener.onItemPrimaryClick(partyItem);
            }

            @Override
            public void onQuitParty(PartyBean partyItem) {
                if (itemClickListener != null)
                    itemClickListener.onItemSecondaryClick(partyItem);
            }

            @Override
            public void onJoinParty(PartyBean partyItem) {
            }
        });

        friendAdapter.setOnItemICClickListener(new ExerciseListAdapter.OnPartyActionListener() {
            @Override
            public void onPartyItemClick(PartyBean partyItem) {
                if (itemClickListener != null)
                    itemClickListener.onItemPrimaryClick(partyItem);
            }

            @Override
            public void onQuitParty(PartyBean partyItem) {
                if (itemClickListener != null)
                    itemClickListener.onItemSecondaryClick(partyItem);
            }

            @Override
            public void onJoinParty(PartyBean partyItem) {
                if (itemClickListener != null)
                    itemClickListener.onItemTertiaryClick(partyItem);
            }
        });

        nearbyAdapter.setOnItemICClickListener(new ExerciseListAdapter.OnPartyActionListener() {
            @Override
            public void onPartyItemClick(PartyBean partyItem) {
                if (itemClickListener != null)
                    itemClickListener.onItemPrimaryClick(partyItem);
            }

            @Override
            public void onQuitParty(PartyBean partyItem) {
                if (itemClickListener != null)
                    itemClickListener.onItemSecondaryClick(partyItem);
            }

            @Override
            public void onJoinParty(PartyBean partyItem) {
                if (itemClickListener != null)
                    itemClickListener.onItemTertiaryClick(partyItem);
            }
        });
    }

    /**
     * Reloads the first nearby page; does nothing until initData has created viewModel.
     */
    public void loadData() {
        if (viewModel != null)
            viewModel.loadNearbyExercises(0);
    }

    /**
     * Replaces all three sections with a fresh first page, so the load-more offset restarts at 0.
     * Each getter must return a non-null list, since addAll throws on null.
     */
    public void setExerciseData(AllExerciseBean allBean) {
        mOffset = 0;

        List<PartyBean> mineResult = allBean.getMine();
        List<PartyBean> friendResult = allBean.getFriend();
        List<PartyBean> nearbyResult = allBean.getNearby();

        mineList.clear();
        mineList.addAll(mineResult);
        friendList.clear();
        friendList.addAll(friendResult);
        nearbyList.clear();
        nearbyList.addAll(nearbyResult);
        // Each section shows either its empty placeholder or its data container, chosen by whether
        // its list has any items.
        if (mineList.size() > 0) {
            binding.myExerciseEmptyContainer.setVisibility(View.GONE);
            binding.myExerciseDataContainer.setVisibility(View.VISIBLE);
        } else {
            binding.myExerciseEmptyContainer.setVisibility(View.VISIBLE);
            binding.myExerciseDataContainer.setVisibility(View.GONE);
        }
        if (friendList.size() > 0) {
            binding.friendExerciseEmptyContainer.setVisibility(View.GONE);
            binding.friendExerciseDataContainer.setVisibility(View.VISIBLE);
        } else {
            binding.friendExerciseEmptyContainer.setVisibility(View.VISIBLE);
            binding.friendExerciseDataContainer.setVisibility(View.GONE);
        }
        if (nearbyList.size() > 0) {
            binding.neighborExerciseEmptyContainer.setVisibility(View.GONE);
            binding.neighborExerciseDataContainer.setVisibility(View.VISIBLE);
        } else {
            binding.neighborExerciseEmptyContainer.setVisibility(View.VISIBLE);
            binding.neighborExerciseDataContainer.setVisibility(View.GONE);
        }

        // A full page of 20 or more nearby items means more may exist, so load-more is enabled;
        // fewer, including 0, turns it off.
        if (nearbyResult.size() >= 20) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }

        mineAdapter.notifyDataSetChanged();
        friendAdapter.notifyDataSetChanged();
        nearbyAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a further nearby page; the same 20-item rule decides whether load-more stays on,
     * e.g. a page of 7 ends paging. The own and friend sections are untouched.
     */
    public void appendNearbyData(List<PartyBean> dataList) {
        if (dataList.size() >= 20) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        nearbyList.addAll(dataList);
        nearbyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only picks up the host activity when it implements the interface; otherwise the listener
        // stays as it was, and adapter clicks are dropped while it is null.
        if (getActivity() instanceof OnExerciseItemClickListener) {
            itemClickListener = (OnExerciseItemClickListener) getActivity();
        }
    }

    public void setOnExerciseFragmentItemClickListener(OnExerciseItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setHeaderMaskView(View view) {
        headerMaskView = view;
    }

    public void setToolbarLayout(FrameLayout layout) {
        toolbarLayout = layout;
    }

    /**
     * Copies the user's own results into chanaResultList, which is never reassigned, so the
     * thumbnail's click listener always reads the latest contents. A null list throws in addAll.
     */
    public void setChanaList(List<ChanaResultBean> list) {
        chanaResultList.clear();
        chanaResultList.addAll(list);
        ItemChanaListViewBinding bind = DataBindingUtil.getBinding(binding.chanaList.getChildAt(0));
        if (bind == null) return;
    }

    public void addChanaThumbnail() {
        // Builds the current user's thumbnail from the locally stored UserInfo row for the saved
        // uid: the first profile image if there is one, otherwise the head image; with no row the
        // image is left unset.
        ItemChanaListViewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_chana_list_view, null, false);
        UserInfo userInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(Long.valueOf(PrefsUtils.getLong("key_uid")))).unique();
        if (userInfo != null) {
            if (userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0)
                GlideApp.with(activity)
                        .asBitmap()
                        .load(userInfo.getImg_urls().get(0))
                        .into(itemBinding.image);
            else
                GlideApp.with(activity)
                        .asBitmap()
                        .load(userInfo.getHeadimg())
                        .into(itemBinding.image);
        }
        // Tagged with the uid as a String so findChildIndexByTag can match it.
        itemBinding.getRoot().setTag(String.valueOf(PrefsUtils.getLong("key_uid")));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = AppUtils.dip2px(16f);
        layoutParams.rightMargin = AppUtils.dip2px(4f);
        // Inserted at index 0 with a wider left margin than the group thumbnails, which are
        // appended after it.
        binding.chanaList.addView(itemBinding.getRoot(), 0, layoutParams);
        itemBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no own results the tap opens ChanaMakeActivity; otherwise the own results
                // are wrapped as a single group for the player.
                if (chanaResultList == null || chanaResultList.size() <= 0) {
                    startActivity(new Intent(activity, ChanaMakeActivity.class));
                    activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                } else {
                    List<List<ChanaResultBean>> chanaGroups = new ArrayList<>();
                    chanaGroups.add(chanaResultList);
                    ChanaResultBean firstChana = chanaGroups.get(0).get(0);
                    String url = firstChana.getVideo_ori_uri();
                    // The cache name is the URL's last path segment, e.g. a/b/clip.mp4 gives
                    // clip.mp4; a URL with no slash is used whole, since lastIndexOf returns -1.
                    File localFile = FileUtils.getCacheFile(activity, 2, url.substring(url.lastIndexOf("/") + 1, url.length()), "mp4");
                    // A cached video opens the player at once, passing the cached path and the
                    // thumbnail's visible rectangle shifted down by the status bar height as
                    // bounds.
                    if (localFile.exists()) {
                        Rect rect = new Rect();
                        itemBinding.getRoot().getGlobalVisibleRect(rect);
                        rect.top += AppUtils.getStatusBarHeight();
                        rect.bottom += AppUtils.getStatusBarHeight();
                        startActivity(new Intent(activity, ChanaPlayActivity.class)
                                .putExtra("initType", 1)
                                .putExtra("bounds", rect)
                                .putExtra("result", (Serializable) chanaGroups)
                                .putExtra("selectId", firstChana.getUid())
                                .putExtra("firstVideoLocalPath", localFile.getAbsolutePath()));
                        // Zero animation ids turn off the default activity transition.
                        activity.overridePendingTransition(0, 0);
                    } else {
                        // A repeat tap on this thumbnail while its download is tracked is ignored;
                        // otherwise any tracked download is cancelled before this one starts.
                        if (playingIndex != -1 && playingIndex == 0)
                            return;
                        cancelDownload();
                        playingIndex = 0;
                        // Downloads straight to the cache path, so once complete the file is found
                        // by exists() on the next tap and opens without downloading.
                        downloadTask = FileDownloader.getImpl().create(chanaGroups.get(0).get(0).getVideo_ori_uri())
                                .setPath(localFile.getAbsolutePath()).setListener(new FileDownloadSampleListener() {
                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    // On completion opens the player with the downloaded file's
                                    // path, in the same way as the cached case.
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        Rect rect = new Rect();
                                        itemBinding.getRoot().getGlobalVisibleRect(rect);
                                        rect.top += AppUtils.getStatusBarHeight();
                                        rect.bottom += AppUtils.getStatusBarHeight();
                                        startActivity(new Intent(activity, ChanaPlayActivity.class)
                                                .putExtra("initType", 1)
                                                .putExtra("bounds", rect)
                                                .putExtra("result", (Serializable) chanaGroups)
                                                .putExtra("selectId", firstChana.getUid())
                                                .putExtra("firstVideoLocalPath", task.getPath()));
                                        activity.overridePendingTransition(0, 0);
                                    }

                                    // On failure drops the task and clears playingIndex so the
                                    // thumbnail can be tapped again.
                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        super.error(task, e);
                                        cancelDownload();
                                        playingIndex = -1;
                                    }
                                });
                        downloadTask.start();
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Losing visibility cancels the tracked download, and cancelDownload detaches its
        // listener, so a later completion no longer opens the player.
        if (!isVisibleToUser) {
            cancelDownload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            cancelDownload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelDownload();
    }

    public void cancelDownload() {
        // Acts only on a running task: clears the downloader's record, deletes the temp and target
        // files, and detaches the listener so neither completed nor error fires afterwards.
        if (downloadTask != null && downloadTask.isRunning()) {
            FileDownloader.getImpl().clear(downloadTask.getId(), downloadTask.getPath());
            File tempFile = new File(FileDownloadUtils.getTempPath(downloadTask.getPath()));
            tempFile.delete();
            downloadTask.setListener(null);
            if (!TextUtils.isEmpty(downloadTask.getPath())) {
                File file = new File(downloadTask.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            downloadTask = null;
            // playingIndex is reset only when a child still exists at that index.
            if (playingIndex == -1) return;
            View view = binding.chanaList.getChildAt(playingIndex);
            if (view == null) return;
            ItemChanaListViewBinding bind = DataBindingUtil.getBinding(view);
            playingIndex = -1;
        }
    }

    /**
     * Appends one thumbnail per non-empty group, using the first result's head image and uid; null
     * or empty groups are skipped. A child already tagged with the same uid is removed first, so a
     * re-delivered group replaces its view, which then moves to the end.
     */
    public void addChanaGroups(List<List<ChanaResultBean>> chanaGroups) {
        for (int i = 0; i < chanaGroups.size(); i++) {
            if (chanaGroups.get(i) == null || chanaGroups.get(i).size() <= 0) continue;
            final ItemChanaListViewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_chana_list_view, null, false);
            isAllViewed(chanaGroups.get(i));
            GlideApp.with(activity)
                    .asBitmap()
                    .load(chanaGroups.get(i).get(0).getHeadimg())
                    .into(itemBinding.image);
            itemBinding.getRoot().setTag(chanaGroups.get(i).get(0).getUid());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = AppUtils.dip2px(4f);
            layoutParams.rightMargin = AppUtils.dip2px(4f);
            int viewIndex = findChildIndexByTag((String) itemBinding.getRoot().getTag());
            if (viewIndex != -1)
                binding.chanaList.removeViewAt(viewIndex);
            binding.chanaList.addView(itemBinding.getRoot(), layoutParams);
            // index is the group's position in chanaGroups; playingIndex uses index + 1 so that 0
            // stays for the user's own thumbnail, e.g. group 2 is tracked as 3.
            final int index =  i;
            itemBinding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = chanaGroups.get(index).get(0).getVideo_ori_uri();
                    File localFile = FileUtils.getCacheFile(activity, 2, url.substring(url.lastIndexOf("/") + 1, url.length()), "mp4");
                    if (localFile.exists()) {
                        Rect rect = new Rect();
                        itemBinding.getRoot().getGlobalVisibleRect(rect);
                        rect.top += AppUtils.getStatusBarHeight();
                        rect.bottom += AppUtils.getStatusBarHeight();

                        // Opens with initType 3, all groups and the tapped group's uid as
                        // selectId; unlike the own thumbnail, no transition override follows.
                        startActivity(new Intent(activity, ChanaPlayActivity.class)
                                .putExtra("initType", 3)
                                .putExtra("bounds", rect)
                                .putExtra("result", (Serializable) chanaGroups)
                                .putExtra("selectId", chanaGroups.get(index).get(0).getUid())
                                .putExtra("firstVideoLocalPath", localFile.getAbsolutePath()));
                    } else {
                        if (playingIndex != -1 && playingIndex == index + 1)
                            return;
                        cancelDownload();
                        playingIndex = index + 1;
                        downloadTask = FileDownloader.getImpl().create(chanaGroups.get(index).get(0).getVideo_ori_uri())
                                .setPath(localFile.getAbsolutePath()).setListener(new FileDownloadSampleListener() {
                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        Rect rect = new Rect();
                                        itemBinding.getRoot().getGlobalVisibleRect(rect);
                                        rect.top += AppUtils.getStatusBarHeight();
                                        rect.bottom += AppUtils.getStatusBarHeight();

                                        startActivity(new Intent(activity, ChanaPlayActivity.class)
                                                .putExtra("initType", 3)
                                                .putExtra("bounds", rect)
                                                .putExtra("result", (Serializable) chanaGroups)
                                                .putExtra("selectId", chanaGroups.get(index).get(0).getUid())
                                                .putExtra("firstVideoLocalPath", task.getPath()));
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        super.error(task, e);
                                        cancelDownload();
                                        playingIndex = -1;
                                    }
                                });
                        downloadTask.start();
                    }
                }
            });
        }
    }

    /**
     * Returns the index of the first child whose String tag equals tag, or -1; children with no
     * tag or a non-String tag are skipped.
     */
    private int findChildIndexByTag(String tag) {
        int index = -1;
        for (int i = 0; i < binding.chanaList.getChildCount(); i++) {
            View view = binding.chanaList.getChildAt(i);
            if (view == null) continue;
            if (view.getTag() == null || !(view.getTag() instanceof String)) continue;
            String t = (String) view.getTag();
            if (TextUtils.equals(t, tag)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Own results are always stored, even when empty, while group thumbnails are added only for a
     * non-empty group list.
     */
    public void setChanaData(List<ChanaResultBean> chanaList, List<List<ChanaResultBean>> chanaGroups){
        setChanaList(chanaList);
        if (chanaGroups != null && chanaGroups.size() > 0) {
            addChanaGroups(chanaGroups);
        }
    }

    /**
     * True only when no result has viewed equal to 0; an empty list counts as all viewed.
     */
    private boolean isAllViewed(List<ChanaResultBean> results) {
        boolean isAllViewed = true;
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getViewed() == 0) {
                isAllViewed = false;
                break;
            }
        }
        return isAllViewed;
    }

    /**
     * Implemented by the host to receive item actions: the adapters map item click to primary,
     * quit to secondary and join to tertiary.
     */
    public interface OnExerciseItemClickListener {
        void onItemPrimaryClick(PartyBean partyItem);
        void onItemSecondaryClick(PartyBean partyItem);
        void onItemTertiaryClick(PartyBean partyItem);
    }
}
