/*
 * Concrete binding for fragment_chana_picture. mapBindings fills a three-slot array: slot 0 holds
 * the LinearLayout root, and slots 1 and 2 hold the views registered in sViewsWithIds. The private
 * constructor passes slots 2 and 1 to the base class and keeps slot 0 in its own field. The other
 * overrides only track a dirty-flag word under the instance lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public class FragmentChanaPictureBindingImpl extends FragmentChanaPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.show goes to slot 1, which is cast to TypefaceTextView for showText. R.id.recyc
        // goes to slot 2, which is cast to RecyclerView for recycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show, 1);
        sViewsWithIds.put(R.id.recyc, 2);
    }
    /**
     * Kept here because the base class has no field for the root.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentChanaPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChanaPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TypefaceTextView) bindings[1]
            );
        // Slot 0 is always the root, which this layout makes a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Taking and zeroing the word under the same lock as hasPendingBindings means that method
        // returns false once this runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
