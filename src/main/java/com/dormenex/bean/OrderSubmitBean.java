/*
 * A buy-now reply: a code, a message and an OrderSubmitInfo. OrderSubmitInfo reuses the
 * product-detail types: one Chanpin, two Guige values named goods and yanse, and six Strings for
 * counts and amounts. Any field change in those GoodsDetialBean types also changes how this reply
 * parses.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 立即购买(订单提交)实体类: chanpin 同商品详情的 Chanpin, goods/yanse 同其 Guige
 */
public class OrderSubmitBean implements Serializable {
    private String code;
    private String message;
    private OrderSubmitInfo data;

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

    public OrderSubmitInfo getData() {
        return data;
    }

    public void setData(OrderSubmitInfo data) {
        this.data = data;
    }

    /**
     * A non-static inner class; the parser fills it, but code creating one needs an
     * OrderSubmitBean instance.
     */
    public class OrderSubmitInfo implements Serializable {
        private GoodsDetialBean.GoodsDetialInfo.Chanpin chanpin;
        /**
         * goods and yanse share the Guige type; which field a value lands in depends only on its
         * key in the reply.
         */
        private GoodsDetialBean.GoodsDetialInfo.Guige goods;
        private GoodsDetialBean.GoodsDetialInfo.Guige yanse;
        /**
         * sum, type, money, hongbao, shichang and zong are all Strings. Parse them before any
         * arithmetic, and expect null when a key is missing.
         */
        private String sum;
        private String type;
        private String money;
        private String hongbao;
        private String shichang;
        private String zong;

        public GoodsDetialBean.GoodsDetialInfo.Chanpin getChanpin() {
            return chanpin;
        }

        public void setChanpin(GoodsDetialBean.GoodsDetialInfo.Chanpin chanpin) {
            this.chanpin = chanpin;
        }

        public GoodsDetialBean.GoodsDetialInfo.Guige getGoods() {
            return goods;
        }

        public void setGoods(GoodsDetialBean.GoodsDetialInfo.Guige goods) {
            this.goods = goods;
        }

        public GoodsDetialBean.GoodsDetialInfo.Guige getYanse() {
            return yanse;
        }

        public void setYanse(GoodsDetialBean.GoodsDetialInfo.Guige yanse) {
            this.yanse = yanse;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getHongbao() {
            return hongbao;
        }

        public void setHongbao(String hongbao) {
            this.hongbao = hongbao;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }

        public String getZong() {
            return zong;
        }

        public void setZong(String zong) {
            this.zong = zong;
        }
    }
}
