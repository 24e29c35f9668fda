/*
 * Builds the think_status_time binding. mapBindings collects the root and three id-tagged views
 * into a four-slot array. The constructor casts slots 1 to 3 into the parent's fields and keeps
 * the LinearLayout root in a private field. With no variables or observed fields, a rebind just
 * copies and clears dirtyFlags.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.view.wheel3d.WheelView;

public class ThinkStatusTimeBindingImpl extends ThinkStatusTimeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // R.id.cancel occupies slot 1 and becomes cancelText; R.id.conform occupies slot 2 and
        // becomes confirmText.
        viewIdMap.put(R.id.cancel, 1);
        viewIdMap.put(R.id.conform, 2);
        viewIdMap.put(R.id.wv, 3);
    }
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    public ThinkStatusTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one root slot plus the three entries in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ThinkStatusTimeBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, ((TypefaceTextView) bindings[1]), ((TypefaceTextView) bindings[2]), ((WheelView) bindings[3]));
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass runs after
        // construction.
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
        // Copies and clears the flags under the same lock that invalidateAll uses. A concurrent
        // invalidate is therefore either cleared in this pass or left pending for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
