/*
 * Abstract binding type for fragment_user_info_preview that exposes three views: backImage,
 * cardStackView and topContainer. A subclass supplies them through the protected constructor,
 * which stores each one in a final public field so callers can reach them without findViewById.
 * The inflate overloads pass this layout to DataBindingUtil, defaulting the component, parent and
 * attach flag when left out. bind defers to ViewDataBinding's static bind using the layout id.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.cardstackview.CardStackView;

public abstract class FragmentUserInfoPreviewBinding extends ViewDataBinding {
  /**
   * Final, so it refers to the same view for the whole life of the binding.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * The arguments are stored as given with no null check. The NonNull marks on the fields hold
   * only if the subclass passes real views.
   */
  protected FragmentUserInfoPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backImage, CardStackView cardStackView, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.cardStackView = cardStackView;
    this.topContainer = topContainer;
  }

  @NonNull
  public static FragmentUserInfoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserInfoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentUserInfoPreviewBinding>inflate(inflater, R.layout.fragment_user_info_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserInfoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates detached from any parent, so attaching the root is the caller's job.
    return DataBindingUtil.<FragmentUserInfoPreviewBinding>inflate(inflater, R.layout.fragment_user_info_preview, null, false, component);
  }

  public static FragmentUserInfoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserInfoPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the library resolving this layout id to a FragmentUserInfoPreviewBinding
    // subclass; any other type throws ClassCastException.
    return (FragmentUserInfoPreviewBinding)bind(component, view, R.layout.fragment_user_info_preview);
  }
}
