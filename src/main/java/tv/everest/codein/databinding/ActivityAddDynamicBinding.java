/*
 * Holds typed references to fourteen views of the add-dynamic layout plus a presenter slot, all
 * filled by a subclass through the protected constructor. The view fields are final and set once,
 * while the presenter is written only through the abstract setPresenter and read back through
 * getPresenter. The static bind entry point builds the concrete ActivityAddDynamicBindingImpl,
 * which locates the views and passes them here.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import tv.everest.codein.presenter.AddDynamicPresenter;

/**
 * Binding for R.layout.activity_add_dynamic (older screens), with the presenter variable.
 */
public abstract class ActivityAddDynamicBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView publishButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final ImageView permissionIcon;

    @NonNull
    public final TextView permissionText;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView deleteText;

    /**
     * Null until setPresenter stores one; getPresenter returns it as is.
     */
    protected AddDynamicPresenter presenter;

    /**
     * The views must arrive in field order. There are four TextViews, four LinearLayouts and three
     * ImageViews, so swapping two arguments of the same type still compiles but points a field at
     * the wrong view. localFieldCount goes straight to ViewDataBinding, which sizes its table of
     * observed fields from it.
     */
    protected ActivityAddDynamicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout title
        , ImageView backButton
        , TextView publishButton
        , RecyclerView recyclerView
        , LinearLayout contentLayout
        , EditText contentEdit
        , LinearLayout optionLayout
        , ImageView permissionIcon
        , TextView permissionText
        , LinearLayout extraLayout
        , TextView positionText
        , LinearLayout deleteLayout
        , ImageView deleteIcon
        , TextView deleteText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.backButton = backButton;
        this.publishButton = publishButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.contentEdit = contentEdit;
        this.optionLayout = optionLayout;
        this.permissionIcon = permissionIcon;
        this.permissionText = permissionText;
        this.extraLayout = extraLayout;
        this.positionText = positionText;
        this.deleteLayout = deleteLayout;
        this.deleteIcon = deleteIcon;
        this.deleteText = deleteText;
    }

    /**
     * Whether storing the presenter triggers a rebind is up to the implementation;
     * ActivityAddDynamicBindingImpl only assigns the field.
     */
    public abstract void setPresenter(@Nullable AddDynamicPresenter presenter);

    @Nullable
    public AddDynamicPresenter getPresenter() {
        return presenter;
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static ActivityAddDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Every call constructs a new binding, so binding the same root twice gives two separate
        // objects, each storing itself as the root's tag.
        return new ActivityAddDynamicBindingImpl(component, view);
    }
}
