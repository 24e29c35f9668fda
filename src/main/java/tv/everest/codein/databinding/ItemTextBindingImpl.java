/*
 * Binds the item_text layout, which has no variables of its own but includes nim_emoji_item_layout
 * twice. Construction maps the root, the two emoji holders, the two included bindings and eleven
 * views with ids into a 16-slot array; the two included bindings are the observed local fields 0
 * and 1. Dirty bit 0x1 or 0x2 records a change in the first or second included binding, and 0x4
 * records a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to both included bindings.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.emoji.widget.ExpressionTextView;
import tv.everest.codein.view.TypefaceTextView;

public class ItemTextBindingImpl extends ItemTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // Slot 1 (leftEmojiHolder) includes the layout whose binding goes to slot 3, and slot 2
    // (rightEmojiHolder) includes the one at slot 4. The holders have no entry in sViewsWithIds,
    // so mapping finds them by tag.
    sIncludes.setIncludes(2, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {4},
            new int[] {R.layout.nim_emoji_item_layout});
    sIncludes.setIncludes(1, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {3},
            new int[] {R.layout.nim_emoji_item_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time, 5);
    sViewsWithIds.put(R.id.left_container, 6);
    sViewsWithIds.put(R.id.left_img, 7);
    sViewsWithIds.put(R.id.nick_name_left, 8);
    sViewsWithIds.put(R.id.left_msg, 9);
    sViewsWithIds.put(R.id.left_status, 10);
    sViewsWithIds.put(R.id.right_container, 11);
    sViewsWithIds.put(R.id.right_img, 12);
    sViewsWithIds.put(R.id.right_status, 13);
    sViewsWithIds.put(R.id.right_status_sending, 14);
    sViewsWithIds.put(R.id.right_msg, 15);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves one observed field per included binding, matching the two
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[6]
        , (CircleImageView) bindings[7]
        , (ExpressionTextView) bindings[9]
        , (ImageView) bindings[10]
        , (TypefaceTextView) bindings[8]
        , (NimEmojiItemLayoutBinding) bindings[3]
        , (NimEmojiItemLayoutBinding) bindings[4]
        , (RelativeLayout) bindings[11]
        , (CircleImageView) bindings[12]
        , (ExpressionTextView) bindings[15]
        , (ImageView) bindings[13]
        , (ProgressBar) bindings[14]
        , (TypefaceTextView) bindings[5]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both holders were located through tags set for mapping, so those tags are cleared just like
    // the root's.
    this.leftEmojiHolder.setTag(null);
    this.rightEmojiHolder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit above the two per-include bits and marks everything as stale; the
        // includes are invalidated too, so their own pending state matches.
        mDirtyFlags = 0x4L;
    }
    emojiItemOne.invalidateAll();
    emojiItemTwo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts as pending here, because this binding's
    // executeBindings is what runs it.
    if (emojiItemOne.hasPendingBindings()) {
        return true;
    }
    if (emojiItemTwo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emojiItemOne.setLifecycleOwner(lifecycleOwner);
    emojiItemTwo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmojiItemOne((NimEmojiItemLayoutBinding) object, fieldId);
      case 1 :
        return onChangeEmojiItemTwo((NimEmojiItemLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmojiItemOne(NimEmojiItemLayoutBinding EmojiItemOne, int fieldId) {
    // Field id 0 signals a change of the whole included binding, and other ids are ignored. For
    // example, after invalidateAll the flags are 0x4, and this sets them to 0x5.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmojiItemTwo(NimEmojiItemLayoutBinding EmojiItemTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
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
    // Both included bindings have their pending bindings run on each pass, whichever dirty bits
    // were set.
    executeBindingsOn(emojiItemOne);
    executeBindingsOn(emojiItemTwo);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
