/*
 * Concrete binding for nim_emoji_layout. A static table maps eleven child view ids to slot
 * numbers, and mapBindings walks the inflated tree into a twelve-slot array. The private
 * constructor then casts each slot into the matching field of the base class. After that wiring it
 * clears the root's tag, attaches itself to the root and marks itself dirty. The layout has no
 * variables or observed fields, so rebinding only resets the dirty flag and leaves the views as
 * inflated.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NimEmojiLayoutBindingImpl extends NimEmojiLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 11 because slot 0 is kept for the root LinearLayout. A view whose id
        // is missing from this table is not captured into any field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.input_layout, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.nim_audio, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.nim_edit, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.nim_emoji, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.nim_camera, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.nim_album, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.nim_send, 7);
        // Worked example: the view with id fg_container lands in bindings[8], and the constructor
        // passes it as the first view argument, which becomes fgContainer.
        sViewsWithIds.put(tv.everest.codein.R.id.fg_container, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.nim_emoji_container, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.view_pager, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.ll_container, 11);
    }
    // views

    public NimEmojiLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven mapped ids plus the root; the array must have room for the highest
        // index used below, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NimEmojiLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The casts that follow are ordered by the base
        // constructor's parameters, not by slot number, so bindings[8] comes first and bindings[0]
        // comes tenth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (tv.everest.codein.emoji.widget.ExpressionEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // nimEmojiLayout is the root taken from bindings[0]. Its tag is cleared after mapping, and
        // then setRootTag records this binding on that root.
        this.nimEmojiLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, listed in the mapping note at the end of the class.
                // Raising it and calling requestRebind schedules one pass of executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the dirty flag is checked, so this returns false exactly between an
            // executeBindings run and the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists for this layout, so any variableId returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read-and-reset happens under the lock that invalidateAll also takes. No view is
            // updated from the captured flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
