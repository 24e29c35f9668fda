/*
 * Concrete binding for item_brush. The constructor resolves 13 id-tagged views into a 14-slot
 * array via mapBindings, with slot 0 as the root, and casts each into the parent's fields. Nothing
 * is observed and nothing is bound from expressions. As a result, mDirtyFlags carries only an
 * invalidate-all bit, which executeBindings clears without touching any view.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBrushBindingImpl extends ItemBrushBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 1 to 13 come from view ids; for example, R.id.img maps to 1, which the constructor
        // passes as avatar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.img, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.pb_root, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.pb_container, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.loading, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.left_click, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.right_click, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.into_detail, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.name, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.age, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.addr, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.distance, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.left_overlay, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.right_overlay, 13);
    }
    // views
    @NonNull
    private final tv.everest.codein.view.rclayout.RCRelativeLayout mboundView0;

    public ItemBrushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 plus the 13 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBrushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed; each cast takes the slot the id
        // table gives that view.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            );
        // The root must be an RCRelativeLayout; any other root type makes this cast throw a
        // ClassCastException.
        this.mboundView0 = (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1l is the same value as 0x1L, the invalidate-all bit.
                mDirtyFlags = 0x1l;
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
        // Only this binding's own flags can be pending, since there are no nested bindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
