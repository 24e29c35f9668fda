/*
 * Gives typed access to three views of the sub_user_think_card layout: a LinearLayout root, a
 * FrameLayout container and a ViewPager. Callers get an instance from the static inflate or bind
 * methods. Each of these ends in DataBindingUtil with R.layout.sub_user_think_card and a
 * DataBindingComponent, which is the default one when none is passed. The concrete subclass then
 * fills the final view fields through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;

public abstract class SubUserThinkCardBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager thinkViewPager;
    @NonNull
    public final FrameLayout thinkViewPagerContainer;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Receives views the subclass has already looked up and stores each one once. localFieldCount
     * is the number of observable fields the base class tracks, and it is passed through
     * unchanged.
     */
    protected SubUserThinkCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewPager thinkViewPager, FrameLayout thinkViewPagerContainer, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.thinkViewPager = thinkViewPager;
        this.thinkViewPagerContainer = thinkViewPagerContainer;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static SubUserThinkCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; call inflateWithComponent directly
        // when a different component is needed.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubUserThinkCardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bandingComponent) {
        return ((SubUserThinkCardBinding)DataBindingUtil.inflate(inflater, R.layout.sub_user_think_card, root, attachToRoot, bandingComponent));
    }
    @NonNull
    public static SubUserThinkCardBinding inflateDetached(@NonNull LayoutInflater inflater) {
        return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubUserThinkCardBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is not added to any
        // ViewGroup and the caller must attach it.
        return ((SubUserThinkCardBinding)DataBindingUtil.inflate(inflater, R.layout.sub_user_think_card, null, false, bindingComponent));
    }
    public static SubUserThinkCardBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubUserThinkCardBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view instead of inflating a new one. The view is expected to
        // be the root of this layout, so the cast to this type holds.
        return ((SubUserThinkCardBinding)bind(bindingComponent, view, R.layout.sub_user_think_card));
    }
}
