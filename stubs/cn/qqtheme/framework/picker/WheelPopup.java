// Stand-in for AndroidPicker (cn.qqtheme.framework): shared part of the pickers, shown as an
// AlertDialog with plain NumberPicker wheels; OK confirms, Cancel closes. Styling calls are no-ops.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

abstract class WheelPopup {
    final Activity activity;
    String title;
    AlertDialog dialog;
    private boolean cancelOutside;

    WheelPopup(Activity activity) {
        this.activity = activity;
    }

    public void setAnimationStyle(int style) {
    }

    public void setHeight(int height) {
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void K(int padding) {
    }

    public void r(int left, int top) {
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(makeView())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> onConfirm())
                .create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    static void range(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    abstract View makeView();

    abstract void onConfirm();
}
