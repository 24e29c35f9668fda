/*
 * Shows one chat message's image or video attachment as a zoomable, drag-to-dismiss preview page
 * hosted by GPreviewActivity. create() packs the message and display options into the arguments.
 * onViewCreated subscribes to message status events and wires the views, and each onResume
 * re-reads the arguments and calls loadMedia. loadMedia either shows the attachment at once or
 * shows its thumbnail and starts a download, whose completion reaches messageObserver and then
 * showContent. For video, showContent waits for the TextureView surface before playVideo builds a
 * MediaPlayer; the status field records idle, playing, paused or completed, and the play button,
 * drag, visibility and lifecycle handlers all read and change it.
 */
package tv.everest.codein.imagepreview.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

import tv.everest.codein.R;
import tv.everest.codein.imagepreview.GPreviewActivity;
import tv.everest.codein.imagepreview.photoview2.PhotoView;
import tv.everest.codein.imagepreview.photoview2.PhotoViewAttacher;
import tv.everest.codein.imagepreview.wight.SmoothLayout;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.TextureVideoPlayer;

/**
 * 自定义BasePhotoFragment
 */
public class BasePhotoFragment extends Fragment {

  /**
   * Argument keys written by create() and read by initViews and applyArguments; KEY_PATH holds the
   * serialized IMMessage itself, not a path.
   */
  private static final String KEY_PATH = "key_item";
  private static final String KEY_IS_TRANS = "is_trans";
  private static final String KEY_IS_SINGLE_FLING = "isSingleFling";
  private static final String KEY_IS_DRAG = "isDrag";
  private static final String KEY_SENSITIVITY = "sensitivity";
  private static final String KEY_BOUNDS = "bounds";
  /**
   * Codes stored in status: a play-button click pauses from PLAY, resumes from PAUSE, and starts
   * over through playVideo from STATE_IDLE or STATE_COMPLETED.
   */
  private static final int PLAY = 1 ;
  private static final int PAUSE = 2;
  private static final int STATE_IDLE = 0;
  private static final int STATE_COMPLETED = 3;

  protected PhotoView photoView;
  private FrameLayout photoContainer;
  protected FrameLayout videoContainer;
  private TextureVideoPlayer videoPlayer;
  private ProgressBar videoProgress;
  protected SmoothLayout smoothLayout;
  protected View rootView;
  private IMMessage message;
  private boolean singleFling;
  private ProgressBar videoLoading;
  private ProgressBar imageLoading;
  private ImageView playButton;
  /**
   * Attachment download started by loadMedia; it is aborted and cleared when the page is hidden or
   * paused.
   */
  private AbortableFuture<Void> downloadFuture;
  private ImageView videoPreview;

  // 状态 0：初始状态，即默认没有播放视频 1：开始播放 2：暂停 3：播放完成
  private int status = STATE_IDLE;
  /**
   * Set only after the surface is available and the local video file exists; while it is empty, a
   * click in the idle or completed state does nothing.
   */
  private String videoPath;
  /**
   * Created lazily by playVideo and reused through reset(); released and nulled when the video
   * surface or the fragment is destroyed.
   */
  private MediaPlayer mMediaPlayer;
  private String imagePath;
  /**
   * Wraps the TextureView's SurfaceTexture once it is available; playVideo hands the player
   * whatever this holds at the moment its posted setup runs.
   */
  private Surface surface;
  /**
   * Chooses the thumb rect in applyArguments: the bounds passed to create() when true, a zero-size
   * rect at the screen centre when false.
   */
  private boolean transparent = false;

  /**
   * 消息接收观察者
   */
  private Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
    @Override
    public void onEvent(IMMessage message) {

      // Status events arrive for every message, so any event not about this page's message is
      // dropped.
      if (!message.isTheSame(BasePhotoFragment.this.message)) {
        return;
      }

      // A ready attachment is shown, a failed one goes to handleAttachFailure, and one still
      // pending is ignored until a later event; other message types leave success false and change
      // nothing.
      boolean success = false;
      if (message.getMsgType() == MsgTypeEnum.image) {
        if (isImageReady(message)) {
          success = true;
        } else {
          if (message.getAttachStatus() == AttachStatusEnum.fail) {
            handleAttachFailure(message);
            return;
          } else {
            return;
          }
        }
      } else if (message.getMsgType() == MsgTypeEnum.video) {
        if (isVideoReady(message)) {
          success = true;
        }else {
          if (message.getAttachStatus() == AttachStatusEnum.fail) {
            handleAttachFailure(message);
            return;
          } else {
            return;
          }
        }
      }

      if (success) {
        showContent(message);
      }
    }
  };

  private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
      surface = null;
      mMediaPlayer.stop();
      mMediaPlayer.release();
      mMediaPlayer = null;
      return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
  };

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // 根据视屏来播放，视频使用TextureView播放，图片使用PhotoView
    return inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
  }

  /**
   * Instantiates the given subclass through its no-arg constructor and falls back to a plain
   * BasePhotoFragment if that throws; every option travels in the arguments Bundle rather than in
   * fields.
   */
  public static BasePhotoFragment create(Class<? extends BasePhotoFragment> clazz, IMMessage message, Rect bounds, boolean transparent,
      boolean singleFling, boolean isDrag, float touchSensitivity) {
    BasePhotoFragment fragment;
    try {
      fragment = clazz.newInstance();
    } catch (Exception ignored) {
      fragment = new BasePhotoFragment();
    }
    Bundle args = new Bundle();
    args.putSerializable(KEY_PATH, message);
    args.putParcelable(KEY_BOUNDS, bounds);
    args.putBoolean(KEY_IS_TRANS, transparent);
    args.putBoolean(KEY_IS_SINGLE_FLING, singleFling);
    args.putBoolean(KEY_IS_DRAG, isDrag);
    args.putFloat(KEY_SENSITIVITY, touchSensitivity);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Subclasses must call through: this subscribes the status observer, which onDestroy removes,
   * and binds the views that applyArguments uses later in onResume.
   */
  @CallSuper
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    registerObservers(true);
    initViews(view);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the message is re-read and loadMedia runs again, starting a new
    // download if the attachment is still not ready.
    applyArguments();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // When the page stops being visible, its pending download is aborted and a playing video is
    // paused with the play icon shown, just as in onPause.
    if (!isVisibleToUser) {
      // 当前页面被隐藏
      if (downloadFuture != null) {
        downloadFuture.abort();
        downloadFuture = null;
      }

      if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
        mMediaPlayer.pause();
        playButton.setImageResource(R.drawable.jz_click_play_selector);
        playButton.setVisibility(View.VISIBLE);
        status = PAUSE;
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (downloadFuture != null) {
      downloadFuture.abort();
      downloadFuture = null;
    }

    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
      mMediaPlayer.pause();
      playButton.setImageResource(R.drawable.jz_click_play_selector);
      playButton.setVisibility(View.VISIBLE);
      status = PAUSE;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    registerObservers(false);
    // Ends the 100 ms progress loop before the player is released.
    AppUtils.getHandler().removeCallbacks(progressUpdater);
    surface = null;
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
      mMediaPlayer.release();
      mMediaPlayer = null;
    }
  }

  /**
   * The same observer instance is passed for both true and false, which is why messageObserver is
   * kept in a field.
   */
  private void registerObservers(boolean register) {
    NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, register);
  }

  /**
   * Ready means a non-empty local path while the attachment is transferring or transferred; the
   * cast assumes an image message.
   */
  private boolean isImageReady(IMMessage message) {
    return (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.transferring)
        && !TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath());
  }

  /**
   * Same test as isImageReady, but casts the attachment to VideoAttachment, so it is only called
   * for video messages.
   */
  private boolean isVideoReady(IMMessage message) {
    return (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.transferring)
      && !TextUtils.isEmpty(((VideoAttachment) message.getAttachment()).getPath());
  }

  /**
   * Binds views and installs listeners; apart from the single-fling flag, the arguments are
   * applied later by applyArguments.
   */
  private void initViews(View rootView) {
    this.rootView = rootView.findViewById(R.id.rootView);
    this.photoView = rootView.findViewById(R.id.photoView);
    this.photoContainer = rootView.findViewById(R.id.photoView_container);
    this.smoothLayout = rootView.findViewById(R.id.photoView_con);
    this.videoContainer = rootView.findViewById(R.id.videoplayer);
    this.videoPlayer = rootView.findViewById(R.id.video_view);
    this.videoProgress = rootView.findViewById(R.id.pb);
    this.videoLoading = rootView.findViewById(R.id.loading);
    this.imageLoading = rootView.findViewById(R.id.loading_img);
    this.videoPreview = rootView.findViewById(R.id.video_preview);
    this.playButton = rootView.findViewById(R.id.play);
    playButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 状态1时，处于播放状态，需要设置为暂停
        if (status == PLAY) {
          // 切换为暂停
          if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            status = PAUSE;
            playButton.setImageResource(R.drawable.jz_click_play_selector);
            playButton.setVisibility(View.VISIBLE);
          }
        } else if (status == PAUSE) {
          // Resumes only an existing player that is paused; with no player the click changes
          // nothing.
          if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            status = PLAY;
            playButton.setImageResource(R.drawable.jz_click_pause_selector);
            playButton.setVisibility(View.GONE);
          }
        } else if (status == STATE_COMPLETED || status == STATE_IDLE) {
          // Starting from idle or completed rebuilds playback from videoPath; status becomes PLAY
          // at once, although the player only starts later in onPrepared.
          if (!TextUtils.isEmpty(videoPath)) {
            playVideo(videoPath);
            status = PLAY;
            playButton.setImageResource(R.drawable.jz_click_pause_selector);
            playButton.setVisibility(View.GONE);
          }
        }
      }
    });

    videoContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 标注为播放状态，点击后展示暂停按钮
        if (mMediaPlayer != null && mMediaPlayer.isPlaying() && status == PLAY) {
          playButton.setVisibility(View.VISIBLE);
          playButton.setImageResource(R.drawable.jz_click_pause_selector);
          AppUtils.postDelayed(new Runnable() {
            @Override public void run() {
              if (status == PLAY) {
                playButton.setVisibility(View.GONE);
              } else {
                playButton.setVisibility(View.VISIBLE);
              }
            }
          }, 2000L);
        }
      }
    });

    Bundle args = getArguments();
    // With no arguments the flag is false and no tap-to-close listener is installed.
    singleFling = args != null && args.getBoolean(KEY_IS_SINGLE_FLING);
    if (singleFling) {
      this.photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
          // The tap is ignored unless checkMinScale() returns true; otherwise the host activity
          // closes with its animation.
          if (!photoView.checkMinScale()) {
            return;
          }
          ((GPreviewActivity) getActivity()).closeWithAnimation();
        }
      });
    }
    smoothLayout.setAlphaChangeListener(new SmoothLayout.AlphaChangeListener() {
      @Override
      public void onAlphaChange(int alpha) {
        // Maps the layout alpha 0..255 to a fraction of opaque black: alpha 255 gives 0xFF000000,
        // alpha 0 gives a fully transparent background.
        int background = blendColor(alpha / 255f, Color.BLACK);
        BasePhotoFragment.this.rootView.setBackgroundColor(background);
      }
    });
    // Dragging far enough to transform out hides the host's download button and closes it; the
    // host must be a GPreviewActivity or the cast throws.
    smoothLayout.setTransformOutListener(new SmoothLayout.OnTransformOutListener() {
      @Override
      public void onTransformOut() {
        GPreviewActivity activity = (GPreviewActivity) getActivity();
        activity.hideDownloadButton();
        activity.closeWithAnimation();
      }
    });
    smoothLayout.setOnDragListener(new SmoothLayout.DragListener() {
      @Override
      public void onStartDrag() {
        // 开始拖拽的时候，需要记录状态
        // 状态1时，处于播放状态，滑动的时候需要暂停当前播放
        if (status == PLAY && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
          mMediaPlayer.pause();
          playButton.setImageResource(R.drawable.jz_click_play_selector);
          playButton.setVisibility(View.VISIBLE);
          status = PAUSE;
        }
      }

      @Override
      public void onStopDrag() {

      }
    });
  }

  /**
   * The message field is assigned only here, so updateViewsForType and everything after it need
   * arguments carrying a message.
   */
  private void applyArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      singleFling = arguments.getBoolean(KEY_IS_SINGLE_FLING);
      message = (IMMessage) arguments.getSerializable(KEY_PATH);
      smoothLayout.setDrag(arguments.getBoolean(KEY_IS_DRAG), arguments.getFloat(KEY_SENSITIVITY));
      transparent = arguments.getBoolean(KEY_IS_TRANS, false);
    }
    // Opaque mode collapses the thumb rect to the content centre: with a 1080 px wide screen and
    // 1920 px content height, left = right = 540 and top = bottom = 960.
    if (!transparent) {
      this.rootView.setBackgroundColor(Color.BLACK);
      Rect rect = new Rect();
      rect.top = AppUtils.getContentHeight(getActivity())/2;
      rect.left = AppUtils.getScreenWidth()/2;
      rect.bottom = AppUtils.getContentHeight(getActivity())/2;
      rect.right = AppUtils.getScreenWidth()/2;
      smoothLayout.setThumbRect(rect);
    } else {
      // Transparent mode animates from and to the bounds given to create().
      smoothLayout.setThumbRect((Rect) arguments.getParcelable(KEY_BOUNDS));
    }
    updateViewsForType();
  }

  private void updateViewsForType() {
    // 如果是message是图片，使用photoContainer
    if (message.getMsgType() == MsgTypeEnum.image) {
      photoContainer.setVisibility(View.VISIBLE);
      videoContainer.setVisibility(View.GONE);
    } else if(message.getMsgType() == MsgTypeEnum.video) {
      videoContainer.setVisibility(View.VISIBLE);
      photoContainer.setVisibility(View.GONE);
    }
    loadMedia(message);
  }

  /**
   * A ready attachment is shown at once; otherwise the thumbnail is shown and a download starts,
   * and messageObserver shows the content when it finishes. Types other than image and video also
   * fall through to the download.
   */
  private void loadMedia(IMMessage message) {
    if (message.getMsgType() == MsgTypeEnum.image) {
      if (isImageReady(message)) {
        showContent(message);
        return;
      }
    }else if (message.getMsgType() == MsgTypeEnum.video) {
      if (isVideoReady(message)) {
        showContent(message);
        return;
      }
    }

    showThumbnail(message);
    downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
  }

  /**
   * Does nothing when the thumb path is empty; for video it hides the player, progress bar and
   * play button behind the preview and spinner until showContent runs.
   */
  private void showThumbnail(IMMessage message) {
    if (message.getMsgType() == MsgTypeEnum.image) {
      ImageAttachment attachment = (ImageAttachment) message.getAttachment();
      if (attachment != null && !TextUtils.isEmpty(attachment.getThumbPath())) {
        imageLoading.setVisibility(View.VISIBLE);
        GlideApp.with(getContext()).asBitmap().load(attachment.getThumbPath()).into(photoView);
      }
    } else if (message.getMsgType() == MsgTypeEnum.video) {
      VideoAttachment attachment = (VideoAttachment) message.getAttachment();
      if (attachment != null && !TextUtils.isEmpty(attachment.getThumbPath())) {
        videoPreview.setVisibility(View.VISIBLE);
        videoLoading.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
        videoProgress.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        GlideApp.with(this).asBitmap().load(attachment.getThumbPath()).into(videoPreview);
      }
    }
  }

  /**
   * An image loads its full-size file into photoView; a video reveals the player and defers all
   * playback until its TextureView surface becomes available.
   */
  private void showContent(IMMessage message) {
    if (message.getMsgType() == MsgTypeEnum.image) {
      ImageAttachment attachment = (ImageAttachment) message.getAttachment();
      if (attachment != null && !TextUtils.isEmpty(attachment.getPath())) {
        imageLoading.setVisibility(View.GONE);
        imagePath = attachment.getPath();
        GlideApp.with(getContext()).asBitmap().load(attachment.getPath()).into(new SimpleTarget<Bitmap>() {
          @Override public void onResourceReady(@NonNull Bitmap resource,
              @Nullable Transition<? super Bitmap> transition) {
            photoView.setImageBitmap(resource);
          }
        });
      }
    } else if (message.getMsgType() == MsgTypeEnum.video) {
      VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
      if (videoAttachment != null && !TextUtils.isEmpty(videoAttachment.getPath())) {
        videoPlayer.setVisibility(View.VISIBLE);
        videoProgress.setVisibility(View.VISIBLE);
        videoLoading.setVisibility(View.GONE);
        // Each call installs a fresh listener that replaces any earlier one on the TextureView.
        videoPlayer.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
          @Override
          public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
            surface = new Surface(surfaceTexture);
            File file = new File(videoAttachment.getPath());
            if (file.exists()) {
              videoPath = videoAttachment.getPath();
              // On a page that is not visible, the thumbnail and play icon are shown instead of
              // autoplaying; videoPath is already set, so the play button can start it.
              if (!getUserVisibleHint()) {
                videoPreview.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.jz_click_play_selector);
                playButton.setVisibility(View.VISIBLE);
                GlideApp.with(getContext()).asBitmap().load(videoAttachment.getThumbPath()).into(videoPreview);
              } else {
                playVideo(videoAttachment.getPath());
              }
            }
          }

          @Override
          public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning to idle makes the next play click go through playVideo, which creates a
            // new player.
            surface = null;
            if (mMediaPlayer != null) {
              mMediaPlayer.stop();
              mMediaPlayer.release();
              mMediaPlayer = null;
              status = STATE_IDLE;
            }
            return true;
          }

          @Override
          public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

          }

          @Override
          public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

          }
        });
      }
    }
  }

  private void handleAttachFailure(IMMessage message) {
    if (message.getMsgType() == MsgTypeEnum.image) {
    }else if (message.getMsgType() == MsgTypeEnum.video) {
    }
  }

  /**
   * Copies the playing position into videoProgress, whose max onPrepared sets to the duration, so
   * both are in milliseconds.
   */
  private final Runnable progressUpdater = new Runnable() {
    @Override public void run() {
      if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
        videoProgress.setProgress(mMediaPlayer.getCurrentPosition());
      }
      // Reschedules itself every 100 ms. The completion listener and onDestroy remove it.
      AppUtils.getHandler().postDelayed(progressUpdater, 100);
    }
  };

  /**
   * 播放视频
   */
  public void playVideo(final String path) {
    // Controls switch to the playing look before any setup; the player work itself runs in a
    // Runnable passed to AppUtils.post.
    playButton.setVisibility(View.GONE);
    videoPreview.setVisibility(View.GONE);
    playButton.setImageResource(R.drawable.jz_click_pause_selector);
    AppUtils.post(new Runnable() {
      @Override public void run() {

        try {
          File file = new File(path);
          if (!file.exists()) {
            Toast.makeText(getActivity(), "文件路径错误", Toast.LENGTH_SHORT).show();
            return;
          }

          // One player is reused; reset() returns an existing one to its idle state so
          // setDataSource may be called again.
          if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
          } else {
            mMediaPlayer.reset();
          }
          videoProgress.setProgress(0);
          mMediaPlayer.setDataSource(file.getAbsolutePath());
          mMediaPlayer.setSurface(surface);
          mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
          // Playback, the progress maximum and the progress loop all start only after asynchronous
          // preparation finishes.
          mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override public void onPrepared(MediaPlayer mediaPlayer) {
              // 准备好了，直接播放
              status = PLAY;
              mMediaPlayer.start();
              videoProgress.setMax(mMediaPlayer.getDuration());
              AppUtils.getHandler().post(progressUpdater);
            }
          });

          mMediaPlayer.setOnVideoSizeChangedListener(
              new MediaPlayer.OnVideoSizeChangedListener() {

                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                  // Forwards the decoded size to the TextureVideoPlayer view.
                  videoPlayer.setVideoSize(width, height);
                }
              });
          mMediaPlayer.prepareAsync();
          //播放完成回调
          mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Stops the progress loop and marks completion, so the next play click replays through
            // playVideo.
            @Override public void onCompletion(MediaPlayer mediaPlayer) {
              AppUtils.getHandler().removeCallbacks(progressUpdater);
              // 播放完成后需要更新按钮，修改状态
              // 更新按钮状态，显示播放按钮
              playButton.setImageResource(R.drawable.jz_click_play_selector);
              playButton.setVisibility(View.VISIBLE);
              status = STATE_COMPLETED;
            }
          });
        } catch (Exception e) {
          // A failure anywhere in setup, such as setDataSource throwing, falls back to idle with
          // the play icon visible so the user can try again.
          e.printStackTrace();
          status = STATE_IDLE;
          playButton.setImageResource(R.drawable.jz_click_play_selector);
          playButton.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * 按比例设置颜色的透明度
   */
  public static int blendColor(float fraction, int color) {
    // Clamps fraction × 255 to 0..255: fraction 0.5 gives (int) 127.5 = 127, so black becomes
    // 0x7F000000; fraction 1.5 clamps to 255.
    int alpha = Math.min(0xff, Math.max(0, (int) (fraction * 0xff)));
    // Adding instead of OR-ing is sound because the mask clears the top byte before the alpha is
    // placed there.
    return (alpha << 24) + (color & 0xffffff);
  }

  public void setOnExitListener() {
    // Runs the enter transform; when it completes, the background turns opaque black and the host
    // shows its download button.
    smoothLayout.transformIn(new SmoothLayout.OnStatusListener() {
      @Override
      public void onTransformCompleted(SmoothLayout.Status orientation) {
        BasePhotoFragment.this.rootView.setBackgroundColor(Color.BLACK);
        ((GPreviewActivity) getActivity()).showDownloadButton();
      }
    });
  }

  public void addTransformListener(SmoothLayout.OnStatusListener onStatusListener) {
    // Starts the exit transform and reports its progress to the caller's listener.
    smoothLayout.transformOut(onStatusListener);
  }

  public void setBackgroundColorValue(int color) {
    this.rootView.setBackgroundColor(color);
  }

  public IMMessage getMessage() {
    return message;
  }
}
