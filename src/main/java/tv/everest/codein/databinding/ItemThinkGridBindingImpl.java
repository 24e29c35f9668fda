/*
 * Concrete binding for item_think_grid. It maps the inflated tree into two slots, casts them into
 * the parent's fields and tracks a single dirty bit. The layout declares no variables or observed
 * fields, so setVariable, onFieldChange and executeBindings have nothing to bind. The dirty bit
 * only decides what hasPendingBindings reports.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemThinkGridBindingImpl extends ItemThinkGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root view; the ImageView with id img lands in slot 1, which the constructor
    // casts to img.
    sViewsWithIds.put(R.id.img, 1);
  }

  public ItemThinkGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the slot count: one root slot plus one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemThinkGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.luck.picture.lib.widget.SquareRelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the layout tag on the root, which here is squareLayout itself; setRootTag then
    // records this binding on root so a later bind of the same view can find it.
    this.squareLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; from here hasPendingBindings returns true until executeBindings
        // resets the flags to 0.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy and reset happen together under the lock, so a concurrent invalidateAll either
        // lands before the reset or sets the bit again after it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
