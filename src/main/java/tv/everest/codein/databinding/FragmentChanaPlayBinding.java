/*
 * Typed holder for fragment_chana_play, exposing seventeen views as final public fields. They
 * include image and text views, a progress bar, a CircleImageView, an ExoPlayer
 * SimpleExoPlayerView, a plain GLSurfaceView, a SmoothLayout and several container layouts. The
 * protected constructor assigns each argument to the field of the same name. The static inflate
 * and bind overloads obtain instances through DataBindingUtil with the fragment_chana_play layout
 * id, using the default DataBindingComponent when none is passed.
 */
package tv.everest.codein.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.imagepreview.wight.SmoothLayout;
import tv.everest.codein.view.TypefaceTextView;

public abstract class FragmentChanaPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  /**
   * This CircleImageView is the one from the imported uikit package, not the YLCircleImageView
   * used by the camera binding.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TypefaceTextView timeText;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final SmoothLayout smoothLayout;

  /**
   * ExoPlayer's player view. surfaceView below is a separate android.opengl.GLSurfaceView, so the
   * layout holds two distinct rendering views.
   */
  @NonNull
  public final SimpleExoPlayerView playerView;

  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TypefaceTextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceTextView countText;

  /**
   * The parameters are positional and several neighbours share a type; titleText, timeText,
   * nameText and countText are all TypefaceTextView. A caller that swaps two of them still
   * compiles but fills the wrong fields.
   */
  protected FragmentChanaPlayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, CircleImageView avatar, ProgressBar loadingBar,
      TypefaceTextView titleText, ImageView playButton, TypefaceTextView timeText,
      LinearLayout controlLayout, SmoothLayout smoothLayout, SimpleExoPlayerView playerView,
      GLSurfaceView surfaceView, LinearLayout bottomLayout, RelativeLayout topLayout,
      TypefaceTextView nameText, LinearLayout infoLayout, FrameLayout containerLayout,
      ImageView backButton, TypefaceTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.avatar = avatar;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.playButton = playButton;
    this.timeText = timeText;
    this.controlLayout = controlLayout;
    this.smoothLayout = smoothLayout;
    this.playerView = playerView;
    this.surfaceView = surfaceView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.containerLayout = containerLayout;
    this.backButton = backButton;
    this.countText = countText;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: when true the tree is added to root; when false a
   * non-null root only lends layout params.
   */
  @NonNull
  public static FragmentChanaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChanaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class that belongs to the
    // fragment_chana_play layout id.
    return (FragmentChanaPlayBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChanaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout params until it is attached.
   */
  @NonNull
  public static FragmentChanaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaPlayBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_play, null, false, component);
  }

  public static FragmentChanaPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_chana_play tree so the library can match it to this
   * binding type.
   */
  public static FragmentChanaPlayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaPlayBinding)bind(component, view, R.layout.fragment_chana_play);
  }
}
