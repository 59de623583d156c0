/*
 * Shows a full-width popup with a title, a PickerView filled with the given strings, a cancel
 * button and an OK button, and reports the chosen string through the typeBack callback. The
 * picker's select listener stores each picked item in weight_name. OK sends that stored value, or
 * the picker's current text if nothing has been picked yet. Cancel dismisses the window, while OK
 * only invokes the callback.
 */
package com.dormenex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormenex.R;

import java.util.ArrayList;
import java.util.List;

public class TypePopupWindow extends PopupWindow {
    /**
     * The callback that receives the chosen entry each time OK is pressed.
     */
    public interface typeBack {
        void typeBack(String type);
    }

    private PickerView weight_pv;
    private List<String> datas = new ArrayList<>();
    /**
     * An empty value means nothing has been chosen yet. Once a selection or the first OK press
     * sets it, it keeps that value for later presses until another selection replaces it.
     */
    private String weight_name = "";
    private View mMenuView;

    private Context mcontext;
    private TextView canle_weight_tv;
    private TextView tv_title;
    private TextView ok_weight_tv;
    private typeBack weight;

    @SuppressWarnings("static-access")
    public TypePopupWindow(Activity context, List<String> data, final typeBack weight) {
        super(context);

        this.mcontext = context;
        this.weight = weight;
        this.datas = data;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.type_popup_window, null);
        weight_pv = (PickerView) mMenuView.findViewById(R.id.weight_pv);
        canle_weight_tv = (TextView) mMenuView.findViewById(R.id.canle_weight_tv);
        canle_weight_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes the popup without calling the callback.
                dismiss();
            }
        });
        tv_title = (TextView) mMenuView.findViewById(R.id.tv_title);
        ok_weight_tv = (TextView) mMenuView.findViewById(R.id.ok_weight_tv);
        ok_weight_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 未滑动选择时取当前显示的项
                if (weight_name.isEmpty()) {
                    weight_name = weight_pv.getCurText();
                }
                // OK leaves the popup showing, so closing it after a choice is up to whoever owns
                // the callback.
                weight.typeBack(weight_name);
            }
        });
        // The caller's list reference goes straight to the picker and replaces the empty default
        // list that datas started with.
        weight_pv.setData(datas);
        weight_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Each selection overwrites the stored name, so OK reports the last item the
                // picker announced.
                weight_name = text;
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    /**
     * Sets the heading text in tv_title, which the constructor has already bound.
     */
    public void SetTitle(String title) {
        tv_title.setText(title);
    }
}
