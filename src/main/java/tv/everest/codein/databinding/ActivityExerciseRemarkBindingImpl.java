/*
 * Connects the exercise remark layout to an ExerciseRemarkViewModel and sends clicks on its back
 * button and tip text to that view model. The constructor maps the views, builds two
 * PositionClickListener callbacks and calls invalidateAll, whose 0x2 bit makes executeBindings
 * attach them. setViewModel and observed changes set only bit 0x1, so they never reattach
 * listeners. onItemClick reads the viewModel field at click time.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;

public class ActivityExerciseRemarkBindingImpl extends ActivityExerciseRemarkBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id fill slots 3 to 5 of the six-slot array from mapBindings, and the
        // constructor's casts rely on these exact slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.et_remark, 5);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityExerciseRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityExerciseRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the one setViewModel registers
        // the view model in.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (tv.everest.codein.view.TypefaceEditText) bindings[5]
                , (tv.everest.codein.view.TypefaceTextView) bindings[2]
                , (tv.everest.codein.view.TypefaceTextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the all-ones start value with just the bit that
            // attaches the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id but 15, so the caller learns the variable is not used by this
        // layout.
        boolean variableSet = true;
        // 15: id of the viewModel variable
        if (15 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.ExerciseRemarkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.ExerciseRemarkViewModel viewModel) {
        // Observes the view model in slot 0 so its change events reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((tv.everest.codein.viewmodel.ExerciseRemarkViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(tv.everest.codein.viewmodel.ExerciseRemarkViewModel ViewModel, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set by another thread afterwards waits
            // for the next pass. Example: constructor plus first setViewModel gives 0x3, and 0x3 &
            // 0x2 is nonzero, so listeners attach; a later setViewModel alone gives 0x1, and 0x1 &
            // 0x2 is 0, so nothing is rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.everest.codein.viewmodel.ExerciseRemarkViewModel viewModel = this.viewModel;


        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.tipText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int resourceId, View itemView) {
        switch (resourceId) {
            case 2: {
                tv.everest.codein.viewmodel.ExerciseRemarkViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                // A click before a view model is set, or after it is set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.saveRemark(itemView);
                }
                break;
            }
            case 1: {
                tv.everest.codein.viewmodel.ExerciseRemarkViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.finishActivity(itemView);
                }
                break;
            }
        }
    }

    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
