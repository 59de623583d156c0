/*
 * A subsidy reply with a code, a message and one ButieInfo whose only value, jiangli, is a String.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 补贴实体类
 */
public class ButieBean implements Serializable {
    private String code;
    private String message;
    private ButieInfo data;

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

    public ButieInfo getData() {
        return data;
    }

    public void setData(ButieInfo data) {
        this.data = data;
    }

    public class ButieInfo implements Serializable {
        /**
         * Arrives as text; a caller that needs a number must parse it and handle a null or
         * non-numeric value.
         */
        private String jiangli;

        public String getJiangli() {
            return jiangli;
        }

        public void setJiangli(String jiangli) {
            this.jiangli = jiangli;
        }
    }
}
