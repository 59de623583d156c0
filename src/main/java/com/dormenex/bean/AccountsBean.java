/*
 * Holds a code-message-data response for the personal ledger, whose data is a nested Accounts
 * object with two string values; nothing here parses or validates them.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * //个人账簿实体类
 */
public class AccountsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private Accounts data;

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
    public Accounts getData() {
        return data;
    }
    public void setData(Accounts data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, each Accounts keeps a hidden reference to its enclosing
     * AccountsBean, so serializing one also writes that outer object.
     */
    public class Accounts implements Serializable{
        private String weizhuan;
        private String weizhuanru;

        public String getWeizhuan() {
            return weizhuan;
        }

        public void setWeizhuan(String weizhuan) {
            this.weizhuan = weizhuan;
        }

        public String getWeizhuanru() {
            return weizhuanru;
        }

        public void setWeizhuanru(String weizhuanru) {
            this.weizhuanru = weizhuanru;
        }
    }
}
