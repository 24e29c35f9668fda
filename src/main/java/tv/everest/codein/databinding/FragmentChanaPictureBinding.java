/*
 * Typed holder for fragment_chana_picture, exposing a RecyclerView and a TypefaceTextView as final
 * fields. The LinearLayout root is not exposed here; FragmentChanaPictureBindingImpl keeps it
 * privately. Every static inflate and bind overload ends in DataBindingUtil with the
 * fragment_chana_picture layout id, using the default DataBindingComponent when none is given. The
 * concrete subclass hands both views to the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class FragmentChanaPictureBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TypefaceTextView showText;

  /**
   * Arguments come in the order recycler, then showText. The subclass fills them by casting slots
   * 2 and 1 of its binding array.
   */
  protected FragmentChanaPictureBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TypefaceTextView showText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.showText = showText;
  }

  @NonNull
  public static FragmentChanaPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id selects FragmentChanaPictureBindingImpl.
   */
  @NonNull
  public static FragmentChanaPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentChanaPictureBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_picture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChanaPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentChanaPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaPictureBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_picture, null, false, component);
  }

  public static FragmentChanaPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_chana_picture tree for the library to match it to this
   * type.
   */
  public static FragmentChanaPictureBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaPictureBinding)bind(component, view, R.layout.fragment_chana_picture);
  }
}
