/*
 * A detail-list reply: a code, a message and a list of DetialInfo rows, each carrying one content
 * String.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 明细列表实体类
 */
public class MyDetailBean implements Serializable {
    private String code;
    private String message;
    private List<DetialInfo> data;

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

    public List<DetialInfo> getData() {
        return data;
    }

    public void setData(List<DetialInfo> data) {
        this.data = data;
    }

    /**
     * Each row has only content; if the reply has no data key, getData returns null rather than an
     * empty list.
     */
    public class DetialInfo implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
