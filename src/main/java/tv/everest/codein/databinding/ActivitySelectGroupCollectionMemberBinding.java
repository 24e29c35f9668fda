/*
 * Holds typed references to six views of the group collection member layout and offers static
 * factories that either inflate that layout or bind an existing view. Each factory casts the
 * library's result for this layout id to this abstract type. The constructor only stores the views
 * it is given.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivitySelectGroupCollectionMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final ScaleButton confirm;
    @NonNull
    public final RecyclerView members;
    @NonNull
    public final CheckBox selectAll;
    @NonNull
    public final TypefaceTextView title1;
    @NonNull
    public final RelativeLayout top;

    /**
     * The int is the observed-field count handed to ViewDataBinding; views must arrive in the
     * order back, confirm, members, selectAll, title1, top.
     */
    protected ActivitySelectGroupCollectionMemberBinding(DataBindingComponent component, View view, int i, ImageView imageView, ScaleButton scaleButton, RecyclerView recyclerView, CheckBox checkBox, TypefaceTextView typefaceTextView, RelativeLayout relativeLayout) {
        super(component, view, i);
        this.back = imageView;
        this.confirm = scaleButton;
        this.members = recyclerView;
        this.selectAll = checkBox;
        this.title1 = typefaceTextView;
        this.top = relativeLayout;
    }

    /**
     * Uses the default DataBindingComponent; root, when given, supplies layout parameters and
     * becomes the parent only if attachToRoot is true.
     */
    @NonNull
    public static ActivitySelectGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivitySelectGroupCollectionMemberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_group_collection_member, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root view to a
     * hierarchy.
     */
    @NonNull
    public static ActivitySelectGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivitySelectGroupCollectionMemberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_group_collection_member, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of creating one; bind checks the view
     * against the layout id before casting.
     */
    public static ActivitySelectGroupCollectionMemberBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectGroupCollectionMemberBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySelectGroupCollectionMemberBinding) bind(component, view, R.layout.activity_select_group_collection_member);
    }
}
