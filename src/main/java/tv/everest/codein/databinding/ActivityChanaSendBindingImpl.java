/*
 * Concrete binding for activity_chana_send: it resolves the layout into six view slots, passes
 * four of them to the base class and keeps slots 0 and 1 privately. With no variables, rebinding
 * only clears the dirty flag.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityChanaSendBindingImpl extends ActivityChanaSendBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 5 belong to the id views; slots 0 and 1 are not listed here and are read by index
   * in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.recyc, 5);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final LinearLayout contentLayout;

  /**
   * Starts at -1, all bits set, so a pending rebind is reported even before invalidateAll narrows
   * it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityChanaSendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityChanaSendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    // Clears the tag the view carried in the layout once it has been matched to its slot.
    this.rootFrame.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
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
      // Returns true for any id and stores nothing; this binding has no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock so hasPendingBindings turns false; no view is
    // updated.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
