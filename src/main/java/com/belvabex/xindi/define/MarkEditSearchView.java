/*
 * Search box built in code: a magnifier icon, then a single-line text field that takes the rest of
 * the row. Both a tap on the icon and any editor action from the field call search. search passes
 * the field's current text to the listener set through setOnSearchListener, and does nothing while
 * no listener is set.
 */
package com.belvabex.xindi.define;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.xindi.R;

/**
 * A search box: the keyboard's search key or a tap on the magnifier reports the typed text.
 */
public class MarkEditSearchView extends LinearLayout {

    public interface OnSearchLinstener {
        void onSearch(String s);
    }

    private final EditText editText;
    private OnSearchLinstener listener;

    public MarkEditSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_search);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        addView(icon);
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setHint(R.string.mark_search_hint);
        // Shows a search key on the soft keyboard, but the editor listener below treats every
        // action id the same way, not only search.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                // Returning true tells the field that the action was handled.
                return true;
            }
        });
        // Width 0 with weight 1 lets the field fill whatever space the icon leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void search() {
        if (listener != null) {
            // An empty field is reported as an empty string, not skipped.
            listener.onSearch(editText.getText().toString());
        }
    }

    public void setOnSearchListener(OnSearchLinstener listener) {
        this.listener = listener;
    }

    /**
     * Sets the prompt shown while the box is empty.
     */
    public void setText(String hint) {
        editText.setHint(hint);
    }
}
