/*
 * Concrete binding for the personal info layout. It casts ten id-mapped views for the base class,
 * keeps the root FrameLayout, and accepts the view model under variable id 10. setViewModel only
 * stores the model: it registers nothing for change notifications, sets no dirty bit and requests
 * no rebind. executeBindings only clears the flags, so no view is updated from the model by this
 * class.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivitySelectPersonalInfoBindingImpl extends ActivitySelectPersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 come from view ids and slot 0 is the root FrameLayout, so mapBindings is
        // asked for 11 entries.
        sViewsWithIds.put(R.id.add_headimg_container, 1);
        sViewsWithIds.put(R.id.add_headimg, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.tv_nick_name, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.tv_birthday, 6);
        sViewsWithIds.put(R.id.birthday, 7);
        sViewsWithIds.put(R.id.tv_sex, 8);
        sViewsWithIds.put(R.id.sex, 9);
        sViewsWithIds.put(R.id.button, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivitySelectPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field slot 0; each cast must match the view found in that slot
        // or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (tv.everest.codein.view.TypefaceEditText) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the invalidateAll bit 0x2 and schedules the
        // first pass.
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
        // 10 is the viewModel variable id here; any other id returns false and stores nothing.
        if (10 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.SelectPersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.SelectPersonalInfoViewModel ViewModel) {
        // Only the reference changes; because no flag is set, hasPendingBindings is not affected
        // by this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 would be the view model, but this class's setViewModel does not register
        // it, so this path runs only if something else does.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((tv.everest.codein.viewmodel.SelectPersonalInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.SelectPersonalInfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; there are no binding expressions, so nothing
        // else runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
