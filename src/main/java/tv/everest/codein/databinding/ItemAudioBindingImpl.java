/*
 * Concrete binding for item_audio. A static table maps view ids and included layouts to slot
 * numbers, and the constructor walks the root once through mapBindings to fill a 21-slot array. It
 * then casts each slot into the parent's fields. Nothing here binds expressions of its own, so
 * mDirtyFlags tracks only the two nested emoji bindings plus an invalidate-all bit. invalidateAll
 * and onFieldChange set that bit field under the object's lock, and executeBindings clears it and
 * forwards to both nested bindings.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAudioBindingImpl extends ItemAudioBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count and must equal the size given to mapBindings in the constructor.
        // Slot 1 (leftBubble) holds the include whose binding lands in slot 3 (leftEmojiItem), and
        // slot 2 (rightBubble) holds the one landing in slot 4 (rightEmojiItem).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {3},
            new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
        sIncludes.setIncludes(2, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {4},
            new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
        // Slots 5 to 20 are found by view id. Slots 0 to 2 are missing because those views are
        // found by tag, and 3 and 4 are the includes. For example, R.id.time maps to 5, which the
        // constructor casts into timeText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.time, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.left_container, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.left_img, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.nick_name_left, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.left, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.left_duration, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.left_voice, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.audio_unread_tip, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.left_status, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.right_container, 14);
        sViewsWithIds.put(tv.everest.codein.R.id.right_img, 15);
        sViewsWithIds.put(tv.everest.codein.R.id.right_status, 16);
        sViewsWithIds.put(tv.everest.codein.R.id.right_status_sending, 17);
        sViewsWithIds.put(tv.everest.codein.R.id.right, 18);
        sViewsWithIds.put(tv.everest.codein.R.id.right_duration, 19);
        sViewsWithIds.put(tv.everest.codein.R.id.right_voice, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the slot array indexed as in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 is leftEmojiItem and field 1 is rightEmojiItem,
        // matching the cases in onFieldChange. Each cast takes the slot the static table gives
        // that view; for example, bindings[12] is audio_unread_tip, passed as audioUnreadTip.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[3]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (tv.everest.codein.view.TypefaceTextView) bindings[19]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            );
        // These views have no entry in sViewsWithIds and were found through their tag; the tag is
        // cleared once the reference is captured.
        this.leftBubble.setTag(null);
        this.rightBubble.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Starts with a full bind; the nested bindings that invalidateAll touches were already
        // assigned by the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x4 already covers the per-include bits 0x1
                // and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Nested bindings keep their own dirty state, so each is invalidated separately before the
        // rebind is requested.
        leftEmojiItem.invalidateAll();
        rightEmojiItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the nested checks run outside it, each binding
        // guarding its own flags.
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
        // The base call covers only this binding, so the same owner is handed to both nested
        // bindings.
        super.setLifecycleOwner(lifecycleOwner);
        leftEmojiItem.setLifecycleOwner(lifecycleOwner);
        rightEmojiItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two nested emoji bindings; any other id reports no
        // change.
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
                    // Bit 0x1 is the left include in the flag mapping below, and returning true
                    // asks the base class for a rebind. Any other field id returns false and
                    // leaves the flags as they were.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightEmojiChanged(tv.everest.codein.databinding.NimEmojiItemLayoutBinding RightEmoji, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks the right include, in the same way as the left handler.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while bindings
        // run then sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested bindings run their own pending work here; this method applies nothing else to
        // the row's views.
        executeBindingsOn(leftEmojiItem);
        executeBindingsOn(rightEmojiItem);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything.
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
