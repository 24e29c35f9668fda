/*
 * Gives typed access to five text views of the chana_share_view layout and provides the entry
 * points that create a binding for it. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout id; the shorter overloads fill in the default binding component. bind wraps a view
 * that has already been inflated. The concrete subclass finds the views and supplies them through
 * the protected constructor, which only stores them.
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

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ChanaShareViewBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView label;

  @NonNull
  public final TypefaceTextView optionFive;

  @NonNull
  public final TypefaceTextView optionFour;

  @NonNull
  public final TypefaceTextView optionOne;

  @NonNull
  public final TypefaceTextView optionTwo;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed fields; the
   * subclass passes 0.
   */
  protected ChanaShareViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView label, TypefaceTextView optionFive, TypefaceTextView optionFour, TypefaceTextView optionOne, TypefaceTextView optionTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.optionFive = optionFive;
    this.optionFour = optionFour;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
  }

  /**
   * Uses the component registered through DataBindingUtil.setDefaultComponent, which is null if
   * none was set.
   */
  @NonNull
  public static ChanaShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChanaShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ChanaShareViewBinding>inflate(inflater, R.layout.chana_share_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChanaShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ChanaShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ChanaShareViewBinding>inflate(inflater, R.layout.chana_share_view, null, false, component);
  }

  public static ChanaShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id, not the view, decides which binding class is created. The view should therefore
   * be the root of a chana_share_view layout for the cast to hold.
   */
  public static ChanaShareViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ChanaShareViewBinding)bind(component, view, R.layout.chana_share_view);
  }
}
