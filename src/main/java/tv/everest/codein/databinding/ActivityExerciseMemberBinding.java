/*
 * Exposes the views of activity_exercise_member, a top bar with back button and a scroll view
 * holding an invite row and a member RecyclerView. Static inflate and bindView factories fill in
 * DataBindingUtil's default component when none is given and all use that one layout id. The
 * protected constructor takes each view from the concrete subclass and stores it once, and no
 * bindable variable is declared.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Callers attach their own adapter and click handlers to these fields, since the binding sets no
 * data on them.
 */
public abstract class ActivityExerciseMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * The subclass passes 0 observable slots. The view parameters are taken by position and must
   * match the subclass's casts.
   */
  protected ActivityExerciseMemberBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, LinearLayout inviteLayout,
      RecyclerView memberRecyclerView, ScrollView scrollView, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.inviteLayout = inviteLayout;
    this.memberRecyclerView = memberRecyclerView;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityExerciseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is also
    // added to it.
    return (ActivityExerciseMemberBinding)DataBindingUtil.<ActivityExerciseMemberBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_member, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExerciseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false: the result is detached, and its top view takes no layout parameters
    // from a parent.
    return (ActivityExerciseMemberBinding)DataBindingUtil.<ActivityExerciseMemberBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_member, null, false, bindingComponent);
  }

  public static ActivityExerciseMemberBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExerciseMemberBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from activity_exercise_member; the layout id selects this
    // binding class. The result carries no @NonNull annotation.
    return (ActivityExerciseMemberBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_exercise_member);
  }
}
