package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Guide label: text with a soft dark glow, so it stays readable on the dimmed guide overlay.
 */
public class SGTextView extends AppCompatTextView {

    public SGTextView(Context context) {
        this(context, null);
    }

    public SGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(4 * getResources().getDisplayMetrics().density, 0, 0, Color.argb(160, 0, 0, 0));
    }
}
