/*
 * Holds the ChanaEditActivity for its binding and adds no behaviour of its own; building it with
 * any other Context fails the cast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityChanaEditBinding;
import tv.everest.codein.ui.activity.ChanaEditActivity;

public class ChanaEditViewModel extends BaseViewModel<ActivityChanaEditBinding> {
    private ChanaEditActivity activity;

    public ChanaEditViewModel(Context context, ActivityChanaEditBinding binding, boolean useEventBus) {
        super(context, binding, useEventBus);
        activity = (ChanaEditActivity)context;
    }
}
