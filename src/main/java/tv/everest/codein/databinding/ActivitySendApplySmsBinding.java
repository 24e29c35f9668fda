/*
 * Holds typed references to four views of the SMS application layout and provides static factories
 * that inflate the layout or bind an existing view. The four views are an edit field, a back
 * image, a send text and a content container. Each factory casts the library's result for this
 * layout id to this type.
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

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivitySendApplySmsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TypefaceTextView sendText;
    @NonNull
    public final TypefaceEditText smsEdit;

    /**
     * Views arrive as edit text, image, text, then layout, which differs from the field order;
     * subclasses must follow this parameter order.
     */
    protected ActivitySendApplySmsBinding(DataBindingComponent component, View view, int i, TypefaceEditText typefaceEditText, ImageView imageView, TypefaceTextView typefaceTextView, RelativeLayout relativeLayout) {
        super(component, view, i);
        this.smsEdit = typefaceEditText;
        this.backButton = imageView;
        this.sendText = typefaceTextView;
        this.contentLayout = relativeLayout;
    }

    /**
     * Uses the default DataBindingComponent; root, when given, supplies layout parameters and
     * becomes the parent only if attachToRoot is true.
     */
    @NonNull
    public static ActivitySendApplySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendApplySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivitySendApplySmsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_send_apply_sms, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySendApplySmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static ActivitySendApplySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivitySendApplySmsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_send_apply_sms, null, false, component);
    }

    /**
     * Binds an existing view through the two-argument overload below, which calls bind rather than
     * inflating anything.
     */
    public static ActivitySendApplySmsBinding bindView(@NonNull View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates nothing: bind attaches a binding to view, checked against the layout id, and the
     * result is cast to this type.
     */
    public static ActivitySendApplySmsBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySendApplySmsBinding) bind(component, view, R.layout.activity_send_apply_sms);
    }
}
