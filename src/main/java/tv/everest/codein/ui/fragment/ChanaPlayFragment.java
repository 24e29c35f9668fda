/*
 * Plays a list of short video clips as a sequence inside one page of a ViewPager, with one
 * segmented progress bar per clip, tap-left and tap-right navigation, and drag-to-dismiss through
 * SmoothLayout. initData reads the arguments packed by newInstance and hands the list to setData,
 * which builds the bars and schedules play. play re-prepares a single shared SimpleExoPlayer, and
 * that player's listener moves to the next clip, to the next pager page, or exits the player when
 * a clip ends. ProgressUpdater polls the player every 100 ms to fill the current bar, and it is
 * removed before every clip switch, pause, deactivation and destroy. The share menu downloads the
 * clip and saves a watermarked copy with the Pili editor; it then either keeps that copy
 * (shareMode 0) or compresses it and sends it as a NIM video message to chosen friends (shareMode
 * 1). shareMode returns to -1 when a job ends, and dialog dismissals resume playback only at that
 * value.
 */
package tv.everest.codein.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ChanaPlayPbViewBinding;
import tv.everest.codein.databinding.FragmentChanaPlayBinding;
import tv.everest.codein.nim.NimMessageSender;
import tv.everest.codein.imagepreview.wight.SmoothLayout;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.ui.activity.ChanaPlayActivity;
import tv.everest.codein.ui.dialog.ShareDialog;
import tv.everest.codein.ui.dialog.ShareToFriendsDialog;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ReportHelper;
import tv.everest.codein.util.TimeFormatter;
import tv.everest.codein.view.ChanaPlayGuideView;
import tv.everest.codein.view.VideoWorkProgressFragment;
import tv.everest.codein.viewmodel.ChanaPlayFGViewModel;

/**
 * Keeps a working copy of the clips in mList and the position of the clip on screen in
 * currentIndex. Every navigation path changes currentIndex first and then calls play, which reads
 * both.
 */
public class ChanaPlayFragment extends BaseFragment<FragmentChanaPlayBinding> {
    /**
     * Created in initData; receives like, unlike, play-count and update requests keyed by the
     * current clip's id.
     */
    private ChanaPlayFGViewModel viewModel;
    /**
     * List exactly as passed in the arguments; it only seeds mList through setData, so removals
     * made by removeItem never touch it.
     */
    private List<ChanaResultBean> resultList;
    /**
     * One player shared by all clips of this page. Each release sets it to null so that play
     * creates a new one, and every use is guarded by a null check.
     */
    private SimpleExoPlayer player;
    /**
     * Page count of the parent ViewPager; moving forward past the last clip changes page only
     * while the current item is below pageCount - 1.
     */
    private int pageCount;

    /**
     * Checked first inside the runnable that play posts. It starts equal to isTrans, so a page
     * opened without a transition stays silent until setActive(true) is called.
     */
    private boolean isActive;
    /**
     * Self-reposting runnable; it has to be removed with AppUtils.removePost before a new one
     * replaces it, or the old one keeps polling.
     */
    private ProgressUpdater progressUpdater;
    /**
     * Kept so that play can detach the previous listener before attaching a new one to a reused
     * player; otherwise earlier listeners would also react to the same state changes.
     */
    private Player.EventListener playerListener;

    /**
     * True when the page expands from a thumbnail rectangle given in the arguments; it also makes
     * clip 0 play from the local firstVideoPath.
     */
    private boolean isTrans;

    private ShareDialog moreDialog;
    private ShareToFriendsDialog friendDialog;
    /**
     * Mode chosen by the caller. Value 4 loops the current clip, builds no segment bars, ignores
     * navigation taps and always streams through the proxy URL.
     */
    private int initType;
    /**
     * Working list indexed by currentIndex in play, the tap handler and the share actions;
     * removeItem shrinks it.
     */
    private List<ChanaResultBean> mList = new ArrayList<>();
    /**
     * -1 while no share job runs, 0 while saving a watermarked copy locally, and 1 while preparing
     * a copy to send to friends. Each job sets it back to -1 on every ending path.
     */
    public int shareMode = -1;
    /**
     * Made by initProgressDialog and set to null after each dismissal, so every share job shows a
     * freshly set-up dialog.
     */
    private VideoWorkProgressFragment progressDialog;
    /**
     * Editor objects are created once in initData and reused by every share job; each job writes
     * its own source and destination paths into editSetting before saving.
     */
    private PLVideoEditSetting editSetting;
    private PLShortVideoEditor shortVideoEditor;
    private PLWatermarkSetting watermarkSetting;
    /**
     * Output file of the latest watermark save. After a shareMode 0 save it is kept and its path
     * is shown to the user; after a successful send to friends it is deleted.
     */
    private String destPath;
    /**
     * Local file of the first clip. Outside loop mode, play refuses to start any clip while this
     * is empty.
     */
    private String firstVideoPath;
    /**
     * Index into mList of the clip being shown; play resets it to 0 when it is past the end.
     */
    private int currentIndex;
    /**
     * Packs every argument into a Bundle so the values survive fragment re-creation. The list is
     * cast to Serializable, so the list object passed in has to be serializable at run time.
     * bounds is the on-screen rectangle the page grows from when isTrans is true.
     */
    public static ChanaPlayFragment newInstance(List<ChanaResultBean> result, int pageCount, int initType, Rect bounds, boolean isTrans, String firstVideoLocalPath) {
        ChanaPlayFragment fragment = new ChanaPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("initType", initType);
        bundle.putParcelable("bounds", bounds);
        bundle.putSerializable("result", (Serializable) result);
        bundle.putInt("pageCount", pageCount);
        bundle.putBoolean("isTrans", isTrans);
        bundle.putString("firstVideoLocalPath", firstVideoLocalPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chana_play;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Pushes the info bar down by the status bar height so it isn't drawn underneath the
        // status bar.
        FrameLayout.LayoutParams infoParams = (FrameLayout.LayoutParams) binding.infoLayout.getLayoutParams();
        infoParams.topMargin = AppUtils.getStatusBarHeight();
        binding.infoLayout.setLayoutParams(infoParams);
        binding.smoothLayout.setDragParams(false, 0.2f);
    }

    @Override
    public void onMessageEvent(MessageInfo info) {
        super.onMessageEvent(info);
        switch (info.type) {
            case 9103:
                // The payload is cast straight to int, so a 9103 event has to carry an Integer.
                int index = (int) info.payload;
                removeItem(index);
                break;
        }
    }

    @Override
    protected void initData() {
        viewModel = new ChanaPlayFGViewModel(activity, binding, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            resultList = (List<ChanaResultBean>) bundle.getSerializable("result");
            pageCount = bundle.getInt("pageCount");
            initType = bundle.getInt("initType");
            isTrans = bundle.getBoolean("isTrans", false);
            firstVideoPath = bundle.getString("firstVideoLocalPath");
            // The page is only active from the start when it opened through a transition; other
            // pages wait for setActive.
            isActive = isTrans;
            // Without a transition the thumb rectangle is a zero-size point at the centre of the
            // content area. For example, a width of 1080 and a content height of 1920 give left =
            // right = 540 and top = bottom = 960, so the layout grows from the middle.
            if (!isTrans) {
                binding.topLayout.setBackgroundColor(Color.BLACK);
                Rect rect = new Rect();
                rect.top = AppUtils.getContentHeight(getActivity()) / 2;
                rect.left = AppUtils.getScreenWidth() / 2;
                rect.bottom = AppUtils.getContentHeight(getActivity()) / 2;
                rect.right = AppUtils.getScreenWidth() / 2;
                binding.smoothLayout.setThumbRect(rect);
            } else {
                // With a transition, the rectangle passed to newInstance is used unchanged as the
                // start of the expand animation.
                Rect bounds = bundle.getParcelable("bounds");
                binding.smoothLayout.setThumbRect(bounds);
            }
        }
        // Without a list neither the editor is built nor setData called, so nothing plays and the
        // share jobs have no editor.
        if (resultList == null) {
            return;
        }
        // The editor is bound to surfaceView here and reused by downloadAndSave, which replaces
        // the source and destination paths for every job.
        editSetting = new PLVideoEditSetting();
        editSetting.setKeepOriginFile(true);
        editSetting.setGifPreviewEnabled(true);
        shortVideoEditor = new PLShortVideoEditor(binding.surfaceView, editSetting);

        setData(resultList);
    }

    @Override
    protected void initListeners() {
        // Handles taps on the video area by keeping the down position and time. Returning true at
        // the end consumes the down event, which Android requires before it delivers the matching
        // up event to this listener.
        binding.containerLayout.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            long downTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a short tap without movement counts
                        if (downX == event.getX() && downY == event.getY()) {
                            // A release at the same coordinates still has to come within 500 ms of
                            // the press, e.g. 300 ms counts as a tap and 600 ms is ignored.
                            long duration = System.currentTimeMillis() - downTime;
                            if (duration > 500)
                                return false;
                        } else
                            return false;
                        // A tap on a paused player only resumes it instead of switching clips.
                        if (player != null && !player.getPlayWhenReady()) {
                            player.setPlayWhenReady(!player.getPlayWhenReady());
                            return false;
                        }
                        // Loop mode ignores navigation taps.
                        if (initType == 4) return false;
                        // A tap near the left edge goes back, anywhere else goes forward
                        if (event.getX() < AppUtils.dip2px(120)) {
                            // Stepping back from index 0 moves to the previous pager page if there
                            // is one; otherwise the decrement is undone so currentIndex never
                            // stays at -1.
                            currentIndex--;
                            if (currentIndex < 0) {
                                if (binding.getRoot().getParent() instanceof ViewPager) {
                                    if (((ViewPager) binding.getRoot().getParent()).getCurrentItem() > 0) {
                                        // Past the resume check above, a non-null player is always
                                        // playing here, so it is released before the page changes.
                                        if (player != null && player.getPlayWhenReady()) {
                                            player.release();
                                            player.addListener(null);
                                            player = null;
                                        }
                                        if (progressUpdater != null) {
                                            AppUtils.removePost(progressUpdater);
                                        }
                                        ((ViewPager) binding.getRoot().getParent()).setCurrentItem(((ViewPager) binding.getRoot().getParent()).getCurrentItem() - 1);
                                    } else {
                                        currentIndex++;
                                    }
                                } else {
                                    currentIndex++;
                                }
                            } else {
                                // Previous clip on this page: the player is released so that play
                                // creates a new one for the new index.
                                if (player != null && player.getPlayWhenReady()) {
                                    player.release();
                                    player.addListener(null);
                                    player = null;
                                }
                                if (progressUpdater != null) {
                                    AppUtils.removePost(progressUpdater);
                                }
                                play();
                            }
                        } else {
                            // Stepping forward past the last clip moves to the next pager page, or
                            // exits the player on the last page. Outside a ViewPager the increment
                            // is undone and nothing happens. Example: with 3 clips at index 2, a
                            // right tap makes 3, which is at least 3, so the page logic runs.
                            currentIndex++;
                            if (currentIndex >= mList.size()) {
                                if (binding.getRoot().getParent() instanceof ViewPager) {
                                    if (((ViewPager) binding.getRoot().getParent()).getCurrentItem() < pageCount - 1) {
                                        if (player != null && player.getPlayWhenReady()) {
                                            player.release();
                                            player.addListener(null);
                                            player = null;
                                        }
                                        if (progressUpdater != null) {
                                            AppUtils.removePost(progressUpdater);
                                        }
                                        ((ViewPager) binding.getRoot().getParent()).setCurrentItem(((ViewPager) binding.getRoot().getParent()).getCurrentItem() + 1);
                                    } else {
                                        // currentIndex is restored before exiting so that it
                                        // remains a valid index into mList.
                                        currentIndex--;
                                        ((ChanaPlayActivity) getActivity()).exitPlayer();
                                    }
                                } else {
                                    currentIndex--;
                                }
                            } else {
                                if (player != null && player.getPlayWhenReady()) {
                                    player.release();
                                    player.addListener(null);
                                    player = null;
                                }
                                if (progressUpdater != null) {
                                    AppUtils.removePost(progressUpdater);
                                }
                                play();
                            }
                        }
                        break;
                }
                return true;
            }
        });

        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChanaPlayActivity) getActivity()).exitPlayer();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like toggle reads the clip's state back from the icon on screen: the
                // dianzan_n icon sends likePlay and the dianzan icon sends unlikePlay. play sets
                // that icon from getLiked() == 1, and this handler does not change it.
                if (mList != null && mList.size() > 0 && currentIndex < mList.size()) {
                    if (binding.backButton.getDrawable().getCurrent().getConstantState().equals(
                            getResources().getDrawable(R.drawable.dianzan_n).getConstantState())) {
                        viewModel.likePlay(mList.get(currentIndex).getId());
                    } else if (binding.backButton.getDrawable().getCurrent().getConstantState().equals(
                            getResources().getDrawable(R.drawable.dianzan).getConstantState())) {
                        viewModel.unlikePlay(mList.get(currentIndex).getId());
                    }
                } else {
                    return;
                }
            }
        });
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share menu only when currentIndex points at a clip. The second
                // ShareDialog argument is true when the clip's uid equals the logged-in uid stored
                // under key_uid.
                if (mList.size() > 0 && currentIndex < mList.size()) {
                    moreDialog = new ShareDialog(activity, TextUtils.equals(mList.get(currentIndex).getUid(), String.valueOf(PrefsUtils.getLong("key_uid"))));
                    moreDialog.setListener(new ShareDialog.ShareActionListener() {
                        @Override
                        public void onShareWechat() {
                            // Starts the local-save job: shareMode 0 with no recipients. shareMode
                            // is set before downloadAndSave because initProgressDialog reads it.
                            shareMode = 0;
                            downloadAndSave(null);
                        }

                        @Override
                        public void onShareMoments() {
                            // Opens the friend picker; confirming starts the send job in shareMode
                            // 1 with the chosen friends.
                            if (mList.size() <= 0) return;
                            friendDialog = new ShareToFriendsDialog(activity);
                            friendDialog.setConfirmListener(new ShareToFriendsDialog.ShareConfirmListener() {
                                @Override
                                public void onConfirm(List<FriendListBean> selectedList) {
                                    shareMode = 1;
                                    downloadAndSave(selectedList);
                                }
                            });
                            friendDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    // Playback pauses while the picker is open.
                                    if (player != null && player.getPlayWhenReady()) {
                                        player.setPlayWhenReady(!player.getPlayWhenReady());
                                    }
                                }
                            });
                            friendDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Playback resumes on dismissal only if no job was started. A
                                    // started job leaves shareMode at 1 and resumes playback
                                    // itself when it ends.
                                    if (player != null && !player.getPlayWhenReady() && shareMode == -1) {
                                        player.setPlayWhenReady(!player.getPlayWhenReady());
                                    }
                                }
                            });
                            friendDialog.show();
                        }

                        @Override
                        public void onSave() {
                            // Asks the view model to post an update event with the current clip's
                            // id and its position in mList.
                            if (mList.size() <= 0) return;
                            viewModel.postUpdateEvent(mList.get(currentIndex).getId(), currentIndex);
                        }

                        @Override
                        public void onCopy() {
                            if (mList.size() <= 0) return;
                            // Shows the ReportHelper dialog with the chana_id string followed by
                            // the clip id, pausing playback while it shows and resuming it when it
                            // closes.
                            new ReportHelper(activity, 0, AppUtils.getString(R.string.chana_id) + mList.get(currentIndex).getId()).setListener(new ReportHelper.ShowDismissCallback() {
                                @Override
                                public void onShow2() {
                                    if (player != null && player.getPlayWhenReady()) {
                                        player.setPlayWhenReady(!player.getPlayWhenReady());
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                    if (player != null && !player.getPlayWhenReady()) {
                                        player.setPlayWhenReady(!player.getPlayWhenReady());
                                    }
                                }
                            }).showReportDialog();
                        }
                    });
                    moreDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // The menu pauses playback while it is on screen.
                            if (player != null && player.getPlayWhenReady()) {
                                player.setPlayWhenReady(!player.getPlayWhenReady());
                            }
                        }
                    });
                    moreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Resume only when the menu closed without starting a job; a running
                            // job keeps shareMode at 0 or 1 until it finishes.
                            if (player != null && !player.getPlayWhenReady() && shareMode == -1) {
                                player.setPlayWhenReady(!player.getPlayWhenReady());
                            }
                        }
                    });
                    moreDialog.show();
                } else {
                    return;
                }

            }
        });
        binding.smoothLayout.setAlphaChangeListener(new SmoothLayout.AlphaChangeListener() {
            @Override
            public void onAlphaChanged(int alpha) {
                // Keeps the black backdrop in step with the drag: alpha 0–255 becomes a fraction
                // for withAlpha, e.g. 128 gives about 0.5 and so a half-transparent black.
                binding.topLayout.setBackgroundColor(withAlpha((float) alpha / 255f, Color.BLACK));
            }
        });
        binding.smoothLayout.setTransformOutListener(new SmoothLayout.OnTransformOutListener() {
            @Override
            public void onTransformOut() {
                ((ChanaPlayActivity) getActivity()).exitPlayer();
            }
        });
        // Dragging pauses the clip and makes the activity background translucent; ending the drag
        // resumes playback and makes the background opaque again.
        binding.smoothLayout.setOnDragListener(new SmoothLayout.DragListener() {
            @Override
            public void onDragStart() {
                if (player != null && player.getPlayWhenReady()) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                ((ChanaPlayActivity) activity).setTranslucentBackground(true);
            }

            @Override
            public void onDragEnd() {
                if (player != null && !player.getPlayWhenReady()) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                ((ChanaPlayActivity) activity).setTranslucentBackground(false);
            }
        });
    }

    /**
     * Runs one share job for the current clip in stages: download the original to a temporary
     * file, save a watermarked copy with the editor, then keep it (shareMode 0) or compress and
     * send it (shareMode 1). Every ending path dismisses and clears the progress dialog, resets
     * shareMode to -1, deletes the temporary download and resumes playback. selectedList is null
     * for shareMode 0 and is only read at the end.
     */
    private void downloadAndSave(List<FriendListBean> selectedList) {
        // Playback pauses for the whole job; only the job's callbacks resume it.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
        // initProgressDialog picks its loading style from shareMode, so callers set shareMode
        // before calling this method.
        if (progressDialog == null) {
            initProgressDialog();
        }
        progressDialog.setProgress(0);
        // Not cancelable, so the job's own callbacks are the only thing that closes it.
        progressDialog.setCancelable(false);
        progressDialog.show(getFragmentManager(), "progress_dialog");
        // The clip is fixed at this moment; later taps that change currentIndex don't affect the
        // job already running.
        String url = mList.get(currentIndex).getVideo_ori_uri();
        // The temporary file name is the current milliseconds, an underscore and the last path
        // segment of the URL. For example, a URL ending in /clips/v1.mp4 gives "<millis>_v1.mp4",
        // which is passed to FileUtils.createFile.
        final String downloadPath = FileUtils.createFile(activity, 2, System.currentTimeMillis() + "_" + url.substring(url.lastIndexOf("/") + 1, url.length()), "").getAbsolutePath();

        FileDownloader.getImpl().create(url)
                .setPath(downloadPath)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Download callbacks can arrive after the screen is gone, so each one
                        // checks the activity first and does its UI work through runOnUiThread.
                        if (activity == null || activity.isDestroyed()) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.setProgress(0);
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                AppUtils.showToast(getString(R.string.download_failed));
                                if (player != null && !player.getPlayWhenReady()) {
                                    player.setPlayWhenReady(!player.getPlayWhenReady());
                                }
                                // Resetting shareMode lets the share dialogs resume playback again
                                // on later dismissals.
                                shareMode = -1;
                                if (!TextUtils.isEmpty(downloadPath)) {
                                    File file = new File(downloadPath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // A warn callback is handled exactly like an error: the job is dropped and
                        // the partial file removed.
                        if (activity == null || activity.isDestroyed()) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.setProgress(0);
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                AppUtils.showToast(getString(R.string.download_failed));
                                if (player != null && !player.getPlayWhenReady()) {
                                    player.setPlayWhenReady(!player.getPlayWhenReady());
                                }
                                shareMode = -1;
                                if (!TextUtils.isEmpty(downloadPath)) {
                                    File file = new File(downloadPath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        if (activity == null || activity.isDestroyed()) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // In shareMode 0 the download fills only the first half of the bar
                                // and the editor save fills the rest; e.g. 3 MB of 6 MB gives 3 /
                                // 6 * 50 = 25. In shareMode 1 the download alone covers 0 to 100.
                                final int progress = (int) ((double) soFarBytes / (double) totalBytes * (shareMode == 0 ? 50 : 100));
                                if (progressDialog != null) {
                                    progressDialog.setProgress(progress);
                                }
                            }
                        });
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The output name uses the time cut to whole seconds: the milliseconds are
                        // divided by 1000 and "000" is appended again, so a time ending in 123 ms
                        // is formatted as if it ended in 000 ms, in the pattern
                        // sup_download_yyyyMMdd_HHmmss.
                        final String time = String.valueOf(System.currentTimeMillis() / 1000L);
                        String fileName = String.format("sup_download_%s", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(Long.valueOf(time + "000"))));
                        // destPath is a field, so the save callbacks below read whatever path this
                        // stage wrote last.
                        destPath = FileUtils.createFile(activity, 2, fileName, "").getAbsolutePath();
                        editSetting.setSourceFilepath(downloadPath);
                        editSetting.setDestFilepath(destPath);
                        shortVideoEditor.setVideoEditSetting(editSetting);
                        shortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
                            @Override
                            public void onSaveVideoSuccess(String s) {
                                if (activity == null || activity.isDestroyed()) return;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Local save: only the temporary download is deleted, and
                                        // the watermarked copy stays at destPath, which the toast
                                        // shows.
                                        if (shareMode == 0) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                            shareMode = -1;
                                            if (!TextUtils.isEmpty(downloadPath)) {
                                                File file = new File(downloadPath);
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                            }
                                            AppUtils.showToast(getString(R.string.video_save_to) + destPath);
                                            if (player != null && !player.getPlayWhenReady()) {
                                                player.setPlayWhenReady(!player.getPlayWhenReady());
                                            }
                                        } else if (shareMode == 1) {
                                            // With no recipients nothing is sent and only the
                                            // temporary download is deleted.
                                            if (selectedList == null || selectedList.size() <= 0) {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                                shareMode = -1;
                                                if (!TextUtils.isEmpty(downloadPath)) {
                                                    File file = new File(downloadPath);
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                }
                                                if (player != null && !player.getPlayWhenReady()) {
                                                    player.setPlayWhenReady(!player.getPlayWhenReady());
                                                }
                                            } else {
                                                // The copy for friends is re-encoded first with
                                                // H.264 in AutoVBRMode at 30 fps, taking a thumbnail
                                                // at time 1. startCompress returns its result
                                                // directly, so it runs on a new thread and posts the
                                                // outcome back to the UI thread.
                                                if (!TextUtils.isEmpty(destPath) && new File(destPath).exists()) {
                                                    final LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler()
                                                            .setVideoPath(destPath)
                                                            .captureThumbnailsTime(1)
                                                            .doH264Compress(new AutoVBRMode())
                                                            .setFramerate(30);
                                                    final LocalMediaConfig config = buidler.build();
                                                    new Thread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            final OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                                                            // The activity check is repeated because compression
                                                            // can outlast the screen.
                                                            if (onlyCompressOverBean.isSucceed()) {
                                                                if (activity == null || activity.isDestroyed()) return;
                                                                activity.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // One NIM video message is built for each chosen
                                                                        // friend from the same compressed file.
                                                                        for (int i = 0; i < selectedList.size(); i++) {
                                                                            sendVideoMessage(new File(onlyCompressOverBean.getVideoPath()), selectedList.get(i).getUserInfo().getAccount());
                                                                        }
                                                                        if (progressDialog != null) {
                                                                            progressDialog.dismiss();
                                                                            progressDialog = null;
                                                                        }
                                                                        shareMode = -1;
                                                                        if (!TextUtils.isEmpty(downloadPath)) {
                                                                            File file = new File(downloadPath);
                                                                            if (file.exists()) {
                                                                                file.delete();
                                                                            }
                                                                        }
                                                                        // After sending, the watermarked copy is deleted as
                                                                        // well as the temporary download, and the friend
                                                                        // picker is closed if still open.
                                                                        if (!TextUtils.isEmpty(destPath)) {
                                                                            File file = new File(destPath);
                                                                            if (file.exists()) {
                                                                                file.delete();
                                                                            }
                                                                        }
                                                                        if (player != null && !player.getPlayWhenReady()) {
                                                                            player.setPlayWhenReady(!player.getPlayWhenReady());
                                                                        }
                                                                        if (friendDialog!=null&&friendDialog.isShowing()){
                                                                            friendDialog.dismiss();
                                                                        }
                                                                    }
                                                                });
                                                            } else if (activity != null && !activity.isDestroyed()) {
                                                                activity.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (progressDialog != null) {
                                                                            progressDialog.dismiss();
                                                                            progressDialog = null;
                                                                        }
                                                                        AppUtils.showToast(getString(R.string.download_failed));
                                                                        shareMode = -1;
                                                                        if (!TextUtils.isEmpty(downloadPath)) {
                                                                            File file = new File(downloadPath);
                                                                            if (file.exists()) {
                                                                                file.delete();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(destPath)) {
                                                                            File file = new File(destPath);
                                                                            if (file.exists()) {
                                                                                file.delete();
                                                                            }
                                                                        }
                                                                        if (player != null && !player.getPlayWhenReady()) {
                                                                            player.setPlayWhenReady(!player.getPlayWhenReady());
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    }).start();
                                                } else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                        progressDialog = null;
                                                    }
                                                    shareMode = -1;
                                                    if (!TextUtils.isEmpty(downloadPath)) {
                                                        File file = new File(downloadPath);
                                                        if (file.exists()) {
                                                            file.delete();
                                                        }
                                                    }
                                                    if (player != null && !player.getPlayWhenReady()) {
                                                        player.setPlayWhenReady(!player.getPlayWhenReady());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onSaveVideoFailed(int i) {
                                if (activity == null || activity.isDestroyed()) return;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressDialog != null) {
                                            progressDialog.setProgress(0);
                                            progressDialog.dismiss();
                                            progressDialog = null;
                                        }
                                        AppUtils.showToast(getString(R.string.download_failed));
                                        if (player != null && !player.getPlayWhenReady()) {
                                            player.setPlayWhenReady(!player.getPlayWhenReady());
                                        }
                                        shareMode = -1;
                                        if (!TextUtils.isEmpty(downloadPath)) {
                                            File file = new File(downloadPath);
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onSaveVideoCanceled() {
                                if (activity == null || activity.isDestroyed()) return;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressDialog != null) {
                                            progressDialog.setProgress(0);
                                            progressDialog.dismiss();
                                            progressDialog = null;
                                        }
                                        AppUtils.showToast(getString(R.string.download_failed));
                                        if (player != null && !player.getPlayWhenReady()) {
                                            player.setPlayWhenReady(!player.getPlayWhenReady());
                                        }
                                        shareMode = -1;
                                        if (!TextUtils.isEmpty(downloadPath)) {
                                            File file = new File(downloadPath);
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onProgressUpdate(final float v) {
                                if (activity == null || activity.isDestroyed()) return;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressDialog != null) {
                                            progressDialog.setProgress(50 + (int) (v * 50));
                                        }
                                    }
                                });

                            }
                        });

                        // The watermark is scaled to the video. deviation is the stored width for
                        // rotation 0 or 180 and the stored height otherwise, which is the
                        // dimension that ends up horizontal once the rotation is applied.
                        watermarkSetting = new PLWatermarkSetting();
                        PLMediaFile mediaFile = new PLMediaFile(downloadPath);
                        int deviation;
                        switch (mediaFile.getVideoRotation()) {
                            case 0:
                            case 180:
                                deviation = mediaFile.getVideoWidth();
                                break;
                            default:
                                deviation = mediaFile.getVideoHeight();
                                break;
                        }
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sup_shuiyin);
                        // Integer scaling by deviation / 540: a 100x40 bitmap on a 1080-wide video
                        // becomes 200x80, and on a 720-wide one it becomes 133x53 after
                        // truncation.
                        Bitmap bitmap1 = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() * deviation / 540, bitmap.getHeight() * deviation / 540);

                        watermarkSetting.setBitmap(bitmap1);
                        watermarkSetting.setPosition(0.02962963f, 0.98333335f);
                        // The watermark setting is pushed to the editor again in every frame drawn
                        // during the save; the surface callbacks have nothing to do.
                        shortVideoEditor.save(new PLVideoFilterListener() {
                            @Override
                            public void onSurfaceCreated() {

                            }

                            @Override
                            public void onSurfaceChanged(int i, int i1) {

                            }

                            @Override
                            public void onSurfaceDestroy() {

                            }

                            @Override
                            public int onDrawFrame(int i, int i1, int i2, long l, float[] floats) {
                                shortVideoEditor.updateSaveWatermark(watermarkSetting);
                                return 0;
                            }
                        });
                    }

                }).start();
    }

    /**
     * Reuses an existing dialog or makes one titled with the downloading string. It always resets
     * the progress to 0 and hides the stop control, and shows the loading style only for shareMode
     * 1.
     */
    private void initProgressDialog() {
        if (progressDialog == null) {
            progressDialog = VideoWorkProgressFragment.newInstance(getString(R.string.downloading));
        }
        progressDialog.setProgress(0);
        progressDialog.setStopVisible(false);
        if (shareMode == 1) {
            progressDialog.setLoading(true);
        } else {
            progressDialog.setLoading(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen resumes playback unless one of the share dialogs is still open;
        // those dialogs resume it themselves when dismissed.
        if (moreDialog != null && moreDialog.isShowing()) {
            return;
        }
        if (friendDialog != null && friendDialog.isShowing()) {
            return;
        }
        if (player != null && !player.getPlayWhenReady()) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    /**
     * Called from outside when this page gains or loses its active state. Deactivating removes the
     * polling, releases the player and empties every segment bar; activating always restarts from
     * the first clip.
     */
    public void setActive(boolean active) {
        isActive = active;
        if (!active) {
            if (progressUpdater != null) {
                AppUtils.removePost(progressUpdater);
            }
            if (player != null) {
                player.release();
                player.addListener(null);
                player = null;
            }
            if (binding != null) {
                // Every child of controlLayout is cast to ProgressBar; the null check skips
                // missing slots.
                for (int i = 0; i < binding.controlLayout.getChildCount(); i++) {
                    if (((ProgressBar) binding.controlLayout.getChildAt(i)) == null)
                        continue;
                    if (((ProgressBar) binding.controlLayout.getChildAt(i)) instanceof ProgressBar) {
                        ((ProgressBar) binding.controlLayout.getChildAt(i)).setProgress(0);
                    }
                }
            }
        } else {
            // Activation always starts from the first clip, whatever was playing before.
            currentIndex = 0;
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
        if (progressUpdater != null) {
            AppUtils.removePost(progressUpdater);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final clean-up of the player and the polling loop so nothing keeps running after the
        // fragment is gone.
        if (player != null) {
            player.release();
            player.addListener(null);
            player = null;
        }
        if (progressUpdater != null) {
            AppUtils.removePost(progressUpdater);
        }
    }

    /**
     * Replaces mList with the given clips and starts playback after 200 ms. A null or empty list
     * shows the no_chana_data toast and closes the player.
     */
    public void setData(List<ChanaResultBean> list) {
        if (list == null || list.size() <= 0) {
            AppUtils.showToast(getString(R.string.no_chana_data));
            ((ChanaPlayActivity) getActivity()).exitPlayer();
            return;
        } else {
            mList.clear();
            mList.addAll(list);
            if (initType == 4) {
                // In loop mode the proxy URL of clip 0 is requested right away, before play asks
                // for it again.
                CodeinApp.getProxy(activity).getProxyUrl(mList.get(0).getVideo_ori_uri());
            }
        }
        showUserInfo();
        // Loop mode gets no segment bars, so the bar loops in play find no children.
        if (initType != 4) {
            initProgressBars();
        }
        // play posts again and checks isActive, so a page that isn't active yet won't start from
        // this call.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                play();
            }
        }, 200);
    }

    private void showUserInfo() {
        // Name and avatar come from the first clip only; in this layout timeText holds the
        // nickname.
        binding.timeText.setText(mList.get(0).getNickname());
        GlideApp.with(activity).asBitmap().load(mList.get(0).getHeadimg()).into(binding.avatar);
    }

    /**
     * Builds one equal-weight bar per clip, 2 dp tall, with 2 dp gaps. The first bar has only a 1
     * dp right margin, the last only a 1 dp left margin, and middle ones both; e.g. three clips
     * give margins 0|1, 1|1, 1|0. A single clip takes the i == 0 branch.
     */
    private void initProgressBars() {
        binding.controlLayout.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            // Stops early if the fragment has been detached, since inflating needs the activity.
            if (getActivity() == null) return;
            ChanaPlayPbViewBinding progressLayout = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.chana_play_pb_view, null, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.width = 0;
            params.height = AppUtils.dip2px(2);
            if (i == 0) {
                params.leftMargin = 0;
                params.rightMargin = AppUtils.dip2px(1);
            } else if (i == mList.size() - 1) {
                params.leftMargin = AppUtils.dip2px(1);
                params.rightMargin = 0;
            } else {
                params.leftMargin = AppUtils.dip2px(1);
                params.rightMargin = AppUtils.dip2px(1);
            }
            // play and ProgressUpdater cast each child added here to ProgressBar, so the root of
            // chana_play_pb_view has to be a ProgressBar.
            binding.controlLayout.addView(progressLayout.getRoot(), params);
        }
    }

    /**
     * Scans the direct children of smoothLayout for a ChanaPlayGuideView so the first-run guide is
     * never added twice.
     */
    private boolean hasGuideView() {
        boolean has = false;
        for (int i = 0; i < binding.smoothLayout.getChildCount(); i++) {
            if (binding.smoothLayout.getChildAt(i) instanceof ChanaPlayGuideView) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Starts the clip at currentIndex inside a runnable posted through AppUtils.post. It does
     * nothing when the page is inactive, the binding is gone, the list is empty, the activity is
     * finishing, or firstVideoPath is missing outside loop mode. Otherwise it resets the bars,
     * shows the view count, like count and posting time, prepares the player with the chosen
     * source and attaches a new listener that drives the next step.
     */
    private void play() {
        AppUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!isActive)
                    return;
                // Wraps to the first clip, e.g. after removeItem shortened the list.
                if (currentIndex >= mList.size()) {
                    currentIndex = 0;
                }

                // The old clip is paused before the same player is prepared again.
                if (player != null && player.getPlayWhenReady()) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                if (binding == null) return;
                if (mList.size() <= 0) return;
                if (activity == null || activity.isFinishing()) return;
                // Outside loop mode nothing plays without firstVideoPath, even for later clips
                // that stream through the proxy.
                if (TextUtils.isEmpty(firstVideoPath) && initType != 4) return;

                if (progressUpdater != null) {
                    AppUtils.removePost(progressUpdater);
                }
                try {
                    final ChanaResultBean chanaResultBean = mList.get(currentIndex);
                    // Title and bottom bar are hidden and the loading bar shown until the new clip
                    // reaches STATE_READY.
                    binding.titleText.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    // Segments before the current clip are drawn full and the current and later
                    // ones empty, e.g. currentIndex 2 of 4 gives 100, 100, 0, 0.
                    for (int i = 0; i < binding.controlLayout.getChildCount(); i++) {
                        if (((ProgressBar) binding.controlLayout.getChildAt(i)) != null) {
                            if (((ProgressBar) binding.controlLayout.getChildAt(i)) instanceof ProgressBar) {
                                ((ProgressBar) binding.controlLayout.getChildAt(i)).setMax(100);
                            }
                        } else {
                            continue;
                        }
                        if (i >= currentIndex) {
                            if (((ProgressBar) binding.controlLayout.getChildAt(i)) != null) {
                                if (((ProgressBar) binding.controlLayout.getChildAt(i)) instanceof ProgressBar) {
                                    ((ProgressBar) binding.controlLayout.getChildAt(i)).setProgress(0);
                                }
                            }
                        } else {
                            if (((ProgressBar) binding.controlLayout.getChildAt(i)) != null) {
                                if (((ProgressBar) binding.controlLayout.getChildAt(i)) instanceof ProgressBar) {
                                    ((ProgressBar) binding.controlLayout.getChildAt(i)).setProgress(100);
                                }
                            }
                        }
                    }
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.bottomLayout.setVisibility(View.VISIBLE);

                    binding.titleText.setText(chanaResultBean.getView_num() + getString(R.string.chana_looks));
                    binding.countText.setText(String.valueOf(chanaResultBean.getLike_num()));
                    // The like icon set here is what the like button's click handler reads back.
                    if (chanaResultBean.getLiked() == 1) {
                        binding.backButton.setImageResource(R.drawable.dianzan);
                    } else {
                        binding.backButton.setImageResource(R.drawable.dianzan_n);
                    }
                    // The posting time is taken as seconds and multiplied by 1000 to get
                    // milliseconds for Date.
                    binding.nameText.setText(TimeFormatter.formatTimeAgo(new Date(Long.valueOf(chanaResultBean.getUnix_time()) * 1000), null));
                    // A released player was set to null, so one is created here; otherwise the
                    // existing player is reused and only gets a new source.
                    if (player == null) {
                        player = ExoPlayerFactory.newSimpleInstance(activity,
                                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(
                                        new DefaultBandwidthMeter())));
                    }
                    binding.playerView.setPlayer(player);
                    // Playback is requested before prepare, so the clip starts as soon as it is
                    // ready.
                    player.setPlayWhenReady(true);
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity,
                            Util.getUserAgent(activity, "ExoPlayerDemo"));
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    ExtractorMediaSource videoSource;
                    // Loop mode, and every clip except a transitioned first one, streams through
                    // the proxy URL; clip 0 after a transition plays the local firstVideoPath.
                    if (initType == 4) {
                        String proxyUrl = CodeinApp.getProxy(activity).getProxyUrl(chanaResultBean.getVideo_ori_uri());
                        videoSource = new ExtractorMediaSource(Uri.parse(proxyUrl),
                                dataSourceFactory, extractorsFactory, null, null);
                    } else if (currentIndex == 0 && isTrans) {
                        videoSource = new ExtractorMediaSource(Uri.parse(firstVideoPath),
                                dataSourceFactory, extractorsFactory, null, null);
                    } else {
                        String proxyUrl = CodeinApp.getProxy(activity).getProxyUrl(chanaResultBean.getVideo_ori_uri());
                        videoSource = new ExtractorMediaSource(Uri.parse(proxyUrl),
                                dataSourceFactory, extractorsFactory, null, null);
                    }

                    player.prepare(videoSource);
                    // Loop mode repeats the clip forever; otherwise each clip plays once and
                    // STATE_ENDED moves on.
                    player.setRepeatMode(initType == 4 ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
                    // Removing the listener from the previous call prevents two listeners on one
                    // reused player.
                    if (playerListener != null) {
                        player.removeListener(playerListener);
                    }
                    player.addListener(playerListener = new Player.EventListener() {
                        // Held per listener, so the play request goes out once per call to play
                        // and not on every return to STATE_READY after buffering.
                        private boolean playRequestSent;

                        @Override
                        public void onTimelineChanged(Timeline timeline, Object manifest) {

                        }

                        @Override
                        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                        }

                        @Override
                        public void onLoadingChanged(boolean isLoading) {

                        }

                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            switch (playbackState) {
                                case Player.STATE_ENDED:
                                    // In loop mode the repeat mode keeps playing, so an end state
                                    // is ignored.
                                    if (initType == 4) {
                                        return;
                                    }
                                    // Otherwise the segment is filled and polling stopped, and the
                                    // player is released before moving on.
                                    if (((ProgressBar) binding.controlLayout.getChildAt(currentIndex)) != null) {
                                        if (((ProgressBar) binding.controlLayout.getChildAt(currentIndex)) instanceof ProgressBar) {
                                            ((ProgressBar) binding.controlLayout.getChildAt(currentIndex)).setProgress(100);
                                        }
                                    }
                                    if (progressUpdater != null) {
                                        AppUtils.removePost(progressUpdater);
                                    }
                                    if (player != null) {
                                        player.release();
                                        player.addListener(null);
                                        player = null;
                                    }
                                    Log.i("sas", "onPlsasayerStateChanged: ---" + currentIndex);
                                    // Example: with 3 clips, the end of index 2 gives 3 >= 3, so
                                    // the next pager page opens or the player exits on the last
                                    // page; the end of index 1 sets index 2 and play builds a new
                                    // player.
                                    if (currentIndex + 1 >= mList.size()) {
                                        if (binding.getRoot().getParent() instanceof ViewPager) {
                                            if (((ViewPager) binding.getRoot().getParent()).getCurrentItem() < pageCount - 1) {
                                                ((ViewPager) binding.getRoot().getParent()).setCurrentItem(((ViewPager) binding.getRoot().getParent()).getCurrentItem() + 1);
                                            } else {
                                                ((ChanaPlayActivity) getActivity()).exitPlayer();
                                            }
                                        }
                                    } else {
                                        currentIndex++;
                                        play();
                                    }
                                    break;
                                case Player.STATE_BUFFERING:
                                    break;
                                case Player.STATE_READY:
                                    // Reaching STATE_READY hides the loading bar.
                                    binding.loadingBar.setVisibility(View.GONE);
                                    if (currentIndex + 1 < mList.size()) {
                                        // Warm up the cache for the next video
                                        CodeinApp.getProxy(activity).getProxyUrl(mList.get(currentIndex + 1).getVideo_ori_uri());
                                    }
                                    // First-run guide: if the key_start_play_chana preference
                                    // isn't true and no guide is on screen, playback pauses, the
                                    // guide is shown, and play runs again once it is dismissed.
                                    // The return skips the progress polling and the play request
                                    // for this round.
                                    if (!PrefsUtils.getBoolean("key_start_play_chana") && !hasGuideView()) {
                                        if (player != null && player.getPlayWhenReady()) {
                                            player.setPlayWhenReady(!player.getPlayWhenReady());
                                            new ChanaPlayGuideView(activity, binding.smoothLayout)
                                                    .setDismissListener(new ChanaPlayGuideView.DismissListener() {
                                                        @Override
                                                        public void finish() {
                                                            play();
                                                        }
                                                    }).show();
                                            return;
                                        }
                                    }
                                    // A new ProgressUpdater is bound to currentIndex each time the
                                    // player becomes ready, replacing any earlier one.
                                    if (initType != 4) {
                                        if (progressUpdater != null) {
                                            AppUtils.removePost(progressUpdater);
                                        }
                                        progressUpdater = new ProgressUpdater(currentIndex);
                                        AppUtils.post(progressUpdater);
                                    }
                                    // Reports the play to the view model by clip id, once per
                                    // listener.
                                    if (!playRequestSent) {
                                        playRequestSent = true;
                                        viewModel.sendPlayRequest(chanaResultBean.getId());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onRepeatModeChanged(int repeatMode) {

                        }

                        @Override
                        public void onPlayerError(ExoPlaybackException error) {

                        }

                        @Override
                        public void onPositionDiscontinuity() {

                        }

                        @Override
                        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Drops one clip, rebuilds the bars and restarts from the first clip; removing the last
     * remaining clip closes the player. The player is not released here; play pauses it and
     * prepares it again.
     */
    public void removeItem(int position) {
        if (progressUpdater != null) {
            AppUtils.removePost(progressUpdater);
        }
        // position has to be a valid index into mList; List.remove throws otherwise.
        mList.remove(position);
        if (mList.size() == 0) {
            ((ChanaPlayActivity) getActivity()).exitPlayer();
            return;
        }
        initProgressBars();
        currentIndex = 0;
        play();
    }

    /**
     * 发送视频消息
     *
     * @param file 视频文件
     */
    private void sendVideoMessage(File file, String account) {
        // Reads duration and size from a temporary MediaPlayer, falling back to 0 when create
        // returns null, and releases it straight away. Friends and the accounts "9999" and "10000"
        // get the message sent; anyone else gets it stored locally. Any exception is printed and
        // only this recipient is skipped.
        try {
            MediaPlayer mp = MediaPlayer.create(activity, Uri.fromFile(file));
            long duration = mp == null ? 0 : mp.getDuration();
            int height = mp == null ? 0 : mp.getVideoHeight();
            int width = mp == null ? 0 : mp.getVideoWidth();
            if (mp != null) {
                mp.release();
            }
            // Argument order is duration, then width, then height, as read above.
            IMMessage message = MessageBuilder.createVideoMessage(account, SessionTypeEnum.P2P, file, duration, width, height, null);
            if (isMyFriend(account) || TextUtils.equals("9999", account) || TextUtils.equals("10000", account)) {
                NimMessageSender.send(message, String.valueOf(PrefsUtils.getLong("key_uid")), "0", "", 1, "0");
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                // The status is set on the local object after the send call.
                message.setStatus(MsgStatusEnum.sending);
            } else {
                // Non-friends get the message stored locally instead of sent.
                saveVerificationMessage(message, account);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the NIM FriendService whether the account is a friend; sendVideoMessage uses the answer
     * to choose between sending and storing.
     */
    private boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    /**
     * Stores the video as a failed message plus a tip carrying the friend_verification_tip text in
     * the P2P session with the account. Both share one config with the unread count turned off.
     */
    private void saveVerificationMessage(IMMessage message, String account) {
        IMMessage tipMsg = MessageBuilder.createTipMessage(account, SessionTypeEnum.P2P);
        tipMsg.setContent(getString(R.string.friend_verification_tip));
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        tipMsg.setConfig(config);
        tipMsg.setStatus(MsgStatusEnum.success);

        message.setStatus(MsgStatusEnum.fail);
        message.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        NIMClient.getService(MsgService.class).saveMessageToLocal(tipMsg, true);
    }

    /**
     * Clamps the alpha to 0–255 and places it in the top byte over the color's RGB. For example,
     * 0.5 with black gives (int) 127.5 = 127 and so 0x7F000000; fractions above 1 clamp to 255.
     * Masking clears the top byte first, so adding the alpha cannot carry into other bits.
     */
    public static int withAlpha(float percent, int color) {
        int alpha = Math.min(255, Math.max(0, (int) (percent * 0xFF)));
        return (alpha << 24) + (color & 0x00ffffff);
    }

    /**
     * Plays the expand-in animation; on its status change the backdrop becomes opaque black and
     * the activity background stops being translucent.
     */
    public void bindSwipeCallback() {
        binding.smoothLayout.transformIn(new SmoothLayout.OnStatusListener() {
            @Override
            public void onStatusChanged(SmoothLayout.Status status) {
                binding.topLayout.setBackgroundColor(Color.BLACK);
                ((ChanaPlayActivity) activity).setTranslucentBackground(false);
            }
        });
    }

    /**
     * Plays the collapse-out animation and passes its status to the caller's listener.
     */
    public void addSwipeCallback(SmoothLayout.OnStatusListener listener) {
        binding.smoothLayout.transformOut(listener);
    }

    public void setBackgroundColor2(int color) {
        binding.topLayout.setBackgroundColor(color);
    }

    /**
     * Polls every 100 ms once posted, including while paused. It only writes when the player is
     * playing and its own index still equals currentIndex, so a leftover updater can't fill
     * another clip's bar.
     */
    public class ProgressUpdater implements Runnable {
        private int index;

        public ProgressUpdater(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            if (player != null && player.getPlayWhenReady()) {
                // Position over duration as a percentage, e.g. 3000 of 12000 ms gives 25.
                int progress = (int) ((player.getCurrentPosition() * 100f) / (float) player.getDuration());
                if (((ProgressBar) binding.controlLayout.getChildAt(index)) != null
                        && ((ProgressBar) binding.controlLayout.getChildAt(index)) instanceof ProgressBar
                        && index == currentIndex) {
                    ((ProgressBar) binding.controlLayout.getChildAt(index)).setProgress(progress);
                }
            }
            // Reposts unconditionally; the loop ends only when AppUtils.removePost is called with
            // this instance.
            AppUtils.postDelayed(this, 100);
        }
    }

}
