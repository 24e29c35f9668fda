/*
 * Holds typed references to three text views of the item_search_position layout, title,
 * snippetText and checkIcon, set once by the subclass constructor. Here the only way to obtain one
 * is bind, which builds the concrete binding straight from a view.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding for R.layout.item_search_position (older screens).
 */
public abstract class ItemSearchPositionBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView snippetText;

    @NonNull
    public final TextView checkIcon;

    protected ItemSearchPositionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title
        , TextView snippetText
        , TextView checkIcon
    ) {
        // Stores the three views in the same order the subclass passes them.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.snippetText = snippetText;
        this.checkIcon = checkIcon;
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static ItemSearchPositionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Each call makes a fresh ItemSearchPositionBindingImpl, which finds the views itself.
        return new ItemSearchPositionBindingImpl(component, view);
    }
}
