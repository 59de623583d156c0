/*
 * Stand-in for citypickerview's ProvinceBean (com.lljjcoder.bean), which no registry here serves.
 * Written from the project's caller (AddAdressActivity): a province (省) by name, with its cities.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {

    private String name;
    private List<CityBean> cityList = new ArrayList<>();

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
