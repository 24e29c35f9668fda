/*
 * Fills the three view fields of UserCenterIndicatorBinding from a tree rooted in a FrameLayout,
 * and keeps only a dirty flag because nothing is bound to data. One mapBindings walk builds a
 * four-slot array, and the constructor casts the slots into the parent's fields. After that,
 * invalidateAll, hasPendingBindings and executeBindings set, test and clear mDirtyFlags under the
 * instance lock.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserCenterIndicatorBindingImpl extends UserCenterIndicatorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These slot numbers decide the casts below: bt is slot 1, circle is 2 and chana is 3. Slot 0
    // is the root, so the array needs 4 slots.
    sViewsWithIds.put(tv.everest.codein.R.id.bt, 1);
    sViewsWithIds.put(tv.everest.codein.R.id.circle, 2);
    sViewsWithIds.put(tv.everest.codein.R.id.chana, 3);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public UserCenterIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UserCenterIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // chana (slot 3) is passed before circle (slot 2) because the arguments follow the parent's
    // parameter order.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (tv.everest.codein.view.TypefaceTextView) bindings[3]
        , (tv.everest.codein.view.TypefaceTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 rather than all ones is enough, because hasPendingBindings only tests for
      // non-zero.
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
    // Returning false means that no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and reset happen in one locked block so a concurrent invalidateAll is not lost.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
