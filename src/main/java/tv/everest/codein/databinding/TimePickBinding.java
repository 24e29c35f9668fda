/*
 * Exposes nine views of the time_pick layout as typed final fields: three com.wx.wheelview
 * WheelViews, four TypefaceTextViews, a RelativeLayout and a LinearLayout container. Every static
 * factory reaches DataBindingUtil with R.layout.time_pick, using the default DataBindingComponent
 * when none is passed. The subclass fills the fields through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class TimePickBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView cancelText;
    @NonNull
    public final TypefaceTextView confirmText;
    /**
     * All three wheels, hourWheel, minuteWheel and ytdWheel, are
     * com.wx.wheelview.widget.WheelView, not the wheel3d type used by ThinkStatusTimeBinding.
     */
    @NonNull
    public final WheelView hourWheel;
    @NonNull
    public final WheelView minuteWheel;
    @NonNull
    public final TypefaceTextView nowText;
    @NonNull
    public final TypefaceTextView titleText;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final LinearLayout wheelContainer;
    @NonNull
    public final WheelView ytdWheel;
    /**
     * The nine view parameters follow the alphabetical order of the field names, not the slot
     * order of the subclass's viewIdMap. The subclass reorders its slots to match.
     */
    protected TimePickBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TypefaceTextView cancelText, TypefaceTextView confirmText, WheelView hourWheel, WheelView minuteWheel, TypefaceTextView nowText, TypefaceTextView titleText, RelativeLayout topLayout, LinearLayout wheelContainer, WheelView ytdWheel) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.nowText = nowText;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.wheelContainer = wheelContainer;
        this.ytdWheel = ytdWheel;
    }
    @NonNull
    public static TimePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent with DataBindingUtil's default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimePickBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bandingComponent) {
        // The cast relies on the binding created for R.layout.time_pick being a TimePickBinding.
        return ((TimePickBinding)DataBindingUtil.inflate(inflater, R.layout.time_pick, root, attachToRoot, bandingComponent));
    }
    @NonNull
    public static TimePickBinding inflateDetached(@NonNull LayoutInflater inflater) {
        return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimePickBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false returns a root that is not in any view
        // hierarchy.
        return ((TimePickBinding)DataBindingUtil.inflate(inflater, R.layout.time_pick, null, false, bindingComponent));
    }
    public static TimePickBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static TimePickBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing time_pick root instead of inflating a new one.
        return ((TimePickBinding)bind(bindingComponent, view, R.layout.time_pick));
    }
}
