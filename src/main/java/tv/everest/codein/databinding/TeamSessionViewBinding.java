/*
 * Exposes five views of the team_session_view layout as typed final fields: four TypefaceTextViews
 * and a SwitchCompat. The static inflate and bind methods all end in DataBindingUtil with
 * R.layout.team_session_view, passing the default DataBindingComponent unless the caller supplies
 * one. The subclass constructor fills the fields.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class TeamSessionViewBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView clearHistoryText;
    @NonNull
    public final TypefaceTextView exitText;
    @NonNull
    public final TypefaceTextView finishText;
    /**
     * Unlike the other four fields this one is typed as SwitchCompat, so its checked-state methods
     * are available without a cast.
     */
    @NonNull
    public final SwitchCompat msgMuteSwitch;
    @NonNull
    public final TypefaceTextView reportText;
    /**
     * Stores the views the subclass has already resolved. The parameter order must match the
     * subclass's super call, which picks each view by slot.
     */
    protected TeamSessionViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TypefaceTextView clearHistoryText, TypefaceTextView exitText, TypefaceTextView finishText, SwitchCompat msgMuteSwitch, TypefaceTextView reportText) {
        super(bindingComponent, root, localFieldCount);
        this.clearHistoryText = clearHistoryText;
        this.exitText = exitText;
        this.finishText = finishText;
        this.msgMuteSwitch = msgMuteSwitch;
        this.reportText = reportText;
    }
    @NonNull
    public static TeamSessionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; call inflateWithComponent directly to supply a
        // different one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeamSessionViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bandingComponent) {
        // The cast relies on DataBindingUtil returning the binding created for this layout id.
        return ((TeamSessionViewBinding)DataBindingUtil.inflate(inflater, R.layout.team_session_view, root, attachToRoot, bandingComponent));
    }
    @NonNull
    public static TeamSessionViewBinding inflateDetached(@NonNull LayoutInflater inflater) {
        return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeamSessionViewBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent and attachToRoot is false, so the root is returned unattached and the
        // caller must add it.
        return ((TeamSessionViewBinding)DataBindingUtil.inflate(inflater, R.layout.team_session_view, null, false, bindingComponent));
    }
    public static TeamSessionViewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeamSessionViewBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from team_session_view instead of inflating a new one.
        return ((TeamSessionViewBinding)bind(bindingComponent, view, R.layout.team_session_view));
    }
}
