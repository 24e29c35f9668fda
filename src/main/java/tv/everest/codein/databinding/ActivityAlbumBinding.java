/*
 * Holds typed references to nine views of the album layout, set once by a subclass through the
 * constructor. Its bind entry point reuses any album binding the view already carries.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for R.layout.activity_album (older screens).
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView finishButton;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView deleteText;

    /**
     * The views must come in field order. With four TextViews and two ImageViews, swapping two
     * arguments of the same type still compiles but points a field at the wrong view.
     */
    protected ActivityAlbumBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout headerLayout
        , ImageView avatar
        , TextView title
        , RecyclerView recyclerView
        , TextView finishButton
        , TextView addButton
        , LinearLayout deleteLayout
        , ImageView deleteIcon
        , TextView deleteText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.avatar = avatar;
        this.title = title;
        this.recyclerView = recyclerView;
        this.finishButton = finishButton;
        this.addButton = addButton;
        this.deleteLayout = deleteLayout;
        this.deleteIcon = deleteIcon;
        this.deleteText = deleteText;
    }

    /** The older mapper binds its layouts through here, so an existing binding is reused, otherwise it is built directly. */
    @NonNull
    public static ActivityAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // getBinding reads the binding that setRootTag stored on the view. If the view is a root
        // already bound as an ActivityAlbumBinding, that object is returned and no second binding
        // is made.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof ActivityAlbumBinding) {
            return (ActivityAlbumBinding) existing;
        }
        // A view with no binding, or one bound to another binding class, gets a fresh
        // ActivityAlbumBindingImpl.
        return new ActivityAlbumBindingImpl(component, view);
    }
}
