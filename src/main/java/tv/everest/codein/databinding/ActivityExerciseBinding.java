/*
 * Declares the typed view handles and the single view-model variable for the activity_exercise
 * layout, and supplies the static entry points that create a binding. The inflate overloads go
 * through DataBindingUtil with R.layout.activity_exercise, and the bind overloads attach to a view
 * that has already been inflated. Overloads without a DataBindingComponent delegate to the ones
 * that take DataBindingUtil's default component. The concrete subclass fills the view fields
 * through the constructor and implements setViewmodel, and getViewmodel reads the protected field
 * that setter writes.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ExerciseViewmodel;

public abstract class ActivityExerciseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout exercisePermission;
    @NonNull
    public final TypefaceTextView exercisePermissionName;
    @NonNull
    public final RecyclerView exerciseRecycler;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout titleContainer;
    @NonNull
    public final TypefaceTextView titleOne;
    @NonNull
    public final TypefaceTextView titleTwo;
    @NonNull
    public final RelativeLayout topBar;
    // variables
    @Bindable
    protected ExerciseViewmodel mViewmodel;

    /**
     * localFieldCount tells the parent how many observable slots the subclass will register; the
     * subclass passes 1, for the view model. The view arguments arrive in a different order from
     * the field declarations, so each one is assigned by name.
     */
    protected ActivityExerciseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , LinearLayout exercisePermission
        , TypefaceTextView exercisePermissionName
        , RecyclerView exerciseRecycler
        , ScrollView scrollView
        , LinearLayout titleContainer
        , RelativeLayout topBar
        , TypefaceTextView titleOne
        , TypefaceTextView titleTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.exercisePermission = exercisePermission;
        this.exercisePermissionName = exercisePermissionName;
        this.exerciseRecycler = exerciseRecycler;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.titleContainer = titleContainer;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.topBar = topBar;
    }
    /**
     * Implementations must store the value in mViewmodel, because getViewmodel returns that field
     * and nothing else.
     */
    public abstract void setViewmodel(@Nullable ExerciseViewmodel Viewmodel);
    @Nullable
    public ExerciseViewmodel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExerciseBinding)DataBindingUtil.<ActivityExerciseBinding>inflate(inflater, R.layout.activity_exercise, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the binding's root view to
     * a container itself.
     */
    @NonNull
    public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExerciseBinding)DataBindingUtil.<ActivityExerciseBinding>inflate(inflater, R.layout.activity_exercise, null, false, bindingComponent);
    }
    public static ActivityExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_exercise. The layout id tells DataBindingUtil
     * which binding type to build for that view.
     */
    public static ActivityExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExerciseBinding)bind(bindingComponent, view, R.layout.activity_exercise);
    }
}
