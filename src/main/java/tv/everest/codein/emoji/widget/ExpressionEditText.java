/*
 * Edit field that, after every edit, runs ExpressionTextView.applyEmoji over its whole text so
 * that known bracketed codes get image spans scaled from the current text size, and that can
 * replace the current selection with a mention.
 */
package tv.everest.codein.emoji.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that shows emoji codes as images while they are typed or inserted, and can insert an
 * "@name " mention at the cursor.
 */
public class ExpressionEditText extends AppCompatEditText {

    public ExpressionEditText(Context context) {
        this(context, null);
    }

    public ExpressionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rescans the whole text, but applyEmoji skips a code that already has
                // an ImageSpan, so earlier codes do not get a second image.
                ExpressionTextView.applyEmoji(getContext(), s, getTextSize());
            }
        });
    }

    public void insertMention(String prefix, String name) {
        Editable text = getText();
        if (text == null) return;
        // getSelectionStart can be -1 when there is no cursor, so it is raised to 0, and end is
        // kept at or after start so replace gets an ordered range.
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(start, getSelectionEnd());
        String mention = prefix + name + " ";
        // Example: with selection 3..5, prefix "@" and name "Ann", two characters become "@Ann "
        // and the cursor moves to 8, just past the space.
        text.replace(start, end, mention);
        setSelection(start + mention.length());
    }
}
