/*
 * Concrete binding for activity_chana_edit. The constructor has mapBindings place each view listed
 * in sViewsWithIds into its array slot, then hands the slots to the parent constructor in field
 * order. The layout has no variables or observed fields, so the only state is one dirty-flag word.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityChanaEditBindingImpl extends ActivityChanaEditBinding {

  /**
   * No other layouts are included, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is kept for the root, so the ids take slots 1 to 20. For example, R.id.root goes to
   * slot 3 and becomes the public rootLayout, not rootFrame.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.preview, 2);
    sViewsWithIds.put(R.id.root, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.edit_container, 5);
    sViewsWithIds.put(R.id.edit, 6);
    sViewsWithIds.put(R.id.paste, 7);
    sViewsWithIds.put(R.id.audio, 8);
    sViewsWithIds.put(R.id.download, 9);
    sViewsWithIds.put(R.id.send, 10);
    sViewsWithIds.put(R.id.add_tv_container, 11);
    sViewsWithIds.put(R.id.gra, 12);
    sViewsWithIds.put(R.id.bg, 13);
    sViewsWithIds.put(R.id.finish, 14);
    sViewsWithIds.put(R.id.input_container, 15);
    sViewsWithIds.put(R.id.select_color, 16);
    sViewsWithIds.put(R.id.tv_colors, 17);
    sViewsWithIds.put(R.id.delete_container, 18);
    sViewsWithIds.put(R.id.iv_delete, 19);
    sViewsWithIds.put(R.id.tv_delete, 20);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootFrame;

  public ActivityChanaEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 21 is the 20 mapped ids plus the root slot. A listed view that is not found
    // leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityChanaEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[11]
        , (tv.everest.codein.view.ScaleImageButton) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (tv.everest.codein.view.ScaleImageButton) bindings[13]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[18]
        , (tv.everest.codein.view.ScaleImageButton) bindings[9]
        , (tv.everest.codein.view.ScaleImageButton) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (tv.everest.codein.view.TypefaceTextView) bindings[14]
        , (tv.everest.codein.view.ScaleImageButton) bindings[12]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[19]
        , (tv.everest.codein.view.ScaleImageButton) bindings[7]
        , (android.opengl.GLSurfaceView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[16]
        , (tv.everest.codein.view.ScaleButton) bindings[10]
        , (android.widget.LinearLayout) bindings[17]
        , (tv.everest.codein.view.TypefaceTextView) bindings[20]
        );
    // The root's tag is cleared, then setRootTag stores this binding on root so the binding can be
    // looked up from the view.
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones after super() returned. This
    // call replaces it with 1, so a first pass is pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, because nothing else can be marked dirty.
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
    // Returns true for every id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no fields are observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and reset under the same lock that invalidateAll uses. So a concurrent
    // invalidate is either consumed here or stays pending. No expressions follow, so no view is
    // changed.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
