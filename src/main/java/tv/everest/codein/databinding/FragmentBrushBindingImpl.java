/*
 * Binds the fragment_brush layout, which has no variables but includes brush_empty_view. Besides
 * keeping its own dirty flags, it forwards invalidation, pending checks, the lifecycle owner and
 * execution to the included binding. mapBindings fills six slots: the root FrameLayout, the
 * included binding and four identified views. Flag 0x1 records a change that the included binding
 * reports through onFieldChange, and flag 0x2 marks the whole layout dirty. The included binding
 * is observed as local field 0, which matches the field count of 1 passed to the superclass.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentBrushBindingImpl extends FragmentBrushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(6) matches the six binding slots. setIncludes on index 0 says the root
        // contains brush_empty_view, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"brush_empty_view"},
            new int[] {1},
            new int[] {tv.everest.codein.R.layout.brush_empty_view});
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 and 1 hold the root and the include.
        sViewsWithIds.put(tv.everest.codein.R.id.card_stack_view, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.top_layout, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.setting_button, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.edit_button, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBrushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBrushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, id 0, which onFieldChange uses for the included
        // binding.
        super(bindingComponent, root, 1
            , (tv.everest.codein.databinding.BrushEmptyViewBinding) bindings[1]
            , (tv.everest.codein.view.cardstackview.CardStackView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the whole-layout flag. Bit 0x1L stays clear, and the child is
                // invalidated by its own call.
                mDirtyFlags = 0x2L;
        }
        brushEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, work remains if the child has pending
        // bindings, for example after only brushEmptyView.invalidateAll ran.
        if (brushEmptyView.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this binding.
        brushEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding. Any other id is not observed, and the method
            // returns false.
            case 0 :
                return onChangeBrushEmptyView((tv.everest.codein.databinding.BrushEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrushEmptyView(tv.everest.codein.databinding.BrushEmptyViewBinding BrushEmptyView, int fieldId) {
        // fieldId 0 is the data binding id for any change. The 0x1L bit it sets stays until
        // executeBindings clears it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags are
        // reset.
        executeBindingsOn(brushEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brushEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
