/*
 * A search bar that starts collapsed, with its text field at wrapped width, and widens the field
 * to the container's width when tapped. Construction runs in a fixed order: it reads the styled
 * attributes, looks up the child views in the inflated layout, styles them, clones a ConstraintSet
 * from the container, attaches listeners and puts the bar in its collapsed state. setExpanded
 * animates the width change, then setEditTextState switches the button, focus, hint, background,
 * clear icon and soft keyboard together. Taps, text changes and the button's cancel are reported
 * through an EditListener and a SearchListener. An OnSearchListener can be adapted onto the
 * EditListener.
 */
package tv.everest.codein.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.Timer;
import java.util.TimerTask;

import tv.everest.codein.R;
import tv.everest.codein.util.KeyboardUtils;

public class SearchLayout extends LinearLayout {
    private Context mContext;
    private Drawable background;
    private Drawable leftIcon;
    private Drawable clearIcon;
    private int textColor;
    /**
     * The button shows actionText after every tap and text change; cancel() and refresh() compare
     * the button text with it to choose between collapsing and only hiding the keyboard.
     */
    private String cancelText, actionText;
    private int textSize;
    private int hintTextColor;
    private boolean singleLine;
    private String hint;
    private String focusHint;
    private int drawablePadding;
    /**
     * Pixel height forced onto the container, and the base for the left icon's size.
     */
    private int containerHeight;
    private int buttonTextColor, buttonTextSize;
    /**
     * -1 means no IME options came from attributes or setImeOptions; the EditText then keeps its
     * own options and the editor action listener is not called.
     */
    private int imeOptions;
    private LinearLayout parentLayout;
    private ConstraintLayout constraintLayout;
    private EditText editText;
    private TextView button;
    private ImageView clearView;
    /**
     * Holds the container's child constraints; setExpanded changes only the text field's width in
     * it before applying it back.
     */
    private ConstraintSet constraintSet;
    private SearchListener searchListener;
    private EditListener editListener;
    private EditorActionListener editorActionListener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflates first so that findViews, reached at the end of this method, can find the
        // children.
        inflate(context, R.layout.search_layout, this);
        // defStyleAttr is passed so a theme style can supply values; each attribute is read by its
        // position in the SearchLayout styleable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout, defStyleAttr, 0);
        background = ta.getDrawable(19);
        leftIcon = ta.getDrawable(7);
        clearIcon = ta.getDrawable(9);
        textColor = ta.getColor(20, Color.parseColor("#313131"));
        // The dimension fallbacks here are raw pixels, not dp: 28 px text, 10 px drawable padding,
        // 70 px container height.
        textSize = ta.getDimensionPixelSize(22, 28);
        hintTextColor = ta.getColor(21, Color.parseColor("#9a9a9c"));
        singleLine = ta.getBoolean(18, true);
        hint = ta.getString(11);
        focusHint = ta.getString(0);
        drawablePadding = ta.getDimensionPixelSize(8, 10);
        containerHeight = ta.getDimensionPixelSize(10, 70);
        buttonTextColor = ta.getColor(2, Color.parseColor("#313131"));
        buttonTextSize = ta.getDimensionPixelSize(4, 28);
        actionText = ta.getString(3);
        cancelText = ta.getString(5);
        imeOptions = ta.getInt(12, -1);
        // Recycled before findViews, so everything later steps need has already been copied into
        // fields.
        ta.recycle();
        findViews();
    }

    private void findViews() {
        parentLayout = findViewById(R.id.parent);
        editText = findViewById(R.id.et);
        constraintLayout = findViewById(R.id.constraint_layout);
        button = findViewById(R.id.bt);
        clearView = findViewById(R.id.iv_clear);
        setupViews();
    }

    private void setupViews() {
        editText.setTextColor(textColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setHintTextColor(hintTextColor);
        editText.setSingleLine(singleLine);
        editText.setHint(hint);
        // Applies IME options only when some were given, leaving the EditText's own setting
        // otherwise.
        if (imeOptions != -1) {
            editText.setImeOptions(imeOptions);
        }
        clearView.setImageDrawable(clearIcon);
        // Integer division truncates before the multiply: with the default height 70, 70 / 3 = 23
        // and 23 * 2 gives a 46 px square icon.
        leftIcon.setBounds(0, 0, containerHeight / 3 * 2, containerHeight / 3 * 2);
        editText.setCompoundDrawablePadding(drawablePadding);
        // setCompoundDrawables draws the icon at the bounds set just above, not at its intrinsic
        // size.
        editText.setCompoundDrawables(leftIcon, null, null, null);
        constraintLayout.setBackground(background);
        // Edits the existing layout params in place, so the height takes effect on the next layout
        // pass.
        constraintLayout.getLayoutParams().height = containerHeight;

        button.setTextColor(buttonTextColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

        if (TextUtils.isEmpty(editText.getText().toString())) {
            clearView.setVisibility(GONE);
        }
        constraintSet = new ConstraintSet();
        // Taken after styling; from here on setExpanded works from this copy.
        constraintSet.clone(constraintLayout);
        setListeners();
    }

    private void setListeners() {
        // Taps on the field and on the container are handled alike. When disabled, only
        // onDisabledClick is reported. Otherwise the bar expands and onTextInput receives an empty
        // string, even if the field already holds text.
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled()) {
                    if (editListener != null) {
                        editListener.onDisabledClick();
                    }
                    return;
                }
                button.setText(actionText);
                setExpanded(true);
                if(editListener != null) {
                    editListener.onTextInput("");
                }
            }
        });
        constraintLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled()) {
                    if (editListener != null) {
                        editListener.onDisabledClick();
                    }
                    return;
                }
                button.setText(actionText);
                setExpanded(true);
                if(editListener != null) {
                    editListener.onTextInput("");
                }
            }
        });
        // The button always runs cancel(), whatever text it shows.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches set the button to actionText; only the clear icon's visibility and
                // the callback differ. An emptied field, including one emptied by the clear icon,
                // gives onTextCleared.
                if (TextUtils.isEmpty(s.toString())) {
                    button.setText(actionText);
                    clearView.setVisibility(GONE);
                    if(editListener != null) {
                        editListener.onTextCleared();
                    }
                } else {
                    button.setText(actionText);
                    clearView.setVisibility(VISIBLE);
                    if(editListener != null) {
                        editListener.onTextInput(s.toString());
                    }
                }
            }
        });
        setupEditorAction();
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so the text watcher above also hides the clear
                // icon and resets the button text.
                editText.setText("");
                if(editListener != null) {
                    editListener.onTextCleared();
                }
            }
        });
        // Every bar starts collapsed: button hidden, field not focusable, normal background, and a
        // delayed request to hide the keyboard.
        setEditTextState(false);
    }

    /**
     * 取消的时候调用哦
     */
    public void cancel() {
        // onSearch gets the trimmed query and a flag that is true only when the button currently
        // shows cancelText.
        if(searchListener != null) {
            String query = editText.getText().toString().trim();
            searchListener.onSearch(query, button.getText().toString().trim().equals(cancelText));
        }
        // If actionText is null, equals is false here and only the keyboard is hidden; the bar
        // stays expanded.
        if (button.getText().toString().equals(actionText)) {
            setExpanded(false);
            // Emptying after the collapse fires the text watcher, so onTextCleared is reported
            // before onCancel below.
            editText.setText("");
        } else {
            setKeyboardVisible(false, 300);
        }
        if(editListener != null) {
            editListener.onCancel();
        }
    }

    /**
     * The keyboard's confirm reaches the edit listener. The action listener is called only when
     * imeOptions was set by attributes or setImeOptions. Returning false leaves the EditText's
     * default action handling in place, and the listener's own result is ignored.
     */
    private void setupEditorAction() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (editListener != null) {
                    editListener.onConfirm();
                }
                if (imeOptions != -1 && editorActionListener != null) {
                    editorActionListener.onEditorAction(v, actionId, event);
                }
                return false;
            }
        });
    }

    /**
     * 设置展开状态
     */
    public void setExpanded(boolean focused) {
        // The delayed transition must begin before the constraint change, so that the width change
        // is animated.
        TransitionManager.beginDelayedTransition(constraintLayout);
        // A LayoutTransition is present only while expanding: the parent's child changes animate
        // on expand and apply at once on collapse.
        parentLayout.setLayoutTransition(focused ? new LayoutTransition() : null);
        // Expanded, the field takes the container's layout width value as is; collapsed, it wraps
        // its content.
        constraintSet.constrainWidth(R.id.et, focused ? constraintLayout.getLayoutParams().width : ConstraintSet.WRAP_CONTENT);
        constraintSet.applyTo(constraintLayout);
        setEditTextState(focused);
    }

    private void setEditTextState(boolean focused) {
        if (focused) {
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }
        // Focusability follows the state, so a tap on the collapsed field is handled as a click,
        // which expands the bar, instead of focusing it.
        editText.setFocusable(focused);
        editText.setFocusableInTouchMode(focused);
        if (focused) {
            editText.setHint(focusHint);
            editText.setHintTextColor(hintTextColor);
            editText.requestFocus();
            // These drawable resources replace the background read from attributes, and this first
            // runs during construction.
            constraintLayout.setBackgroundResource(R.drawable.shape_edittext_focus_2);
            // Even when expanded, the clear icon shows only if there is text to clear.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                clearView.setVisibility(GONE);
            } else {
                clearView.setVisibility(VISIBLE);
            }
        } else {
            editText.setHint(hint);
            editText.setHintTextColor(hintTextColor);
            constraintLayout.setBackgroundResource(R.drawable.shape_edittext_normal_2);
            clearView.setVisibility(GONE);
            editText.clearFocus();
        }
        // The keyboard request runs 300 ms later, after the focus change above.
        setKeyboardVisible(focused, 300);
    }

    /**
     * Unlike setKeyboardVisible(false, ...), this drops focus and hides the keyboard at once.
     */
    public void hideKeyboard(){
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(mContext, editText.getWindowToken());
    }
    /**
     * Each call creates a new Timer, whose task runs on that Timer's own thread after delay
     * milliseconds; the show request uses SHOW_FORCED.
     */
    public void setKeyboardVisible(final boolean visible, int delay) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                if (visible) {
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }, delay);
    }

    /**
     * Re-installs the editor listener. The field is updated too, because setupEditorAction checks
     * it before calling the registered action listener.
     */
    public void setImeOptions(int imeOptions) {
        this.imeOptions = imeOptions;
        this.editText.setImeOptions(imeOptions);
        setupEditorAction();
    }

    public interface SearchListener {
        /**
         * isSearchText is true when cancel() finds the button showing cancelText.
         */
        void onSearch(String query, boolean isSearchText);
    }

    public interface EditListener {
        void onTextInput(String text);
        void onTextCleared();
        void onCancel();

        /** A tap on the bar while it is disabled. */
        default void onDisabledClick() {
        }

        /** The keyboard's confirm (its editor action). */
        default void onConfirm() {
        }
    }

    public interface EditorActionListener {
        /**
         * setupEditorAction ignores the returned boolean.
         */
        boolean onEditorAction(TextView view, int actionId, KeyEvent event);
    }

    public void setOnSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setOnEditorActionListener(EditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    /**
     * Does the same collapse-or-hide step and onCancel as cancel(), but never calls onSearch.
     */
    public void refresh() {
        if (button.getText().toString().equals(actionText)) {
            setExpanded(false);
            editText.setText("");
        } else {
            setKeyboardVisible(false, 300);
        }
        if(editListener != null) {
            editListener.onCancel();
        }
    }

    /**
     * Only one EditListener is kept; the OnSearchListener overload wraps its argument and replaces
     * it.
     */
    public void setOnEdClickListener(EditListener listener) {
        this.editListener = listener;
    }

    /**
     * Older callers' listener: typed text arrives as onSearch, a cleared field as onTextCleared
     * and onClear.
     */
    public interface OnSearchListener {
        void onSearch(String text);

        void onCancel();

        default void onClear() {
        }

        default void onTextCleared() {
        }

        default void onConfirm() {
        }

        default void onDisabledClick() {
        }
    }

    public void setOnEdClickListener(final OnSearchListener listener) {
        // The empty string sent when a tap expands the bar also reaches onSearch.
        setOnEdClickListener(new EditListener() {
            @Override
            public void onTextInput(String text) {
                listener.onSearch(text);
            }

            @Override
            public void onTextCleared() {
                // Both callbacks fire, onTextCleared first.
                listener.onTextCleared();
                listener.onClear();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onDisabledClick() {
                listener.onDisabledClick();
            }

            @Override
            public void onConfirm() {
                listener.onConfirm();
            }
        });
    }

}
