/*
 * Stand-in for citypickerview's CityConfig (com.lljjcoder.citywheel), which no registry here
 * serves. Written from the project's caller (AddAdressActivity), which sets no option: the
 * picker's one way of working (province, then city, then district) needs none.
 */
package com.lljjcoder.citywheel;

public class CityConfig {

    public static class Builder {

        public CityConfig build() {
            return new CityConfig();
        }
    }
}
