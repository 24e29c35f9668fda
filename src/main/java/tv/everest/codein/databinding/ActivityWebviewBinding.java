/*
 * Holds the typed views of the activity_webview layout, namely the header, a progress bar and a
 * WebView, along with one bindable variable holding the WebviewActivity. The static inflate and
 * bindView methods reach DataBindingUtil with R.layout.activity_webview, using the default
 * component when none is given. A concrete subclass supplies the views through the protected
 * constructor and implements setWebviewActivity. getWebviewActivity reads back whatever was last
 * stored.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.ui.activity.WebviewActivity;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebviewActivity mWebviewActivity;

  /**
   * Views must be passed in this order; the local field count goes to the base class to size its
   * listener slots.
   */
  protected ActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ProgressBar progressBar,
      TypefaceTextView titleText, RelativeLayout topLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  /**
   * Implemented by the subclass, which stores the value in mWebviewActivity.
   */
  public abstract void setWebviewActivity(@Nullable WebviewActivity webviewActivity);

  @Nullable
  public WebviewActivity getWebviewActivity() {
    // Returns null until setWebviewActivity or a matching setVariable call stores an activity.
    return mWebviewActivity;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and gains no child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil mapping R.layout.activity_webview to a subclass of this
    // type.
    return (ActivityWebviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the returned root is attached by the caller.
    return (ActivityWebviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_webview, null, false, bindingComponent);
  }

  public static ActivityWebviewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebviewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Valid only on the root of an activity_webview tree, because bind selects the binding by this
    // layout id.
    return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
  }
}
