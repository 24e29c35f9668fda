package tv.everest.codein.emoji.catalog;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Edits emoji codes at an EditText's cursor.
 */
public class EmojiUtils {

    /** Puts the text in place of the selection (or at the cursor) and moves the cursor after it. */
    public static void insertText(EditText editText, String text) {
        Editable e = editText.getText();
        int a = editText.getSelectionStart(), b = editText.getSelectionEnd();
        int start = Math.max(0, Math.min(a, b)), end = Math.max(start, Math.max(a, b));
        e.replace(start, end, text);
        editText.setSelection(start + text.length());
    }

    /** Deletes the selection, else the whole emoji code or the one character before the cursor. */
    public static void deleteBackward(EditText editText) {
        Editable e = editText.getText();
        int a = editText.getSelectionStart(), b = editText.getSelectionEnd();
        int start = Math.max(0, Math.min(a, b)), end = Math.max(start, Math.max(a, b));
        if (start == end) {
            if (end == 0) return;
            start = Character.offsetByCodePoints(e, end, -1);
            int open = e.charAt(end - 1) == ']' ? TextUtils.lastIndexOf(e, '[', end - 1) : -1;
            if (open >= 0 && EmojiTable.getAllIconMap().containsKey(e.subSequence(open, end).toString())) start = open;
        }
        e.delete(start, end);
    }
}
