/*
 * Gives a TextView one of three bundled Roboto faces, chosen by an integer layout attribute. Every
 * constructor chains into the three-argument one, which loads the font after the superclass is
 * built.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import tv.everest.codein.R;

public class TypefaceTextView extends TextView {

    private final String[] fontFiles = {"Roboto-Light.ttf", "Roboto-Medium.ttf", "Roboto-Bold.ttf"};

    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        // A default style attribute of 0 means no theme text-view style is pulled in.
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context, attrs);
    }

    private void applyTypeface(Context context, AttributeSet set) {
        // With font padding off, the font's extra ascent and descent space does not add to the
        // view's height.
        setIncludeFontPadding(false);
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.TypefaceTextView);
        // The first styleable attribute gives the index; it is 0 (light) when absent, and values
        // outside 0..2 overflow fontFiles.
        int position = a.getInt(0, 0);
        // A new Typeface is created from the assets folder, under font/, for every view
        // constructed.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + fontFiles[position]));
        a.recycle();
    }
}
