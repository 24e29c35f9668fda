/*
 * A compound search box that inflates its layout through data binding and passes the edit field's
 * text to a listener after every change. Empty text calls clean(), and any other text calls
 * onTextChange with the whole current string.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.databinding.CustomSearchBinding;

public class CustomSearch extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {


    private CustomSearchBinding binding;

    private SearchEditListener searchEditListener;

    public CustomSearch(Context context) {
        this(context, null);
    }

    public CustomSearch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSearch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated layout a child of this LinearLayout, and the text
        // watcher is then added to its edit field.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_search, this, true);
        binding.edit.addTextChangedListener(this);
    }

    public void setSearchEditListener(SearchEditListener searchEditListener) {
        this.searchEditListener = searchEditListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each branch is skipped while no listener is set, so only changes made after
        // setSearchEditListener are reported.
        if (TextUtils.isEmpty(s.toString())){
            if (searchEditListener != null)
            searchEditListener.clean();
        }else {
            if (searchEditListener != null)
            searchEditListener.onTextChange(s.toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * onTextChange receives the whole field text, not just the edited part; clean() signals that
     * the field has become empty.
     */
    public interface SearchEditListener{
        void onTextChange(String content);
        void clean();
    }
}
