/*
 * Binds the inflated circle-apply-detail layout to typed view fields and keeps the rebind
 * bookkeeping for a layout that declares no variables. The static table maps view resource ids to
 * slots in the array that mapBindings fills. The public constructor builds that array, and the
 * private one hands each slot to the superclass in that superclass's parameter order. Pending work
 * lives in mDirtyFlags under the instance lock: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings takes it and resets it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityCircleApplyDetailBindingImpl extends ActivityCircleApplyDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor. Slot 0 is kept for
        // the root FrameLayout, so these 11 ids fill slots 1 to 11 and the array size given to
        // mapBindings is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.head_img, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.circle_img, 6);
        sViewsWithIds.put(R.id.circle_name, 7);
        sViewsWithIds.put(R.id.memo, 8);
        sViewsWithIds.put(R.id.circle_pic_container, 9);
        sViewsWithIds.put(R.id.reject, 10);
        sViewsWithIds.put(R.id.agree, 11);
    }
    // pending rebind bits; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCircleApplyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCircleApplyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[6]
            , (tv.everest.codein.view.AutoScaleTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (tv.everest.codein.view.AutoScaleTextView) bindings[5]
            );
        // The root is not listed in sViewsWithIds, so mapBindings places it in slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared first, and setRootTag then associates the root view
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with the single bit 0x1 before construction ends, so the
        // first rebind sees exactly that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write uses the same lock that executeBindings uses to read and reset the
                // flags, so a concurrent take-and-clear cannot interleave with it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means hasPendingBindings returns false
        // afterwards until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
