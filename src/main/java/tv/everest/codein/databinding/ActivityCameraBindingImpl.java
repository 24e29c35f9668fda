/*
 * Concrete binding for activity_camera. The constructor has mapBindings walk the root view and
 * drop each view whose id is listed in sViewsWithIds into the array slot given there. It then
 * hands those slots to the parent constructor. The layout has no variables or observed fields, so
 * the only state is one dirty-flag word. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

  /**
   * No other layouts are included, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is kept for the root, so the ids take slots 1 to 14. For example, R.id.album goes to
   * slot 9 and becomes albumButton.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.video_preview, 1);
    sViewsWithIds.put(R.id.image_photo, 2);
    sViewsWithIds.put(R.id.top_layout, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.image_flash, 5);
    sViewsWithIds.put(R.id.capture_layout, 6);
    sViewsWithIds.put(R.id.record, 7);
    sViewsWithIds.put(R.id.switch_camera, 8);
    sViewsWithIds.put(R.id.album, 9);
    sViewsWithIds.put(R.id.tip, 10);
    sViewsWithIds.put(R.id.capture_result_layout, 11);
    sViewsWithIds.put(R.id.back_capture, 12);
    sViewsWithIds.put(R.id.send, 13);
    sViewsWithIds.put(R.id.fouce_view, 14);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 15 is the 14 mapped ids plus the root slot. A listed view that is not found
    // under root leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[11]
        , (tv.everest.codein.camera.FoucsView) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (tv.everest.codein.camera.CaptureButton) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (tv.everest.codein.view.TypefaceTextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.VideoView) bindings[1]
        );
    // Slot 0 is the outer RelativeLayout. Its tag is cleared, and setRootTag then stores this
    // binding on root so the binding can be looked up from the view.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones after super() returned. This
    // call replaces it with 1, so a first binding pass is pending.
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
    // invalidate is either consumed here or stays pending. No expressions follow, so nothing is
    // applied to the views.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
