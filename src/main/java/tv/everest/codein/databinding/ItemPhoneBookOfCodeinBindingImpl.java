/*
 * Fills ItemPhoneBookOfCodeinBinding for a layout with a RelativeLayout root and seven views found
 * by id. mapBindings walks the tree once into an eight-slot array. The constructor casts slots to
 * their view classes, hands them to the parent, and then calls invalidateAll to flag a pending
 * rebind. The layout declares no variables and observes no fields, so executeBindings merely
 * clears the flag that hasPendingBindings reports, both under this object's lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemPhoneBookOfCodeinBindingImpl extends ItemPhoneBookOfCodeinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 and these seven ids take slots 1 to 7, giving the eight slots
        // asked of mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.add_container, 3);
        sViewsWithIds.put(R.id.add_bg, 4);
        sViewsWithIds.put(R.id.add, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.hint, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemPhoneBookOfCodeinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPhoneBookOfCodeinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (add, addContainer, addBg, close, hint,
        // image, name) and take slots 5, 4, 3, 2, 7, 1 and 6 in turn; a cast that does not match
        // the view's real class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * With no variables in this layout, any id is accepted and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
