/*
 * Concrete binding for item_image that collects sixteen mapped views, two of them nested
 * NimEmojiItemLayoutBinding instances from included layouts. It also wires those nested bindings
 * into its own dirty tracking. Static tables say which slot each view with an id and each included
 * layout fills in the array from mapBindings. Invalidation, pending checks, the lifecycle owner
 * and execution are each passed to both nested bindings, so the parent and its children refresh
 * together. Changes reported by a nested binding arrive through onFieldChange and set that child's
 * bit in mDirtyFlags.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ItemImageBindingImpl extends ItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen entries match the slot count passed to mapBindings, covering indices 0 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The layout included inside the view at index 2 fills slot 4, which the constructor casts
        // as rightEmojiItem.
        sIncludes.setIncludes(2,
            new String[] {"nim_emoji_item_layout"},
            new int[] {4},
            new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
        // The layout included inside the view at index 1 fills slot 3, which becomes
        // leftEmojiItem.
        sIncludes.setIncludes(1,
            new String[] {"nim_emoji_item_layout"},
            new int[] {3},
            new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 5 because slots 0 to 2 are the root and the two include hosts, and 3 and 4
        // are the nested bindings.
        sViewsWithIds.put(tv.everest.codein.R.id.time_text, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.left_container, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.left_image, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.left_nick_name, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.left_content, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.left_status, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.right_container, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.right_status, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.right_status_sending, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.right_content, 14);
        sViewsWithIds.put(tv.everest.codein.R.id.right_image, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields, one per nested binding; onFieldChange receives them
        // as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (tv.everest.codein.view.RoundImageView) bindings[9]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[3]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (tv.everest.codein.view.RoundImageView) bindings[14]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[4]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 and mboundView2 are the FrameLayouts that host the left and right includes;
        // they have no id entry, so they are kept privately here.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is this binding's own bit, distinct from the children's 0x1L and 0x2L. The
                // nested bindings are invalidated as well, so a full refresh reaches their views.
                mDirtyFlags = 0x4L;
        }
        leftEmojiItem.invalidateAll();
        rightEmojiItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding makes this one pending too, even when its own
        // flags are zero.
        if (leftEmojiItem.hasPendingBindings()) {
            return true;
        }
        if (rightEmojiItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both nested bindings so they observe under the same
        // lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        leftEmojiItem.setLifecycleOwner(lifecycleOwner);
        rightEmojiItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the left emoji item and 1 is the right; any other id falls through and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftEmojiItem((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRightEmojiItem((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftEmojiItem(tv.everest.codein.databinding.NimEmojiItemLayoutBinding LeftEmojiItem, int fieldId) {
        // Only fieldId 0 marks a change. For example, with flags at 0, a left report with fieldId
        // 0 leaves mDirtyFlags at 0x1L and returns true, while any other fieldId returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightEmojiItem(tv.everest.codein.databinding.NimEmojiItemLayoutBinding RightEmojiItem, int fieldId) {
        // Same rule for the right item with bit 0x2L; if both sides report, the flags read 0x3L.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both nested bindings are executed in this pass, left then right, after the parent's
        // flags are taken.
        executeBindingsOn(leftEmojiItem);
        executeBindingsOn(rightEmojiItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftEmojiItem
        flag 1 (0x2L): rightEmojiItem
        flag 2 (0x4L): null
    flag mapping end*/
}
