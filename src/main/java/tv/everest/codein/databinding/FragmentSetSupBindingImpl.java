/*
 * Concrete binding for fragment_set_sup. It maps the inflated view tree into the view fields,
 * observes the SetSupViewModel and routes clicks on the text view that has no id to the view
 * model's onSupClick. The constructor maps the views, builds the click callback and then
 * invalidates everything. The framework later runs executeBindings, which reads and clears the
 * dirty bits under the instance lock. Setting a view model marks bit 0x1, but executeBindings acts
 * only on the full-invalidation bit 0x2, which attaches the listener.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.everest.codein.listener.PositionClickListener;

public class FragmentSetSupBindingImpl extends FragmentSetSupBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0, the root, and slot 1, the
        // bound text view, are absent here because they are found by their binding tags rather
        // than by ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.bg, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.empty_think_container, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.tv_title1, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.my_think_container, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.head_img, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.my_think_img, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.my_think_time, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.back, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.fl_container, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView1;

    public FragmentSetSupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the indexes 0 through 10 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSetSupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which setViewModel fills at index
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (tv.everest.codein.view.TypefaceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by the single full-rebind
                // bit 0x2.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // binding variable id of the view model
        if (33 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.SetSupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.SetSupViewModel ViewModel) {
        // Registers the new object in observable slot 0, replacing any earlier registration, so
        // its changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tv.everest.codein.viewmodel.SetSupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.SetSupViewModel ViewModel, int fieldId) {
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
        tv.everest.codein.viewmodel.SetSupViewModel viewModel = mViewModel;
        // Only a full invalidation sets 0x2. For example, after setViewModel alone the flags are
        // 0x1, this test fails, and the listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // forwards clicks on the bound text view to the view model
    @Override
    public final void onItemClick(int sourceId, android.view.View v) {
        // Reads the field once into a local, so the null check and the call see the same object;
        // with no view model the click is dropped.
        tv.everest.codein.viewmodel.SetSupViewModel viewModel = mViewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSupClick(v);
        }
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
