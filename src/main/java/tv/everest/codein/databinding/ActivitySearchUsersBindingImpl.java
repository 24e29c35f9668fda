/*
 * Implements the activity_search_users binding by finding the id-tagged views once with
 * mapBindings and handing them to the parent's final fields. It also keeps a dirty-flag word
 * guarded by the object's own monitor. This layout binds no variables or observables, so
 * invalidateAll only raises one bit, executeBindings only clears it, and setVariable and
 * onFieldChange change nothing. Construction runs the field initializer, the view mapping, root
 * tagging and a first invalidateAll, in that order.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivitySearchUsersBindingImpl extends ActivitySearchUsersBinding {

    /**
     * With no included layouts, mapBindings receives null for that table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so search
     * lands in slot 1 and hint in slot 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.add_container, 5);
        sViewsWithIds.put(R.id.add_bg, 6);
        sViewsWithIds.put(R.id.add, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.hint, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot whose id matches the parent's field, e.g. bindings[7] comes
        // from R.id.add and fills add, and bindings[1] comes from R.id.search.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.view.SearchEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker from the root; setRootTag then stores this
        // binding on the root so the library can find it again for the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings use the same monitor for the flag word. The bit
        // is set before requestRebind, so the rebind is already pending when it is scheduled.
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
        // Stores nothing and reports true for every id and value.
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
        // Copying and zeroing under the lock makes hasPendingBindings return false afterwards; the
        // copied flags are not used to update any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
