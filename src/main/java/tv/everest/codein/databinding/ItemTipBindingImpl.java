/*
 * Concrete binding for item_tip. mapBindings fills three slots: the root LinearLayout, time and
 * content. The constructor hands the two text views to the parent and keeps the root in a private
 * field. A single dirty bit records whether a rebind is pending. With no variables declared,
 * executeBindings only takes and clears that bit.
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

public class ItemTipBindingImpl extends ItemTipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time, 1);
    // Slots follow view order, so time is 1 and content is 2; the constructor passes bindings[2]
    // first because the parent expects content before time.
    sViewsWithIds.put(R.id.content, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ItemTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is one root slot plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.TypefaceTextView) bindings[2]
        , (tv.everest.codein.view.TypefaceTextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the root's layout tag once mapping is done; setRootTag then records this binding on
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
        // Any nonzero value counts as pending; the constructor's invalidateAll sets 1, so a fresh
        // binding reports true until executeBindings runs.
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
        // Copy and reset happen in one locked step, so a concurrent invalidateAll is not lost
        // between them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
