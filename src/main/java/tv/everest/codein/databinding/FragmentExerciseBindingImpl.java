/*
 * Binds the exercise fragment layout to an ExerciseFragmentViewModel. Only one effect is bound: a
 * click on the text view in slot 1 calls the view model's openExercise. The constructor maps the
 * inflated tree into a 17-slot array, passes slots 2 to 16 to the superclass and keeps slots 0 and
 * 1 itself, then marks every binding dirty. executeBindings later takes the dirty bit under the
 * instance lock and attaches the shared click callback. onItemClick reads the view model at click
 * time, so a view model set after binding still takes effect.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.listener.PositionClickListener;

public class FragmentExerciseBindingImpl extends FragmentExerciseBinding implements PositionClickListener.ItemClickListener {

    /**
     * Always null, because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 2 to 16. Slots 0 and 1
     * hold the root and the text view, which are filled without an id entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.refresh_container, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.refresh_image, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.refresh_layout, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.scroll_view, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.top_container, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.chana_list, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.my_exercise_empty_container, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.my_exercise_data_container, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.my_exercise_recyc, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.friend_exercise_empty_container, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.friend_exercise_data_container, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.friend_exercise_recyc, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.neighbor_exercise_empty_container, 14);
        sViewsWithIds.put(tv.everest.codein.R.id.neighbor_exercise_data_container, 15);
        sViewsWithIds.put(tv.everest.codein.R.id.neighbor_exercise_recyc, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The text view that receives mCallback1 in executeBindings.
     */
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView1;
    /**
     * Created once in the constructor with source id 1, which is the id that onItemClick
     * dispatches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * A slot count of 17 covers indices 0 through 16, and 16 is the highest index put in
     * sViewsWithIds.
     */
    public FragmentExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot, or construction fails with
        // ClassCastException. The arguments follow the superclass constructor's order, not slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (tv.everest.codein.view.ExerciseFMRefreshScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (tv.everest.codein.view.TypefaceTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // The callback is created before invalidateAll asks for the first rebind, so that pass has
        // a listener to attach.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 replaces the all-ones initial value of the field with the single bit that
        // executeBindings tests. requestRebind then asks the base class to run executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending. After executeBindings zeroes the field, this returns
        // false until invalidateAll runs again.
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
        // Only variable id 40 is accepted, and it is routed to setViewModel; a value of another
        // type at id 40 throws ClassCastException. Any other id leaves state unchanged and returns
        // false.
        if (40 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.ExerciseFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.ExerciseFragmentViewModel ViewModel) {
        // Stores the field only: no dirty bit is set and no rebind is requested. onItemClick reads
        // this field on each click, so a new view model is used from the next click on.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. An invalidateAll running at the
        // same time is either seen in this pass or left for the next one, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll or by the initial value, so the listener is
        // attached on the first pass and again after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Copying the field to a local keeps the null check and the call on the same object, even
        // if setViewModel runs in between.
        tv.everest.codein.viewmodel.ExerciseFragmentViewModel viewModel = mViewModel;
        switch(sourceId) {
            // Case 1 matches the source id given to mCallback1, and other ids do nothing. With a
            // null view model the click is a no-op.
            case 1: {
                if (viewModel != null) {
                    viewModel.openExercise(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
