/*
 * A reply whose data is a single String, next to the usual code and message.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 上传/单值返回实体类: data 是一个字符串(图片地址、文字或金额)
 */
public class UploadBean implements Serializable {
    private String code;
    private String message;
    /**
     * Plain text taken from the reply; it is null when the key is absent or null there.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
