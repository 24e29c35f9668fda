/*
 * Concrete binding for activity_exercise that wires a click on the image in slot 1 to the view
 * model's onBackClicked. The constructor maps ten slots, passes nine to the parent, keeps the
 * image, creates a BindingClickListener with source id 1, and calls invalidateAll. The first
 * binding pass sees flag 0x2 and installs that listener. Later view-model changes set only flag
 * 0x1, which updates no view, because the click handler reads mViewmodel when the click arrives
 * rather than at bind time. The view model is registered as observed field 0, so whole-object
 * change notices mark it dirty.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.binding.callback.BindingClickListener;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ExerciseViewmodel;

public class ActivityExerciseBindingImpl extends ActivityExerciseBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1, the root and the clickable image, are not listed here; mapBindings finds
        // those two through their layout tags instead.
        sViewsWithIds.put(R.id.top1, 2);
        sViewsWithIds.put(R.id.exercisePermission, 3);
        sViewsWithIds.put(R.id.exercisePermissionName, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_title1, 7);
        sViewsWithIds.put(R.id.tv_title2, 8);
        sViewsWithIds.put(R.id.exercise_recyc, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view model is observed.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TypefaceTextView) bindings[4]
            , (RecyclerView) bindings[9]
            , (ScrollView) bindings[5]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (TypefaceTextView) bindings[7]
            , (TypefaceTextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Must come after the listener is created, since the pass it schedules installs mCallback1
        // on the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 20 is routed to setViewmodel, where a value of another type fails the cast. Any other
        // id returns false so the caller knows the variable is not part of this layout.
        if (20 == variableId) {
            setViewmodel((ExerciseViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ExerciseViewmodel Viewmodel) {
        // Registers the new view model as observed field 0 before storing it, so its change
        // notices reach onFieldChange; a swap replaces the earlier registration.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 20 that setVariable accepts, then
        // schedules a binding pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((ExerciseViewmodel) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notices mark the view model dirty. For any other property id it returns
     * false, which tells the parent that no rebind is needed.
     */
    private boolean onChangeViewmodel(ExerciseViewmodel Viewmodel, int fieldId) {
        // field id 0 means the whole object changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExerciseViewmodel viewmodel = mViewmodel;
        // Only invalidateAll sets 0x2, so the listener is attached on the first pass or after a
        // full invalidate; swapping the view model alone leaves it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View callbackArg_0) {
        // viewmodel
        ExerciseViewmodel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // The view model is read at click time, so a click before setViewmodel, or after it is set
        // to null, does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onBackClicked(callbackArg_0);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
