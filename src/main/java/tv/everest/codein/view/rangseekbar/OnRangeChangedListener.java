/*
 * Callbacks from RangeSeekBar: each value change, and the start and end of each touch.
 */
package tv.everest.codein.view.rangseekbar;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTouch(RangeSeekBar view, boolean isLeft);

    void onStopTouch(RangeSeekBar view, boolean isLeft);
}
