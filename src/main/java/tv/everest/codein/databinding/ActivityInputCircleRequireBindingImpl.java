/*
 * Finds the root and the eight identified views of the circle-require layout once, at
 * construction, and keeps them in the parent's fields. There are no binding variables and no
 * observed fields, so the dirty flags only ever carry one bit, the whole-layout invalidation,
 * which executeBindings clears without changing any view.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public class ActivityInputCircleRequireBindingImpl extends ActivityInputCircleRequireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 8 and the array size passed below must be 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.et_circle_require, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.join_type, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.tv_circle_require, 7);
        sViewsWithIds.put(R.id.create, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a full rebind as pending. It is read and changed only while holding the lock
     * on this object.
     */
    private long mDirtyFlags = -1L;

    public ActivityInputCircleRequireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityInputCircleRequireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each array slot to the type its field needs, and the slot numbers must match
        // sViewsWithIds. For example, R.id.back is mapped to 2, so bindings[2] becomes backButton.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ScaleButton) bindings[8]
            , (TypefaceEditText) bindings[3]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (TypefaceTextView) bindings[7]
            , (TypefaceTextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the library used to recognise the root during mapping. setRootTag then
        // tags the root with this binding so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled rebind sees fully assigned fields.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
