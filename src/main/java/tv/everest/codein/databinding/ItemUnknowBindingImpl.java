/*
 * Concrete binding for item_unknow. mapBindings walks the inflated tree into eleven slots. The
 * private constructor casts ten of them into the parent's fields and keeps slot 0 as the
 * LinearLayout root. A single dirty bit tracks pending rebinds. No variables or observables are
 * declared, so setVariable stores nothing, onFieldChange returns false, and executeBindings only
 * clears the bit.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemUnknowBindingImpl extends ItemUnknowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time, 1);
    sViewsWithIds.put(R.id.left_container, 2);
    sViewsWithIds.put(R.id.left_img, 3);
    sViewsWithIds.put(R.id.nick_name_left, 4);
    sViewsWithIds.put(R.id.tv_container_left, 5);
    sViewsWithIds.put(R.id.left_msg, 6);
    sViewsWithIds.put(R.id.right_container, 7);
    sViewsWithIds.put(R.id.right_img, 8);
    sViewsWithIds.put(R.id.tv_container_right, 9);
    // Ids are numbered 1 to 10 in layout order, with slot 0 left for the root; for example,
    // left_msg is slot 6 and becomes the leftMsg argument.
    sViewsWithIds.put(R.id.right_msg, 10);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ItemUnknowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the ten mapped ids plus root slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemUnknowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical order, so slots are picked out of sequence:
    // leftContainer comes from slot 2, time from slot 1 and tvContainerRight from slot 9.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
        , (tv.everest.codein.view.TypefaceTextView) bindings[6]
        , (tv.everest.codein.view.TypefaceTextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[8]
        , (tv.everest.codein.view.TypefaceTextView) bindings[10]
        , (tv.everest.codein.view.TypefaceTextView) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping; setRootTag then stores this binding on root, and
    // invalidateAll marks it dirty so the first rebind runs.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks the binding dirty; requestRebind then schedules executeBindings.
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
    // No local fields are observed, so there are no cases and no change is ever reported.
    switch (localFieldId) {
    }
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
