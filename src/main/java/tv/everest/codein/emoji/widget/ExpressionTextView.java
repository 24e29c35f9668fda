package tv.everest.codein.emoji.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.everest.codein.emoji.catalog.EmojiTable;

/**
 * TextView that shows every bracketed emoji code of EmojiTable (e.g. "[heart]") as its image,
 * at the text's size. getText still returns the codes.
 */
public class ExpressionTextView extends AppCompatTextView {
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    public ExpressionTextView(Context context) {
        super(context);
    }

    public ExpressionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        Spannable spannable = new SpannableString(text);
        applyEmoji(getContext(), spannable, getTextSize());
        super.setText(spannable, type == BufferType.NORMAL ? BufferType.SPANNABLE : type);
    }

    /** Puts an image span over each known code of the text that has none yet. */
    static void applyEmoji(Context context, Spannable text, float size) {
        Matcher m = CODE.matcher(text);
        while (m.find()) {
            Integer id = EmojiTable.getAllIconMap().get(m.group());
            if (id == null || text.getSpans(m.start(), m.end(), ImageSpan.class).length > 0) continue;
            Drawable d = ContextCompat.getDrawable(context, id);
            if (d == null) continue;
            int s = (int) (size * 1.2f);
            d.setBounds(0, 0, s, s);
            text.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
