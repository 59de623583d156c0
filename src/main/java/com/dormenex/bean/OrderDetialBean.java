/*
 * Parses an order-detail reply into nested inner classes. OrderDetialInfo holds an Erweima object,
 * one Res record and the Strings shopusername, dingdan and daqu. Res inherits every order field
 * from orderBean.orderinfo and adds delivery contact, address parts, kuaidi and danhao, so one
 * object holds the order and its delivery. Every nested type here is a non-static inner class: the
 * parser fills them without running constructors, but code that builds one needs its outer
 * instances.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 订单详情实体类: res 是订单(orderBean.orderinfo)加收货地址和物流
 */
public class OrderDetialBean implements Serializable {
    private String code;
    private String message;
    private OrderDetialInfo data;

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

    public OrderDetialInfo getData() {
        return data;
    }

    public void setData(OrderDetialInfo data) {
        this.data = data;
    }

    public class OrderDetialInfo implements Serializable {
        /**
         * An object that wraps one String also named erweima, so the value is reached as
         * getData().getErweima().getErweima().
         */
        private Erweima erweima;
        private Res res;
        private String shopusername;
        private String dingdan;
        private String daqu;

        public Erweima getErweima() {
            return erweima;
        }

        public void setErweima(Erweima erweima) {
            this.erweima = erweima;
        }

        public Res getRes() {
            return res;
        }

        public void setRes(Res res) {
            this.res = res;
        }

        public String getShopusername() {
            return shopusername;
        }

        public void setShopusername(String shopusername) {
            this.shopusername = shopusername;
        }

        public String getDingdan() {
            return dingdan;
        }

        public void setDingdan(String dingdan) {
            this.dingdan = dingdan;
        }

        public String getDaqu() {
            return daqu;
        }

        public void setDaqu(String daqu) {
            this.daqu = daqu;
        }

        public class Erweima implements Serializable {
            private String erweima;

            public String getErweima() {
                return erweima;
            }

            public void setErweima(String erweima) {
                this.erweima = erweima;
            }
        }

        /**
         * Extends orderBean.orderinfo, so the getters for the shared order fields come from that
         * class and are not repeated here.
         */
        public class Res extends orderBean.orderinfo {
            /**
             * Only prov, count and street are declared as address parts here; joining them for
             * display is left to the caller.
             */
            private String prov;
            private String count;
            private String street;
            private String name;
            private String phone;
            /**
             * kuaidi and danhao are plain Strings, and a key missing from the reply leaves its
             * field null.
             */
            private String kuaidi;
            private String danhao;

            public String getProv() {
                return prov;
            }

            public void setProv(String prov) {
                this.prov = prov;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getKuaidi() {
                return kuaidi;
            }

            public void setKuaidi(String kuaidi) {
                this.kuaidi = kuaidi;
            }

            public String getDanhao() {
                return danhao;
            }

            public void setDanhao(String danhao) {
                this.danhao = danhao;
            }

        // orderBean.orderinfo 是内部类, 需要外部实例才能调用其构造方法; Gson 解析时不调用构造方法
        public Res() {
            // Because Res is itself an inner class, new Res() also needs an OrderDetialInfo
            // instance.
            new orderBean().super();
        }
        }
    }
}
