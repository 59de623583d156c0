/*
 * Builds a search bar in code: an autocomplete input and a 搜索 button on one line, above a tips
 * list that is visible only while the input is empty and a tips adapter is set. Typing re-checks
 * the tips and asks the listener to refresh autocomplete. The button, the keyboard's search action
 * and tapping a tip all run search, which hides the tips and keyboard and passes the trimmed text
 * to the listener. Without a listener, typing and searching only change the view.
 */
package com.dormenex.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormenex.R;

/**
 * 搜索框: 输入框 + 搜索按钮 + 热搜提示列表
 */
public class SearchView extends LinearLayout {

    public interface SearchViewListener {
        // 输入内容变化, 刷新自动补全
        void onRefreshAutoComplete(String text);

        // 开始搜索
        void onSearch(String text);
    }

    private AutoCompleteTextView et_search;
    private ListView lv_tips;
    private SearchViewListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        et_search = new AutoCompleteTextView(context);
        et_search.setHint("请输入搜索内容");
        et_search.setSingleLine(true);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setTextColor(ContextCompat.getColor(context, R.color.font_color));
        // Zero width with weight 1 lets the input take all the width the button leaves.
        bar.addView(et_search, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView btn_search = new TextView(context);
        btn_search.setText("搜索");
        btn_search.setTextColor(ContextCompat.getColor(context, R.color.white));
        btn_search.setBackgroundColor(ContextCompat.getColor(context, R.color.top_bg));
        btn_search.setPadding(pad * 2, pad, pad * 2, pad);
        bar.addView(btn_search);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        lv_tips = new ListView(context);
        // Hidden until showTips finds both an adapter and an empty input.
        lv_tips.setVisibility(GONE);
        addView(lv_tips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        btn_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from a tip, so clearing the input brings
                // the tips back and typing hides them.
                showTips();
                if (listener != null) {
                    listener.onRefreshAutoComplete(s.toString());
                }
            }
        });
        lv_tips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires afterTextChanged first, which hides the tips and reports the tip
                // text for autocomplete; the cursor then moves to the end before the search.
                et_search.setText(parent.getItemAtPosition(position).toString());
                et_search.setSelection(et_search.getText().length());
                search();
            }
        });
    }

    private void search() {
        lv_tips.setVisibility(GONE);
        // Uses the input's window token, so the keyboard closes whichever control started the
        // search.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        if (listener != null) {
            listener.onSearch(et_search.getText().toString().trim());
        }
    }

    // 输入框为空且有热搜数据时显示提示列表
    private void showTips() {
        // Both conditions must hold: a null adapter keeps the list hidden even when the input is
        // empty.
        boolean show = lv_tips.getAdapter() != null && et_search.getText().length() == 0;
        lv_tips.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    // 设置热搜版提示适配器, 可为 null
    public void setTipsHintAdapter(ArrayAdapter<String> adapter) {
        // Passing null hides the list at once through showTips.
        lv_tips.setAdapter(adapter);
        showTips();
    }

    // 设置自动补全适配器, 可为 null
    public void setAutoCompleteAdapter(ArrayAdapter<String> adapter) {
        et_search.setAdapter(adapter);
    }
}
