/*
 * Wires the peer-to-peer message layout into the parent's fields, including a nim_emoji_layout
 * nested in a LinearLayout. mapBindings fills fourteen slots: 0 is the root, 1 the emoji
 * container, 2 the included binding, and 3 to 13 the id-mapped views. Rebind requests, pending
 * checks and the lifecycle owner are all forwarded to the included binding. executeBindings runs
 * the included binding's pass after clearing this binding's flags. The included binding is handled
 * as local field 0, and a change there with field id 0 sets bit 0x1.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public class ActivityP2pMessageBindingImpl extends ActivityP2pMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // pending rebind bits; 0x1L: included emoji binding changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mEmojiContainer;

    static {
        // Sized to the same fourteen slots as the bindings array. The include hangs off slot 1,
        // its parent view, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"nim_emoji_layout"},
            new int[] {2},
            new int[] {R.layout.nim_emoji_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.into, 5);
        sViewsWithIds.put(R.id.img_container, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.recyclerview_container, 9);
        sViewsWithIds.put(R.id.progres_bar, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.thumbs_up_container, 12);
        sViewsWithIds.put(R.id.ll_container, 13);
    }

    public ActivityP2pMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one past the highest index used, which is 13 for ll_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityP2pMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field. onFieldChange treats its index 0 as the emoji binding.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (CircleImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[13]
            , (TypefaceTextView) bindings[8]
            , (NimEmojiLayoutBinding) bindings[2]
            , (FrameLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[12]
            , (RelativeLayout) bindings[3]
            );
        // topLayout is the root (slot 0), so this clears the root's mapping tag.
        this.topLayout.setTag(null);
        // Kept privately because the parent class has no field for the view that holds the
        // include.
        this.mEmojiContainer = (LinearLayout) bindings[1];
        this.mEmojiContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is this class's full-rebind bit. 0x1L is kept for emoji binding changes.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated as well, so a full rebind redraws it along with this
        // binding.
        emojiLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still owed when only the emoji binding has changes, even with mDirtyFlags at
        // zero.
        if (emojiLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same owner as this one.
        emojiLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmojiBindingChange((NimEmojiLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which signals that a rebind is needed. Any
     * other id returns false and leaves the flags alone.
     */
    private boolean onEmojiBindingChange(NimEmojiLayoutBinding EmojiBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // Runs the child's bindings even though this binding sets no view of its own. Clearing the
        // flags first means a change the child raises during its pass sets new bits rather than
        // being wiped.
        executeBindingsOn(emojiLayout);
    }
}
