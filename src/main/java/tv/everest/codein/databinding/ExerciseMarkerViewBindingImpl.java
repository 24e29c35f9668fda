/*
 * Creates an ExerciseMarkerViewBinding from an exercise_marker_view hierarchy whose root is a
 * FrameLayout. mapBindings fills a 3-entry array, slot 0 being the root and slots 1 and 2 coming
 * from sViewsWithIds, and the private constructor casts them into the parent's two fields. With no
 * variables or observed fields, the binding cycle only sets and clears mDirtyFlags under the
 * instance lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ExerciseMarkerViewBindingImpl extends ExerciseMarkerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exercise_img, 1);
        // R.id.builder_img gets slot 2 and R.id.exercise_img gets slot 1; the constructor reads
        // them in that order.
        sViewsWithIds.put(R.id.builder_img, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ExerciseMarkerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExerciseMarkerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields; bindings[2] becomes builderImage and
        // bindings[1] becomes exerciseImage, following the table.
        super(bindingComponent, root, 0
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is cast to FrameLayout, so the layout's top element must stay a FrameLayout, or
        // this line throws a ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full invalidation, which is all this class tracks.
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
        // Any variable id is accepted and ignored, because there is nothing to bind.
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
        // Clearing in the same lock as the read keeps an invalidation arriving concurrently from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
