/*
 * Concrete binding for the collection item, which also owns two included emoji bindings. Two
 * static tables tell mapBindings where each piece goes in one 18-slot array. sIncludes places a
 * nim_emoji_item_layout binding inside each frame, and sViewsWithIds places the views that have
 * ids. The private constructor passes that array to the base. Invalidation, pending checks, the
 * lifecycle owner and execution are each forwarded to both children, and a change reported by
 * either child sets its own dirty bit.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemGroupCollectionBindingImpl extends ItemGroupCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 18 slots are laid out as follows: 0 is the root, 1 and 2 are the two frames, 3 and 4 are
    // the child bindings, and 5 to 17 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The left frame in slot 1 includes nim_emoji_item_layout, and that child's binding lands in
    // slot 3. The right frame in slot 2 likewise fills slot 4.
    sIncludes.setIncludes(1, 
        new String[] {"nim_emoji_item_layout"},
        new int[] {3},
        new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
    sIncludes.setIncludes(2, 
        new String[] {"nim_emoji_item_layout"},
        new int[] {4},
        new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
    sViewsWithIds = new SparseIntArray();
    // Ids start at 5 because slots 0 to 4 already hold the root, the frames and the included
    // bindings.
    sViewsWithIds.put(R.id.time, 5);
    sViewsWithIds.put(R.id.left_container, 6);
    sViewsWithIds.put(R.id.left_img, 7);
    sViewsWithIds.put(R.id.nick_name_left, 8);
    sViewsWithIds.put(R.id.left, 9);
    sViewsWithIds.put(R.id.collection_tip_left, 10);
    sViewsWithIds.put(R.id.left_status, 11);
    sViewsWithIds.put(R.id.right_container, 12);
    sViewsWithIds.put(R.id.right_img, 13);
    sViewsWithIds.put(R.id.right_status, 14);
    sViewsWithIds.put(R.id.right_status_sending, 15);
    sViewsWithIds.put(R.id.right, 16);
    sViewsWithIds.put(R.id.collection_tip_right, 17);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemGroupCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 matches the IncludedLayouts size and the highest slot, 17, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemGroupCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count, one per child binding. onFieldChange uses ids 0 and 1 for
    // them.
    super(bindingComponent, root, 2
        , (tv.everest.codein.view.TypefaceTextView) bindings[10]
        , (tv.everest.codein.view.TypefaceTextView) bindings[17]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (tv.everest.codein.view.TypefaceTextView) bindings[8]
        , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[3]
        , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ProgressBar) bindings[15]
        , (tv.everest.codein.view.TypefaceTextView) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root and both frames have no entry in sViewsWithIds, so they are located by their tags.
    // Those tags are cleared once the references are held.
    this.leftFrame.setTag(null);
    this.rightFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 sits above the child bits 0x1 and 0x2 and marks a full rebind. The children are
        // invalidated as well, so their own views refresh.
        mDirtyFlags = 0x4L;
    }
    leftEmoji.invalidateAll();
    rightEmoji.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child also counts, so a caller that waits for this binding to settle
    // also waits for the included layouts.
    if (leftEmoji.hasPendingBindings()) {
      return true;
    }
    if (rightEmoji.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layouts observe with the same owner as this binding.
    leftEmoji.setLifecycleOwner(lifecycleOwner);
    rightEmoji.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLeftEmoji((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object, fieldId);
      case 1 :
        return onChangeRightEmoji((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLeftEmoji(tv.everest.codein.databinding.NimEmojiItemLayoutBinding LeftEmoji, int fieldId) {
    switch (fieldId) {
      // 0 stands for any change of the included binding
      case 0: {
        synchronized(this) {
          // Bit 0x1 marks the left child. Returning true tells the base that a rebind is needed.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeRightEmoji(tv.everest.codein.databinding.NimEmojiItemLayoutBinding RightEmoji, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x2 marks the right child, mirroring the left case, where field 0 means any
          // change.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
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
    // After this binding's flags are cleared, each child runs its own pending bindings, left first
    // and then right.
    executeBindingsOn(leftEmoji);
    executeBindingsOn(rightEmoji);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
