/*
 * Declares typed handles for the exercise-apply screen's back image, divider, action text,
 * RecyclerView and root RelativeLayout, plus static factories that inflate or bind
 * activity_exercise_apply through DataBindingUtil. The type declares no bindable variables, so it
 * serves only to reach these views. Each factory ends in either DataBindingUtil.inflate or bind
 * with this layout id. The forms without a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityExerciseApplyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    /**
     * This field is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TypefaceTextView actionText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Subclasses pass the views by position, so this parameter order must match their casts.
     */
    protected ActivityExerciseApplyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , View divider
        , TypefaceTextView actionText
        , RecyclerView recyclerView
        , RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.divider = divider;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityExerciseApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExerciseApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root. The cast relies on the
        // library resolving this layout id to a subclass of this type.
        return (ActivityExerciseApplyBinding)DataBindingUtil.<ActivityExerciseApplyBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_apply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExerciseApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExerciseApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root detached and applies no parent
        // layout params to it.
        return (ActivityExerciseApplyBinding)DataBindingUtil.<ActivityExerciseApplyBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_apply, null, false, bindingComponent);
    }
    public static ActivityExerciseApplyBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExerciseApplyBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_exercise_apply instead of inflating a new
        // one, and the cast holds only for a view from that layout.
        return (ActivityExerciseApplyBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_exercise_apply);
    }
}
