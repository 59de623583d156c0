/*
 * Lets the user create a new saved address or edit an existing one, then sends it to the server
 * through API. initView reads the stored user_id and token and the edit flag from the launching
 * Intent, and it prefills the form when a CommonAddressBean extra is present. A CityPickerView
 * fills prov, cityName, county and the region label. The save button validates the form, then
 * calls editAddress() when edittype is 1 and saveAddress() otherwise. Both requests send the same
 * prov, cityName and county fields, which either the picker or the prefill has set.
 */
package com.dormenex.ui.my.Address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.AddressBean;
import com.dormenex.bean.BaseBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.BaseUtils;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class AddAdressActivity extends BaseActivity implements View.OnClickListener {

    private EditText add_phone, add_username, add_address_detial, add_address_code;
    private TextView top_name, add_address;
    private ImageView back_btn;
    private Button btn_save_address;
    private String user_id, token;
    private double send_lon, send_lat;
    /**
     * Region parts sent with both requests. They are set by the picker's onSelected or by
     * editAddress(bean), and stay null if neither has run.
     */
    private String prov, cityName, county;
    private CityPickerView mPicker;
    private String st_send_address, st_send_detail_address;
    private int address_type = 0;
    /**
     * 1 makes the save button update addBean through editAddress(). Any other value, including the
     * default 0 when the extra is absent, saves a new address.
     */
    private int edittype = 0;
    private String isDefault = "1";
    private AddressBean.AddressInfo addBean;  //编辑地址用的地址对象
    private RelativeLayout rl_add_address;
    private boolean isChange = false;
    /**
     * Text shown in add_address after a picker selection, rebuilt from scratch on every selection.
     */
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_adress;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        Intent intent = getIntent();
        edittype = intent.getIntExtra("edittype", 0);
        address_type = intent.getIntExtra("address_type", 1);


        back_btn = findViewById(R.id.back_btn);
        top_name = findViewById(R.id.top_name);
        top_name.setText("添加地址");
        back_btn.setOnClickListener(this);
        add_phone = findViewById(R.id.add_phone);
        add_username = findViewById(R.id.add_username);
        add_address_detial = findViewById(R.id.add_address_detial);
        add_address_code = findViewById(R.id.add_address_code);
        add_address = findViewById(R.id.add_address);
        rl_add_address = findViewById(R.id.rl_add_address);
        rl_add_address.setOnClickListener(this);
        btn_save_address = findViewById(R.id.btn_save_address);
        btn_save_address.setOnClickListener(this);
        // When the extra is absent, addBean stays null and the form starts empty. editAddress()
        // reads addBean's id, so edittype 1 must arrive together with this extra.
        addBean = (AddressBean.AddressInfo) intent.getSerializableExtra("CommonAddressBean");
        if (addBean != null) {

            //填充待编辑的地址
            editAddress(addBean);
            isChange = false;
        }

        //init City Picker

        mPicker = new CityPickerView();
        mPicker.init(this);
        CityConfig cityConfig = new CityConfig.Builder()

                .build();

        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // Resetting first matters because the field outlives each callback. Picking
                // province P, city C and district D yields "P C D " with a trailing space, and a
                // second pick replaces that label rather than extending it.
                if (!address.isEmpty()) {
                    address = "";
                }
                // A null level is left out of the label, but its field keeps whatever value an
                // earlier selection or the prefill gave it.
                if (province != null) {
                    prov = province.getName(); //省份

                    address += prov + " ";
                }
                if (city != null) {
                    cityName = city.getName();  //城市
                    address += cityName + " ";
                }
                if (district != null) {
                    county = district.getName(); //区县
                    address += county + " ";
                }
                add_address.setText(address);
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast(AddAdressActivity.this, "已取消");
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_address:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //切换软键盘
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mPicker.showCityPicker();
                break;
            case R.id.btn_save_address:
                // Checks run in order and stop at the first failure: name, non-empty phone, phone
                // format via BaseUtils.isMobile, then the region label. Street and postal code are
                // not checked. In this class the label is set only by a picker selection or the
                // edit prefill, so passing the last check means one of those has filled prov,
                // cityName and county.
                if (add_username.getText().toString().isEmpty()) {
                    ToastUtil.showToast(AddAdressActivity.this, "用户名不能为空!");
                } else if (add_phone.getText().toString().isEmpty()) {
                    ToastUtil.showToast(AddAdressActivity.this, "手机号不能为空!");
                } else if (!BaseUtils.isMobile(add_phone.getText().toString())){
                    ToastUtil.showToast(AddAdressActivity.this, "请输入正确手机号!");
                }else if (add_address.getText().toString().isEmpty()) {
                    ToastUtil.showToast(AddAdressActivity.this, "地址不能为空!");
                } else if (edittype == 1) {
                    //编辑常用地址接口
                    editAddress();
                } else {
                    //保存常用地址接口
                    saveAddress();


                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * 保存地址接口
     */

    public void saveAddress() {
        // Sends the new address for user_id. Code 1 and any unrecognised code both show the server
        // message and close the screen. A transport failure only shows a toast and keeps the form
        // open for a retry.
        API.HuiyuaAddressAdd(token, user_id, add_username.getText().toString(),
                add_phone.getText().toString(), prov, cityName, county, add_address_detial.getText().toString(),
                add_address_code.getText().toString(), new CommonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data.getCode().equals("1")) {
                            ToastUtil.showToast(AddAdressActivity.this, data.getMessage());
                            finish();


                        } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                            ToastUtil.showToast(getApplicationContext(), data.getMessage());
                            //清除登陆标记
                            SharePreferenceUtil.clearSharePreference("dormenex");
                            //退出应用
                            AppManager.getAppManager().AppExit(getApplicationContext());
                        } else {

                            ToastUtil.showToast(AddAdressActivity.this, data.getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String error_code, String error_message) {
                        ToastUtil.showToast(AddAdressActivity.this, "网络异常,请稍后重试！");
                    }
                });
    }

    public void editAddress() {
        // Updates the record identified by addBean's id rather than by user_id. Success closes
        // without a toast, other codes show the message and close, and a failure toast keeps the
        // form open.
        API.HuiyuaAddressEdit(token, addBean.getId(), add_username.getText().toString(),
                add_phone.getText().toString(), prov, cityName, county, add_address_detial.getText().toString(),
                add_address_code.getText().toString(), new CommonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data.getCode().equals("1")) {
                            //返回地址列表，列表在onResume中重新加载
                            finish();

                        } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                            ToastUtil.showToast(getApplicationContext(), data.getMessage());
                            //清除登陆标记
                            SharePreferenceUtil.clearSharePreference("dormenex");
                            //退出应用
                            AppManager.getAppManager().AppExit(getApplicationContext());
                        } else {

                            ToastUtil.showToast(AddAdressActivity.this, data.getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String error_code, String error_message) {
                        ToastUtil.showToast(AddAdressActivity.this, "网络异常,请稍后重试！");
                    }
                });
    }


    /**
     * Prefills the form from a saved address and copies its region parts into prov, cityName and
     * county. Saving without reopening the picker therefore resends the original region. The label
     * joins the parts with single spaces, for example "P C D", without the trailing space the
     * picker adds.
     */
    public void editAddress(AddressBean.AddressInfo bean) {
        add_username.setText(bean.getName());
        add_phone.setText(bean.getPhone());
        add_address.setText(bean.getProv() + " " + bean.getCity() + " " + bean.getCount());

        add_address_detial.setText(bean.getStreet());
        add_address_code.setText(bean.getYoubian());
        prov=bean.getProv();
        cityName=bean.getCity();
        county=bean.getCount();

    }
}
