/*
 * Builds the friend setting binding by mapping nine id'd views into an array and giving each slot
 * to its field. It routes the loader and account ids of setVariable to their setters, which only
 * store the values. A dirty mask set by invalidateAll and cleared by executeBindings tells the
 * framework whether a rebind is pending, and no view is written during it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.BR;
import tv.everest.codein.R;

public class ActivityFriendSettingBindingImpl extends ActivityFriendSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Ids are numbered from 1 in layout order; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.alias_row, 4);
        sViewsWithIds.put(R.id.alias_text, 5);
        sViewsWithIds.put(R.id.group_row, 6);
        sViewsWithIds.put(R.id.group_text, 7);
        sViewsWithIds.put(R.id.mute_switch, 8);
        sViewsWithIds.put(R.id.delete_row, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFriendSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFriendSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example slot 4 (R.id.alias_row) becomes aliasRow and slot 8 becomes muteSwitch; a
        // view of another class at that id fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag makes a second bind on this view fail its tag check.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, replacing any bits already pending; any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.account, "a") calls setAccount("a") and returns true; an id
        // matching neither variable returns false. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.loader == variableId) {
            setLoader((tv.everest.codein.presenter.FriendSettingLoader) variable);
        }
        else if (BR.account == variableId) {
            setAccount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoader(@Nullable tv.everest.codein.presenter.FriendSettingLoader Loader) {
        // Stores only; no dirty bit is set and no rebind is requested.
        this.mLoader = Loader;
    }

    @Override
    public void setAccount(@Nullable java.lang.String Account) {
        // Stores only, so the views don't change when the account does.
        this.mAccount = Account;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects (local field count 0), so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under one lock, so an invalidateAll from another thread is never lost
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
