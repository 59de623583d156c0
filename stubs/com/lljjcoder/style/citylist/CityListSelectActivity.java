/*
 * Stand-in for citypickerview's CityListSelectActivity (com.lljjcoder.style.citylist), which no
 * registry here serves. Written from the project's callers (Indexfragment, ShopIndexfragment,
 * which start it for result), not from the library's code: a list of the cities, built in code;
 * a tap returns RESULT_OK with the city as the Parcelable extra "cityinfo" (a CityInfoBean).
 */
package com.lljjcoder.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.ArrayList;
import java.util.List;

public class CityListSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> names = new ArrayList<>();
        for (ProvinceBean province : CityListLoader.getInstance().getProvinceList()) {
            for (CityBean city : province.getCityList()) {
                names.add(city.getName());
            }
        }
        TextView title = new TextView(this);
        title.setText("选择城市");
        title.setTextSize(18);
        title.setPadding(30, 30, 30, 30);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("cityinfo", new CityInfoBean(names.get(position)));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(list);
        setContentView(root);
    }
}
