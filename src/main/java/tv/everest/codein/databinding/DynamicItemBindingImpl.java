/*
 * Builds the concrete item-row binding. A static id-to-slot table drives mapBindings over the
 * root, producing a 24-slot array. Each slot is cast to its declared widget type and passed to the
 * parent constructor in order. With no variables or observed fields, the later rebind cycle only
 * flips a single dirty bit and never touches the views.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DynamicItemBindingImpl extends DynamicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the parent constructor's parameter order one to one. day_text is
        // slot 1 and becomes dayText; like_count_text is slot 23 and becomes likeCountText. Slot 0
        // stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_text, 1);
        sViewsWithIds.put(R.id.month_text, 2);
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.single_image, 4);
        sViewsWithIds.put(R.id.two_images_layout, 5);
        sViewsWithIds.put(R.id.two_image1, 6);
        sViewsWithIds.put(R.id.two_image2, 7);
        sViewsWithIds.put(R.id.three_images_layout, 8);
        sViewsWithIds.put(R.id.three_image1, 9);
        sViewsWithIds.put(R.id.three_image2, 10);
        sViewsWithIds.put(R.id.three_image3, 11);
        sViewsWithIds.put(R.id.four_images_layout, 12);
        sViewsWithIds.put(R.id.four_image1, 13);
        sViewsWithIds.put(R.id.four_image2, 14);
        sViewsWithIds.put(R.id.four_image3, 15);
        sViewsWithIds.put(R.id.four_image4, 16);
        sViewsWithIds.put(R.id.image_count_text, 17);
        sViewsWithIds.put(R.id.content_text, 18);
        sViewsWithIds.put(R.id.location_icon, 19);
        sViewsWithIds.put(R.id.location_text, 20);
        sViewsWithIds.put(R.id.privacy_icon, 21);
        sViewsWithIds.put(R.id.like_button, 22);
        sViewsWithIds.put(R.id.like_count_text, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set (-1L), so the binding is pending from creation. The constructor's
     * invalidateAll replaces this with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public DynamicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 id slots plus slot 0 for the root; the array must be large enough to hold
        // index 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private DynamicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (GridLayout) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (TextView) bindings[23]
            );
        // Slot 0 is the root, which must be a LinearLayout. It is kept so its plain tag can be
        // cleared after mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field is set, so the scheduled pass finds a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1L is the only flag. Setting it under the lock before requestRebind makes
            // hasPendingBindings true until executeBindings clears it.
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
        // No variables are declared, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is watched and no change is ever reported
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, under the same lock invalidateAll uses; no view is written.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
