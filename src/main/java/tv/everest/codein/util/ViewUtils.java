package tv.everest.codein.util;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class ViewUtils {

    /**
     * A caption typed over a video: several lines, no underline, the cursor at the end.
     */
    public static void initEditText(EditText editText) {
        editText.setBackground(null);
        editText.setSingleLine(false);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setCursorVisible(true);
        editText.setSelection(editText.length());
    }
}
