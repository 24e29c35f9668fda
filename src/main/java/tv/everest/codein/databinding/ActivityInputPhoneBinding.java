/*
 * Declares the typed view fields and the presenter slot for the phone input layout, and static
 * factories that build its binding. The inflate overloads that take no component pass
 * DataBindingUtil's default component to the ones that inflate activity_input_phone. bind checks
 * the root tag before it builds the implementation class directly. The included title bar is
 * exposed as its own OutNavBinding and registered as contained, so the subclass can forward
 * invalidation and lifecycle to it.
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
import tv.everest.codein.presenter.InputPhonePresenter;

public abstract class ActivityInputPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView protocolTextView;

  @NonNull
  public final OutNavBinding title;

  @Bindable
  protected InputPhonePresenter mPresenter;

  protected ActivityInputPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView nextButton, EditText phoneEdit, TextView protocolTextView, OutNavBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.phoneEdit = phoneEdit;
    this.protocolTextView = protocolTextView;
    this.title = title;
    // Makes the title binding send its rebind requests to this binding, so the screen and its
    // title bar rebind together.
    setContainedBinding(this.title);
  }

  /**
   * The subclass supplies the storage; getPresenter reads the protected field back.
   */
  public abstract void setPresenter(@Nullable InputPhonePresenter presenter);

  @Nullable
  public InputPhonePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityInputPhoneBinding>inflate(inflater, R.layout.activity_input_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return DataBindingUtil.<ActivityInputPhoneBinding>inflate(inflater, R.layout.activity_input_phone, null, false, component);
  }

  public static ActivityInputPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ActivityInputPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only the root of this layout carries this tag. A view from any other layout fails here, and
    // so does a view with no tag, whose message ends in "null".
    if (!"layout/activity_input_phone_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityInputPhoneBindingImpl(component, view);
  }
}
