/*
 * Shows a shop's contact name and phone, and dials that phone when it is tapped. onCreateView
 * wires the views, reads shopid from the host activity's intent, and requests the shop index with
 * the saved token. A "1" reply fills both TextViews. Codes 37 and 38 clear the saved preferences
 * and exit the app, and any other code only shows the server message.
 */
package com.dormenex.shop.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.ShouyeBean;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

/**
 * 客服：商城的联系人，点击拨打电话
 */
public class ShopKefuFragment extends Fragment {

    private TextView tv_kefu_name;
    private TextView tv_kefu_phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_kefu_fragment, container, false);
        tv_kefu_name = view.findViewById(R.id.tv_kefu_name);
        tv_kefu_phone = view.findViewById(R.id.tv_kefu_phone);
        tv_kefu_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever text the view shows, so a tap before the reply arrives uses the
                // layout's text. ACTION_CALL needs the CALL_PHONE permission.
                Intent its = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tv_kefu_phone.getText()));
                startActivity(its);
            }
        });
        // shopid comes from the activity's intent, not from fragment arguments, so the host
        // activity must be started with that extra.
        GetData(getActivity().getIntent().getStringExtra("shopid"));
        return view;
    }

    private void GetData(String shopid) {
        String token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        API.ShopIndex(token, shopid, new CommonCallback<ShouyeBean>() {
            @Override
            public void onSuccess(ShouyeBean data) {
                // On "1", the user's username is used as the contact phone: it is shown in
                // tv_kefu_phone and dialled on tap.
                if (data.getCode().equals("1")) {
                    ShouyeBean.ShouyeInfo.User user = data.getData().getUsername();
                    tv_kefu_name.setText(user.getMingzi());
                    tv_kefu_phone.setText(user.getUsername());
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                    // Clears the whole "dormenex" preference file, token included, before AppExit
                    // closes the app.
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getActivity());
                } else {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Any network or parse error shows one fixed message; error_code and error_message
                // are not displayed.
                ToastUtil.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }
}
