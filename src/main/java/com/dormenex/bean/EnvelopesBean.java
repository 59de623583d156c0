/*
 * Holds a code-message-data response whose data is an EnvelopesInfo with three string values,
 * hbpingtai, hbgoumai and hongbaohuishou, stored as given.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * //回收红包
 */
public class EnvelopesBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    /**
     * Null until setData runs, so calling getData().getHbpingtai() on an unfilled bean throws
     * NullPointerException.
     */
    private EnvelopesInfo data;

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
    public EnvelopesInfo getData() {
        return data;
    }
    public void setData(EnvelopesInfo data) {
        this.data = data;
    }

    /**
     * Non-static inner class: instances come from bean.new EnvelopesInfo() and serialize together
     * with their enclosing EnvelopesBean.
     */
    public class EnvelopesInfo implements Serializable{
        /**
         * The three values are independent strings and none is derived from the others, so any sum
         * needs parsing by the caller.
         */
        private String hbpingtai;
        private String hbgoumai;
        private String hongbaohuishou;

        public String getHbpingtai() {
            return hbpingtai;
        }

        public void setHbpingtai(String hbpingtai) {
            this.hbpingtai = hbpingtai;
        }

        public String getHbgoumai() {
            return hbgoumai;
        }

        public void setHbgoumai(String hbgoumai) {
            this.hbgoumai = hbgoumai;
        }

        public String getHongbaohuishou() {
            return hongbaohuishou;
        }

        public void setHongbaohuishou(String hongbaohuishou) {
            this.hongbaohuishou = hongbaohuishou;
        }
    }
}
