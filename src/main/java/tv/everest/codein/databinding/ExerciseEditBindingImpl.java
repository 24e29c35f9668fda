/*
 * Builds an ExerciseEditBinding from an exercise_edit hierarchy by collecting the views into an
 * array and passing each slot to the parent constructor. The static sViewsWithIds table gives each
 * view id a slot from 1 to 14, slot 0 being the root LinearLayout, and mapBindings fills a
 * 15-entry array by that table. No variables or observed fields exist, so setVariable,
 * onFieldChange and executeBindings bind nothing. The only mutable state is mDirtyFlags, read and
 * written under the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ExerciseEditBindingImpl extends ExerciseEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; a slot number must match the index
        // the constructor reads for the matching field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.party_container, 1);
        sViewsWithIds.put(R.id.share_exercise, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.end_exercise, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.report_exercise, 6);
        sViewsWithIds.put(R.id.line3, 7);
        sViewsWithIds.put(R.id.exit_exercise, 8);
        sViewsWithIds.put(R.id.line4, 9);
        sViewsWithIds.put(R.id.circle_container, 10);
        sViewsWithIds.put(R.id.share_circle, 11);
        sViewsWithIds.put(R.id.line5, 12);
        sViewsWithIds.put(R.id.exit_circle, 13);
        sViewsWithIds.put(R.id.cancel, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExerciseEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slot 0 for the root plus the fourteen slots listed above. A new
        // entry in sViewsWithIds needs this count raised as well, or its index falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ExerciseEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields. Each cast reads the
        // slot from sViewsWithIds: for example, R.id.cancel is slot 14, so bindings[14] becomes
        // cancelButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view so it
        // can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the new binding with a rebind pending, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough, because no variable or field here has a bit of its
                // own.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it now; the flag is
        // written first so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means an invalidation has happened since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are checked; every call reports success and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing inside one lock keeps an invalidateAll on another thread from being
        // lost between the two steps; no view updates follow, since this class binds no values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
