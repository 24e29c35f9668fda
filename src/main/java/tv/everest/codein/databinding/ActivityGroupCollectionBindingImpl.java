/*
 * Provides the concrete binding for the group collection layout. It maps 21 views into a bindings
 * array, passes twenty of them to ActivityGroupCollectionBinding and keeps only the root layout
 * itself. It has no variables and no observed fields, so setVariable stores nothing, onFieldChange
 * never reports a change and executeBindings only clears the dirty flags. hasPendingBindings is
 * true from each invalidateAll until the next pass.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.everest.codein.R;

public class ActivityGroupCollectionBindingImpl extends ActivityGroupCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved.
        sIncludes = null;
        // Slots 1 to 20 come from these ids, and slot 0 has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        // top fills topLayout and back fills backButton; each slot below goes to the superclass
        // argument at the position the constructor lists it.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title1, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.per_person_money, 6);
        sViewsWithIds.put(R.id.per_person_container, 7);
        sViewsWithIds.put(R.id.et_input_money, 8);
        sViewsWithIds.put(R.id.check_container1, 9);
        sViewsWithIds.put(R.id.check_type1, 10);
        sViewsWithIds.put(R.id.participant, 11);
        sViewsWithIds.put(R.id.next, 12);
        sViewsWithIds.put(R.id.people, 13);
        sViewsWithIds.put(R.id.total_member, 14);
        sViewsWithIds.put(R.id.recyc_container, 15);
        sViewsWithIds.put(R.id.select_member_recyc, 16);
        sViewsWithIds.put(R.id.check_container2, 17);
        sViewsWithIds.put(R.id.check_type2, 18);
        sViewsWithIds.put(R.id.memo, 19);
        sViewsWithIds.put(R.id.send_collection, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityGroupCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: index 0 plus the 20 id entries numbered 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGroupCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (tv.everest.codein.view.TypefaceTextView) bindings[18]
            , (tv.everest.codein.view.TypefaceEditText) bindings[8]
            , (tv.everest.codein.view.TypefaceEditText) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (tv.everest.codein.view.TypefaceTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (tv.everest.codein.view.TypefaceTextView) bindings[20]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[14]
            );
        // Slot 0 is the only view kept here; its tag is cleared once it is held in the field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Sets the single flag bit so one pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
