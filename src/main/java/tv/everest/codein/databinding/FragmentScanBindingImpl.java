/*
 * Maps the scan layout's ten id-tagged views into an eleven-slot array and hands them, cast to
 * their view types, to FragmentScanBinding. There are no variables and no includes, so
 * onFieldChange never reports a change. The only state is the single dirty flag, which
 * invalidateAll sets and executeBindings clears under the instance lock.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentScanBindingImpl extends FragmentScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no nested layouts, mapBindings has no include table to apply.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root FrameLayout; preview_view takes
        // slot 1 and becomes previewView.
        sViewsWithIds.put(tv.everest.codein.R.id.preview_view, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.scan_view, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.scan_line, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.top, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.back, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.album, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.bottom_container, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.mine_qrcode, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.loading, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.progress_wheel, 10);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast must match the view type in fragment_scan, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (android.view.SurfaceView) bindings[1]
            , (tv.everest.codein.zxing.utils.MProgressWheel) bindings[10]
            , (android.view.View) bindings[3]
            , (tv.everest.codein.zxing.ViewfinderView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first bind.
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
            // A non-zero word means a bind has been requested but executeBindings has not yet run.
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
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is taken and cleared in one locked step, so an invalidation made during the
            // bind is kept for the next pass.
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
