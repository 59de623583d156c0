/*
 * Stand-in for citypickerview's DistrictBean (com.lljjcoder.bean), which no registry here serves.
 * Written from the project's caller (AddAdressActivity): a district (区县) by name.
 */
package com.lljjcoder.bean;

public class DistrictBean {

    private String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
