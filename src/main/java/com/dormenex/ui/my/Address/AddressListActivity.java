/*
 * Shows the user's saved addresses in a RecyclerView and lets the user pick, edit, delete or add
 * one. GetAddressList fetches the list and installs a fresh CommonAddressAdapter each time. It
 * runs from onCreate and again from every onResume, so changes made in AddAdressActivity show up
 * on return. Tapping a row returns that address to the caller as an activity result, and the edit
 * icon opens AddAdressActivity in edit mode. The delete icon stores the address id and opens an
 * IsOkPopupWindow, whose confirm callback calls delete().
 */
package com.dormenex.ui.my.Address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dormenex.R;
import com.dormenex.adapter.CommonAddressAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.AddressBean;
import com.dormenex.bean.BaseBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.IsOkPopupWindow;

import java.util.List;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back_btn;
    private Button btn_common_add_address;
    private TextView top_name;
    private RecyclerView common_address_list;
    private LinearLayoutManager linearLayoutManager;
    private CommonAddressAdapter adapter;
    /**
     * id holds the address chosen for deletion between the delete-icon tap and the popup's
     * confirm. Each new tap overwrites it.
     */
    private String user_id, token, id;
    /**
     * Replaced on every successful load. The item click listener reads this field, so a click
     * position always indexes the list currently shown.
     */
    private List<AddressBean.AddressInfo> listdata;
    private RefreshLayout refreshLayout;
    private IsOkPopupWindow isOkPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");

        back_btn = findViewById(R.id.back_btn);
        top_name = findViewById(R.id.top_name);
        top_name.setText("常用地址");
        back_btn.setOnClickListener(this);


        btn_common_add_address = findViewById(R.id.btn_common_add_address);
        btn_common_add_address.setOnClickListener(this);
        common_address_list = findViewById(R.id.common_address_list);
        linearLayoutManager = new LinearLayoutManager(this);
        common_address_list.setLayoutManager(linearLayoutManager);
        refreshLayout = findViewById(R.id.refreshLayout);
        // isOkback is a field initializer, so it already exists when initView passes it here. The
        // popup calls back into its okBack or cancel.
        isOkPopupWindow = new IsOkPopupWindow(this, 1, isOkback);
        isOkPopupWindow.SetTitleText("是否删除地址");
    }

    @Override
    public void initData() {

        GetAddressList();//获取地址列表;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_common_add_address:
                    // Starting AddAdressActivity without edittype or a bean puts it in add mode.
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), AddAdressActivity.class);
                startActivity(intent);
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * 获取地址列表
     */
    private void GetAddressList() {
        API.HuiyuaAddressList(token, user_id, new CommonCallback<AddressBean>() {
            @Override
            public void onSuccess(AddressBean data) {
                if (data.getCode().equals("1")) {
                    listdata = data.getData();
                    // Each load builds a new adapter and a new click listener instead of updating
                    // the old adapter's data.
                    adapter = new CommonAddressAdapter(R.layout.common_address_list_item, listdata);
                    common_address_list.setAdapter(adapter);

                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            AddressBean.AddressInfo bean = listdata.get(position);
                            switch (view.getId()) {
                                // Selecting a row hands its fields to whoever started this screen
                                // for a result, under the keys id, username, phone, prov, city,
                                // county and detial, then closes.
                                case R.id.ll_address:

                                    Intent intent = new Intent();
                                    intent.putExtra("id", bean.getId());
                                    intent.putExtra("username", bean.getUsername());
                                    intent.putExtra("phone", bean.getPhone());
                                    intent.putExtra("prov", bean.getProv());
                                    intent.putExtra("city", bean.getCity());
                                    intent.putExtra("county", bean.getCount());
                                    intent.putExtra("detial", bean.getStreet());
                                    setResult(RESULT_OK, intent);
                                    finish();

                                    break;
                                case R.id.img_address_edit:

                                    // Edit mode needs both edittype 1 and the serialized bean.
                                    // AddAdressActivity takes the id to update from that bean.
                                    Intent editIntent = new Intent();
                                    editIntent.setClass(getApplicationContext(), AddAdressActivity.class);
                                    editIntent.putExtra("edittype", 1);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("CommonAddressBean", bean);
                                    editIntent.putExtras(bundle);
                                    startActivity(editIntent);
                                    break;
                                case R.id.img_address_del:
                                    id = bean.getId();
                                    // The popup is anchored at the bottom centre of the view with
                                    // id address. The delete request waits for the confirm
                                    // callback.
                                    isOkPopupWindow.showAtLocation((View) findViewById(R.id.address), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                                    break;
                            }
                        }
                    });


                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清除登陆标记
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    //退出应用
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(AddressListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(AddressListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    //删除地址
    private void delete(String id) {
        // After a successful delete the list is fetched again instead of removing the row locally.
        // Every outcome except codes 37 and 38 closes the popup.
        API.HuiyuaAddressDel(token, id, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

                if (data.getCode().equals("1")) {
                    //刷新地址列表
                    GetAddressList();
                    //关闭popWindow
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }

                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清除登陆标记
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    //退出应用
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(AddressListActivity.this, data.getMessage());
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(AddressListActivity.this, "网络异常,请稍后重试！");
                if (isOkPopupWindow.isShowing()) {
                    isOkPopupWindow.dismiss();
                }
            }
        });
    }

    IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {

        @Override
        public void okBack() {
            // Deletes the id saved by the most recent delete-icon tap.
            delete(id);
        }

        @Override
        public void cancel() {

            // Cancelling only closes the popup; id keeps its value until the next delete tap
            // overwrites it.
            if (isOkPopupWindow.isShowing()) {
                isOkPopupWindow.dismiss();
            }
        }
    };
}
