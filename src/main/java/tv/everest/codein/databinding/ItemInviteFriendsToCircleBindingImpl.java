/*
 * Resolves every view of item_invite_friends_to_circle into the fields of
 * ItemInviteFriendsToCircleBinding and keeps its two nested bindings in step. The static tables
 * tell mapBindings which slot of a 24-entry array each view or included binding fills. The private
 * constructor then hands those slots to the superclass in field order. A long of dirty bits
 * records pending work, one bit per nested binding plus one for full invalidation. executeBindings
 * clears the bits and runs both nested bindings, because this class applies no values of its own.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.everest.codein.R;

public class ItemInviteFriendsToCircleBindingImpl extends ItemInviteFriendsToCircleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 24 slots in total. This call says the view at slot 1 holds one include of
        // nim_emoji_item_layout, and that include's binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {3},
            new int[] {R.layout.nim_emoji_item_layout});
        // Likewise for slot 2: its include's binding lands in slot 4, which the constructor passes
        // as nimEmojiItemSecond.
        sIncludes.setIncludes(2, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {4},
            new int[] {R.layout.nim_emoji_item_layout});
        // Maps a view id to its slot; slots 0 to 2 are not listed and are found by their layout
        // tags instead. For example, R.id.left_img maps to 7, and bindings[7] becomes leftImg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.left_container, 6);
        sViewsWithIds.put(R.id.left_img, 7);
        sViewsWithIds.put(R.id.nick_name_left, 8);
        sViewsWithIds.put(R.id.left, 9);
        sViewsWithIds.put(R.id.exercise_img_left, 10);
        sViewsWithIds.put(R.id.exercise_name_left, 11);
        sViewsWithIds.put(R.id.circle_member_num_left, 12);
        sViewsWithIds.put(R.id.agreeInviteLeft, 13);
        sViewsWithIds.put(R.id.iv_agreeInviteLeft, 14);
        sViewsWithIds.put(R.id.tv_agreeInviteLeft, 15);
        sViewsWithIds.put(R.id.right_container, 16);
        sViewsWithIds.put(R.id.right_img, 17);
        sViewsWithIds.put(R.id.right_status, 18);
        sViewsWithIds.put(R.id.right_status_sending, 19);
        sViewsWithIds.put(R.id.right, 20);
        sViewsWithIds.put(R.id.exercise_img_right, 21);
        sViewsWithIds.put(R.id.exercise_name_right, 22);
        sViewsWithIds.put(R.id.circle_member_num_right, 23);
    }
    /**
     * Root view at slot 0, kept privately because the abstract class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point used when the library creates this binding for a view. mapBindings walks root
     * once and fills the 24-slot array before the private constructor runs.
     */
    public ItemInviteFriendsToCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemInviteFriendsToCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, giving ids 0 and 1, which onFieldChange routes to the
        // nested bindings. Each cast must match the view type at its slot, so changing a slot in
        // the tables above without changing the index here fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[13]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[23]
            , (tv.everest.codein.view.YLCircleImageView) bindings[10]
            , (tv.everest.codein.view.YLCircleImageView) bindings[21]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (tv.everest.codein.view.TypefaceTextView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[3]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that let mapBindings locate these three views, now that they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.frameFirst.setTag(null);
        this.frameSecond.setTag(null);
        // Stores this binding on root, so later lookups for the same view return it instead of
        // creating a new one.
        setRootTag(root);
        // Starts with a full invalidation so the first pass refreshes both nested bindings. It
        // also replaces the all-ones starting value of mDirtyFlags with bit 2 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending per-binding bits are dropped because bit 2
                // already covers everything.
                mDirtyFlags = 0x4L;
        }
        nimEmojiItemFirst.invalidateAll();
        nimEmojiItemSecond.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    /**
     * Returns true if this binding's own bits are set or either nested binding has work. The lock
     * covers only the read of mDirtyFlags, not the nested calls.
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
     * Holds no variables. Every id and value is ignored, and every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner on to both nested bindings so they observe with it as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nimEmojiItemFirst.setLifecycleOwner(lifecycleOwner);
        nimEmojiItemSecond.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 and 1 are the two nested bindings; any other id reports the change as not handled.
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
     * Only fieldId 0, a change to the whole nested binding, sets bit 0. Returning true makes the
     * caller request a rebind.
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
     * Same rule for the second nested binding, setting bit 1.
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
     * Copies and clears the dirty bits under the lock, so a change that arrives during the pass
     * sets fresh bits for the next one. The remaining work is running each nested binding's
     * pending bindings, first and then second.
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
