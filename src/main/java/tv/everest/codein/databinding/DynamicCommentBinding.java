/*
 * Holds final references to the avatar, name, content and date views of one comment row. The
 * static bind is the only factory here. It builds a DynamicCommentBindingImpl, which maps the view
 * tree and passes the views it finds up to this constructor in slot order.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

/**
 * Binding for R.layout.item_dynamic_comment (older screens).
 */
public abstract class DynamicCommentBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dateText;

    protected DynamicCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleImageView avatarImage
        , TextView nameText
        , TextView contentText
        , TextView dateText
    ) {
        // localFieldCount comes from the subclass, which passes 0 because it tracks no observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentText = contentText;
        this.dateText = dateText;
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static DynamicCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // No tag check is made, so any view whose subtree holds the four ids is accepted. A view
        // of another type at one of those ids throws ClassCastException inside the
        // implementation's constructor.
        return new DynamicCommentBindingImpl(component, view);
    }
}
