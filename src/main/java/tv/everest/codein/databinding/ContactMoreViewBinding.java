/*
 * Exposes the ten views of the contact_more_view layout as public final fields: seven text views
 * and three SwitchCompat toggles. It also provides the entry points that create a binding for that
 * layout. The four inflate overloads lead to DataBindingUtil.inflate with the layout id, and the
 * two bind overloads wrap a view that is already inflated. Variants without a component argument
 * use DataBindingUtil's default component. The concrete subclass finds the views and passes them
 * to the constructor, which only stores them.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ContactMoreViewBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView blackList;

  @NonNull
  public final TypefaceTextView block;

  @NonNull
  public final SwitchCompat chanaNotify;

  @NonNull
  public final TypefaceTextView clearHistory;

  @NonNull
  public final TypefaceTextView deleteFr;

  @NonNull
  public final TypefaceTextView editAlias;

  @NonNull
  public final TypefaceTextView finish;

  @NonNull
  public final SwitchCompat msgMute;

  @NonNull
  public final TypefaceTextView report;

  @NonNull
  public final SwitchCompat supNotify;

  /**
   * Parameters come in alphabetical field order. Arguments are positional, so the subclass has to
   * pass its array slots in exactly this order.
   */
  protected ContactMoreViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView blackList, TypefaceTextView block, SwitchCompat chanaNotify, TypefaceTextView clearHistory, TypefaceTextView deleteFr, TypefaceTextView editAlias, TypefaceTextView finish, SwitchCompat msgMute, TypefaceTextView report, SwitchCompat supNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackList = blackList;
    this.block = block;
    this.chanaNotify = chanaNotify;
    this.clearHistory = clearHistory;
    this.deleteFr = deleteFr;
    this.editAlias = editAlias;
    this.finish = finish;
    this.msgMute = msgMute;
    this.report = report;
    this.supNotify = supNotify;
  }

  /**
   * Uses the default component, which may be null if none was set.
   */
  @NonNull
  public static ContactMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation goes through DataBindingUtil so that the matching binding subclass is created and
   * returned along with the views.
   */
  @NonNull
  public static ContactMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContactMoreViewBinding>inflate(inflater, R.layout.contact_more_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContactMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root comes back detached and the caller adds it to a hierarchy.
   */
  @NonNull
  public static ContactMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContactMoreViewBinding>inflate(inflater, R.layout.contact_more_view, null, false, component);
  }

  public static ContactMoreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding class is chosen by layout id, so the view should be the root of a
   * contact_more_view layout.
   */
  public static ContactMoreViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ContactMoreViewBinding)bind(component, view, R.layout.contact_more_view);
  }
}
