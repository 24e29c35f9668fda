/*
 * Exposes seven views of the update_apk_view layout as typed final fields: five TypefaceTextViews,
 * a ProgressBar and a LinearLayout content container. Each static factory inflates the layout or
 * binds an existing view through DataBindingUtil with R.layout.update_apk_view. The default
 * DataBindingComponent is used unless one is given. A subclass assigns the fields through the
 * protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class UpdateApkViewBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView cancelText;
    @NonNull
    public final TypefaceTextView confirmText;
    @NonNull
    public final TypefaceTextView sizeText;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Typed as ProgressBar, so progress methods need no cast.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TypefaceTextView titleText;
    @NonNull
    public final TypefaceTextView versionText;
    /**
     * Parameters are stored in the given order, so a subclass must pass views that match each
     * typed slot. Swapping two TypefaceTextViews would compile but would point fields at the wrong
     * text.
     */
    protected UpdateApkViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TypefaceTextView cancelText, TypefaceTextView confirmText, TypefaceTextView sizeText, LinearLayout contentLayout, ProgressBar progressBar, TypefaceTextView titleText, TypefaceTextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.sizeText = sizeText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.versionText = versionText;
    }
    @NonNull
    public static UpdateApkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateApkViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bandingComponent) {
        // The cast relies on DataBindingUtil returning the binding created for
        // R.layout.update_apk_view.
        return ((UpdateApkViewBinding)DataBindingUtil.inflate(inflater, R.layout.update_apk_view, root, attachToRoot, bandingComponent));
    }
    @NonNull
    public static UpdateApkViewBinding inflateDetached(@NonNull LayoutInflater inflater) {
        return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateApkViewBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent and attachToRoot is false, so the caller must attach the returned
        // root.
        return ((UpdateApkViewBinding)DataBindingUtil.inflate(inflater, R.layout.update_apk_view, null, false, bindingComponent));
    }
    public static UpdateApkViewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static UpdateApkViewBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from update_apk_view rather than creating a new one.
        return ((UpdateApkViewBinding)bind(bindingComponent, view, R.layout.update_apk_view));
    }
}
