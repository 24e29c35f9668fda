/*
 * Finds the emoji item's views by id and tracks one dirty flag. This layout has no variables or
 * observed fields, so the rebind requested at construction only resets that flag.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NimEmojiItemLayoutBindingImpl extends NimEmojiItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The count view takes slot 1, ahead of the three emoji views in slots 2 to 4; slot 0 is the
    // root.
    sViewsWithIds.put(tv.everest.codein.R.id.emoji_num, 1);
    sViewsWithIds.put(tv.everest.codein.R.id.emoji1, 2);
    sViewsWithIds.put(tv.everest.codein.R.id.emoji2, 3);
    sViewsWithIds.put(tv.everest.codein.R.id.emoji3, 4);
  }

  private long mDirtyFlags = -1L;
  public NimEmojiItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NimEmojiItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Emoji views take slots 2, 3 and 4 in turn, so emojiView1 comes from R.id.emoji1. emojiNum
    // takes slot 1, and the root takes slot 0.
    super(bindingComponent, root, 0
        , (tv.everest.codein.emoji.widget.ExpressionTextView) bindings[2]
        , (tv.everest.codein.emoji.widget.ExpressionTextView) bindings[3]
        , (tv.everest.codein.emoji.widget.ExpressionTextView) bindings[4]
        , (tv.everest.codein.view.TypefaceTextView) bindings[1]
        , (tv.everest.codein.view.ICShadowLayout) bindings[0]
        );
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
    // Returns true for any id and stores nothing, so setting a variable on this binding has no
    // effect on the views.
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
    // Reading and clearing the flag under the lock keeps it consistent with invalidateAll called
    // from another thread.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
