/*
 * A login reply with a code and one Userinfo. Unlike most reply beans here it declares no message
 * field, so a message in the reply is not kept when parsed.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 登录实体类
 */
public class UserBean implements Serializable {
    private String code;
    private Userinfo data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Userinfo getData() {
        return data;
    }

    public void setData(Userinfo data) {
        this.data = data;
    }

    /**
     * A non-static inner class; the parser creates it, and constructing one in code needs a
     * UserBean.
     */
    public class Userinfo implements Serializable {
        /**
         * Every field, id and dengji included, is a String, so compare them with equals and parse
         * them before any numeric use.
         */
        private String id;
        private String username;
        private String token;
        private String dishi;
        private String dengji;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDishi() {
            return dishi;
        }

        public void setDishi(String dishi) {
            this.dishi = dishi;
        }

        public String getDengji() {
            return dengji;
        }

        public void setDengji(String dengji) {
            this.dengji = dengji;
        }
    }
}
