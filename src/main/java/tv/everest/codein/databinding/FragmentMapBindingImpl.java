/*
 * Binds the map fragment layout's views, including one nested card layout, to the fields of
 * FragmentMapBinding and tracks rebind state in a single dirty-flag word. The public constructor
 * has mapBindings walk the inflated tree into a 14-slot array, using sIncludes and sViewsWithIds
 * to decide which slot each view lands in. The private constructor then casts those slots into the
 * superclass fields. Invalidation, pending checks, the lifecycle owner and executeBindings are
 * each passed on to the included card binding, so the card stays in step with this outer binding.
 * Every read or write of mDirtyFlags happens under the instance lock.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: index 0 holds the root, index 1 the included card, and indexes 2 through
        // 13 the id-tagged views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits under slot 0, the root, and fills slot 1 with the binding for the
        // sub_user_think_card layout, which the constructor passes on as the card field.
        sIncludes.setIncludes(0, 
            new String[] {"sub_user_think_card"},
            new int[] {1},
            new int[] {tv.everest.codein.R.layout.sub_user_think_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot; for example map_view goes to slot 2, which the
        // private constructor casts to TextureMapView.
        sViewsWithIds.put(tv.everest.codein.R.id.map_view, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.zoom_left, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.zoom_right, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.map_type, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.my_status_container_bg, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.my_status_container, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.status, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.iv_my_status, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.pb_my_status, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.no_status, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.status_line, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.status_line_tip, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the included card that
        // onFieldChange switches on. Arguments follow the superclass parameter order rather than
        // slot order, so slot 9 comes first as the status ImageView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.amap.api.maps.TextureMapView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (tv.everest.codein.view.CircleTextProgressbar) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[13]
            , (tv.everest.codein.databinding.SubUserThinkCardBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared, then setRootTag associates this binding with the root view.
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        // Running invalidateAll last replaces the all-ones initial flags with 0x2 and schedules
        // the first bind, after every field above has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 card bit; 0x2 on its own is
                // enough to make hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // The card keeps its own flags outside this word, so it has to be invalidated separately.
        subUserThinkCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean outer word can still have work pending in the card, so the card is asked too.
        if (subUserThinkCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the card observe lifecycle-aware data through the same owner
        // as the outer binding.
        subUserThinkCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included card; any other local id falls through and reports
                // no change.
                return onChangeUserThinkCard((tv.everest.codein.databinding.SubUserThinkCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserThinkCard(tv.everest.codein.databinding.SubUserThinkCardBinding UserThinkCard, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all fields
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks the card as changed, and returning true tells the caller
                        // that a rebind is needed.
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
            // The flags are copied and reset together under the lock, so a change arriving
            // mid-bind sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The card's bindings run here, in the same pass as the outer binding.
        executeBindingsOn(subUserThinkCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userThinkCard
        flag 1 (0x2L): null
    flag mapping end*/
}
