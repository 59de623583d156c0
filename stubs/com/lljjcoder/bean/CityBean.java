/*
 * Stand-in for citypickerview's CityBean (com.lljjcoder.bean), which no registry here serves.
 * Written from the project's caller (AddAdressActivity): a city (市) by name, with its districts.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CityBean {

    private String name;
    private List<DistrictBean> districtList = new ArrayList<>();

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
