package com.dormenex.bean;

/**
 * 会员商品上传的请求参数: 字段同 GoodsDetialBean.GoodsDetialInfo.Chanpin
 */
public class goodUploadBean extends GoodsDetialBean.GoodsDetialInfo.Chanpin {

    // Chanpin 是内部类, 需要外部实例才能调用其构造方法
    public goodUploadBean() {
        new GoodsDetialBean().new GoodsDetialInfo().super();
    }
}
