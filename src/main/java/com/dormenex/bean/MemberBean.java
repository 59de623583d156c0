/*
 * A member-list reply: a code, a message and a list of MemberInfo rows, each holding username,
 * dengji and time, all as Strings.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员列表实体类
 */
public class MemberBean implements Serializable {
    private String code;
    private String message;
    private List<MemberInfo> data;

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

    public List<MemberInfo> getData() {
        return data;
    }

    public void setData(List<MemberInfo> data) {
        this.data = data;
    }

    /**
     * A non-static inner class; instances come from the parser, and building one in code needs a
     * MemberBean.
     */
    public class MemberInfo implements Serializable {
        private String username;
        private String dengji;
        /**
         * Kept in whatever text form the reply uses; nothing here parses it as a date.
         */
        private String time;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getDengji() {
            return dengji;
        }

        public void setDengji(String dengji) {
            this.dengji = dengji;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
