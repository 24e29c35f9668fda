/*
 * Holds typed references to the views of the scan fragment layout, including a SurfaceView, a
 * ViewfinderView, a plain View, and a RelativeLayout holding an MProgressWheel. It also provides
 * static ways to obtain a binding for that layout. inflate creates the view tree from
 * fragment_scan through DataBindingUtil, while bind wraps a tree that already exists, and
 * overloads without a DataBindingComponent fall back to the default one. The subclass passes every
 * view into the protected constructor, which assigns each final field once.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.zxing.ViewfinderView;
import tv.everest.codein.zxing.utils.MProgressWheel;

public abstract class FragmentScanBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView albumText;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final TypefaceTextView mineQrcodeText;

    @NonNull
    public final SurfaceView previewView;

    @NonNull
    public final MProgressWheel progressWheel;

    @NonNull
    public final View scanLine;

    @NonNull
    public final ViewfinderView scanView;

    @NonNull
    public final RelativeLayout topLayout;
    protected FragmentScanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TypefaceTextView albumText
        , ImageView backView
        , LinearLayout bottomContainer
        , RelativeLayout loadingLayout
        , TypefaceTextView mineQrcodeText
        , SurfaceView previewView
        , MProgressWheel progressWheel
        , View scanLine
        , ViewfinderView scanView
        , RelativeLayout topLayout
    ) {
        // This is the count of observed local fields; the implementation passes 0 because this
        // layout has no variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumText = albumText;
        this.backView = backView;
        this.bottomContainer = bottomContainer;
        this.loadingLayout = loadingLayout;
        this.mineQrcodeText = mineQrcodeText;
        this.previewView = previewView;
        this.progressWheel = progressWheel;
        this.scanLine = scanLine;
        this.scanView = scanView;
        this.topLayout = topLayout;
    }
    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return (FragmentScanBinding)DataBindingUtil.<FragmentScanBinding>inflate(inflater, tv.everest.codein.R.layout.fragment_scan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, leaving the caller to attach binding.getRoot().
        return (FragmentScanBinding)DataBindingUtil.<FragmentScanBinding>inflate(inflater, tv.everest.codein.R.layout.fragment_scan, null, false, bindingComponent);
    }
    public static FragmentScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing fragment_scan view tree instead of inflating a new one.
        return (FragmentScanBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.fragment_scan);
    }
}
