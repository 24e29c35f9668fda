/*
 * Binds the exercise-position layout to a SelectExercisePositionViewModel and exposes 29 views,
 * found by mapBindings, to the base class. The constructor builds three PositionClickListener
 * objects tagged 1, 2 and 3, then calls invalidateAll. The next executeBindings pass sees bit 0x2
 * and attaches those listeners to imageView1, imageView2 and linearLayout5. A click returns
 * through onItemClick with the listener's tag and goes to whichever view model is current at that
 * moment, so swapping the view model needs no rewiring. mDirtyFlags, read and written only while
 * holding this, records what the next pass must redo.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;

public class ActivitySelectExercisePositionBindingImpl extends ActivitySelectExercisePositionBinding implements PositionClickListener.ItemClickListener {

    /**
     * Null because no included binding layouts are listed for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots run from 4 to 28
     * here, and slots 0 to 3 have no entry in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_container, 4);
        sViewsWithIds.put(R.id.map_view, 5);
        sViewsWithIds.put(R.id.search_container, 6);
        sViewsWithIds.put(R.id.exercise_status_container, 7);
        sViewsWithIds.put(R.id.exercise_status, 8);
        sViewsWithIds.put(R.id.poi_type, 9);
        sViewsWithIds.put(R.id.zoom_left, 10);
        sViewsWithIds.put(R.id.zoom_right, 11);
        sViewsWithIds.put(R.id.weizhi, 12);
        sViewsWithIds.put(R.id.bottom_container, 13);
        sViewsWithIds.put(R.id.location, 14);
        sViewsWithIds.put(R.id.drag_load, 15);
        sViewsWithIds.put(R.id.bottom_sheet, 16);
        sViewsWithIds.put(R.id.shadow_layout, 17);
        sViewsWithIds.put(R.id.tv_search_result, 18);
        sViewsWithIds.put(R.id.iv_search_result, 19);
        sViewsWithIds.put(R.id.exercise_list, 20);
        sViewsWithIds.put(R.id.empty_view, 21);
        sViewsWithIds.put(R.id.iv_chahua, 22);
        sViewsWithIds.put(R.id.tv_tip, 23);
        sViewsWithIds.put(R.id.custom_poi_bottom_sheet, 24);
        sViewsWithIds.put(R.id.custom_poi_container, 25);
        sViewsWithIds.put(R.id.custom_poi_select, 26);
        sViewsWithIds.put(R.id.custom_poi_et, 27);
        sViewsWithIds.put(R.id.custom_poi_tv, 28);
    }
    /**
     * Each listener is built once in the constructor and never replaced; the number given to
     * PositionClickListener is the sourceId that onItemClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mapBottomClickListener;
    @Nullable
    private final android.view.View.OnClickListener customPoiSelectClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectPointClickListener;

    public ActivitySelectExercisePositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length, one more than the highest slot 28, so every mapped view has a
        // place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySelectExercisePositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, local id 0, which setViewModel registers the
        // view model into; each cast must match the view found in that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (tv.everest.codein.view.TypefaceEditText) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (tv.everest.codein.view.TypefaceTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (com.amap.api.maps.TextureMapView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (tv.everest.codein.view.ICShadowLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (tv.everest.codein.view.TypefaceTextView) bindings[18]
            , (tv.everest.codein.view.TypefaceTextView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the layout's tags on these views and the root, then setRootTag records this
        // binding on the root view.
        this.imageView2.setTag(null);
        this.imageView1.setTag(null);
        this.linearLayout5.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // listeners
        mapBottomClickListener = new PositionClickListener(this, 2);
        customPoiSelectClickListener = new PositionClickListener(this, 3);
        selectPointClickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones starting value with 0x2 alone, so the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR drops any pending 0x1 bit; executeBindings only acts on 0x2,
        // so nothing is lost.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether viewModel or invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the viewModel variable id; any other id returns false and leaves the binding
        // unchanged.
        if (8 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.SelectExercisePositionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.SelectExercisePositionViewModel ViewModel) {
        // Registers the new view model as observed field 0, replacing any earlier registration, so
        // its change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under id 8 and schedules a pass; that pass changes
        // nothing visible unless 0x2 is also set, because clicks read the view model directly.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false and requests
        // no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((tv.everest.codein.viewmodel.SelectExercisePositionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.SelectExercisePositionViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets the viewModel bit; a change reported with any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set while views are being
        // updated survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.everest.codein.viewmodel.SelectExercisePositionViewModel viewModel = this.viewModel;
        // Listeners are attached only on full invalidation. Example: after setViewModel alone
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView2.setOnClickListener(customPoiSelectClickListener);
            this.imageView1.setOnClickListener(selectPointClickListener);
            this.linearLayout5.setOnClickListener(mapBottomClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Each case copies this.viewModel into a local once, so a concurrent setViewModel cannot
        // change it between the null check and the call; a click with no view model set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                tv.everest.codein.viewmodel.SelectExercisePositionViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onSearchClicked(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                tv.everest.codein.viewmodel.SelectExercisePositionViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onToggleMapClicked(view);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                tv.everest.codein.viewmodel.SelectExercisePositionViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
