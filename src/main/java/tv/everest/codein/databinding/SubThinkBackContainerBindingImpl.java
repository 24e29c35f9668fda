/*
 * Binds the think back container to a MainViewModel and routes clicks on an image view and a text
 * view to it. The constructor stores the views, creates two listeners with source ids 1 and 2, and
 * calls invalidateAll. The 0x2 bit that invalidateAll sets makes the first executeBindings pass
 * attach both listeners. Setting the view model registers it as observed local field 0 and sets
 * bit 0x1, which no branch of executeBindings reads, so it only schedules a pass. Clicks read the
 * view model at the moment they happen and are ignored while it is null.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

/**
 * Both click listeners call back into onItemClick, keyed by source id.
 */
public class SubThinkBackContainerBindingImpl extends SubThinkBackContainerBinding implements tv.everest.codein.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root frame and slots 1 and 2 are the two clickable views, so the listed
        // ids run from 3 to 12, giving 13 slots.
        sViewsWithIds.put(R.id.empty_think_container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv_title1, 5);
        sViewsWithIds.put(R.id.tv_time1, 6);
        sViewsWithIds.put(R.id.tv_title2, 7);
        sViewsWithIds.put(R.id.tv_time2, 8);
        sViewsWithIds.put(R.id.my_think_container, 9);
        sViewsWithIds.put(R.id.my_think_img, 10);
        sViewsWithIds.put(R.id.keep_to, 11);
        sViewsWithIds.put(R.id.my_think_time, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SubThinkBackContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SubThinkBackContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes from slot 0, and the other views come from slots 3 to 12 in parameter
        // order, not slot order. Each index must match the id table above.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            );
        // These two views have no public field and are kept only to receive listeners.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (tv.everest.codein.view.TypefaceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.thinkCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new tv.everest.codein.listener.PositionClickListener(this, 2);
        mCallback4 = new tv.everest.codein.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only this call leads to the
                // listeners being attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 16 is the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing. A value that is not a
        // MainViewModel fails the cast.
        if (16 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.MainViewModel ViewModel) {
        // Moves the change registration to the new view model before storing it. A null argument
        // only removes the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 16 is the same one setVariable accepts, so observers of this binding see the change.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is registered, so any other id returns false and the change
                // triggers nothing.
                return onChangeViewModel((tv.everest.codein.viewmodel.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.MainViewModel ViewModel, int fieldId) {
        // field id 0 stands for any property of the view model
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshot and clear under the lock, so a concurrent setter's bit survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.everest.codein.viewmodel.MainViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, so 0x2 & 0x2 is nonzero and both
        // listeners attach. After setViewModel alone the flags are 0x1 and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read once per click, so the null check and the call see the same instance.
        tv.everest.codein.viewmodel.MainViewModel viewModel = mViewModel;



        // Source ids other than 1 and 2 fall through without effect.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCreateThinkClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRefreshClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
