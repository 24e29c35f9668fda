/*
 * Concrete binding for activity_brush_setting with no variables and no expressions. The public
 * constructor maps the view tree into a 17-slot array once, passes the slots to the parent in its
 * parameter order, clears the root's tag and stores this binding on the root. After that, the only
 * state is a single dirty bit, which invalidateAll sets and executeBindings clears without
 * touching any view.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityBrushSettingBindingImpl extends ActivityBrushSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout, and the sixteen id'd views fill slots 1 to 16, so
    // mapBindings is asked for 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.finish, 3);
    sViewsWithIds.put(R.id.sex_boy_container, 4);
    sViewsWithIds.put(R.id.tv_sex_boy, 5);
    sViewsWithIds.put(R.id.iv_sex_boy, 6);
    sViewsWithIds.put(R.id.sex_girl_container, 7);
    sViewsWithIds.put(R.id.tv_sex_girl, 8);
    sViewsWithIds.put(R.id.iv_sex_girl, 9);
    sViewsWithIds.put(R.id.sex_none_container, 10);
    sViewsWithIds.put(R.id.tv_sex_none, 11);
    sViewsWithIds.put(R.id.iv_sex_none, 12);
    sViewsWithIds.put(R.id.select_age, 13);
    sViewsWithIds.put(R.id.age_seekbar, 14);
    sViewsWithIds.put(R.id.select_distance, 15);
    sViewsWithIds.put(R.id.distance_seekbar, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityBrushSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityBrushSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters, not the slots. For example, ageSeekBar is slot
    // 14, backIcon slot 2, and distanceSeekBar slot 16, so reordering either list requires
    // changing the other.
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.rangseekbar.RangeSeekBar) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (tv.everest.codein.view.rangseekbar.RangeSeekBar) bindings[16]
        , (tv.everest.codein.view.TypefaceTextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (tv.everest.codein.view.TypefaceTextView) bindings[13]
        , (tv.everest.codein.view.TypefaceTextView) bindings[15]
        , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[4]
        , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[7]
        , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[1]
        , (tv.everest.codein.view.TypefaceTextView) bindings[5]
        , (tv.everest.codein.view.TypefaceTextView) bindings[8]
        , (tv.everest.codein.view.TypefaceTextView) bindings[11]
        );
    // The root is kept privately because it has no public field, and its tag is cleared once
    // mapping is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial flags with 0x1, so one pass is still pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored and the method returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and reset under the lock; with no expressions, clearing them is all
        // the pass does.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
