/*
 * Creates an ExerciseInviteBinding from an exercise_invite hierarchy. mapBindings walks the tree
 * and places each view whose id appears in sViewsWithIds into an 8-entry array, slot 0 being the
 * root LinearLayout. The private constructor then passes slots 1 to 7 to the parent fields. No
 * variables or observed fields exist, so binding work amounts to managing mDirtyFlags under the
 * instance lock: set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ExerciseInviteBindingImpl extends ExerciseInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids here are short names such as R.id.title, and the slot number alone ties each one
        // to its field: slot 1 feeds titleText.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.platform, 2);
        sViewsWithIds.put(R.id.wechat, 3);
        sViewsWithIds.put(R.id.cyou, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.report, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExerciseInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root at slot 0 plus the seven ids above; raising the highest slot without
        // raising this size leaves no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExerciseInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields. Slots follow the table: bindings[7] is
        // R.id.cancel and becomes cancelText, and bindings[3] is R.id.wechat and becomes
        // wechatContainer.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root so later
        // lookups from that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full invalidation, because nothing here has a dirty bit of
                // its own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class; writing the flag first, under the
        // lock, makes the scheduled pass see it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the constructor onward until executeBindings first clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, because the layout has no variables to set.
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
        // Clears the flags atomically with the read so an invalidation racing in from another
        // thread stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
