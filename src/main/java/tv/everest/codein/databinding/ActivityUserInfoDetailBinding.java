/*
 * Exposes typed references to the views of the activity_user_info_detail layout, along with two
 * bindable variables: a UserInfo and a Boolean named Bg. Callers get an instance from one of the
 * static inflate methods, which inflate the layout through DataBindingUtil, or from bind on a view
 * already inflated from that layout. Because the class is abstract, DataBindingUtil returns a
 * concrete subclass, and that subclass fills every view field through the protected constructor.
 * The subclass also implements the abstract setters, while the getters only read the stored
 * fields. The view fields are final, so each keeps pointing at the same view for the binding's
 * whole life.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zhy.view.flowlayout.TagFlowLayout;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.view.HeadZoomScrollView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityUserInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView textView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TypefaceTextView textView2;

  @NonNull
  public final TypefaceTextView textView3;

  @NonNull
  public final TagFlowLayout tagFlowLayout1;

  @NonNull
  public final TagFlowLayout tagFlowLayout2;

  @NonNull
  public final TagFlowLayout tagFlowLayout3;

  @NonNull
  public final TagFlowLayout tagFlowLayout4;

  @NonNull
  public final TagFlowLayout tagFlowLayout5;

  @NonNull
  public final TagFlowLayout tagFlowLayout6;

  @NonNull
  public final TagFlowLayout tagFlowLayout7;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HeadZoomScrollView headZoomScrollView;

  @NonNull
  public final TypefaceTextView textView4;

  @NonNull
  public final TypefaceTextView textView5;

  @NonNull
  public final TypefaceTextView textView6;

  @NonNull
  public final TypefaceTextView textView7;

  @NonNull
  public final TypefaceTextView textView8;

  @NonNull
  public final TypefaceTextView textView9;

  @NonNull
  public final TypefaceTextView textView10;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Holds the UserInfo variable. It stays null until the subclass's setUserInfo stores a value,
   * and getUserInfo returns it unchanged.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * Boxed so it can be null, which is what getBg returns before setBg has stored anything.
   */
  @Bindable
  protected Boolean mBg;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores each
   * view. Many neighbouring parameters share a type, so a swapped argument would still compile but
   * would bind the wrong view to a field.
   */
  protected ActivityUserInfoDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView textView1, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      TypefaceTextView textView2, TypefaceTextView textView3, TagFlowLayout tagFlowLayout1,
      TagFlowLayout tagFlowLayout2, TagFlowLayout tagFlowLayout3, TagFlowLayout tagFlowLayout4,
      TagFlowLayout tagFlowLayout5, TagFlowLayout tagFlowLayout6, TagFlowLayout tagFlowLayout7,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, LinearLayout linearLayout,
      FrameLayout frameLayout, HeadZoomScrollView headZoomScrollView, TypefaceTextView textView4,
      TypefaceTextView textView5, TypefaceTextView textView6, TypefaceTextView textView7,
      TypefaceTextView textView8, TypefaceTextView textView9, TypefaceTextView textView10, ViewPager viewPager,
      FrameLayout frameLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tagFlowLayout1 = tagFlowLayout1;
    this.tagFlowLayout2 = tagFlowLayout2;
    this.tagFlowLayout3 = tagFlowLayout3;
    this.tagFlowLayout4 = tagFlowLayout4;
    this.tagFlowLayout5 = tagFlowLayout5;
    this.tagFlowLayout6 = tagFlowLayout6;
    this.tagFlowLayout7 = tagFlowLayout7;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.headZoomScrollView = headZoomScrollView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.viewPager = viewPager;
    this.frameLayout2 = frameLayout2;
  }

  /**
   * Declared abstract, so the subclass decides how the value is stored and when the bound views
   * are refreshed.
   */
  public abstract void setUserInfo(@Nullable UserInfo UserInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  /**
   * Also abstract: storing the value and updating the layout happen in the subclass, not here.
   */
  public abstract void setBg(@Nullable Boolean Bg);

  @Nullable
  public Boolean getBg() {
    return mBg;
  }

  /**
   * Delegates to the four-argument form with the default component, so any adapters registered as
   * the default apply.
   */
  @NonNull
  public static ActivityUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding registered for this layout id.
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return (ActivityUserInfoDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info_detail, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component to the parentless form below.
   */
  @NonNull
  public static ActivityUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false means the root view gets no layout params from a parent and
    // is not attached, so the caller must add it to a hierarchy.
    return (ActivityUserInfoDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component instead of inflating
   * again.
   */
  public static ActivityUserInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passes the layout id so the binding built for this layout is the one created, then casts it
    // to this type.
    return (ActivityUserInfoDetailBinding)bind(component, view, tv.everest.codein.R.layout.activity_user_info_detail);
  }
}
