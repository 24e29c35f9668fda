/*
 * Concrete binding for the circle detail layout. It maps the 12 views that have ids into slots of
 * the array that mapBindings fills, then hands them to the superclass in that superclass's
 * parameter order. setVariable routes one variable id to setCircleDetail, which stores the bean in
 * the superclass field. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock: the first sets it and requests a rebind, the second reads it, and the
 * third takes it and clears it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.CircleDetailBean;

public class ActivityCircleDetailBindingImpl extends ActivityCircleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots are not in constructor order. For example, back is slot 11 but is the first
        // argument of the super call, so any added id must also be cast in its matching position
        // there.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.circle_img, 2);
        sViewsWithIds.put(R.id.circle_name, 3);
        sViewsWithIds.put(R.id.circle_intro_title, 4);
        sViewsWithIds.put(R.id.circle_intro, 5);
        sViewsWithIds.put(R.id.circle_require, 6);
        sViewsWithIds.put(R.id.circle_member_list, 7);
        sViewsWithIds.put(R.id.circle_num, 8);
        sViewsWithIds.put(R.id.circle_time, 9);
        sViewsWithIds.put(R.id.top, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.join, 12);
    }
    // pending rebind bits; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCircleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 13: the root at slot 0 plus the 12 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCircleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (tv.everest.codein.view.ScaleButton) bindings[12]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the initial -1 with 0x2 before construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 18 is recognised. Any other id leaves the stored bean untouched and returns
        // false, which tells the caller the variable was not applied.
        if (18 == variableId) {
            setCircleDetail((CircleDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircleDetail(@Nullable CircleDetailBean CircleDetail) {
        // Only the reference is stored, so getCircleDetail later returns this same object.
        this.circleDetail = CircleDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a second call with no invalidate in between
        // reads 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
