/*
 * Builds the marker info window binding by locating its views by id and casting each to its
 * declared type. There are no variables or observed fields, so the dirty flag is the only state.
 * invalidateAll sets it, hasPendingBindings checks it, and executeBindings resets it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MarkerInfoWindowBindingImpl extends MarkerInfoWindowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(tv.everest.codein.R.id.notify, 1);
    sViewsWithIds.put(tv.everest.codein.R.id.shot, 2);
    sViewsWithIds.put(tv.everest.codein.R.id.time, 3);
    sViewsWithIds.put(tv.everest.codein.R.id.loading, 4);
  }

  private long mDirtyFlags = -1L;
  public MarkerInfoWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 5-slot array: slot 0 holds the tagged root and slots 1 to 4 hold the
    // views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MarkerInfoWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, loadingProgress
    // takes slot 4 from R.id.loading, and notifyImage takes slot 1 from R.id.notify. A view of a
    // different type under one of these ids makes the cast throw here.
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.MapBubbleFramLayout) bindings[0]
        , (tv.everest.codein.view.SimpleArcProgress) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (tv.everest.codein.view.TypefaceTextView) bindings[3]
        );
    this.bubbleLayout.setTag(null);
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
