/*
 * Fills the twenty-three view fields of ViewGuideBinding from one walk of the view tree and binds
 * no data. The static table gives each id-tagged child a slot from 1 to 22, mapBindings fills a
 * 23-slot array with the root in slot 0, and the constructor casts every slot in the parent
 * constructor's parameter order. Unlike the other bindings in this document, the root is not kept
 * in a private field. It is passed to the parent as guideContainer1. The dirty flag then stays at
 * 1 until executeBindings clears it.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewGuideBindingImpl extends ViewGuideBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // guide_container_1 takes slot 1, which the constructor passes as guideContainer (the
    // LinearLayout), not as guideContainer1.
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_1, 1);
    sViewsWithIds.put(tv.everest.codein.R.id.click_to_continue, 2);
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_2, 3);
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_3, 4);
    sViewsWithIds.put(tv.everest.codein.R.id.person, 5);
    sViewsWithIds.put(tv.everest.codein.R.id.addFriend, 6);
    sViewsWithIds.put(tv.everest.codein.R.id.msg, 7);
    sViewsWithIds.put(tv.everest.codein.R.id.exercise, 8);
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_4, 9);
    sViewsWithIds.put(tv.everest.codein.R.id.main, 10);
    // jiantou1, jiantou5 and jiantou4 take slots 11, 16 and 20, which become arrow, arrow5 and
    // arrow4.
    sViewsWithIds.put(tv.everest.codein.R.id.jiantou1, 11);
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_5, 12);
    sViewsWithIds.put(tv.everest.codein.R.id.set_sup_time, 13);
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_6, 14);
    sViewsWithIds.put(tv.everest.codein.R.id.select_one, 15);
    sViewsWithIds.put(tv.everest.codein.R.id.jiantou5, 16);
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_7, 17);
    sViewsWithIds.put(tv.everest.codein.R.id.edit_think, 18);
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_8, 19);
    sViewsWithIds.put(tv.everest.codein.R.id.jiantou4, 20);
    sViewsWithIds.put(tv.everest.codein.R.id.guide_container_9, 21);
    sViewsWithIds.put(tv.everest.codein.R.id.skip, 22);
  }

  public ViewGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the root's slot 0 plus the 22 ids above. Adding an id to the table needs a larger
    // count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ViewGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Because the arguments follow the parent's parameters, the slot numbers jump around. For
    // example, addFriend is slot 6, clickToContinue is 2 and editThink is 18, while slot 0, the
    // root, becomes guideContainer1.
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.SGTextView) bindings[6]
        , (tv.everest.codein.view.SGTextView) bindings[2]
        , (tv.everest.codein.view.SGTextView) bindings[18]
        , (tv.everest.codein.view.SGTextView) bindings[8]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[16]
        , (tv.everest.codein.view.SGTextView) bindings[10]
        , (tv.everest.codein.view.SGTextView) bindings[7]
        , (tv.everest.codein.view.SGTextView) bindings[5]
        , (tv.everest.codein.view.SGTextView) bindings[15]
        , (tv.everest.codein.view.SGTextView) bindings[13]
        , (tv.everest.codein.view.TypefaceTextView) bindings[22]
        );
    // guideContainer1 is the root here, so this clears the root's layout tag before setRootTag
    // stores the binding on it.
    this.guideContainer1.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set all 64 flag bits, and leaves the value at 1.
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
      // Returns true from construction until the next executeBindings. After that, only
      // invalidateAll sets a non-zero value again.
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
    // Returning false means that no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked block keeps a concurrent invalidateAll from
      // being lost. The local copy is not used for any view update.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
