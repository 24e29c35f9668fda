/*
 * Concrete binding for nim_more_layout. A static id table assigns slots 1 to 5 to the labelled
 * children, and mapBindings fills a six-slot array from the inflated tree. The private constructor
 * then passes those slots, in parameter order, to the base class. The root LinearLayout from slot
 * 0 is kept privately, its tag is cleared, this binding is attached to it and the binding is
 * marked dirty. No variables or observed fields exist, so executeBindings only clears the dirty
 * flag.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NimMoreLayoutBindingImpl extends NimMoreLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout, so the child ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.album_text, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.camera_text, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.group_collection_text, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.line_view, 4);
        // Worked example: cancel_text maps to slot 5, which is passed third and becomes
        // cancelText. Slot 3, from group_collection_text, is passed fourth and becomes
        // groupCollectionText.
        sViewsWithIds.put(tv.everest.codein.R.id.cancel_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NimMoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five mapped ids plus the root, matching the highest index, 5, used in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NimMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The five casts must follow the base constructor's
        // parameter order: album, camera, cancel, group collection, line.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Only the root, from bindings[0], is kept here, because the base class has no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping so it no longer carries the layout tag, and
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit in use, and requestRebind schedules the pass that
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while the dirty flag is raised, that is, after invalidateAll and before
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the same lock used by invalidateAll, and no view
            // is touched afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
