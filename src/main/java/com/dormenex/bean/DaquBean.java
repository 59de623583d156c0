/*
 * Holds a code-message-data response whose data reuses nested types from ShouyeBean.ShouyeInfo for
 * a user, a logo and a goods list, plus one daohang string. Because those types are shared, any
 * change to them changes what this response holds.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * //大区实体类
 */
public class DaquBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private DaquInfo data;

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
    public DaquInfo getData() {
        return data;
    }
    public void setData(DaquInfo data) {
        this.data = data;
    }

    /**
     * Created through an enclosing bean, as bean.new DaquInfo().
     */
    public class DaquInfo implements Serializable {
        /**
         * username is typed ShouyeBean.ShouyeInfo.User, not String, so it carries a whole object.
         */
        private ShouyeBean.ShouyeInfo.User username;
        private ShouyeBean.ShouyeInfo.Logo logo;
        private List<ShouyeBean.ShouyeInfo.Goods> goods;
        private String daohang;

        public ShouyeBean.ShouyeInfo.User getUsername() {
            return username;
        }

        public void setUsername(ShouyeBean.ShouyeInfo.User username) {
            this.username = username;
        }

        public ShouyeBean.ShouyeInfo.Logo getLogo() {
            return logo;
        }

        public void setLogo(ShouyeBean.ShouyeInfo.Logo logo) {
            this.logo = logo;
        }

        public String getDaohang() {
            return daohang;
        }

        public void setDaohang(String daohang) {
            this.daohang = daohang;
        }

        /**
         * Returns the stored list itself, so edits made through it change this bean; it is null
         * until setGoods is called.
         */
        public List<ShouyeBean.ShouyeInfo.Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<ShouyeBean.ShouyeInfo.Goods> goods) {
            this.goods = goods;
        }
    }
}
