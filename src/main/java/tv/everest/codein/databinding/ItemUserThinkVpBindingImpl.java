/*
 * Concrete binding for item_user_think_vp. It maps the tree into eleven slots and hands ten views
 * to the parent constructor. It keeps the ICShadowLayout root in a private field and tags that
 * root with the string user_think. A single dirty bit drives hasPendingBindings. No variables are
 * declared, so executeBindings just clears that bit.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemUserThinkVpBindingImpl extends ItemUserThinkVpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.con, 1);
    sViewsWithIds.put(R.id.head_img, 2);
    sViewsWithIds.put(R.id.nickname, 3);
    sViewsWithIds.put(R.id.memo, 4);
    sViewsWithIds.put(R.id.my_cando, 5);
    sViewsWithIds.put(R.id.camera, 6);
    sViewsWithIds.put(R.id.share, 7);
    sViewsWithIds.put(R.id.user_cando, 8);
    sViewsWithIds.put(R.id.sup, 9);
    // The root takes slot 0 and the ids fill 1 through 10 in layout order; con is slot 1 and chat
    // is slot 10.
    sViewsWithIds.put(R.id.chat, 10);
  }

  // views
  @NonNull
  private final tv.everest.codein.view.ICShadowLayout rootLayout;

  public ItemUserThinkVpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 covers the root slot plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemUserThinkVpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are chosen to match the parent's alphabetical parameters: camera from slot 6, chat
    // from slot 10, con from slot 1, and so on.
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.TypefaceTextView) bindings[6]
        , (tv.everest.codein.view.TypefaceTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (tv.everest.codein.view.InsLoadingView) bindings[2]
        , (tv.everest.codein.view.TypefaceTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (tv.everest.codein.view.TypefaceTextView) bindings[3]
        , (tv.everest.codein.view.TypefaceTextView) bindings[7]
        , (tv.everest.codein.view.TypefaceTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        );
    this.rootLayout = (tv.everest.codein.view.ICShadowLayout) bindings[0];
    // The other item bindings here set the root tag to null; this one leaves the string user_think
    // on the root, so code that reads the root's tag sees that value.
    this.rootLayout.setTag("user_think");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0 only; requestRebind schedules executeBindings, which resets the flags to 0.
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
    // Stores nothing and answers true for every variable id.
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
        // Resetting inside the lock keeps a concurrent invalidateAll from being lost between the
        // read and the reset.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
