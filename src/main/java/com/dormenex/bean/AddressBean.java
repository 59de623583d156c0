/*
 * Holds an address-list reply: a code, a message and a list of AddressInfo entries that take all
 * their fields from CartSubmitBean.CartSubmitInfo.Address.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表实体类: 地址字段同 CartSubmitBean.CartSubmitInfo.Address
 */
public class AddressBean implements Serializable {
    private String code;
    private String message;
    private List<AddressInfo> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AddressInfo> getData() {
        return data;
    }

    public void setData(List<AddressInfo> data) {
        this.data = data;
    }

    /**
     * AddressInfo is a non-static inner class, so code that builds one must also have an
     * AddressBean instance.
     */
    public class AddressInfo extends CartSubmitBean.CartSubmitInfo.Address {
        // Address 是内部类, 需要外部实例才能调用其构造方法; Gson 解析时不调用构造方法
        public AddressInfo() {
            new CartSubmitBean().new CartSubmitInfo().super();
        }
    }
}
