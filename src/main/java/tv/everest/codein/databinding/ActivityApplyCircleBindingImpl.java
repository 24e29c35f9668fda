/*
 * Connects the apply-circle layout's eight id-bearing views to ActivityApplyCircleBinding by slot,
 * tags the root with the binding, and tracks a dirty-flag word. With no variables, executeBindings
 * only takes and clears the flags.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityApplyCircleBindingImpl extends ActivityApplyCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root occupies slot 0, so the ids take slots 1 to 8 and mapBindings is asked for 9
        // entries. memo is slot 4 and max_num slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.top, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.back_button, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.circle_require, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.memo, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.max_num, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.pic_container, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.add_pic, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.send_apply, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityApplyCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityApplyCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's alphabetical order, so the first argument is
        // bindings[7], the add_pic view, and the last is bindings[1], the top view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (tv.everest.codein.view.ScaleButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the tag that mapBindings used is cleared, the root is tagged with this binding so
        // DataBindingUtil.getBinding returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run before the constructor body, so the all-ones start value
                // is replaced here by 0x1. That keeps hasPendingBindings true until the first
                // executeBindings.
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
            // Every variable id is reported as set, since no variable is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is read and cleared under the same lock as invalidateAll. A request made
        // meanwhile is either cleared in this pass or left set for the rebind it schedules.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
