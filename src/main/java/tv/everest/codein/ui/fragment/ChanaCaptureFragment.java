/*
 * Lists device videos in a three-column grid and lets the user switch album folders through a
 * drop-down popup. A tapped video is checked before the editor opens. loadMedia fills the shared
 * folders and medias lists once the loader reports back, and both the grid adapter and the folder
 * popup draw on them. A tapped video must pass checks on duration, file existence and a near 9:16
 * frame. A 540x960 video goes straight to ChanaEditActivity; any other size is first compressed
 * into a temporary file behind a progress dialog, and the editor then opens on that file.
 */
package tv.everest.codein.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.widget.FolderPopWindow;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentChanaPictureBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.ui.activity.ChanaEditActivity;
import tv.everest.codein.ui.adapter.ChanaPictureAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.videocompressor.VideoCompressor2;
import tv.everest.codein.view.VideoWorkProgressFragment;

public class ChanaCaptureFragment extends BaseFragment<FragmentChanaPictureBinding> {

    private FolderPopWindow albumPopup;
    private LocalMediaLoader mediaLoader;
    private ChanaPictureAdapter pictureAdapter;
    /**
     * Album folders from the loader; empty until loadMedia completes, and while empty the folder
     * toggle does nothing.
     */
    private List<LocalMediaFolder> folders = new ArrayList<>();
    /**
     * The list the grid adapter was built with; it is only ever cleared and refilled in place, so
     * the adapter keeps reading the same list after each folder switch or load.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Set just before compression starts and read again in onSuccess as the editor's input path.
     */
    private String compressedPath;
    /**
     * Created lazily on the first compression and reused for later ones.
     */
    private VideoWorkProgressFragment progressFragment;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    protected void initData() {
        loadMedia();
    }

    private void setupViews() {
        binding.recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        pictureAdapter = new ChanaPictureAdapter(activity, medias);
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Column comes from position modulo 3; for example position 4 gives 4 % 3 = 1, so
                // a 2dp left gap, while column 0 stays flush left and every row gets a 1dp top
                // gap.
                outRect.top = AppUtils.dip2px(1.0f);
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = AppUtils.dip2px(2.0f);
                } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.left = AppUtils.dip2px(2.0f);
                }
            }
        });
        // The popup is built for video media only, matching the loader's media type.
        albumPopup = new FolderPopWindow(activity, PictureMimeType.ofVideo());
        albumPopup.a(binding.showText);
        albumPopup.f(AppUtils.getDrawable(R.drawable.shangla_s));
        albumPopup.g(AppUtils.getDrawable(R.drawable.xiala5));
        albumPopup.setOnItemClickListener(new PictureAlbumDirectoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String folderName, List<LocalMedia> images) {
                // Picking a folder replaces the grid contents in place with that folder's videos
                // and closes the popup.
                binding.showText.setText(folderName);
                medias.clear();
                medias.addAll(images);
                pictureAdapter.notifyDataSetChanged();
                albumPopup.dismiss();
            }
        });
        binding.recycler.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new ChanaPictureAdapter.OnMediaClickListener() {
            @Override
            public void onMediaClick(LocalMedia media) {
                // Checks run in order and stop at the first failure with its own toast, so a null
                // item never reaches the duration or file checks.
                if (media == null) {
                    AppUtils.showToast(getString(R.string.video_error));
                    return;
                }

                // Durations are in milliseconds, so only clips from 1001 to 60000 ms pass these
                // two checks.
                if (media.getDuration() > 60000l) {
                    AppUtils.showToast(getString(R.string.video_duriation_too_long));
                    return;
                }

                if (media.getDuration() <= 1000l) {
                    AppUtils.showToast(getString(R.string.video_duriation_too_short));
                    return;
                }

                // Zero or negative stored dimensions, or a missing file at the path used on this
                // Android version, count as a broken video.
                if (media.getWidth() <= 0 || media.getHeight() <= 0
                        || !new File(DeviceUtils.isAndroidQ() ? media.getAndroidQToPath() : media.getPath()).exists()) {
                    AppUtils.showToast(getString(R.string.video_error));
                    return;
                }

                // On Android Q and later the converted path is used instead of the raw path; the
                // same choice is made each time a path is needed below.
                PLMediaFile plMediaFile = new PLMediaFile(DeviceUtils.isAndroidQ() ? media.getAndroidQToPath() : media.getPath());
                // Width over height from the file itself; 720x1280 gives 0.5625 and passes, while
                // 480x640 gives 0.75 and falls outside the 0.5425 to 0.5825 window.
                float ratio = plMediaFile.getVideoWidth() * 1.0f / plMediaFile.getVideoHeight();
                // The media file is released as soon as its dimensions are read, before any early
                // return.
                plMediaFile.release();
                // 9:16 aspectRatio=0.5625
                if (ratio > 0.5825f || ratio < 0.5425f) {
                    // bad size
                    AppUtils.showToast(getString(R.string.video_size_not_right));
                    return;
                }

                // Only an exact 540x960 video skips compression; other sizes that passed the ratio
                // check, such as 720x1280, are compressed first.
                if (media.getWidth() == 540 && media.getHeight() == 960) {
                    startActivity(new Intent(activity, ChanaEditActivity.class).putExtra("videoPath",
                            DeviceUtils.isAndroidQ() ? media.getAndroidQToPath() : media.getPath()));
                    activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                } else {
                    // Seconds since epoch; appending "000" below turns it back into milliseconds
                    // cut to a whole second, for example 12345678 ms becomes "12345" and then
                    // 12345000.
                    String uuid = String.valueOf(System.currentTimeMillis() / 1000);
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String name = String.format("sup_temp_%s", format.format(new Date(Long.valueOf(uuid + "000"))));
                    // The temporary output file is created through FileUtils with the timestamped
                    // name, and its absolute path becomes the compression target.
                    compressedPath = FileUtils.createFile(activity, 2, name, "").getAbsolutePath();
                    VideoCompressor2.compress(DeviceUtils.isAndroidQ() ? media.getAndroidQToPath() : media.getPath(),
                            compressedPath, new VideoCompressor2.CompressListener() {
                                @Override
                                public void onStart() {
                                    // showProgress builds the dialog on first use, so
                                    // progressFragment is non-null by the next line.
                                    if (progressFragment == null) {
                                        showProgress();
                                    }

                                    progressFragment.setProgress(0);
                                    // The dialog cannot be dismissed by the user while compression
                                    // runs; only onSuccess or onError closes it.
                                    progressFragment.setCancelable(false);
                                    progressFragment.show(getFragmentManager(), "progress_dialog");
                                }

                                @Override
                                public void onSuccess() {
                                    if (progressFragment != null) {
                                        progressFragment.dismiss();
                                    }

                                    // The callback can arrive after the user has left, so the
                                    // editor opens only while the fragment is attached and its
                                    // activity is neither finishing nor destroyed.
                                    if (isAdded() && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                        startActivity(new Intent(activity, ChanaEditActivity.class).putExtra("videoPath", compressedPath));
                                        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (progressFragment != null) {
                                        progressFragment.dismiss();
                                    }

                                    // getString needs an attached fragment, so the failure toast
                                    // is skipped once the fragment is detached.
                                    if (isAdded()) {
                                        AppUtils.showToast(getString(R.string.video_pretreatment_failed));
                                    }
                                }

                                @Override
                                public void onProgress(float percent) {
                                    if (progressFragment != null) {
                                        // The percentage is truncated, so 42.7 shows as 42.
                                        progressFragment.setProgress((int) percent);
                                    }
                                }
                            });
                }
            }
        });

        binding.showText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (albumPopup.isShowing()) {
                    albumPopup.dismiss();
                } else {
                    // Before the loader returns, or when it found no folders, a tap does nothing
                    // instead of opening an empty popup.
                    if (folders == null || folders.size() <= 0) {
                        return;
                    }
                    albumPopup.showAsDropDown(binding.showText);
                    List<LocalMedia> imgSelectedList = pictureAdapter.getMedias();
                    albumPopup.ab(imgSelectedList);
                }
            }
        });
    }

    private void showProgress() {
        if (progressFragment == null) {
            // The dialog is titled with the pretreatment string and kept for reuse.
            progressFragment = VideoWorkProgressFragment.newInstance(getString(R.string.video_pretreatment));
        }

        progressFragment.setProgress(0);
        // The stop control is hidden, so a running compression cannot be stopped from this dialog.
        progressFragment.setStopVisible(false);
    }

    private void loadMedia() {
        // The loader is set to video media only.
        mediaLoader = new LocalMediaLoader(activity, PictureMimeType.ofVideo(),
                false, 0L, 0L);
        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folderList) {
                // An empty result leaves the current lists and grid untouched and posts no event.
                if (folderList.size() <= 0) {
                    return;
                }
                folders.clear();
                folders.addAll(folderList);
                medias.clear();
                // The first folder is shown by default.
                medias.addAll(folders.get(0).getImages());
                pictureAdapter.notifyDataSetChanged();
                albumPopup.aa(folderList);
                // 通知读取结束
                MessageInfo messageInfo = new MessageInfo();
                // Posts type 9104 with the first folder's first image path, and only after the
                // lists are filled.
                messageInfo.type = 9104;
                messageInfo.payload = folders.get(0).getFirstImagePath();
                EventBus.getDefault().post(messageInfo);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chana_picture;
    }
}
