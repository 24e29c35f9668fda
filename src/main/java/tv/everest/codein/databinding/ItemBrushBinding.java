/*
 * Holds typed references to the views of the item_brush layout. These are an image, a progress
 * area with a spinner, two plain left and right views, a detail container with name, age, address
 * and distance text, and left and right overlays. There are no nested bindings, so the constructor
 * only stores each view. Callers use the inflate overloads or bind, all of which pass the
 * item_brush layout id to the data binding library.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBrushBinding extends ViewDataBinding {

    @NonNull
    public final tv.everest.codein.view.TypefaceTextView addrText;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView ageText;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView distanceText;
    /**
     * Filled from the view whose id is img; the field name does not match the id.
     */
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout intoDetail;
    /**
     * Typed only as View, so only generic View methods are available on it without a cast;
     * rightClick is the same.
     */
    @NonNull
    public final View leftClick;
    @NonNull
    public final FrameLayout leftOverlay;
    @NonNull
    public final ProgressBar loading;
    /**
     * Filled from the view with id name; ageText, addrText and distanceText likewise come from
     * age, addr and distance.
     */
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView nameText;
    @NonNull
    public final LinearLayout pbContainer;
    @NonNull
    public final FrameLayout pbRoot;
    @NonNull
    public final View rightClick;
    @NonNull
    public final FrameLayout rightOverlay;

    /**
     * Arguments are positional and must match the subclass's casts; there are several
     * TypefaceTextViews, FrameLayouts and LinearLayouts, so a swap compiles yet wires the wrong
     * view. No included layouts are present, so nothing is registered as contained.
     */
    protected ItemBrushBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, tv.everest.codein.view.TypefaceTextView addrText, tv.everest.codein.view.TypefaceTextView ageText, tv.everest.codein.view.TypefaceTextView distanceText, ImageView avatar, LinearLayout intoDetail, View leftClick, FrameLayout leftOverlay, ProgressBar loading, tv.everest.codein.view.TypefaceTextView nameText, LinearLayout pbContainer, FrameLayout pbRoot, View rightClick, FrameLayout rightOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addrText = addrText;
        this.ageText = ageText;
        this.distanceText = distanceText;
        this.avatar = avatar;
        this.intoDetail = intoDetail;
        this.leftClick = leftClick;
        this.leftOverlay = leftOverlay;
        this.loading = loading;
        this.nameText = nameText;
        this.pbContainer = pbContainer;
        this.pbRoot = pbRoot;
        this.rightClick = rightClick;
        this.rightOverlay = rightOverlay;
    }
    @NonNull
    public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default DataBindingComponent when the caller has none.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The item_brush layout id selects the concrete binding class that the library builds.
        return (ItemBrushBinding)DataBindingUtil.<ItemBrushBinding>inflate(inflater, tv.everest.codein.R.layout.item_brush, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false leaves the view detached and without parent layout parameters.
        return (ItemBrushBinding)DataBindingUtil.<ItemBrushBinding>inflate(inflater, tv.everest.codein.R.layout.item_brush, null, false, bindingComponent);
    }
    public static ItemBrushBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBrushBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Creates or reuses the binding for a view already inflated from item_brush.
        return (ItemBrushBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.item_brush);
    }
}
