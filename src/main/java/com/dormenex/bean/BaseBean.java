/*
 * A generic reply with a code, a message and untyped data. data holds whatever object the parser
 * produced, so a caller must cast or convert it before use.
 */
package com.dormenex.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private String code;
    private String message;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
