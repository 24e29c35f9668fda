/*
 * Fills the five view fields of UserMarkerViewBinding from a FrameLayout-rooted tree and binds no
 * data. The static table assigns slots 1 to 5, mapBindings fills a six-slot array with the root in
 * slot 0, and the constructor casts each slot into the parent's parameter order. mDirtyFlags is
 * the only mutable state: invalidateAll sets it to 1, hasPendingBindings tests it, and
 * executeBindings clears it, each under the instance lock.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserMarkerViewBindingImpl extends UserMarkerViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The slots are big 1, top 2, head_img 3, think_img 4 and small 5. That is why mapBindings
    // below is given 6 slots.
    sViewsWithIds.put(tv.everest.codein.R.id.big, 1);
    sViewsWithIds.put(tv.everest.codein.R.id.top, 2);
    sViewsWithIds.put(tv.everest.codein.R.id.head_img, 3);
    sViewsWithIds.put(tv.everest.codein.R.id.think_img, 4);
    sViewsWithIds.put(tv.everest.codein.R.id.small, 5);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public UserMarkerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UserMarkerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts follow the parent's parameter order: big from slot 1, headImg from 3, small from
    // 5, thinkImg from 4 and top from 2.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        );
    // The root is kept privately in mboundView0 and is not exposed through the parent's fields.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, which set all 64 bits, and leaves the flag at 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Asks for executeBindings to run later. This call returns before any binding work is done.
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
    // Always false, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flag here makes hasPendingBindings return false until the next invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
