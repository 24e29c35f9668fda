/*
 * Binds the exercise_poi_info layout, which declares no variables, so its work is finding views
 * and tracking one dirty flag. The static table maps each view ID to a slot in the array that
 * mapBindings fills. Slot 0 is the root FrameLayout, and the constructor hands slots 1 to 9 to the
 * superclass fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock. Invalidating sets the flag and schedules a rebind, executing clears it, and a
 * binding is pending while the flag is non-zero.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExercisePoiInfoBindingImpl extends ExercisePoiInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the 10 passed to mapBindings. For example, poi_name is put
        // in slot 3, and bindings[3] becomes the poiName field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.loading_view, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.content_layout, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.poi_name, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.poi_rating, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.poi_cost, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.poi_opening, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.poi_distance, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.poi_address, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.select_button, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ExercisePoiInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExercisePoiInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, none here because the layout has no variables.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (android.widget.RatingBar) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag string, and setRootTag then attaches this binding to the root, so
        // the root view leads back to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set and requests the first rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the layout has only flag 0, so 0x1L marks everything
                // dirty and replaces the all-ones starting value.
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
        // Accepts any variableId, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means an invalidateAll from another thread
            // lands either before the clear or after it. If it lands after, its flag stays set for
            // the next pass.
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
