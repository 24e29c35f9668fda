/*
 * Concrete binding for my_indicator that resolves all twenty named views in one pass over the
 * tree. It keeps the root LinearLayout in a private field, because the base class has no field for
 * it. After wiring, it marks itself dirty and requests a rebind. Nothing in the layout is bound to
 * data, so that rebind only clears the dirty flag.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MyIndicatorBindingImpl extends MyIndicatorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot from 1 to 20, and mapBindings is asked for 21 slots so slot 0 can
    // hold the root. Adding an id here means raising that count and passing the new slot to the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(tv.everest.codein.R.id.locate, 1);
    sViewsWithIds.put(tv.everest.codein.R.id.main_container, 2);
    sViewsWithIds.put(tv.everest.codein.R.id.my_status_container, 3);
    sViewsWithIds.put(tv.everest.codein.R.id.pb_my_status, 4);
    sViewsWithIds.put(tv.everest.codein.R.id.iv_my_status, 5);
    sViewsWithIds.put(tv.everest.codein.R.id.main_img, 6);
    sViewsWithIds.put(tv.everest.codein.R.id.nim_container, 7);
    sViewsWithIds.put(tv.everest.codein.R.id.nim_icon_container, 8);
    sViewsWithIds.put(tv.everest.codein.R.id.nim_img, 9);
    sViewsWithIds.put(tv.everest.codein.R.id.nim_unread_tip, 10);
    sViewsWithIds.put(tv.everest.codein.R.id.nim_show_container, 11);
    sViewsWithIds.put(tv.everest.codein.R.id.nim_tv, 12);
    sViewsWithIds.put(tv.everest.codein.R.id.nim_iv, 13);
    sViewsWithIds.put(tv.everest.codein.R.id.exercise_container, 14);
    sViewsWithIds.put(tv.everest.codein.R.id.exercise_icon_container, 15);
    sViewsWithIds.put(tv.everest.codein.R.id.exercise_img, 16);
    sViewsWithIds.put(tv.everest.codein.R.id.exercise_show_container, 17);
    sViewsWithIds.put(tv.everest.codein.R.id.exercise_tv, 18);
    sViewsWithIds.put(tv.everest.codein.R.id.exercise_iv, 19);
    sViewsWithIds.put(tv.everest.codein.R.id.up, 20);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public MyIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private MyIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order, which differs from id order. For example,
    // R.id.exercise_iv is slot 19 and becomes exerciseIcon, while R.id.nim_unread_tip is slot 10
    // and becomes nimUnreadTip. The local field count of 0 means no observable objects are
    // tracked.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[19]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[13]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[10]
        , (tv.everest.codein.view.CircleTextProgressbar) bindings[4]
        , (android.widget.FrameLayout) bindings[20]
        );
    // The root comes from slot 0; its marker tag is cleared before this binding is stored as the
    // root tag.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit used, so 0x1 marks one pending pass. The initial -1 sets
        // every bit, which hasPendingBindings also reads as pending.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
