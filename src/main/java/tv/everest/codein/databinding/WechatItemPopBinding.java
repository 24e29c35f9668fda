/*
 * Declares the abstract binding for the wechat_item_pop layout, which holds a TextView and the
 * ICShadowLayout root and offers static factories. The inflate overloads inflate that layout
 * through DataBindingUtil and cast the result. The bind overloads wrap a view that is already
 * inflated. Overloads without a component use DataBindingUtil's default component.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.ICShadowLayout;

public abstract class WechatItemPopBinding extends ViewDataBinding {
  /**
   * The text view mapped from R.id.content.
   */
  @NonNull
  public final TextView content;

  /**
   * The layout's root view; WechatItemPopBindingImpl passes the root slot here.
   */
  @NonNull
  public final ICShadowLayout shadowLayout;

  /**
   * Only subclasses call this, passing views already found in the inflated hierarchy;
   * _localFieldCount is the number of observed fields, which WechatItemPopBindingImpl sets to
   * zero.
   */
  protected WechatItemPopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView content, ICShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  public static WechatItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WechatItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return (WechatItemPopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.wechat_item_pop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WechatItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WechatItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (WechatItemPopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.wechat_item_pop, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must have been inflated from wechat_item_pop.
   */
  public static WechatItemPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WechatItemPopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls ViewDataBinding's static bind with the layout id to obtain the binding for view.
    return (WechatItemPopBinding)bind(bindingComponent, view, R.layout.wechat_item_pop);
  }
}
