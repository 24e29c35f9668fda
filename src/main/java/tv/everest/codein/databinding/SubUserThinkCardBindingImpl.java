/*
 * Builds the concrete binding for sub_user_think_card. The public constructor has
 * ViewDataBinding.mapBindings walk the root into a three-slot array using viewIdMap, and the
 * private constructor hands those slots to the parent's view fields. No variables or observable
 * fields are handled, so a rebind only clears the dirty flag that invalidateAll sets.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;

public class SubUserThinkCardBindingImpl extends SubUserThinkCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array, and slot 0 is the root.
        // R.id.think_view_pager therefore lands in bindings[2], which the private constructor
        // casts to ViewPager.
        viewIdMap.put(R.id.think_view_pager_container, 1);
        viewIdMap.put(R.id.think_view_pager, 2);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    public SubUserThinkCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private SubUserThinkCardBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slot 0 becomes rootLayout. Changing the order of these casts would put the wrong view in
        // a field or throw ClassCastException.
        super(bindingComponent, root, 0, ((ViewPager) bindings[2]), ((FrameLayout) bindings[1]), ((LinearLayout) bindings[0]));
        // Clears the root's plain tag; setRootTag then attaches this binding to the root so a
        // later bind lookup on that view can return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
