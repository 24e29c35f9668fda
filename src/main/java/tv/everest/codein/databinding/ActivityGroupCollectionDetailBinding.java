/*
 * Holds typed references to the twenty-one id'd views of the activity_group_collection_detail
 * layout, plus a bindable view model slot, so callers reach views without looking them up by id.
 * The static inflate overloads build the view tree from that layout through DataBindingUtil, and
 * the bind overloads wrap a view that was already inflated from it. Each overload without a
 * DataBindingComponent passes the default component on to its fuller form. A concrete subclass
 * supplies setViewModel and fills every field through the protected constructor, so callers work
 * with the instance that inflate or bind returns.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.GroupCollectionDetailViewModel;

public abstract class ActivityGroupCollectionDetailBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView allPay;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout haveePayContainer;
    @NonNull
    public final RecyclerView haveePayRecycler;
    @NonNull
    public final TypefaceTextView havePayTitle;
    @NonNull
    public final CircleImageView headImg;
    @NonNull
    public final RelativeLayout headImgContainer;
    @NonNull
    public final ImageView more;
    @NonNull
    public final LinearLayout notPayContainer;
    @NonNull
    public final RecyclerView notPayRecycler;
    @NonNull
    public final TypefaceTextView notPayTitle;
    @NonNull
    public final TypefaceTextView pay;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TypefaceTextView sendNotify;
    @NonNull
    public final LinearLayout shang;
    @NonNull
    public final TypefaceTextView status;
    @NonNull
    public final TypefaceTextView tip;
    @NonNull
    public final TypefaceTextView title;
    @NonNull
    public final TypefaceTextView title1;
    @NonNull
    public final RelativeLayout top;
    /**
     * Read through getViewModel and written by the subclass's setViewModel, so it stays null until
     * a caller sets a view model.
     */
    @Bindable
    protected GroupCollectionDetailViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable objects this binding may watch.
     * Each view argument is stored unchanged, and the subclass passes them in this parameter
     * order, not in the order of its mapped slots.
     */
    protected ActivityGroupCollectionDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TypefaceTextView allPay, ImageView back, RelativeLayout container, LinearLayout haveePayContainer,
        RecyclerView haveePayRecycler, TypefaceTextView havePayTitle, CircleImageView headImg,
        RelativeLayout headImgContainer, ImageView more, LinearLayout notPayContainer, RecyclerView notPayRecycler,
        TypefaceTextView notPayTitle, TypefaceTextView pay, ScrollView scrollView, TypefaceTextView sendNotify,
        LinearLayout shang, TypefaceTextView status, TypefaceTextView tip, TypefaceTextView title,
        TypefaceTextView title1, RelativeLayout top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allPay = allPay;
        this.back = back;
        this.container = container;
        this.haveePayContainer = haveePayContainer;
        this.haveePayRecycler = haveePayRecycler;
        this.havePayTitle = havePayTitle;
        this.headImg = headImg;
        this.headImgContainer = headImgContainer;
        this.more = more;
        this.notPayContainer = notPayContainer;
        this.notPayRecycler = notPayRecycler;
        this.notPayTitle = notPayTitle;
        this.pay = pay;
        this.scrollView = scrollView;
        this.sendNotify = sendNotify;
        this.shang = shang;
        this.status = status;
        this.tip = tip;
        this.title = title;
        this.title1 = title1;
        this.top = top;
    }

    /**
     * Accepts null, as the annotation allows, so a caller can detach a view model by passing null.
     */
    public abstract void setViewModel(@Nullable GroupCollectionDetailViewModel viewModel);
    @Nullable
    public GroupCollectionDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot true the new tree is added to root. With false, root is used only to
     * supply layout parameters.
     */
    @NonNull
    public static ActivityGroupCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class registered for this layout id, so the returned
        // object is a concrete subclass of this abstract type.
        return (ActivityGroupCollectionDetailBinding)DataBindingUtil.<ActivityGroupCollectionDetailBinding>inflate(inflater, R.layout.activity_group_collection_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGroupCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and, through the next overload, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must put getRoot() into a
        // hierarchy itself, for example by passing it to setContentView.
        return (ActivityGroupCollectionDetailBinding)DataBindingUtil.<ActivityGroupCollectionDetailBinding>inflate(inflater, R.layout.activity_group_collection_detail, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout, such as one found inside a list item or a
     * fragment.
     */
    public static ActivityGroupCollectionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupCollectionDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the base class which binding to build for the given view.
        return (ActivityGroupCollectionDetailBinding)bind(bindingComponent, view, R.layout.activity_group_collection_detail);
    }
}
