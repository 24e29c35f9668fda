/*
 * Concrete binding that finds the login progress views by id and tracks whether a rebind is
 * pending. The constructor maps the view tree once, then marks the binding dirty and asks for a
 * rebind. The layout binds no variables or expressions, so executeBindings only clears the dirty
 * flag.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginTopProgressBindingImpl extends LoginTopProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
    // the array size of 5 is the root plus these four ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(tv.everest.codein.R.id.pb1, 1);
    sViewsWithIds.put(tv.everest.codein.R.id.pb2, 2);
    sViewsWithIds.put(tv.everest.codein.R.id.pb3, 3);
    sViewsWithIds.put(tv.everest.codein.R.id.pb4, 4);
  }

  private long mDirtyFlags = -1L;
  public LoginTopProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LoginTopProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the marker tag that identified the root during mapping, then stores this binding as
    // the root's tag so it can be looked up from the view.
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
