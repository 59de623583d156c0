/*
 * Builds a popup from the img_pop_window layout that holds an image and an OK button whose clicks
 * go to the caller's listener. It is sized to 80 percent of the default display width, with a
 * height that wraps its content. SetImg uses Picasso and the stored context to load an image from
 * a URL into the popup.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dormenex.R;
import com.squareup.picasso.Picasso;

public class ShowImgWindow extends PopupWindow {
    private View view;
    private ImageView img_erweima;
    private Button btn_ok;
    private Context mContext;

    public ShowImgWindow(Activity context, View.OnClickListener itemsOnClick) {

        // SetImg needs this stored context to give to Picasso after construction.
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.img_pop_window, null);
        img_erweima = (ImageView) view.findViewById(R.id.img_erweima);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);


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
        // The display width in pixels times 0.8 is cast down to int, so a 720-pixel display gives
        // 576.
        this.setWidth((int) (d.getWidth() * 0.8));
        this.setFocusable(true);


    }

    /**
     * Picasso loads the image asynchronously: the placeholder goes into img_erweima at once, and
     * the downloaded image replaces it when loading finishes.
     */
    public void SetImg(String url) {
        // 下载图片
        Picasso.with(mContext).load(url).placeholder(R.mipmap.default_img).into(img_erweima);
    }
}
