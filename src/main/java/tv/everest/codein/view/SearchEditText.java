/*
 * Search bar built from an inflated layout, combining an edit field, a left button that switches
 * between a search icon and a back icon, a clear button and an optional content label. Styled
 * attributes set the icons, colors, hint and label, with resource defaults for any that are
 * missing. The view listens to its own field: focus swaps the left icon and reports onFocusGained,
 * and each text change toggles the clear button and reports either clean or the new text. The left
 * button reports back only while it shows the back icon.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.databinding.SearchEditBinding;
import tv.everest.codein.util.AppUtils;

public class SearchEditText extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener {

    private SearchEditBinding binding;

    private Drawable backDrawable;
    private Drawable searchDrawable;
    private Drawable clearDrawable;

    private boolean contentVisible;
    private String contentText;
    private int textColor;
    private int hintTextColor;
    private String hintText;

    private SearchEditListener listener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_edit, this, true);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchEditText);
        // A missing icon attribute yields null here, which the checks below replace with a bundled
        // drawable.
        backDrawable = a.getDrawable(6);
        searchDrawable = a.getDrawable(7);
        clearDrawable = a.getDrawable(8);
        contentVisible = a.getBoolean(0, false);
        contentText = a.getString(1);
        textColor = a.getColor(4, AppUtils.getColor(R.color.ww_2d2c2c));
        hintTextColor = a.getColor(3, AppUtils.getColor(R.color.ww_adadad));
        hintText = a.getString(2);
        a.recycle();

        if (backDrawable == null) {
            backDrawable = context.getResources().getDrawable(R.drawable.search_back);
        }

        if (searchDrawable == null) {
            searchDrawable = context.getResources().getDrawable(R.drawable.search_hdzt);
        }

        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(R.drawable.qingchu);
        }

        if (TextUtils.isEmpty(hintText)) {
            hintText = AppUtils.getString(R.string.search);
        }

        // The left button starts on the search icon, so back cannot be reported until the field
        // gains focus.
        binding.backButton.setImageDrawable(searchDrawable);
        binding.cleanButton.setImageDrawable(clearDrawable);
        binding.contentView.setVisibility(contentVisible ? VISIBLE : GONE);
        binding.contentView.setText(contentText);
        binding.editText.setTextColor(textColor);
        binding.editText.setHintTextColor(hintTextColor);
        binding.editText.setHint(hintText);
        binding.editText.addTextChangedListener(this);
        binding.editText.setOnFocusChangeListener(this);

        binding.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon is identified by its constant state. While the search icon is
                // showing, the states differ and the click does nothing.
                if (binding.backButton.getDrawable().getCurrent().getConstantState() == backDrawable.getConstantState()) {
                    if (listener != null) {
                        listener.back();
                    }
                }
            }
        });

        binding.cleanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field runs afterTextChanged, which hides this button and reports
                // clean.
                binding.editText.setText("");
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs for typing and for setText calls alike, so programmatic changes also reach the
        // listener.
        if (TextUtils.isEmpty(s.toString())) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.cleanButton.setVisibility(INVISIBLE);
            if (listener != null) {
                listener.clean();
            }
        } else {
            binding.cleanButton.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onSearchTextChanged(s.toString());
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.backButton.setImageDrawable(backDrawable);
            if (listener != null) {
                listener.onFocusGained();
            }
        } else {
            // Losing focus restores the search icon, which also turns off the back click.
            binding.backButton.setImageDrawable(searchDrawable);
        }
    }

    public String getText() {
        return binding.editText.getText().toString();
    }

    public void setText(String content) {
        binding.editText.setText(content);
    }

    public void setContent(String content) {
        binding.contentView.setText(content);
    }

    /**
     * The index must lie within the current text length, as EditText requires.
     */
    public void setSelection(int start) {
        binding.editText.setSelection(start);
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public void setSearchEditListener(SearchEditListener listener) {
        this.listener = listener;
    }

    public interface SearchEditListener {
        void onFocusGained();
        void back();
        void clean();
        void onSearchTextChanged(String text);
    }
}
