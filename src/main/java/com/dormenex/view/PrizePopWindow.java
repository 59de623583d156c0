/*
 * Builds a popup from the prize_pop_window layout that shows one line of text and an OK button
 * whose clicks go to the listener the caller passes in. The constructor inflates the layout, wires
 * the button, and sizes the window to 80 percent of the default display width with a height that
 * wraps its content, and SetText can then change the text.
 */
package com.dormenex.view;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormenex.R;

public class PrizePopWindow extends PopupWindow {
    private View view;
    private TextView tv_jianli;
    private Button btn_ok;
    private Context mContext;

    public PrizePopWindow(Activity context, View.OnClickListener itemsOnClick) {

        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.prize_pop_window, null);
        tv_jianli = (TextView) view.findViewById(R.id.tv_jianli);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);


        // The caller's listener is the only handler on OK, and nothing in this class dismisses the
        // popup on that click.
        btn_ok.setOnClickListener(itemsOnClick);
        this.setOutsideTouchable(true);

        // 设置弹出窗体的View
        this.setContentView(view);

        Window dialogWindow = context.getWindow();
        // 获取屏幕宽、高用
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        @SuppressWarnings("unused")
        ViewGroup.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is the display width in pixels times 0.8, truncated to int, so a
        // 1080-pixel-wide display gives 864.
        this.setWidth((int) (d.getWidth() * 0.8));
        this.setFocusable(true);


    }

    /**
     * Puts the given string into the tv_jianli view, which the constructor has already bound.
     */
    public void SetText(String url) {
        tv_jianli.setText(url);
    }
}
