/*
 * Builds the ActivitySetExerciseNameBinding concrete type from an inflated root. mapBindings fills
 * a 23-slot array using the id-to-slot table, and the private constructor casts every slot into
 * one of the superclass's 23 fields. executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivitySetExerciseNameBindingImpl extends ActivitySetExerciseNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the 22 ids gets a distinct slot from 1 to 22; slot 0 is left for the root, which
        // needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.name_container, 3);
        sViewsWithIds.put(R.id.exercise_name, 4);
        sViewsWithIds.put(R.id.start_time_container, 5);
        sViewsWithIds.put(R.id.iv_start_time, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.next1, 8);
        sViewsWithIds.put(R.id.start, 9);
        sViewsWithIds.put(R.id.start_time, 10);
        sViewsWithIds.put(R.id.end_time_container, 11);
        sViewsWithIds.put(R.id.iv_end_time, 12);
        sViewsWithIds.put(R.id.tv_end_time, 13);
        sViewsWithIds.put(R.id.next2, 14);
        sViewsWithIds.put(R.id.end, 15);
        sViewsWithIds.put(R.id.end_time, 16);
        sViewsWithIds.put(R.id.join_type_container, 17);
        sViewsWithIds.put(R.id.iv_join_type, 18);
        sViewsWithIds.put(R.id.next3, 19);
        sViewsWithIds.put(R.id.tv_join_type, 20);
        sViewsWithIds.put(R.id.join_type, 21);
        sViewsWithIds.put(R.id.save, 22);
    }

    public ActivitySetExerciseNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 mapped ids; it must stay above the largest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySetExerciseNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must line
        // up with its parameter. For example, endLayout takes slot 15 (R.id.end), endTimeText
        // takes slot 16 (R.id.end_time) and endTimeLabel takes slot 13 (R.id.tv_end_time).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (tv.everest.codein.view.TypefaceTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (tv.everest.codein.view.TypefaceEditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (tv.everest.codein.view.FixEditFramLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (tv.everest.codein.view.ScaleButton) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[13]
            , (tv.everest.codein.view.TypefaceTextView) bindings[20]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            );
        // rootLayout came from slot 0 through the superclass. Its tag is cleared before setRootTag
        // records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // Reports every variable id as accepted, without storing the value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
