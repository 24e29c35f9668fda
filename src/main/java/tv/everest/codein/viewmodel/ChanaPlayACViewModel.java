/*
 * Keeps the ChanaPlayActivity for its binding and has no methods of its own; any Context that is
 * not a ChanaPlayActivity makes the constructor's cast throw.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityChanaPlayBinding;
import tv.everest.codein.ui.activity.ChanaPlayActivity;

public class ChanaPlayACViewModel extends BaseViewModel<ActivityChanaPlayBinding> {
    private final ChanaPlayActivity activity;

    public ChanaPlayACViewModel(Context context, ActivityChanaPlayBinding binding, boolean useEventBus) {
        super(context, binding, useEventBus);
        activity = (ChanaPlayActivity) context;
    }

}
