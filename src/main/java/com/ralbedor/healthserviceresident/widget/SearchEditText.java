/*
 * Single-line search field that reports to two optional listener types. The editor-action handler
 * reacts only to the search action and notifies both listeners. Focus gain, clicks and each stage
 * of a text change are forwarded too. OnSearchClickListener sees every change stage and clicks,
 * while SearchListener gets focus, submission and a split between cleared and non-empty text.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 搜索框：输入法的“搜索”键触发搜索，输入变化、点击和获得焦点时通知监听者
 */
public class SearchEditText extends android.support.v7.widget.AppCompatEditText {
    /**
     * Each slot holds at most one listener. The two setters share a name and differ only in
     * argument type, so passing null needs a cast to choose one.
     */
    private OnSearchClickListener clickListener;
    private SearchListener searchListener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false so their default handling still runs; returning true
                // for search marks the action as consumed.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                if (clickListener != null) {
                    clickListener.onSearchClick(v);
                }
                if (searchListener != null) {
                    searchListener.onSearchClick(v);
                    // The submitted text is read at the moment of the action.
                    searchListener.onTextSubmitted(getText().toString());
                }
                return true;
            }
        });
        // Only gaining focus is reported; losing focus is ignored.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && searchListener != null) {
                    searchListener.onFocus();
                }
            }
        });
        // setOnClickListener is not overridden, so if a caller later sets its own click listener,
        // it replaces this one and viewClick stops firing.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.viewClick();
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (clickListener != null) {
                    clickListener.beforeTextChanged(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (clickListener != null) {
                    clickListener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clickListener != null) {
                    clickListener.afterTextChanged(s.toString());
                }
                if (searchListener != null) {
                    // An empty field after any edit, including clearSearch or setDefault, reports
                    // onTextCleared instead of onTextChanged.
                    if (s.length() == 0) {
                        searchListener.onTextCleared(s.toString());
                    } else {
                        searchListener.onTextChanged(s.toString());
                    }
                }
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnSearchClickListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /** 清空输入 */
    public void clearSearch() {
        setText("");
    }

    /** 回到初始状态：清空输入并失去焦点 */
    public void setDefault() {
        setText("");
        // The text is cleared before focus is dropped, so the cleared-text callbacks run while the
        // field still has focus.
        clearFocus();
    }

    public interface OnSearchClickListener {
        void beforeTextChanged(String value);

        void onTextChanged(String value);

        void afterTextChanged(String value);

        void onSearchClick(View view);

        void viewClick();
    }

    public interface SearchListener {
        void onTextCleared(String text);

        void onTextSubmitted(String text);

        void onSearchClick(View view);

        void onFocus();

        void onTextChanged(String text);
    }
}
