/*
 * A referrer reply: a code, a message and a list of lowercase-named tuijian entries, each carrying
 * only a username String.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐人实体类
 */
public class TuijanBean implements Serializable {
    private String code;
    private String message;
    private List<tuijian> data;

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

    public List<tuijian> getData() {
        return data;
    }

    public void setData(List<tuijian> data) {
        this.data = data;
    }

    /**
     * A non-static inner class with a lowercase name; the data getter and setter refer to it by
     * this exact name.
     */
    public class tuijian implements Serializable {
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
