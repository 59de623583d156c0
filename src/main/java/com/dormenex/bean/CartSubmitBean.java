/*
 * Models the cart settlement response: a code and message plus one CartSubmitInfo holding
 * order-wide amounts, an Address and a list of Chanpin items. The types nest as non-static inner
 * classes, so an Address or Chanpin can only exist inside a CartSubmitInfo, which in turn belongs
 * to a CartSubmitBean. Serializing any inner object writes its whole chain of outer objects. Every
 * amount is a String that no accessor parses, rounds or checks, so relations between totals hold
 * only if the code filling the bean keeps them.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * //购物车结算
 */
public class CartSubmitBean implements Serializable {
    /**
     * Fixed at 1L; changing it makes previously serialized CartSubmitBean objects fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    /**
     * This is a single object, not a list. It stays null until setData runs, so callers
     * dereferencing getData() need a null check.
     */
    private CartSubmitInfo data;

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
    public CartSubmitInfo getData() {
        return data;
    }
    public void setData(CartSubmitInfo data) {
        this.data = data;
    }

    /**
     * Create this through an enclosing bean, e.g. bean.new CartSubmitInfo(); its nested types then
     * come from it, as info.new Address() and info.new Chanpin().
     */
    public class CartSubmitInfo implements Serializable {
        /**
         * money and type are top-level fields, independent of the per-item money, type and
         * shoptotal inside each Chanpin; no code here sums the items into money.
         */
        private String money;
        private String type;
        /**
         * hongbao and hongbao1 are two distinct fields with separate accessors; setHongbao never
         * touches hongbao1, so code reading one must not assume the other matches.
         */
        private String hongbao;
        /**
         * fanli, jiangli and canyu each stand beside a group of money fields sharing their prefix
         * (fan, jiang, canyu); the bean keeps no link between a base field and its group.
         */
        private String fanli;
        private String jiangli;
        private String canyu;
        /**
         * xianjin, lingqian and zhengqian here are order-level strings; the same words reappear as
         * the middle part of the prefixed money field names below.
         */
        private String xianjin;
        private String hongbao1;
        private String lingqian;
        private String zhengqian;
        /**
         * The prefixed amount fields combine fan, jiang or canyu with a kind. fan has xianjin,
         * zhengqian and lingqian (the last is declared apart at the end), jiang has xianjin,
         * lingqian, zhengqian and hongbao, and canyu has xianjin, lingqian and zhengqian: ten in
         * all.
         */
        private String fanxianjinmoney;
        private String fanzhengqianmoney;
        private String jiangxianjinmoney;
        private String jianglingqianmoney;
        private String jiangzhengqianmoney;
        /**
         * jianghongbaomoney is the only prefixed field for the hongbao kind; neither fan nor canyu
         * has one.
         */
        private String jianghongbaomoney;
        private String canyuxianjinmoney;
        private String canyulingqianmoney;
        private String canyuzhengqianmoney;
        /**
         * This is declared after the canyu group though it follows the fan pattern; its accessors
         * likewise sit after getChanpin and setChanpin.
         */
        private String fanlingqianmoney;
        /**
         * Holds one Address, so this response carries a single address for the whole order rather
         * than one per item.
         */
        private Address dizhi;
        /**
         * The item list is stored and returned as the same reference, so changes made through
         * getChanpin() alter this bean directly; it is null until set.
         */
        private List<Chanpin> chanpin;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHongbao() {
            return hongbao;
        }

        public void setHongbao(String hongbao) {
            this.hongbao = hongbao;
        }

        public String getFanli() {
            return fanli;
        }

        public void setFanli(String fanli) {
            this.fanli = fanli;
        }

        public String getJiangli() {
            return jiangli;
        }

        public void setJiangli(String jiangli) {
            this.jiangli = jiangli;
        }

        public String getCanyu() {
            return canyu;
        }

        public void setCanyu(String canyu) {
            this.canyu = canyu;
        }

        public String getXianjin() {
            return xianjin;
        }

        public void setXianjin(String xianjin) {
            this.xianjin = xianjin;
        }

        public String getHongbao1() {
            return hongbao1;
        }

        public void setHongbao1(String hongbao1) {
            this.hongbao1 = hongbao1;
        }

        public String getLingqian() {
            return lingqian;
        }

        public void setLingqian(String lingqian) {
            this.lingqian = lingqian;
        }

        public String getZhengqian() {
            return zhengqian;
        }

        public void setZhengqian(String zhengqian) {
            this.zhengqian = zhengqian;
        }

        /**
         * Each getter here returns the stored String untouched, so an unset amount comes back as
         * null rather than "0"; parse with that in mind.
         */
        public String getFanxianjinmoney() {
            return fanxianjinmoney;
        }

        /**
         * The setters accept any string, including empty or non-numeric text, because nothing here
         * validates amounts.
         */
        public void setFanxianjinmoney(String fanxianjinmoney) {
            this.fanxianjinmoney = fanxianjinmoney;
        }

        public String getFanzhengqianmoney() {
            return fanzhengqianmoney;
        }

        public void setFanzhengqianmoney(String fanzhengqianmoney) {
            this.fanzhengqianmoney = fanzhengqianmoney;
        }

        public String getJiangxianjinmoney() {
            return jiangxianjinmoney;
        }

        public void setJiangxianjinmoney(String jiangxianjinmoney) {
            this.jiangxianjinmoney = jiangxianjinmoney;
        }

        public String getJianglingqianmoney() {
            return jianglingqianmoney;
        }

        public void setJianglingqianmoney(String jianglingqianmoney) {
            this.jianglingqianmoney = jianglingqianmoney;
        }

        public String getJiangzhengqianmoney() {
            return jiangzhengqianmoney;
        }

        public void setJiangzhengqianmoney(String jiangzhengqianmoney) {
            this.jiangzhengqianmoney = jiangzhengqianmoney;
        }

        public String getJianghongbaomoney() {
            return jianghongbaomoney;
        }

        public void setJianghongbaomoney(String jianghongbaomoney) {
            this.jianghongbaomoney = jianghongbaomoney;
        }

        public String getCanyuxianjinmoney() {
            return canyuxianjinmoney;
        }

        public void setCanyuxianjinmoney(String canyuxianjinmoney) {
            this.canyuxianjinmoney = canyuxianjinmoney;
        }

        public String getCanyulingqianmoney() {
            return canyulingqianmoney;
        }

        public void setCanyulingqianmoney(String canyulingqianmoney) {
            this.canyulingqianmoney = canyulingqianmoney;
        }

        public String getCanyuzhengqianmoney() {
            return canyuzhengqianmoney;
        }

        public void setCanyuzhengqianmoney(String canyuzhengqianmoney) {
            this.canyuzhengqianmoney = canyuzhengqianmoney;
        }

        /**
         * Returns the Address object itself, so edits made through it are edits to this response's
         * address.
         */
        public Address getDizhi() {
            return dizhi;
        }

        public void setDizhi(Address dizhi) {
            this.dizhi = dizhi;
        }

        public List<Chanpin> getChanpin() {
            return chanpin;
        }

        public void setChanpin(List<Chanpin> chanpin) {
            this.chanpin = chanpin;
        }

        public String getFanlingqianmoney() {
            return fanlingqianmoney;
        }

        /**
         * Setting fanlingqianmoney changes no other fan field; each of the ten prefixed amounts is
         * set on its own.
         */
        public void setFanlingqianmoney(String fanlingqianmoney) {
            this.fanlingqianmoney = fanlingqianmoney;
        }

        /**
         * Inner class of CartSubmitInfo, so each Address holds a hidden reference to its info
         * object and, through it, to the outer bean.
         */
        public class Address implements Serializable {
            /**
             * All ten fields are Strings; phone stays text, so leading zeros or a plus sign are
             * kept exactly as set.
             */
            private String id;
            private String username;
            /**
             * name and username are separate fields; setting one leaves the other unchanged.
             */
            private String name;
            private String phone;
            /**
             * prov, city, count and street are stored as separate parts and nothing here joins
             * them, so code showing an address must concatenate them itself, e.g. prov + city +
             * count + street.
             */
            private String prov;
            private String city;
            private String count;
            private String street;
            private String youbian;
            private String time;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProv() {
                return prov;
            }

            public void setProv(String prov) {
                this.prov = prov;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getYoubian() {
                return youbian;
            }

            public void setYoubian(String youbian) {
                this.youbian = youbian;
            }

            /**
             * time is kept as an unparsed string, so ordering or comparing addresses by it needs
             * parsing by the caller.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

        }

        /**
         * Declares the same 31 String fields as CartBean.Cartinfo but no selection flag. The two
         * classes share no type, so moving data between them means copying each field.
         */
        public class Chanpin implements Serializable {
            private String id;
            private String username;
            private String shopname;
            private String shoppic;
            private String shopmoney;
            private String shopnum;
            /**
             * shoptotal is stored, not computed. With shopmoney "5.00" and shopnum "4" it holds
             * whatever was set, which is "20.00" only if the code filling it wrote that.
             */
            private String shoptotal;
            private String guige;
            private String daqu;
            private String time;
            /**
             * guigeid, yanseid and chanpinid are held as text alongside guige and yanse; nothing
             * checks that an id and its text agree.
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
            /**
             * type, shoptype, chanpintype and leixing are four separate fields with no rule tying
             * them together here.
             */
            private String type;
            private String dishi;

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

            /**
             * Returns the raw string, so compare ids with equals(), not ==, because String
             * identity is not guaranteed.
             */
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

            /**
             * ercixianjin is independent of xianjin; setting either leaves the other as it was.
             */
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

            /**
             * This is the last accessor pair; like all the others, it stores and returns the
             * reference with no copy or check.
             */
            public String getChanpintype() {
                return chanpintype;
            }

            public void setChanpintype(String chanpintype) {
                this.chanpintype = chanpintype;
            }

        }
    }
}
