/*
 * Implements the item_video binding. At construction it walks the inflated tree once with
 * mapBindings, collects seventeen slots of views and included bindings, and hands them to the base
 * constructor. Two included emoji bindings sit inside the left and right frames. This binding
 * forwards invalidation, pending-work checks, the lifecycle owner and execution to both of them.
 * Its own state is a dirty-flag mask guarded by synchronizing on this: change callbacks and
 * invalidateAll set bits, and executeBindings clears them and then runs the children.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.BR;
import tv.everest.codein.R;
import tv.everest.codein.view.RoundImageView;
import tv.everest.codein.view.TypefaceTextView;

public class ItemVideoBindingImpl extends ItemVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots in total: 0 is the root LinearLayout, 1 and 2 are the frames,
        // 3 and 4 are the included emoji bindings, and 5 to 16 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view in slot 1 (leftFrame) holds an include of nim_emoji_item_layout, and its
        // binding is stored in slot 3; the next entry does the same for slot 2 into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {3},
            new int[] {R.layout.nim_emoji_item_layout});
        sIncludes.setIncludes(2, 
            new String[] {"nim_emoji_item_layout"},
            new int[] {4},
            new int[] {R.layout.nim_emoji_item_layout});
        // Maps resource ids to slots for views found by id. For example, R.id.right lands in slot
        // 15, which the constructor casts to RelativeLayout and passes as the right field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.left_container, 6);
        sViewsWithIds.put(R.id.left_img, 7);
        sViewsWithIds.put(R.id.nick_name_left, 8);
        sViewsWithIds.put(R.id.left_content, 9);
        sViewsWithIds.put(R.id.left_status, 10);
        sViewsWithIds.put(R.id.right_container, 11);
        sViewsWithIds.put(R.id.right_img, 12);
        sViewsWithIds.put(R.id.right_status, 13);
        sViewsWithIds.put(R.id.right_status_sending, 14);
        sViewsWithIds.put(R.id.right, 15);
        sViewsWithIds.put(R.id.right_content, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so the base constructor can receive the
        // located views; the count of 17 is the highest slot index, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, ids 0 and 1, and onFieldChange routes them to the left and
        // right emoji handlers.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[6]
            , (RoundImageView) bindings[9]
            , (CircleImageView) bindings[7]
            , (ImageView) bindings[10]
            , (TypefaceTextView) bindings[8]
            , (NimEmojiItemLayoutBinding) bindings[3]
            , (NimEmojiItemLayoutBinding) bindings[4]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[11]
            , (RoundImageView) bindings[16]
            , (CircleImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ProgressBar) bindings[14]
            , (TypefaceTextView) bindings[5]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, then setRootTag stores this
        // binding on the root so it can be fetched from the view.
        this.mboundView0.setTag(null);
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than ORed, so the all-ones starting value becomes
                // just the full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated before the
        // rebind is scheduled.
        leftEmojiItem.invalidateAll();
        rightEmojiItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as any bit is set here; otherwise pending work can still sit in
            // either included binding, which is checked outside the lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so they observe against the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        leftEmojiItem.setLifecycleOwner(lifecycleOwner);
        rightEmojiItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the left emoji binding and 1 is the right; any other id is reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onEmojiItemLeftChange((NimEmojiItemLayoutBinding) object, fieldId);
            case 1 :
                return onEmojiItemRightChange((NimEmojiItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEmojiItemLeftChange(NimEmojiItemLayoutBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which asks the base
        // class to rebind; a change to a single field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmojiItemRightChange(NimEmojiItemLayoutBinding binding, int fieldId) {
        // Works like the left handler but sets bit 0x2.
        if (fieldId == BR._all) {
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
            // Copies and zeroes the mask under the lock, so changes that arrive during execution
            // set fresh bits and trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending work of each included binding, left then right, after this binding's
        // flags are cleared.
        executeBindingsOn(leftEmojiItem);
        executeBindingsOn(rightEmojiItem);
    }
    // dirty flag: 0x1 left emoji item changed, 0x2 right emoji item changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
