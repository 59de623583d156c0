/*
 * Holds one reply made of a code, a message and a list of order records, each record being a set
 * of string properties with paired getters and setters. Data goes in only through the setters and
 * comes out through the getters. No method validates, converts or computes anything, so every
 * field stays null until it is set and keeps whatever text was stored. Both classes are
 * Serializable, and an orderinfo can only be created through an existing orderBean instance
 * because it is an inner class.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer fields describe the reply as a whole, while each order's details live in the data
 * list. code and message are plain text, so any check against a status value is left to the
 * caller.
 */
public class orderBean implements Serializable {
    /**
     * Stored exactly as given; a null or empty code is kept as it is, with no default filled in.
     */
    private String code;
    private String message;
    /**
     * The element type is the inner orderinfo class, so every element is tied to some enclosing
     * orderBean instance.
     */
    private List<orderinfo> data;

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
     * Returns the stored list reference itself, so changes a caller makes to that list are seen
     * through this bean; returns null if setData was never called.
     */
    public List<orderinfo> getData() {
        return data;
    }

    /**
     * Keeps the passed reference without copying it here; passing null clears the field, and an
     * empty list stays empty rather than becoming null.
     */
    public void setData(List<orderinfo> data) {
        this.data = data;
    }


    /**
     * Declared without static, so each instance carries a hidden reference to its enclosing
     * orderBean. A new record must be made as outer.new orderinfo(), and serializing a record also
     * writes that outer object, including its data list.
     */
    public class orderinfo implements Serializable {
        /**
         * shopname : 商品名称
         * shoppic : 商品图片
         * guige : 规格
         * shopnum : 商品数量
         * type : 类型
         * indentid : 订单号
         * daqu : 区域
         * shop : 商家
         * shopchu : 商家（渠道）
         * username : 下单人
         * shopusername : 商家手机号
         * money : 支付金额
         * weixinzhifu: 微信支付金额
         * shoptype : 商品类型
         * zhifufangshi: 支付方式
         * zongdingdan : 总订单
         * shopmoney : 商家利润
         * jiangli : 我的奖励
         * total :积单金额
         * liuyan : 留言
         * gongying : 供应链金额
         * dizhi : 地址
         * starttime : 开始时间
         * endtime 结束时间
         * yanse : 颜色
         * yanseid :  颜色id
         * guigeid : 规格id
         * chanpintype : 商品类型
         * xianjin : 现金
         * erxianjin :  二线城市
         * hongbao : 红包
         * leixing : 类型
         * city : 城市
         * shophuiyuan:惠钻
         * tiaoma:条码
         * gouwucheid: 购物车id
         * huafeihongbao:话费红包
         * huafeihongbaomoney:话费红包金额
         */


        private String chanpintype;
        /**
         * id here and status further down have no entry in the key list above; like every other
         * field they are only ever changed through their setter.
         */
        private String id;
        private String city;
        private String shop;
        private String xianjin;
        private String erxianjin;
        private String hongbao;
        private String shopname;
        private String shoppic;
        private String guige;
        /**
         * The quantity is text too, so "3" and "03" are stored as different values and no count
         * check happens.
         */
        private String shopnum;
        private String indentid;
        private String daqu;
        private String dizhi;
        private String username;
        private String shopusername;
        /**
         * This and the other amount-like fields (weixinzhifu, total, gongying, shopmoney, xianjin,
         * hongbao, huafeihongbaomoney) are held as String, so nothing is rounded or parsed. A
         * value such as "12.50" comes back character for character, and any arithmetic needs the
         * caller to parse it first.
         */
        private String money;
        private String weixinzhifu;
        private String zhifufangshi;
        private String total;
        /**
         * shoptype, chanpintype, type and leixing are four independent fields; setting one never
         * updates the others.
         */
        private String shoptype;
        private String liuyan;
        private String gongying;
        private String shopchu;
        private String jiangli;
        private String starttime;
        private String endtime;
        private String yanse;
        private String leixing;
        /**
         * Kept apart from guige and yanse. Nothing here keeps an id and its label consistent, so
         * calling the setter for one leaves the other unchanged.
         */
        private String guigeid;
        private String yanseid;
        private String shopmoney;
        /**
         * Any text is accepted; no set of allowed status values is checked here.
         */
        private String status;
        private String zongdingdan;
        private String shophuiyuan;
        private String tiaoma;
        private String gouwucheid;
        private String type;
        private String huafeihongbao;
        private String huafeihongbaomoney;
        /**
         * Each accessor pair below only reads or writes its own field and touches no other state,
         * so the calls can happen in any order.
         */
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

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getShopnum() {
            return shopnum;
        }

        public void setShopnum(String shopnum) {
            this.shopnum = shopnum;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getShop() {
            return shop;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public String getShopmoney() {
            return shopmoney;
        }

        public void setShopmoney(String shopmoney) {
            this.shopmoney = shopmoney;
        }

        public String getShopchu() {
            return shopchu;
        }

        public void setShopchu(String shopchu) {
            this.shopchu = shopchu;
        }

        public String getDaqu() {
            return daqu;
        }

        public void setDaqu(String daqu) {
            this.daqu = daqu;
        }

        public String getZhifufangshi() {
            return zhifufangshi;
        }

        public void setZhifufangshi(String zhifufangshi) {
            this.zhifufangshi = zhifufangshi;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getLiuyan() {
            return liuyan;
        }

        public void setLiuyan(String liuyan) {
            this.liuyan = liuyan;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Times are raw strings with no parsing, so the order of starttime and endtime is not
         * enforced; an endtime earlier than starttime is stored unchanged.
         */
        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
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

        public String getShopusername() {
            return shopusername;
        }

        public void setShopusername(String shopusername) {
            this.shopusername = shopusername;
        }

        public String getJiangli() {
            return jiangli;
        }

        public void setJiangli(String jiangli) {
            this.jiangli = jiangli;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIndentid() {
            return indentid;
        }

        /**
         * indentid and id are separate fields, and nothing in this class links one to the other.
         */
        public void setIndentid(String indentid) {
            this.indentid = indentid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getYanse() {
            return yanse;
        }

        public void setYanse(String yanse) {
            this.yanse = yanse;
        }

        public String getChanpintype() {
            return chanpintype;
        }

        public void setChanpintype(String chanpintype) {
            this.chanpintype = chanpintype;
        }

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

        public String getErxianjin() {
            return erxianjin;
        }

        public void setErxianjin(String erxianjin) {
            this.erxianjin = erxianjin;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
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

        public String getZongdingdan() {
            return zongdingdan;
        }

        public void setZongdingdan(String zongdingdan) {
            this.zongdingdan = zongdingdan;
        }

        public String getWeixinzhifu() {
            return weixinzhifu;
        }

        public void setWeixinzhifu(String weixinzhifu) {
            this.weixinzhifu = weixinzhifu;
        }

        public String getGouwucheid() {
            return gouwucheid;
        }

        public void setGouwucheid(String gouwucheid) {
            this.gouwucheid = gouwucheid;
        }

        public String getHuafeihongbao() {
            return huafeihongbao;
        }

        public void setHuafeihongbao(String huafeihongbao) {
            this.huafeihongbao = huafeihongbao;
        }

        /**
         * Stored apart from huafeihongbao; this class does not keep the two values in step.
         */
        public String getHuafeihongbaomoney() {
            return huafeihongbaomoney;
        }

        public void setHuafeihongbaomoney(String huafeihongbaomoney) {
            this.huafeihongbaomoney = huafeihongbaomoney;
        }

        /**
         * The class overrides neither equals nor hashCode, so two records with the same id still
         * count as different objects in collections.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
