/*
 * Builds an ExerciseLiveStatusBinding from an exercise_live_status hierarchy. mapBindings fills a
 * 7-entry array by the slot table in sViewsWithIds, slot 0 being the root LinearLayout. The
 * private constructor then casts slots 1 to 6 into the parent fields. No variables or observed
 * fields exist, so the only state is mDirtyFlags under the instance lock, set by invalidateAll and
 * cleared by executeBindings.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ExerciseLiveStatusBindingImpl extends ExerciseLiveStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.exercise_name, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        // View ids differ from field names here: R.id.live in slot 4 becomes liveIcon and R.id.off
        // in slot 5 becomes offIcon, so renaming a field requires no change to this table.
        sViewsWithIds.put(R.id.live, 4);
        sViewsWithIds.put(R.id.off, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExerciseLiveStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids above; a seventh id needs this size raised to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExerciseLiveStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields. Slots follow the table: bindings[6] is
        // R.id.cancel and becomes cancelText, and bindings[2] becomes exerciseName.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a full invalidation; nothing here needs finer dirty tracking.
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
        // Every variable id is reported as accepted and the value is discarded, because this
        // layout declares no variables.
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
        // Reading and clearing under one lock keeps an invalidateAll from another thread from
        // being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
