/*
 * Every field is a String, number, price and total_price included, so no arithmetic happens here.
 * Whoever fills a row must compute the total and store it as text, kept consistent with number and
 * price.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 订单提交列表项(本地使用, 不来自接口)
 */
public class OrSubmitBean implements Serializable {
    private String goodsName;
    private String img;
    private String number;
    private String price;
    private String spec;
    private String type;
    /**
     * Not derived from number and price; changing either of them leaves this value unchanged.
     */
    private String total_price;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
