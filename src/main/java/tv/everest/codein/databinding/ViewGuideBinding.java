/*
 * Gives typed public access to twenty-three views of the view_guide layout: ten container layouts,
 * three arrow ImageViews, nine SGTextView labels and one TypefaceTextView. Eight of the containers
 * are FrameLayouts, guideContainer6 is a RelativeLayout, and the unnumbered guideContainer is a
 * LinearLayout. The constructor stores whatever views a subclass passes in. Every inflate and bind
 * overload ends in DataBindingUtil with R.layout.view_guide, and overloads without a component use
 * DataBindingUtil's default one. The cast on each result relies on DataBindingUtil returning the
 * binding registered for that layout.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.SGTextView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ViewGuideBinding extends ViewDataBinding {
  @NonNull
  public final SGTextView addFriend;

  /**
   * There are only three arrow fields (arrow, arrow4 and arrow5), so the digits in their names are
   * not a running index.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageView arrow5;

  @NonNull
  public final SGTextView clickToContinue;

  @NonNull
  public final SGTextView editThink;

  @NonNull
  public final SGTextView exercise;

  /**
   * guideContainer1 and guideContainer are distinct views of different types. Which inflated view
   * fills each one is decided by the subclass's casts, not by the names.
   */
  @NonNull
  public final FrameLayout guideContainer1;

  @NonNull
  public final LinearLayout guideContainer;

  @NonNull
  public final FrameLayout guideContainer2;

  @NonNull
  public final FrameLayout guideContainer3;

  @NonNull
  public final FrameLayout guideContainer4;

  @NonNull
  public final FrameLayout guideContainer5;

  /**
   * This is the only numbered container typed RelativeLayout. If the layout's view is of another
   * class, the subclass's cast fails.
   */
  @NonNull
  public final RelativeLayout guideContainer6;

  @NonNull
  public final FrameLayout guideContainer7;

  @NonNull
  public final FrameLayout guideContainer8;

  @NonNull
  public final FrameLayout guideContainer9;

  @NonNull
  public final SGTextView main;

  @NonNull
  public final SGTextView msg;

  @NonNull
  public final SGTextView person;

  @NonNull
  public final SGTextView selectOne;

  @NonNull
  public final SGTextView setSupTime;

  /**
   * The only TypefaceTextView here; every other text field is an SGTextView.
   */
  @NonNull
  public final TypefaceTextView skip;

  /**
   * The parameter order differs from the field order. In the fields the arrows follow addFriend,
   * but in the parameters they come after guideContainer9. A subclass must therefore pass its
   * arguments by parameter position.
   */
  protected ViewGuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SGTextView addFriend, SGTextView clickToContinue, SGTextView editThink, SGTextView exercise,
      FrameLayout guideContainer1, LinearLayout guideContainer, FrameLayout guideContainer2,
      FrameLayout guideContainer3, FrameLayout guideContainer4, FrameLayout guideContainer5,
      RelativeLayout guideContainer6, FrameLayout guideContainer7, FrameLayout guideContainer8,
      FrameLayout guideContainer9, ImageView arrow, ImageView arrow4, ImageView arrow5,
      SGTextView main, SGTextView msg, SGTextView person, SGTextView selectOne,
      SGTextView setSupTime, TypefaceTextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.arrow = arrow;
    this.arrow4 = arrow4;
    this.arrow5 = arrow5;
    this.clickToContinue = clickToContinue;
    this.editThink = editThink;
    this.exercise = exercise;
    this.guideContainer1 = guideContainer1;
    this.guideContainer = guideContainer;
    this.guideContainer2 = guideContainer2;
    this.guideContainer3 = guideContainer3;
    this.guideContainer4 = guideContainer4;
    this.guideContainer5 = guideContainer5;
    this.guideContainer6 = guideContainer6;
    this.guideContainer7 = guideContainer7;
    this.guideContainer8 = guideContainer8;
    this.guideContainer9 = guideContainer9;
    this.main = main;
    this.msg = msg;
    this.person = person;
    this.selectOne = selectOne;
    this.setSupTime = setSupTime;
    this.skip = skip;
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return (ViewGuideBinding) DataBindingUtil.inflate(inflater, R.layout.view_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the tree is unattached and gets no container-derived layout
    // params.
    return (ViewGuideBinding) DataBindingUtil.inflate(inflater, R.layout.view_guide, null, false, component);
  }

  public static ViewGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from view_guide instead of creating one.
    return (ViewGuideBinding)bind(component, view, tv.everest.codein.R.layout.view_guide);
  }
}
