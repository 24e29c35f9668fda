/*
 * Declares typed handles for the back image, RecyclerView and top-bar FrameLayout of the country
 * list layout, plus static factories that inflate or bind activity_country_list through
 * DataBindingUtil. The type declares no bindable variables, so callers use it only to reach these
 * views. The factories without a DataBindingComponent delegate to the ones that take one, passing
 * DataBindingUtil.getDefaultComponent.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCountryListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout topBar;

    /**
     * Subclasses pass the views by position, so this parameter order must match their casts.
     */
    protected ActivityCountryListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , RecyclerView recyclerView
        , FrameLayout topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root. The cast relies on the
        // library resolving this layout id to a subclass of this type.
        return (ActivityCountryListBinding)DataBindingUtil.<ActivityCountryListBinding>inflate(inflater, tv.everest.codein.R.layout.activity_country_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root detached, so the caller must add
        // it to a hierarchy.
        return (ActivityCountryListBinding)DataBindingUtil.<ActivityCountryListBinding>inflate(inflater, tv.everest.codein.R.layout.activity_country_list, null, false, bindingComponent);
    }
    public static ActivityCountryListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCountryListBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already-inflated activity_country_list view, and the cast holds only if view
        // came from that layout.
        return (ActivityCountryListBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_country_list);
    }
}
