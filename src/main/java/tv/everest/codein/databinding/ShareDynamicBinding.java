package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.share_dynamic (older screens).
 */
public abstract class ShareDynamicBinding extends ViewDataBinding {

    protected ShareDynamicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static ShareDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ShareDynamicBindingImpl(component, view);
    }
}
