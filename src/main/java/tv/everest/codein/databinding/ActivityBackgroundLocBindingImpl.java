/*
 * Builds the binding for the activity_background_loc layout. It maps the root and seven id-tagged
 * views in one mapBindings pass and passes the seven to ActivityBackgroundLocBinding. The layout
 * has no variables or expressions, so the dirty-flag methods only mark one bit for the first pass
 * and clear it again.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBackgroundLocBindingImpl extends ActivityBackgroundLocBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to describe here.
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.title, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.battery_container, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.open_battery_button, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.open_baohuo_button, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.open_ziqi_button, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.not_notify, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.say_after, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBackgroundLocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus the seven ids at indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBackgroundLocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its views in field order, so slots are picked out of sequence. For
        // example, batteryContainer is bindings[2] and notNotify is bindings[6]. title is first in
        // the table but is passed last, as bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[1]
            );
        // The root from slot 0 is kept only in this class; the base does not take it as a
        // parameter.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because the constructor ends here, hasPendingBindings is true from construction until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in this layout's flag mapping.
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

    /**
     * No variables are declared for this layout, so nothing is stored and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; there is no expression to apply, so this is the whole pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
