/*
 * Exposes the eight views of the contact_view layout as public final fields: a CircleImageView
 * avatar and seven text views. It also provides static factories that create the binding. Every
 * inflate overload ends in DataBindingUtil.inflate with that layout id, and bind wraps a view that
 * is already inflated. Overloads without a component use DataBindingUtil's default. The subclass
 * finds each view and passes it to the protected constructor, which only stores it.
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

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ContactViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TypefaceTextView finish;

  @NonNull
  public final TypefaceTextView introducedTo;

  @NonNull
  public final TypefaceTextView more;

  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final TypefaceTextView toUserCenter;

  @NonNull
  public final TypefaceTextView videoCall;

  @NonNull
  public final TypefaceTextView voiceCall;

  /**
   * Views arrive in alphabetical field order, starting with avatarImage, and the subclass maps its
   * array slots to match.
   */
  protected ContactViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, TypefaceTextView finish, TypefaceTextView introducedTo, TypefaceTextView more, TypefaceTextView name, TypefaceTextView toUserCenter, TypefaceTextView videoCall, TypefaceTextView voiceCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.finish = finish;
    this.introducedTo = introducedTo;
    this.more = more;
    this.name = name;
    this.toUserCenter = toUserCenter;
    this.videoCall = videoCall;
    this.voiceCall = voiceCall;
  }

  /**
   * attachToRoot decides whether the new view is added to root. When root is given, it also
   * supplies layout parameters.
   */
  @NonNull
  public static ContactViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContactViewBinding>inflate(inflater, R.layout.contact_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned view is detached and gets no layout parameters from a
   * parent until it is added to one.
   */
  @NonNull
  public static ContactViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContactViewBinding>inflate(inflater, R.layout.contact_view, null, false, component);
  }

  /**
   * Uses the default component, which may be null if none was set.
   */
  public static ContactViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id, not the view, picks the binding class, so the view should be the root of a
   * contact_view layout.
   */
  public static ContactViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ContactViewBinding)bind(component, view, R.layout.contact_view);
  }
}
