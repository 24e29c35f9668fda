/*
 * Connects the inflated activity_user_info_input tree to the binding fields and keeps the
 * dirty-flag bookkeeping the base class relies on. The public constructor maps the tree into a
 * nine-slot array using the id table. The private constructor casts each slot into its typed
 * field, clears the root's tag, stores itself on the root and schedules a first pass. The layout
 * has no variables or observed fields, so setVariable, onFieldChange and executeBindings only
 * touch the flag, which is guarded by the instance lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityUserInfoInputBindingImpl extends ActivityUserInfoInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root layout, so the ids use slots 1 to 8. For example, R.id.edit
        // maps to slot 6, which the private constructor casts to TypefaceEditText and passes as
        // editText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.finish, 4);
        sViewsWithIds.put(R.id.clear, 5);
        sViewsWithIds.put(R.id.edit, 6);
        sViewsWithIds.put(R.id.index, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityUserInfoInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers the root in slot 0 plus the eight id entries; a new id would
        // need this count raised as well as a new table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the parent constructor's parameter order,
        // not the slot order: slot 2 is backButton, slot 5 is clearButton, and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (tv.everest.codein.view.TypefaceEditText) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag left on the root for mapping, freeing the tag for other
        // use.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so later bind or getBinding calls on that view
        // return this instance instead of mapping it again.
        setRootTag(root);
        // Marks all dirty and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending work. The field starts at all ones, and this
                // narrows it to one set bit.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no change notification
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means an invalidateAll arriving afterwards
            // sets the flag again rather than being lost; there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
