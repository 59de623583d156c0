/*
 * A cash-wallet reply: a code, a message and one XianjingInfo with five String values: chongzhi,
 * tixian, shouru, zhichu and xiaofei.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 现金钱包实体类
 */
public class XianjingBean implements Serializable {
    private String code;
    private String message;
    private XianjingInfo data;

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

    public XianjingInfo getData() {
        return data;
    }

    public void setData(XianjingInfo data) {
        this.data = data;
    }

    /**
     * All five values are Strings, so sums or comparisons need parsing first and a null check for
     * missing keys. For example, "100.00" must become a number before it can be added to another
     * value. A non-static inner class, so building one in code needs a XianjingBean.
     */
    public class XianjingInfo implements Serializable {
        private String chongzhi;
        private String tixian;
        private String shouru;
        private String zhichu;
        private String xiaofei;

        public String getChongzhi() {
            return chongzhi;
        }

        public void setChongzhi(String chongzhi) {
            this.chongzhi = chongzhi;
        }

        public String getTixian() {
            return tixian;
        }

        public void setTixian(String tixian) {
            this.tixian = tixian;
        }

        public String getShouru() {
            return shouru;
        }

        public void setShouru(String shouru) {
            this.shouru = shouru;
        }

        public String getZhichu() {
            return zhichu;
        }

        public void setZhichu(String zhichu) {
            this.zhichu = zhichu;
        }

        public String getXiaofei() {
            return xiaofei;
        }

        public void setXiaofei(String xiaofei) {
            this.xiaofei = xiaofei;
        }
    }
}
