/*
 * Models a code-message-data response whose data is a list of Cartinfo items, each carrying text
 * fields and a local selection flag. Every value except that flag is a String, and no setter
 * checks or converts it, so any arithmetic on prices or counts has to parse them first. Cartinfo
 * is a non-static inner class, so each item belongs to an enclosing CartBean instance and is
 * created through it.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

public class CartBean implements Serializable {
    /**
     * Fixed at 1L so serialized outer objects stay readable across compatible field changes until
     * this value is changed.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    /**
     * Null until setData is called, so iterating getData() without a null check throws
     * NullPointerException.
     */
    private List<Cartinfo> data;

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
    /**
     * Returns the stored list itself, not a copy, so adding, removing or toggling items through it
     * changes this bean.
     */
    public List<Cartinfo> getData() {
        return data;
    }
    public void setData(List<Cartinfo> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: code outside CartBean creates items as cartBean.new Cartinfo(), and
     * serializing an item also writes its enclosing CartBean.
     */
    public class Cartinfo implements Serializable{
        private String id;
        private String username;
        private String shopname;
        private String shoppic;
        /**
         * shopmoney, shopnum and shoptotal are independent strings, and nothing here keeps
         * shoptotal equal to shopmoney times shopnum. A caller that changes shopnum from "1" to
         * "3" at shopmoney "9.90" must set shoptotal to "29.70" itself.
         */
        private String shopmoney;
        private String shopnum;
        private String shoptotal;
        private String guige;
        private String daqu;
        private String time;
        /**
         * guigeid and yanseid are stored apart from guige and yanse; setting one never updates the
         * other, so both must be set together to stay in step.
         */
        private String guigeid;
        private String yanseid;
        private String yanse;
        private String chanpinid;
        private String tiaoma;
        private String money;
        private String shopchu;
        private String daohang;
        private String shopusername;
        private String shop;
        private String gongying;
        private String shophuiyuan;
        private String shoptype;
        private String xianjin;
        private String hongbao;
        private String chanpintype;
        private String ercixianjin;
        private String leixing;
        private String jiangli;
        private String type;
        private String dishi;
        /**
         * This is the only non-String field and the only one with an initial value: every new item
         * starts unselected, and only setSelected changes it.
         */
        private boolean isSelected = false ;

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

        public String getTiaoma() {
            return tiaoma;
        }

        public void setTiaoma(String tiaoma) {
            this.tiaoma = tiaoma;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShoppic() {
            return shoppic;
        }

        public void setShoppic(String shoppic) {
            this.shoppic = shoppic;
        }

        public String getShopmoney() {
            return shopmoney;
        }

        public void setShopmoney(String shopmoney) {
            this.shopmoney = shopmoney;
        }

        public String getShopnum() {
            return shopnum;
        }

        public void setShopnum(String shopnum) {
            this.shopnum = shopnum;
        }

        /**
         * Like every accessor here, this returns the stored value as is, so null reaches the
         * caller whenever the field was never set.
         */
        public String getShoptotal() {
            return shoptotal;
        }

        public void setShoptotal(String shoptotal) {
            this.shoptotal = shoptotal;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getDaqu() {
            return daqu;
        }

        public void setDaqu(String daqu) {
            this.daqu = daqu;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getGuigeid() {
            return guigeid;
        }

        public void setGuigeid(String guigeid) {
            this.guigeid = guigeid;
        }

        public String getYanseid() {
            return yanseid;
        }

        public void setYanseid(String yanseid) {
            this.yanseid = yanseid;
        }

        public String getChanpinid() {
            return chanpinid;
        }

        public void setChanpinid(String chanpinid) {
            this.chanpinid = chanpinid;
        }

        public String getYanse() {
            return yanse;
        }

        public void setYanse(String yanse) {
            this.yanse = yanse;
        }

        /**
         * type, shoptype, chanpintype and leixing are four unrelated String fields; none is
         * derived from another, so setting one leaves the rest as they were.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDishi() {
            return dishi;
        }

        public void setDishi(String dishi) {
            this.dishi = dishi;
        }

        /**
         * money is a separate field from shopmoney and shoptotal and is never computed from them.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getJiangli() {
            return jiangli;
        }

        public void setJiangli(String jiangli) {
            this.jiangli = jiangli;
        }

        public String getShopchu() {
            return shopchu;
        }

        public void setShopchu(String shopchu) {
            this.shopchu = shopchu;
        }

        public String getDaohang() {
            return daohang;
        }

        public void setDaohang(String daohang) {
            this.daohang = daohang;
        }

        public String getShopusername() {
            return shopusername;
        }

        public void setShopusername(String shopusername) {
            this.shopusername = shopusername;
        }

        public String getShop() {
            return shop;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public String getGongying() {
            return gongying;
        }

        public void setGongying(String gongying) {
            this.gongying = gongying;
        }

        public String getShophuiyuan() {
            return shophuiyuan;
        }

        public void setShophuiyuan(String shophuiyuan) {
            this.shophuiyuan = shophuiyuan;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        /**
         * xianjin and ercixianjin are stored independently; neither setter reads or adjusts the
         * other.
         */
        public String getXianjin() {
            return xianjin;
        }

        public void setXianjin(String xianjin) {
            this.xianjin = xianjin;
        }

        public String getHongbao() {
            return hongbao;
        }

        public void setHongbao(String hongbao) {
            this.hongbao = hongbao;
        }

        public String getErcixianjin() {
            return ercixianjin;
        }

        public void setErcixianjin(String ercixianjin) {
            this.ercixianjin = ercixianjin;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public String getChanpintype() {
            return chanpintype;
        }

        public void setChanpintype(String chanpintype) {
            this.chanpintype = chanpintype;
        }

        /**
         * The boolean accessors follow the JavaBean form isSelected/setSelected, so bean tools see
         * a property named selected rather than the field name.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * This only changes the in-memory flag; no other field and no list total is recalculated
         * when an item is selected or deselected.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
