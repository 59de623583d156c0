/*
 * A reply with a code, a message and a list of Goodsinfo items. GoodManagerAdapter copies this
 * list and reads shop_pic, name, xianjia and kucun from each item.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品管理(我上传的商品)列表实体类: 商品字段同 GoodsDetialBean.GoodsDetialInfo.Chanpin
 */
public class TradeBean implements Serializable {
    private String code;
    private String message;
    private List<Goodsinfo> data;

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

    public List<Goodsinfo> getData() {
        return data;
    }

    public void setData(List<Goodsinfo> data) {
        this.data = data;
    }

    public class Goodsinfo extends GoodsDetialBean.GoodsDetialInfo.Chanpin {
        // Chanpin 是内部类, 需要外部实例才能调用其构造方法; Gson 解析时不调用构造方法
        public Goodsinfo() {
            // Goodsinfo is itself an inner class, so new Goodsinfo() also needs a TradeBean
            // instance to exist.
            new GoodsDetialBean().new GoodsDetialInfo().super();
        }
    }
}
