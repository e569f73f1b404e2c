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
 * 搜索框：输入法的“搜索”键触发搜索
 */
public class SearchEditText extends android.support.v7.widget.AppCompatEditText {
    private OnSearchClickListener listener;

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
                if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                    listener.onSearchClick(v);
                    if (listener instanceof SearchListener) {
                        ((SearchListener) listener).onTextSubmitted(getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && listener instanceof SearchListener) {
                    ((SearchListener) listener).onFocus();
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener instanceof SearchListener) {
                    SearchListener l = (SearchListener) listener;
                    if (s.length() == 0) {
                        l.onTextCleared(s.toString());
                    } else {
                        l.onTextChanged(s.toString());
                    }
                }
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    /** 清空输入 */
    public void clearSearch() {
        setText("");
    }

    /** 回到初始状态：清空输入并失去焦点 */
    public void setDefault() {
        setText("");
        clearFocus();
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

    public interface SearchListener extends OnSearchClickListener {
        void onTextCleared(String text);

        void onTextSubmitted(String text);

        void onFocus();

        void onTextChanged(String text);
    }
}
