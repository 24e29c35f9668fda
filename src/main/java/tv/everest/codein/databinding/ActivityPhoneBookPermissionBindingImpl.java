/*
 * Concrete binding for activity_phone_book_permission. It finds the layout's views once through
 * mapBindings and hands them to the abstract parent, but it binds no data. The constructor marks
 * the binding dirty through invalidateAll. executeBindings later takes that flag under the
 * instance lock and resets it, without touching any view.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityPhoneBookPermissionBindingImpl extends ActivityPhoneBookPermissionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 0 of the bindings array is the root, so the six ids fill slots 1 to 6 and mapBindings
    // is asked for 7 slots. The private constructor reads each slot back by the same index; for
    // example, R.id.next in slot 6 becomes nextButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_friend, 1);
    sViewsWithIds.put(R.id.invite, 2);
    sViewsWithIds.put(R.id.sync_phone_book_container, 3);
    sViewsWithIds.put(R.id.sync_phone_book, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.next, 6);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public ActivityPhoneBookPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityPhoneBookPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.TypefaceTextView) bindings[2]
        , (tv.everest.codein.view.ScaleButton) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (tv.everest.codein.view.ScaleButton) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. The all-ones field initializer has already run after the
        // super call, so this leaves exactly 0x1L, which hasPendingBindings reports as pending
        // until executeBindings sets it to zero.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
