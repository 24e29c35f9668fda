/*
 * Builds the time_pick binding. mapBindings fills a ten-slot array from the root and the nine id
 * entries in viewIdMap. The private constructor casts slots 1 to 9 into the parent's fields in the
 * parent's parameter order, and slot 0, the LinearLayout root, stays in a private field.
 * Afterwards only the dirty flag changes, since no variables or observed fields are handled.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public class TimePickBindingImpl extends TimePickBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots follow this put order, so R.id.top is 1 and R.id.minute is 9, leaving 0 for the
        // root.
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(R.id.now, 2);
        viewIdMap.put(R.id.cancel, 3);
        viewIdMap.put(R.id.conform, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.wheel_container, 6);
        viewIdMap.put(R.id.ytd, 7);
        viewIdMap.put(R.id.hour, 8);
        viewIdMap.put(R.id.minute, 9);
    }
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    public TimePickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private TimePickBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The parent's order is cancel, confirm, hour, minute, now, title, top, wheelContainer,
        // ytd, so the slots read 3, 4, 8, 9, 2, 5, 1, 6, 7. For example, R.id.hour sits in slot 8
        // and becomes hourWheel.
        super(bindingComponent, root, 0, ((TypefaceTextView) bindings[3]), ((TypefaceTextView) bindings[4]), ((WheelView) bindings[8]), ((WheelView) bindings[9]), ((TypefaceTextView) bindings[2]), ((TypefaceTextView) bindings[5]), ((RelativeLayout) bindings[1]), ((LinearLayout) bindings[6]), ((WheelView) bindings[7]));
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings has cleared the flag.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
