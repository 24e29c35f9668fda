/*
 * Binds the layout behind FragmentChanaPlayBinding, which declares no variables, by collecting
 * seventeen views into an array and handing them to the superclass constructor. The ID table
 * assigns slots 1 to 16 to identified views. Slot 0 is the root RelativeLayout, which is passed to
 * the superclass like the other views rather than kept in a field of this class. The remaining
 * methods keep one dirty flag under the instance lock: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentChanaPlayBindingImpl extends FragmentChanaPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must match the index the constructor casts. For example, avatar is slot
        // 10 and bindings[10] is cast to CircleImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.smooth_layout, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.container_layout, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.surface_view, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.player_view, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.cover_image, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.play_button, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.loading_bar, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.info_layout, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.control_layout, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.avatar, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.time_text, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.name_text, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.title_text, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.bottom_layout, 14);
        sViewsWithIds.put(tv.everest.codein.R.id.back_button, 15);
        sViewsWithIds.put(tv.everest.codein.R.id.count_text, 16);
    }
    // views

    public FragmentChanaPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentChanaPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the view types in the layout. If player_view were not a
        // SimpleExoPlayerView, for example, construction would fail with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (tv.everest.codein.imagepreview.wight.SmoothLayout) bindings[1]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[4]
            , (android.opengl.GLSurfaceView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (tv.everest.codein.view.TypefaceTextView) bindings[16]
            );
        // Clears the tag on topLayout before setRootTag stores this binding on the root.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1L exists, so this marks the whole layout dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock that hasPendingBindings also takes when it reads the same
            // field.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
