/*
 * Concrete binding for the friend-application item. The static table gives each view id a slot,
 * mapBindings fills a 12-slot array from the inflated tree, and the private constructor passes the
 * slots to the abstract base in its parameter order. The class holds no variables or observed
 * fields. invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single
 * dirty bit.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemFriendApplyBindingImpl extends ItemFriendApplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root RelativeLayout, and the ids take slots 1 to 11. For example, R.id.img at
    // slot 3 becomes the avatar field.
    sViewsWithIds.put(R.id.slide_itemView, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.img, 3);
    sViewsWithIds.put(R.id.close, 4);
    sViewsWithIds.put(R.id.add_container, 5);
    sViewsWithIds.put(R.id.add_bg, 6);
    sViewsWithIds.put(R.id.add, 7);
    sViewsWithIds.put(R.id.name, 8);
    sViewsWithIds.put(R.id.hint, 9);
    sViewsWithIds.put(R.id.slide, 10);
    sViewsWithIds.put(R.id.tv_delete, 11);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemFriendApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 equals the root plus the eleven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemFriendApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the base constructor out of numeric order because they follow its parameter
    // order. For example, slot 7 (R.id.add) goes first and slot 11 (R.id.tv_delete) goes last.
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.TypefaceTextView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (tv.everest.codein.view.TypefaceTextView) bindings[9]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
        , (tv.everest.codein.view.TypefaceTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (tv.everest.codein.view.TypefaceTextView) bindings[11]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root has no id in the table, so mapBindings finds it by its tag. The tag is cleared once
    // the reference is held.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so DataBindingUtil can return it for that view later.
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
      // Reports true from construction until the first executeBindings, because the constructor
      // calls invalidateAll.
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
      // The flag is reset under the lock, so hasPendingBindings reports false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
