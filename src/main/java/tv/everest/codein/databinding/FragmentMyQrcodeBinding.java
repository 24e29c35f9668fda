/*
 * Declares typed view handles for the my-QR-code fragment layout and the static entry points that
 * create or attach a binding for it. The inflate overloads inflate fragment_my_qrcode through
 * DataBindingUtil, and the bind overloads wrap a view that has already been inflated. Overloads
 * without a DataBindingComponent pass the default one. The concrete subclass supplies the views
 * through the protected constructor, which stores each one in a final field, so the fields are set
 * once and never reassigned.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.view.InsLoadingView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class FragmentMyQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backView;

    @NonNull
    public final InsLoadingView loadingView;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final TypefaceTextView nameText;

    @NonNull
    public final ImageView qrcodeImage;

    @NonNull
    public final TypefaceTextView resetText;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout topLayout;
    protected FragmentMyQrcodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView backView
        , InsLoadingView loadingView
        , ImageView downloadIcon
        , TypefaceTextView nameText
        , ImageView qrcodeImage
        , TypefaceTextView resetText
        , LinearLayout titleLayout
        , LinearLayout topLayout
    ) {
        // The local field count goes to ViewDataBinding, which sizes its change-observation slots
        // from it; the implementation passes 0 for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.loadingView = loadingView;
        this.downloadIcon = downloadIcon;
        this.nameText = nameText;
        this.qrcodeImage = qrcodeImage;
        this.resetText = resetText;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
    }
    @NonNull
    public static FragmentMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return (FragmentMyQrcodeBinding)DataBindingUtil.<FragmentMyQrcodeBinding>inflate(inflater, tv.everest.codein.R.layout.fragment_my_qrcode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is left detached, and the
        // caller adds binding.getRoot() itself.
        return (FragmentMyQrcodeBinding)DataBindingUtil.<FragmentMyQrcodeBinding>inflate(inflater, tv.everest.codein.R.layout.fragment_my_qrcode, null, false, bindingComponent);
    }
    public static FragmentMyQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Creates no views: it binds to a view tree that is expected to have been inflated from
        // fragment_my_qrcode.
        return (FragmentMyQrcodeBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.fragment_my_qrcode);
    }
}
