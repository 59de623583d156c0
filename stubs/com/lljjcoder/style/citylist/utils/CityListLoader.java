/*
 * Stand-in for citypickerview's CityListLoader (com.lljjcoder.style.citylist.utils), which no
 * registry here serves. Written from the project's caller (DormenexApp), not from the library's
 * code: it reads the provinces, cities and districts of com/lljjcoder/cities.txt, a small data
 * file written for this stand-in, for CityListSelectActivity and CityPickerView.
 */
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityListLoader {

    private static final CityListLoader INSTANCE = new CityListLoader();
    private List<ProvinceBean> provinceList;

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    public void loadCityData(Context context) {
        provinceList = read();
    }

    public List<ProvinceBean> getProvinceList() {
        if (provinceList == null) {
            provinceList = read();
        }
        return provinceList;
    }

    // a line at the margin is a province; an indented line is a city followed by its districts
    private static List<ProvinceBean> read() {
        List<ProvinceBean> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CityListLoader.class.getResourceAsStream("/com/lljjcoder/cities.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (!line.startsWith(" ")) {
                    list.add(new ProvinceBean(line.trim()));
                    continue;
                }
                String[] names = line.trim().split("\\s+");
                CityBean city = new CityBean(names[0]);
                for (int i = 1; i < names.length; i++) {
                    city.getDistrictList().add(new DistrictBean(names[i]));
                }
                list.get(list.size() - 1).getCityList().add(city);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read cities.txt", e);
        }
        return list;
    }
}
