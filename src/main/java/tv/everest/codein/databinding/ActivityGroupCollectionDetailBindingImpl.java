/*
 * Concrete binding for the group collection detail layout: it fills the parent's view fields from
 * a single walk of the view tree and tracks pending work with a bit mask. mapBindings uses
 * sViewsWithIds to place each id'd view at a fixed slot of an array. Those slots are handed to the
 * parent constructor, and a first rebind is then scheduled. The view model arrives through
 * setViewModel or through setVariable with its variable id. A change reported for the observed
 * view model sets a dirty bit under the object's lock, and executeBindings takes and clears all
 * pending bits in one locked step.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityGroupCollectionDetailBindingImpl extends ActivityGroupCollectionDetailBinding {

    /**
     * Null, so mapBindings processes no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 21, and the array size given below is 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title1, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.shang, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.all_pay, 9);
        sViewsWithIds.put(R.id.status, 10);
        sViewsWithIds.put(R.id.pay, 11);
        sViewsWithIds.put(R.id.tip, 12);
        sViewsWithIds.put(R.id.not_pay_container, 13);
        sViewsWithIds.put(R.id.not_pay_title, 14);
        sViewsWithIds.put(R.id.send_notify, 15);
        sViewsWithIds.put(R.id.not_pay_recyc, 16);
        sViewsWithIds.put(R.id.have_pay_container, 17);
        sViewsWithIds.put(R.id.have_pay_title, 18);
        sViewsWithIds.put(R.id.have_pay_recyc, 19);
        sViewsWithIds.put(R.id.head_img_container, 20);
        sViewsWithIds.put(R.id.head_img, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupCollectionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 22 covers the root at slot 0 plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGroupCollectionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, index 0, which onFieldChange
        // treats as the view model. Each cast below must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (tv.everest.codein.view.TypefaceTextView) bindings[18]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (tv.everest.codein.view.TypefaceTextView) bindings[14]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (android.widget.ScrollView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and setRootTag then links this
        // binding to the root view so it can be found from that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the next frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below. Assigning it, rather than OR-ing it in,
                // replaces whatever bits were pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the binding variable id of the view model
        if (39 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.GroupCollectionDetailViewModel) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.GroupCollectionDetailViewModel viewModel) {
        // Stores the reference that getViewModel returns. No dirty bit is set here.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 passed to the
        // constructor. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tv.everest.codein.viewmodel.GroupCollectionDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that the change affects this binding, so it schedules a
     * rebind. A field id of anything other than 0 returns false.
     */
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.GroupCollectionDetailViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps other pending bits, such as 0x2 from invalidateAll, until
                    // executeBindings clears them all.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a flag raised on another thread is never
            // lost: it lands either in this snapshot or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
