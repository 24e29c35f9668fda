/*
 * Declares typed view handles and one bindable CircleDetailBean for the circle detail screen, plus
 * static factories that inflate or bind that layout through DataBindingUtil. Subclasses pass each
 * view in through the constructor, so every handle is final for the life of the binding.
 * setCircleDetail is abstract, so a subclass decides what storing the bean does. The overloads
 * that take no DataBindingComponent fall back to DataBindingUtil.getDefaultComponent. The
 * overloads that take no parent return a detached root.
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

import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityCircleDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView circleImage;
    @NonNull
    public final TypefaceTextView circleIntro;
    @NonNull
    public final TypefaceTextView circleIntroTitle;
    @NonNull
    public final LinearLayout circleMemberList;
    @NonNull
    public final TypefaceTextView circleName;
    @NonNull
    public final TypefaceTextView circleNum;
    @NonNull
    public final TypefaceTextView circleRequire;
    @NonNull
    public final TypefaceTextView circleTime;
    @NonNull
    public final ScaleButton joinButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout topBar;

    /**
     * Holds whatever the last setCircleDetail call stored, and getCircleDetail returns it as is,
     * including null.
     */
    @Bindable
    protected CircleDetailBean circleDetail;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to reserve. The view
     * arguments must stay in exactly this order, because subclasses pass them by position from
     * their bindings array.
     */
    protected ActivityCircleDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , ImageView circleImage
        , TypefaceTextView circleIntro
        , TypefaceTextView circleIntroTitle
        , LinearLayout circleMemberList
        , TypefaceTextView circleName
        , TypefaceTextView circleNum
        , TypefaceTextView circleRequire
        , TypefaceTextView circleTime
        , ScaleButton joinButton
        , ScrollView scrollView
        , RelativeLayout topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.circleImage = circleImage;
        this.circleIntro = circleIntro;
        this.circleIntroTitle = circleIntroTitle;
        this.circleMemberList = circleMemberList;
        this.circleName = circleName;
        this.circleNum = circleNum;
        this.circleRequire = circleRequire;
        this.circleTime = circleTime;
        this.joinButton = joinButton;
        this.scrollView = scrollView;
        this.topBar = topBar;
    }
    public abstract void setCircleDetail(@Nullable CircleDetailBean circleDetail);
    @Nullable
    public CircleDetailBean getCircleDetail() {
        return circleDetail;
    }

    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving activity_circle_detail to a subclass of
        // this type. When attachToRoot is true, the inflated view is added to root.
        return (ActivityCircleDetailBinding)DataBindingUtil.<ActivityCircleDetailBinding>inflate(inflater, tv.everest.codein.R.layout.activity_circle_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root detached, so the caller must add
        // it to a hierarchy, and no parent layout params are applied to it.
        return (ActivityCircleDetailBinding)DataBindingUtil.<ActivityCircleDetailBinding>inflate(inflater, tv.everest.codein.R.layout.activity_circle_detail, null, false, bindingComponent);
    }
    public static ActivityCircleDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleDetailBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_circle_detail instead of inflating a new
        // one. The cast holds only if view came from that layout.
        return (ActivityCircleDetailBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_circle_detail);
    }
}
