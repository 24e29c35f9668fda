/*
 * Supplies the concrete ItemPhoneBookOfContactBinding for a layout whose root is a RelativeLayout
 * with seven identified views. The constructor maps the tree into eight slots, casts each slot to
 * the view class the parent expects, and passes them on. It ends with invalidateAll, so a rebind
 * is pending. The layout has no variables and registers no observed fields, so executeBindings
 * does nothing beyond clearing the dirty flag, and after construction each access to that flag
 * takes the lock on this instance.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemPhoneBookOfContactBindingImpl extends ItemPhoneBookOfContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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

    public ItemPhoneBookOfContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: index 0 for the root plus one for each of the seven ids in the
        // static block, numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPhoneBookOfContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in the parameter order add, addContainer, addBg, close, hint,
        // image, name, namely 5, 4, 3, 2, 7, 1 and 6; a slot whose view is not of the cast class
        // throws ClassCastException.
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
        // Stores this binding on the root so it can later be looked up from the view.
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
