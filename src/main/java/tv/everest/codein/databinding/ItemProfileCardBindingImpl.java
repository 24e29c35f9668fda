/*
 * Concrete binding for item_profile_card. Static tables describe two included emoji layouts and
 * sixteen views with ids, and mapBindings fills a 21-slot array from the inflated tree. The
 * constructor passes those slots to the parent fields. The two included bindings are the only
 * observed local fields, numbered 0 and 1, and a change in either sets its own dirty bit.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to both children, and
 * executeBindings runs both children's pending bindings, so the nested emoji views stay in step
 * with this binding.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tv.everest.codein.R;

public class ItemProfileCardBindingImpl extends ItemProfileCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root LinearLayout, 1 and 2 are the frames holding the includes, 3 and
        // 4 are the included bindings, and 5 through 20 are the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Declares that view slot 1 contains an include of nim_emoji_item_layout whose binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {3},
            new int[] {R.layout.nim_emoji_item_layout});
        // Same pattern for the right side: slot 2 contains the include whose binding goes in slot
        // 4.
        sIncludes.setIncludes(2, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {4},
            new int[] {R.layout.nim_emoji_item_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.left_container, 6);
        sViewsWithIds.put(R.id.left_img, 7);
        sViewsWithIds.put(R.id.nick_name_left, 8);
        sViewsWithIds.put(R.id.left, 9);
        sViewsWithIds.put(R.id.info_con_left, 10);
        sViewsWithIds.put(R.id.profile_img_left, 11);
        sViewsWithIds.put(R.id.profile_name_left, 12);
        sViewsWithIds.put(R.id.right_container, 13);
        sViewsWithIds.put(R.id.right_img, 14);
        sViewsWithIds.put(R.id.right_status, 15);
        sViewsWithIds.put(R.id.right_status_sending, 16);
        sViewsWithIds.put(R.id.right, 17);
        sViewsWithIds.put(R.id.info_con_right, 18);
        sViewsWithIds.put(R.id.profile_img_right, 19);
        sViewsWithIds.put(R.id.profile_name_right, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProfileCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2, matching the two cases in onFieldChange, where fields 0 and 1 are
        // the left and right emoji bindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[3]
            , (tv.everest.codein.databinding.NimEmojiItemLayoutBinding) bindings[4]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[11]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[19]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[20]
            , (tv.everest.codein.view.rclayout.RCRelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two emoji frames have no entry in the id table, and their tags are cleared along
        // with the root's.
        this.emojiFrameLeft.setTag(null);
        this.emojiFrameRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that has no source. The child bindings are invalidated next, so a
                // full refresh also covers the includes.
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
        // Pending work in either include is reported as pending here, even when this binding's own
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
        // Passes the same owner to both includes, so they observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        leftEmojiItem.setLifecycleOwner(lifecycleOwner);
        rightEmojiItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other field id falls through to false, and returning false means the change does not
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftEmoji(((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object), fieldId);
            case 1 :
                return onChangeRightEmoji(((tv.everest.codein.databinding.NimEmojiItemLayoutBinding) object), fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all fields
    private boolean onChangeLeftEmoji(tv.everest.codein.databinding.NimEmojiItemLayoutBinding LeftEmoji, int fieldId) {
        // Only the all-fields notification (fieldId 0) marks the left include dirty with 0x1. Any
        // specific property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightEmoji(tv.everest.codein.databinding.NimEmojiItemLayoutBinding RightEmoji, int fieldId) {
        // Same rule for the right include, which owns bit 0x2. If both notify, mDirtyFlags becomes
        // 0x3.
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
        // The flags are snapshotted and reset under the lock, so flags that another thread sets
        // during this pass remain for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Sets no values of its own. It only runs the pending bindings of the left include and
        // then the right one.
        executeBindingsOn(leftEmojiItem);
        executeBindingsOn(rightEmojiItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LeftEmoji
        flag 1 (0x2L): RightEmoji
        flag 2 (0x4L): null
    flag mapping end*/
}
