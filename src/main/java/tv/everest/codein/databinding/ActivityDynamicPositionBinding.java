/*
 * Holds typed references to fourteen views, a position list with its refresh layout and a search
 * panel with its own edit text, list and refresh layout, plus one nullable presenter variable.
 * Subclasses fill the final view fields through the constructor and implement setPresenter, while
 * getPresenter reads the protected field. The static bind wraps an already inflated view tree by
 * building the concrete subclass, which finds each view by id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import tv.everest.codein.presenter.DynamicPositionPresenter;

/**
 * Binding for R.layout.activity_dynamic_position (older screens), with the presenter variable.
 */
public abstract class ActivityDynamicPositionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout positionLayout;

    @NonNull
    public final RelativeLayout positionContainer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView searchBar;

    @NonNull
    public final SmartRefreshLayout positionRefreshLayout;

    @NonNull
    public final RecyclerView positionRecyclerView;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final LinearLayout searchContainer;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final SmartRefreshLayout searchRefreshLayout;

    @NonNull
    public final RecyclerView searchRecyclerView;

    /**
     * Null until setPresenter, or setVariable with the presenter id, stores a value; getPresenter
     * returns it as is.
     */
    protected DynamicPositionPresenter presenter;

    /**
     * localFieldCount is the number of observable objects the base class tracks; the subclass
     * passes 0. Each view is stored once in a final field, so the references cannot change after
     * construction.
     */
    protected ActivityDynamicPositionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout positionLayout
        , RelativeLayout positionContainer
        , ImageView backButton
        , TextView confirmButton
        , TextView searchBar
        , SmartRefreshLayout positionRefreshLayout
        , RecyclerView positionRecyclerView
        , RelativeLayout searchLayout
        , LinearLayout searchContainer
        , EditText searchEdit
        , ImageView clearButton
        , TextView cancelButton
        , SmartRefreshLayout searchRefreshLayout
        , RecyclerView searchRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positionLayout = positionLayout;
        this.positionContainer = positionContainer;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.searchBar = searchBar;
        this.positionRefreshLayout = positionRefreshLayout;
        this.positionRecyclerView = positionRecyclerView;
        this.searchLayout = searchLayout;
        this.searchContainer = searchContainer;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.cancelButton = cancelButton;
        this.searchRefreshLayout = searchRefreshLayout;
        this.searchRecyclerView = searchRecyclerView;
    }

    /**
     * The only path that writes presenter; the implementation stores the value and does nothing
     * else.
     */
    public abstract void setPresenter(@Nullable DynamicPositionPresenter presenter);

    @Nullable
    public DynamicPositionPresenter getPresenter() {
        return presenter;
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static ActivityDynamicPositionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view's tag isn't tested before construction; the constructor then maps the children
        // by id and clears the root's tag.
        return new ActivityDynamicPositionBindingImpl(component, view);
    }
}
