/*
 * Builds the team_session_view binding. mapBindings walks the root into six slots using viewIdMap.
 * The private constructor hands slots 1 to 5 to the parent's fields and keeps slot 0, an
 * RCRelativeLayout, in a private field. Nothing is bound from variables, so the dirty flag only
 * records that one pass is pending after construction or after invalidateAll.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.view.rclayout.RCRelativeLayout;

public class TeamSessionViewBindingImpl extends TeamSessionViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers are array indexes. For example, R.id.msg_mute maps to 4, and bindings[4] is
        // the value cast to SwitchCompat for msgMuteSwitch.
        viewIdMap.put(R.id.report, 1);
        viewIdMap.put(R.id.exit, 2);
        viewIdMap.put(R.id.clear_history, 3);
        viewIdMap.put(R.id.msg_mute, 4);
        viewIdMap.put(R.id.finish, 5);
    }
    private long dirtyFlags = -1;
    /**
     * Holds the root view from slot 0; it is kept here because the parent declares no field for
     * it.
     */
    @NonNull
    private final RCRelativeLayout rootLayout;
    public TeamSessionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private TeamSessionViewBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The parent's order is clearHistory, exit, finish, msgMute, report, so the slots read 3,
        // 2, 5, 4, 1 to follow viewIdMap.
        super(bindingComponent, root, 0, ((TypefaceTextView) bindings[3]), ((TypefaceTextView) bindings[2]), ((TypefaceTextView) bindings[5]), ((SwitchCompat) bindings[4]), ((TypefaceTextView) bindings[1]));
        this.rootLayout = ((RCRelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings treats any non-zero value as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variableId as set without storing the value.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
