/*
 * Connects one inflated layout to the typed view fields of ActivityLocCircleBinding, including a
 * nested CircleMarekrViewBinding for an included layout. Two static tables give mapBindings a slot
 * for the include and for each view id, and the constructor casts those slots into the superclass
 * fields. One long of dirty bits records what must be rebound: bit 0x1 is set when the nested
 * binding reports a change, and bit 0x2 is set by invalidateAll. executeBindings clears the bits
 * under the object's lock and then runs the nested binding's pending work, so both levels settle
 * in one pass.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLocCircleBindingImpl extends ActivityLocCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 11 matches the slot count passed to mapBindings. Registering the include at
        // index 0 places circle_marekr_view inside the root view, and its binding lands in slot 1,
        // which the constructor casts to CircleMarekrViewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"circle_marekr_view"},
            new int[] {1},
            new int[] {tv.everest.codein.R.layout.circle_marekr_view});
        // Maps each view id to its slot. Ids fill slots 2 to 10, the root takes slot 0 and the
        // include takes slot 1, so all 11 slots are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.mapView, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.search_container, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.back, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.search, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.zoom_left, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.zoom_right, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.locate, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.lay_up, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.skip, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityLocCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLocCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one tracked field, the nested binding, which
        // onFieldChange sees as localFieldId 0. The casts follow the superclass parameter order,
        // not slot order, so the first argument is bindings[4], the back id.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (tv.everest.codein.databinding.CircleMarekrViewBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.amap.api.maps.TextureMapView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout left on the root view before setRootTag tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, and invalidateAll then narrows it, so the first
        // executeBindings pass is always due.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 0x2 instead of OR-ing it in, then forwards the invalidation to the
                // nested binding, whose own flags carry its changes.
                mDirtyFlags = 0x2L;
        }
        markerViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while either this object's flags or the nested binding's
            // flags are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markerViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        markerViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding. Any other id is not tracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMarkerViewBinding((tv.everest.codein.databinding.CircleMarekrViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarkerViewBinding(tv.everest.codein.databinding.CircleMarekrViewBinding MarkerViewBinding, int fieldId) {
        // Field id 0 sets flag 0x1 and returns true, which makes the base class schedule a rebind.
        // Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so a change that arrives during
            // the pass sets a fresh flag for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's own pending bindings as part of this pass.
        executeBindingsOn(markerViewBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): markerViewBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
