/*
 * Stand-in for citypickerview's CityPickerView (com.lljjcoder.style.citypickerview), which no
 * registry here serves. Written from the project's caller (AddAdressActivity), not from the
 * library's code: showCityPicker() asks in three list dialogs for the province, then the city,
 * then the district (from CityListLoader's data) and hands them to onSelected; 取消 or
 * dismissing a dialog calls onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.List;

public class CityPickerView {

    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        // CityConfig has no options here: the picker works one way
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final List<ProvinceBean> provinces = CityListLoader.getInstance().getProvinceList();
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        choose("选择省份", names, p -> {
            final ProvinceBean province = provinces.get(p);
            final List<CityBean> cities = province.getCityList();
            String[] cityNames = new String[cities.size()];
            for (int i = 0; i < cityNames.length; i++) {
                cityNames[i] = cities.get(i).getName();
            }
            choose("选择城市", cityNames, c -> {
                final CityBean city = cities.get(c);
                final List<DistrictBean> districts = city.getDistrictList();
                if (districts.isEmpty()) {
                    listener.onSelected(province, city, null);
                    return;
                }
                String[] districtNames = new String[districts.size()];
                for (int i = 0; i < districtNames.length; i++) {
                    districtNames[i] = districts.get(i).getName();
                }
                choose("选择区县", districtNames,
                        d -> listener.onSelected(province, city, districts.get(d)));
            });
        });
    }

    private interface Chosen {
        void on(int which);
    }

    private void choose(String title, String[] names, final Chosen chosen) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> chosen.on(which))
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }
}
