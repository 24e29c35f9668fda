/*
 * Binds the contact card layout. The constructor collects the root LinearLayout and eight views by
 * id into a nine-slot array and passes the eight views to the superclass. It then tags the root
 * with this binding and marks it pending. With no layout variables, the only binding state is one
 * dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each inside a lock on this instance.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContactViewBindingImpl extends ContactViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow the order listed here, from finish to more, and slot 0 stays
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.finish, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.avatar_image, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.name, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.to_user_center, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.voice_call, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.video_call, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.introduced_to, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.more, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContactViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass's alphabetical parameters. Slot 2
        // (avatar_image) comes first as a CircleImageView. It is followed by finish at slot 1,
        // introduced_to at 7, more at 8, name at 3, to_user_center at 4, video_call at 6 and
        // voice_call at 5.
        super(bindingComponent, root, 0
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup on that view returns it instead of
        // binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked under the same lock as the writes, so a concurrent invalidateAll
            // is seen.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 ends the pending state that the constructor's invalidateAll began.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
