/*
 * Concrete binding for item_avchat. Static tables map included layouts and view ids to slots in a
 * 15-slot array, which mapBindings fills in one pass over the root. The constructor then casts
 * those slots into the parent's fields. mDirtyFlags holds one bit per nested emoji binding and an
 * invalidate-all bit, and it is set and cleared under the object's lock. executeBindings only
 * clears the flags and forwards to the two nested bindings.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAvchatBindingImpl extends ItemAvchatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 must equal the slot count given to mapBindings. Slot 2 (rightBubble) hosts the
        // include bound into slot 4 (rightEmojiItem), and slot 1 (leftBubble) hosts the one bound
        // into slot 3 (leftEmojiItem).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {4},
            new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
        sIncludes.setIncludes(1, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {3},
            new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
        // Slots 5 to 14 are looked up by id; for example, left_msg maps to 9, which becomes
        // leftMsg. Slots 0 to 2 are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.time, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.left_container, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.left_img, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.nick_name_left, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.left_msg, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.right_container, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.right_img, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.right_status, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.right_status_sending, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.right_msg, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAvchatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slots indexed as in the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemAvchatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is leftEmojiItem and field 1 is rightEmojiItem.
        // The bubbles, slots 1 and 2, come last because the parent declares them last.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[3]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[11]
            , (tv.everest.codein.view.TypefaceTextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root LinearLayout sits in slot 0 and is kept only here, not exposed through the
        // parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bubbles were found by tag rather than by id; the tags are cleared once the
        // references are held.
        this.leftBubble.setTag(null);
        this.rightBubble.setTag(null);
        // Attaches this binding to the root view so a later bind on it can find the binding.
        setRootTag(root);
        // Requests the first full bind after all fields, including the nested bindings used by
        // invalidateAll, have been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means invalidate all, so it replaces any per-include bits.
                mDirtyFlags = 0x4L;
        }
        // Each nested binding keeps its own dirty state and must be invalidated separately.
        leftEmojiItem.invalidateAll();
        rightEmojiItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under its lock, then asks each nested binding, which guards
        // its own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftEmojiItem.hasPendingBindings()) {
            return true;
        }
        if (rightEmojiItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call sets the owner only here, so it is passed on to both nested bindings.
        super.setLifecycleOwner(lifecycleOwner);
        leftEmojiItem.setLifecycleOwner(lifecycleOwner);
        rightEmojiItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the left nested binding, 1 the right; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onLeftEmojiChanged((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object, fieldId);
            case 1 :
                return onRightEmojiChanged((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onLeftEmojiChanged(tv.everest.codein.databinding.NimEmojiItemLayoutBinding LeftEmoji, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true, which asks the base class to schedule a
                    // rebind; other field ids change nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightEmojiChanged(tv.everest.codein.databinding.NimEmojiItemLayoutBinding RightEmoji, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is the right include, handled like the left.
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
            // Snapshot and reset happen together under the lock, so a change made during the pass
            // sets a new bit rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the nested bindings have work to run; nothing else is applied here.
        executeBindingsOn(leftEmojiItem);
        executeBindingsOn(rightEmojiItem);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftEmojiItem
        flag 1 (0x2L): rightEmojiItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
