/*
 * Resolves the views of item_invite_friends_to_exercise into the fields of
 * ItemInviteFriendsToExerciseBinding and keeps its two nested bindings in step with it. The static
 * tables direct mapBindings to fill a 26-entry array. The private constructor casts each slot and
 * passes it to the superclass in field order. Dirty bits in mDirtyFlags track a change to either
 * nested binding (bits 0 and 1) or a full invalidation (bit 2). executeBindings clears those bits
 * and runs both nested bindings, because this class applies no values of its own.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInviteFriendsToExerciseBindingImpl extends ItemInviteFriendsToExerciseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to all 26 slots. The two setIncludes calls each index their own parent slot, so
        // their order here has no effect.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The include inside slot 2 (frameSecond) binds into slot 4, passed on as
        // nimEmojiItemSecond.
        sIncludes.setIncludes(2, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {4},
            new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
        // The include inside slot 1 (frameFirst) binds into slot 3, passed on as
        // nimEmojiItemFirst.
        sIncludes.setIncludes(1, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {3},
            new int[] {tv.everest.codein.R.layout.nim_emoji_item_layout});
        // Maps a view id to its slot; slots 0 to 2 are absent and are located by their layout
        // tags. Example: R.id.exercise_time_left maps to 12, and bindings[12] becomes
        // exerciseTimeLeft.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.time, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.left_container, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.left_img, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.nick_name_left, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.left, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.exercise_img_left, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.exercise_name_left, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.exercise_time_left, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.exercise_addr_left, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.agreeInviteLeft, 14);
        sViewsWithIds.put(tv.everest.codein.R.id.iv_agreeInviteLeft, 15);
        sViewsWithIds.put(tv.everest.codein.R.id.tv_agreeInviteLeft, 16);
        sViewsWithIds.put(tv.everest.codein.R.id.right_container, 17);
        sViewsWithIds.put(tv.everest.codein.R.id.right_img, 18);
        sViewsWithIds.put(tv.everest.codein.R.id.right_status, 19);
        sViewsWithIds.put(tv.everest.codein.R.id.right_status_sending, 20);
        sViewsWithIds.put(tv.everest.codein.R.id.right, 21);
        sViewsWithIds.put(tv.everest.codein.R.id.exercise_img_right, 22);
        sViewsWithIds.put(tv.everest.codein.R.id.exercise_name_right, 23);
        sViewsWithIds.put(tv.everest.codein.R.id.exercise_time_right, 24);
        sViewsWithIds.put(tv.everest.codein.R.id.exercise_addr_right, 25);
    }
    /**
     * Root LinearLayout at slot 0, kept private because the abstract class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once to fill all 26 slots before the private constructor reads them.
     */
    public ItemInviteFriendsToExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemInviteFriendsToExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives local field ids 0 and 1 for the nested bindings. Each index must agree with
        // the slot in the tables above; for example, bindings[14] is agreeInviteLeft only because
        // R.id.agreeInviteLeft maps to 14. A mismatch fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[14]
            , (tv.everest.codein.view.TypefaceTextView) bindings[13]
            , (tv.everest.codein.view.TypefaceTextView) bindings[25]
            , (tv.everest.codein.view.YLCircleImageView) bindings[10]
            , (tv.everest.codein.view.YLCircleImageView) bindings[22]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (tv.everest.codein.view.TypefaceTextView) bindings[23]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[3]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the two frames, now that they
        // are held in fields.
        this.mboundView0.setTag(null);
        this.frameFirst.setTag(null);
        this.frameSecond.setTag(null);
        // Attaches this binding to root so a later lookup on that view finds it instead of
        // building another.
        setRootTag(root);
        // Sets bit 2 in place of the all-ones starting value and invalidates both nested bindings,
        // so the first pass refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 2 already covers the per-binding bits 0
                // and 1.
                mDirtyFlags = 0x4L;
        }
        nimEmojiItemFirst.invalidateAll();
        nimEmojiItemSecond.invalidateAll();
        // Defers executeBindings to a later frame instead of running it inline.
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock, then asks each nested binding. The first
     * positive answer returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nimEmojiItemFirst.hasPendingBindings()) {
            return true;
        }
        if (nimEmojiItemSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are held here. The id and value are ignored, and true is returned for every
     * call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwards the owner to both nested bindings so they use the same one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nimEmojiItemFirst.setLifecycleOwner(lifecycleOwner);
        nimEmojiItemSecond.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes local field 0 to the first nested binding and 1 to the second. Other ids are not
     * handled and yield false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNimEmojiItemFirst((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNimEmojiItemSecond((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which means the whole nested binding changed, sets bit 0. A true result
     * makes the caller request a rebind.
     */
    private boolean onChangeNimEmojiItemFirst(tv.everest.codein.databinding.NimEmojiItemLayoutBinding NimEmojiItemFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for the second nested binding, using bit 1.
     */
    private boolean onChangeNimEmojiItemSecond(tv.everest.codein.databinding.NimEmojiItemLayoutBinding NimEmojiItemSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the dirty bits while holding the lock, so changes during the pass set bits
     * for the next pass. The pass itself only runs each nested binding's pending work, first and
     * then second.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(nimEmojiItemFirst);
        executeBindingsOn(nimEmojiItemSecond);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nimEmojiItemFirst
        flag 1 (0x2L): nimEmojiItemSecond
        flag 2 (0x4L): null
    flag mapping end*/
}
