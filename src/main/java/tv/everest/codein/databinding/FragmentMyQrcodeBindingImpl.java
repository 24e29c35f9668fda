/*
 * Maps the views of the my-QR-code layout into the fields of FragmentMyQrcodeBinding. The layout
 * has no variables and no includes, so the only state is one dirty flag. The public constructor
 * has mapBindings fill a nine-slot array from sViewsWithIds, the private constructor casts the
 * slots into the superclass fields, and invalidateAll then schedules the first bind.
 * executeBindings only takes and clears that flag under the instance lock.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyQrcodeBindingImpl extends FragmentMyQrcodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table tells mapBindings there are no nested layouts to bind.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 through 8; slot 0 is the root, so the array holds 9 entries.
        sViewsWithIds.put(tv.everest.codein.R.id.title, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.back, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.reset, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.top, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.img, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.name, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.qrcode_img, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.iv_download, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentMyQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which matches onFieldChange never reporting a change.
        // Arguments follow the superclass order, so back (slot 2) becomes backView and img (slot
        // 5) becomes loadingView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (tv.everest.codein.view.InsLoadingView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings stays true until the first executeBindings
        // clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen in one locked block, so an invalidateAll cannot slip
            // in between them and be wiped out.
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
