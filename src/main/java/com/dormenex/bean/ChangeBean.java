/*
 * Holds a code-message-data response whose data is a ChangeInfo with three string values,
 * lqxiaofei, lqfanli and lqjiangli; nothing here adds them up or checks their format.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * //兑换余额
 */
public class ChangeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private ChangeInfo data;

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
    public ChangeInfo getData() {
        return data;
    }
    public void setData(ChangeInfo data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so it is created as bean.new ChangeInfo(), and serializing it also
     * writes the enclosing ChangeBean.
     */
    public class ChangeInfo implements Serializable{
        /**
         * The three fields are independent; any total across them has to be computed by the caller
         * after parsing.
         */
        private String lqxiaofei;
        private String lqfanli;
        private String lqjiangli;

        public String getLqxiaofei() {
            return lqxiaofei;
        }

        public void setLqxiaofei(String lqxiaofei) {
            this.lqxiaofei = lqxiaofei;
        }

        public String getLqfanli() {
            return lqfanli;
        }

        public void setLqfanli(String lqfanli) {
            this.lqfanli = lqfanli;
        }

        public String getLqjiangli() {
            return lqjiangli;
        }

        public void setLqjiangli(String lqjiangli) {
            this.lqjiangli = lqjiangli;
        }
    }
}
