/*
 * Gives an EditText one of three bundled Roboto faces, chosen by an integer layout attribute.
 * Every constructor chains into the three-argument one, which applies the face once the superclass
 * has set up the view.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import tv.everest.codein.R;

public class TypefaceEditText extends EditText {

    /**
     * The first attribute of the TypefaceEditText styleable picks index 0, 1 or 2 here; any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    private final String[] fontFiles = {"Roboto-Light.ttf", "Roboto-Medium.ttf", "Roboto-Bold.ttf"};

    public TypefaceEditText(Context context) {
        this(context, null);
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        // Passing R.attr.editTextStyle as the default style keeps the theme's editable-field look
        // when the layout gives no style.
        this(context, attrs, R.attr.editTextStyle);
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context, attrs);
    }

    private void applyTypeface(Context context, AttributeSet set) {
        setIncludeFontPadding(false);
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.TypefaceEditText);
        // A missing attribute reads as 0, so the light face is the default.
        int position = a.getInt(0, 0);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + fontFiles[position]));
        a.recycle();
    }
}
