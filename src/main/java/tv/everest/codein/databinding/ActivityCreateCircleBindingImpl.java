/*
 * Concrete binding for the create-circle layout. Six views with ids fill slots 1 to 6 of a
 * seven-slot array, with the RelativeLayout root at slot 0, and the private constructor passes
 * them to the superclass along with one observable field slot. setVariable routes a single
 * variable id to setViewModel, which stores the model. Change callbacks for local field 0 go to
 * onViewModelChanged, which sets dirty bit 0x1 for field id 0. invalidateAll sets 0x2 and requests
 * a rebind, and executeBindings takes and clears all bits under the instance lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.viewmodel.CreateCircleViewModel;

public class ActivityCreateCircleBindingImpl extends ActivityCreateCircleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.fix_edit_layout, 4);
        sViewsWithIds.put(R.id.circle_name, 5);
        sViewsWithIds.put(R.id.create, 6);
    }
    // pending rebind bits; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field slot 0, which onFieldChange dispatches as the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (tv.everest.codein.view.TypefaceEditText) bindings[5]
            , (tv.everest.codein.view.ScaleButton) bindings[6]
            , (tv.everest.codein.view.FixEditFramLayout) bindings[4]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with only 0x2 set, which keeps it apart from the 0x1 bit that
        // onViewModelChanged uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 11 is accepted. Any other id changes nothing and returns false.
        if (11 == variableId) {
            setViewModel((CreateCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateCircleViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids other than 0 are not handled and return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CreateCircleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(CreateCircleViewModel ViewModel, int fieldId) {
        // Only field id 0 marks a change and returns true, and any other field id is reported as
        // no change. For example, flags of 0x2 become 0x3 when field 0 fires.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The OR keeps bits that are already pending, such as 0x2 from
                        // invalidateAll.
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
        // Reading and zeroing happen under the same lock as the OR above, so a bit set
        // concurrently lands either in this read or in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
