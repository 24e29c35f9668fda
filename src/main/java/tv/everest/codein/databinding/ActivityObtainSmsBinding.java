/*
 * Declares the typed views and the presenter slot for the SMS code layout, with factories that
 * inflate activity_obtain_sms or bind an existing view. Overloads without a component use
 * DataBindingUtil's default component. The tag-checking bind builds the implementation class
 * directly. The title bar comes from an included layout; it is kept as an OutNavBinding and
 * registered as a contained binding in the constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.presenter.ObtainSmsPresenter;

public abstract class ActivityObtainSmsBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final OutNavBinding title;

  @Bindable
  protected ObtainSmsPresenter mPresenter;

  protected ActivityObtainSmsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText codeEdit, TextView phoneText, TextView resendButton, OutNavBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.phoneText = phoneText;
    this.resendButton = resendButton;
    this.title = title;
    // Links the included title binding to this one, so a rebind request from the title reaches
    // this binding.
    setContainedBinding(this.title);
  }

  /**
   * Implemented by the subclass; the value can be read back through getPresenter.
   */
  public abstract void setPresenter(@Nullable ObtainSmsPresenter presenter);

  @Nullable
  public ObtainSmsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityObtainSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityObtainSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot behave as in LayoutInflater: true adds the tree to root, false uses
    // root only for layout parameters.
    return DataBindingUtil.<ActivityObtainSmsBinding>inflate(inflater, R.layout.activity_obtain_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityObtainSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityObtainSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent means the root view gets its layout parameters only when a caller adds it to a
    // container.
    return DataBindingUtil.<ActivityObtainSmsBinding>inflate(inflater, R.layout.activity_obtain_sms, null, false, component);
  }

  public static ActivityObtainSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ActivityObtainSmsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The expected tag marks the root of this layout. A view with a different tag or no tag
    // throws, and the message shows the tag it found, for example "view tag isn't correct on
    // view:null".
    if (!"layout/activity_obtain_sms_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityObtainSmsBindingImpl(component, view);
  }
}
