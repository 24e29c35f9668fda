/*
 * Gives the call screen layout a binding that finds the root and seventeen id-tagged views in one
 * pass over the hierarchy and hands them to the ActivityAvchatBinding base as typed fields. The
 * static table maps each view id to a slot in the array that mapBindings fills. The private
 * constructor then reads those slots back in the order the base constructor takes them. The layout
 * declares no variables and no expressions, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a single bit.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAvchatBindingImpl extends ActivityAvchatBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here and looks for views by
     * id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to its slot in the bindings array; slot 0 is kept for the root view, which is
     * why the numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.video_layout, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.large_preview, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.small_preview_layout, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.small_preview, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.small_preview_cover, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.info_layout, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.my_img, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.other_img, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.other_name, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.tip, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.timer, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.incoming_layout, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.refuse_button, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.receive_button, 14);
        sViewsWithIds.put(tv.everest.codein.R.id.outgoing_layout, 15);
        sViewsWithIds.put(tv.everest.codein.R.id.switch_button, 16);
        sViewsWithIds.put(tv.everest.codein.R.id.ring_off, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAvchatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is the root slot plus the seventeen ids in sViewsWithIds, so the array has
        // room for the highest index, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAvchatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: the first
        // view argument is bindings[12], the incoming_layout view, and the last is bindings[1],
        // video_layout. Each cast throws ClassCastException if the layout gives that id a
        // different view type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[7]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Chronometer) bindings[11]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root FrameLayout from slot 0 is kept only in this class; the base does not take it
        // as a parameter.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, and invalidateAll then marks it dirty and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1, the only flag this layout has, and asks the base to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // sees a value one of them fully wrote.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so no id is matched; nothing is stored and true
     * is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing observable is bound, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock; with no expressions to evaluate, clearing is the
     * whole effect, and hasPendingBindings reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
