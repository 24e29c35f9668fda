/*
 * Exposes the views of the activity_loc_circle layout as typed final fields, among them a
 * TextureMapView and a nested CircleMarekrViewBinding for an included layout. The constructor
 * stores each argument and registers the nested binding as contained, tying it to this binding.
 * Static inflate and bind overloads create or wrap R.layout.activity_loc_circle, fall back to the
 * default component when none is given, and return a concrete subclass.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import tv.everest.codein.R;

public abstract class ActivityLocCircleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    /**
     * Holds the binding of an included layout rather than a view, so the included layout's own
     * views are reached through it.
     */
    @NonNull
    public final CircleMarekrViewBinding markerViewBinding;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView locateImageView;

    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView centerImageView;

    @NonNull
    public final View firstDividerView;

    @NonNull
    public final View secondDividerView;

    protected ActivityLocCircleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , CircleMarekrViewBinding markerViewBinding
        , TextView titleTextView
        , ImageView locateImageView
        , TextureMapView mapView
        , LinearLayout bottomLayout
        , RelativeLayout contentLayout
        , ImageView centerImageView
        , View firstDividerView
        , View secondDividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.markerViewBinding = markerViewBinding;
        // Marks this binding as the container of the nested one, so the nested binding's rebind
        // requests and pending bindings are handled together with this binding's.
        setContainedBinding(this.markerViewBinding);
        this.titleTextView = titleTextView;
        this.locateImageView = locateImageView;
        this.mapView = mapView;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.centerImageView = centerImageView;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
    }

    @NonNull
    public static ActivityLocCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityLocCircleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ActivityLocCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityLocCircleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_loc_circle, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLocCircleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach; the caller must place the returned root
        // itself.
        return (ActivityLocCircleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_loc_circle, null, false, component);
    }

    public static ActivityLocCircleBinding bind(@NonNull View view) {
        return ActivityLocCircleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires a view already inflated from activity_loc_circle; nothing is inflated here.
     */
    public static ActivityLocCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityLocCircleBinding)bind(component, view, R.layout.activity_loc_circle);
    }
}
