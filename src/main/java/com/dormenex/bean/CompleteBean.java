/*
 * Holds a code-message-data response whose data is a CompleteInfo with two string values,
 * zqxiaofei and zqfanli, stored exactly as set without parsing.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * //转账提成
 */
public class CompleteBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    /**
     * Null until setData is called.
     */
    private CompleteInfo data;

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
    public CompleteInfo getData() {
        return data;
    }
    public void setData(CompleteInfo data) {
        this.data = data;
    }

    /**
     * Inner, non-static class: each instance is created through a CompleteBean and carries a
     * hidden reference to it, which is serialized along with it.
     */
    public class CompleteInfo implements Serializable{
        private String zqxiaofei;
        private String zqfanli;

        public String getZqfanli() {
            return zqfanli;
        }

        public void setZqfanli(String zqfanli) {
            this.zqfanli = zqfanli;
        }

        public String getZqxiaofei() {
            return zqxiaofei;
        }

        public void setZqxiaofei(String zqxiaofei) {
            this.zqxiaofei = zqxiaofei;
        }
    }
}
