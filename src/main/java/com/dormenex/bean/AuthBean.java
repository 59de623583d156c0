/*
 * Carries the identity-verification reply: the code and message that the other reply beans also
 * have, plus one AuthInfo with the stored details. Every value, id and phone included, is a
 * String, so numbers arrive as text and must be compared as strings. The bean only stores values
 * and checks or parses none of them.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 实名认证实体类
 */
public class AuthBean implements Serializable {
    /**
     * The reply status is text; compare it with equals, because == on parsed Strings compares
     * object identity.
     */
    private String code;
    private String message;
    private AuthInfo data;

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

    public AuthInfo getData() {
        return data;
    }

    public void setData(AuthInfo data) {
        this.data = data;
    }

    /**
     * A non-static inner class: the parser fills it without a constructor, but code that creates
     * one needs an AuthBean instance.
     */
    public class AuthInfo implements Serializable {
        /**
         * All eight fields stay as the text the reply sent; a key missing from the reply leaves
         * its field null.
         */
        private String id;
        private String name;
        private String card;
        private String zhengcard;
        private String fancard;
        private String kaihuhang;
        private String yincard;
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getZhengcard() {
            return zhengcard;
        }

        public void setZhengcard(String zhengcard) {
            this.zhengcard = zhengcard;
        }

        public String getFancard() {
            return fancard;
        }

        public void setFancard(String fancard) {
            this.fancard = fancard;
        }

        public String getKaihuhang() {
            return kaihuhang;
        }

        public void setKaihuhang(String kaihuhang) {
            this.kaihuhang = kaihuhang;
        }

        public String getYincard() {
            return yincard;
        }

        public void setYincard(String yincard) {
            this.yincard = yincard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
