/*
 * Binds the scan success layout to typed views and holds no variables or observed fields.
 * mapBindings fills eight slots: the root at 0 and the seven views with ids at 1 to 7. The private
 * constructor hands them to the superclass in its parameter order. One dirty bit tracks rebinds:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it without
 * updating any view.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityScanSuccessBindingImpl extends ActivityScanSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes; each view with an id gets the slot given here, and an id missing
        // from this table gets no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.status_image, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.title_text, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.avatar, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.subtitle, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.description_text, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.back_button, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.action_text, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityScanSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityScanSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: back_button sits in slot 6,
        // so bindings[6] is cast to ScaleButton as the first argument.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.ScaleButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[2]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag, 0x1L, listed in the flag mapping below.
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
        // Returns true for any id while storing nothing.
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
            // Flags are swapped to zero under the lock; with nothing bound, reading them has no
            // further effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
