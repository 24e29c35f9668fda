/*
 * Binds the multi-language screen's layout to typed view fields and declares no data variables.
 * The public constructor maps the inflated tree into a seven-slot array, and the private one hands
 * those slots to the parent class, tags the root and calls invalidateAll to schedule a first pass.
 * Rebind state lives in mDirtyFlags under the instance lock. executeBindings only reads and clears
 * that state, because no view values are set here.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityMultiLanguageBindingImpl extends ActivityMultiLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // pending rebind bits; 0x1L requests a full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        // Each entry names the slot in the bindings array where mapBindings stores the view with
        // that id. Slot 0 is the root and slots 1 to 6 come from this map, so back lands in slot 2
        // and is passed as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.chinese, 3);
        sViewsWithIds.put(R.id.select_chinese, 4);
        sViewsWithIds.put(R.id.english, 5);
        sViewsWithIds.put(R.id.select_english, 6);
    }

    public ActivityMultiLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers indices 0 to 6, which is one past the highest slot listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMultiLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered with this binding.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            );
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view keeps no binding marker
        // afterwards.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits value with the full-rebind bit and requests the first
        // pass.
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
        // Returns true for every id and stores nothing.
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
            // Copying and zeroing the flags under the lock means a rebind requested during this
            // pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
