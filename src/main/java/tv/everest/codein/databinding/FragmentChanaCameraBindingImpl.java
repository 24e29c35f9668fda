/*
 * Concrete binding for fragment_chana_camera. The public constructor calls mapBindings to walk the
 * inflated tree into a six-slot array: slot 0 holds the root and slots 1 to 5 hold the views whose
 * ids are registered in sViewsWithIds. The private constructor casts each slot to the matching
 * field type of the base class. The remaining overrides only keep a dirty-flag word guarded by the
 * instance lock: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.camera.CaptureButton;
import tv.everest.codein.view.P720GLSurfaceView;
import tv.everest.codein.view.YLCircleImageView;

public class FragmentChanaCameraBindingImpl extends FragmentChanaCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. For example,
        // R.id.flash goes to slot 5, which the constructor casts to ImageView and passes as
        // flashButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.record, 2);
        sViewsWithIds.put(R.id.first_img, 3);
        sViewsWithIds.put(R.id.qiehuan, 4);
        sViewsWithIds.put(R.id.flash, 5);
    }

    public FragmentChanaCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five registered ids, so a smaller count would
        // leave no slot for index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChanaCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YLCircleImageView) bindings[3]
            , (ImageView) bindings[5]
            , (P720GLSurfaceView) bindings[1]
            , (ImageView) bindings[4]
            , (CaptureButton) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Clears the layout marker tag that mapBindings relied on. setRootTag then stores this
        // binding on the root, so a later bind of the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Accepts no variables yet returns true for any id, storing nothing.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after super returns but before the constructor body, whose
     * invalidateAll call narrows the word to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
