/*
 * Holds a code and a message string plus one GoodsDetialInfo tree, which groups a Shop, a Chanpin,
 * one Guige, one Guigedetail, two lists and three standalone strings. Every class here is a
 * non-static inner class, so objects must be built from the outside in: first the bean, then
 * bean.new GoodsDetialInfo() or bean.new Guigedetailxunhuan(), then info.new Shop() and the other
 * types nested inside GoodsDetialInfo. No method computes anything; each getter returns exactly
 * what its setter last stored, or null if it was never set, and nothing is checked, parsed or
 * copied.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetialBean implements Serializable {
	/**
	 * Fixed stream version for the outer class only; none of the inner classes declares one, so
	 * Java serialization derives theirs from each class's declared members, and adding or removing
	 * a field there changes that derived value.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Both are plain strings with no default and no check on their content, so a new bean has null
	 * for each.
	 */
	private String code;
	private String message;
	/**
	 * Root of the nested tree; a GoodsDetialInfo can only be made through an existing
	 * GoodsDetialBean and keeps a hidden reference to the bean that created it.
	 */
	private GoodsDetialInfo data;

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
	 * Returns the stored object itself, not a copy, so edits through the returned reference change
	 * this bean's content.
	 */
	public GoodsDetialInfo getData() {
		return data;
	}

	/**
	 * Accepts an info built from any bean; its hidden outer reference still points to the bean
	 * that created it, which need not be this one.
	 */
	public void setData(GoodsDetialInfo data) {
		this.data = data;
	}

	/**
	 * Inner class of the bean itself, not of GoodsDetialInfo, so it is built with bean.new
	 * Guigedetailxunhuan() even though the list holding it lives inside GoodsDetialInfo. Its 21
	 * string fields match Guigedetail, Guigexunhuan and Guige field for field, yet the four are
	 * unrelated types with no shared parent, so moving data between them means copying each field
	 * by hand.
	 */
	public class Guigedetailxunhuan implements Serializable {
		/**
		 * Every field is a String, including sum, money and time; nothing converts or validates
		 * them, so callers that need another type must parse the text and handle null or malformed
		 * values.
		 */
		private String id;
		private String bianhao;
		private String guige;
		private String sum;
		private String chuchang;
		private String chengben;
		private String shichang;
		private String time;
		private String xiaoliang;
		private String daohang;
		private String jiangli;
		private String money;
		private String shengyu;
		/**
		 * A plain String here, while GoodsDetialInfo.username is a Shop object; the same name
		 * carries different types in different classes.
		 */
		private String username;
		private String yanse;
		private String ziid;
		private String type;
		private String xianjin;
		private String hongbao;
		private String erxianjin;
		private String leixing;

		/**
		 * Like every accessor in this file, getters return the field as stored and setters
		 * overwrite it without checks, so null or empty strings pass straight through.
		 */
		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getBianhao() {
			return bianhao;
		}

		public void setBianhao(String bianhao) {
			this.bianhao = bianhao;
		}

		public String getGuige() {
			return guige;
		}

		public void setGuige(String guige) {
			this.guige = guige;
		}

		public String getSum() {
			return sum;
		}

		public void setSum(String sum) {
			this.sum = sum;
		}

		public String getChuchang() {
			return chuchang;
		}

		public void setChuchang(String chuchang) {
			this.chuchang = chuchang;
		}

		public String getChengben() {
			return chengben;
		}

		public void setChengben(String chengben) {
			this.chengben = chengben;
		}

		public String getShichang() {
			return shichang;
		}

		public void setShichang(String shichang) {
			this.shichang = shichang;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getXiaoliang() {
			return xiaoliang;
		}

		public void setXiaoliang(String xiaoliang) {
			this.xiaoliang = xiaoliang;
		}

		public String getDaohang() {
			return daohang;
		}

		public void setDaohang(String daohang) {
			this.daohang = daohang;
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

		public String getShengyu() {
			return shengyu;
		}

		public void setShengyu(String shengyu) {
			this.shengyu = shengyu;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getYanse() {
			return yanse;
		}

		public void setYanse(String yanse) {
			this.yanse = yanse;
		}

		public String getZiid() {
			return ziid;
		}

		public void setZiid(String ziid) {
			this.ziid = ziid;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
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

	}

	/**
	 * Member class of GoodsDetialBean that itself encloses Guigedetail, Guigexunhuan, Shop, Guige
	 * and Chanpin; each of those must be created as info.new X(), so it carries a reference to
	 * this info and, through it, to the outer bean. Serializing any one of them therefore also
	 * writes the info and the bean.
	 */
	public class GoodsDetialInfo implements Serializable {
		/**
		 * Holds a Shop object rather than a String; reading the inner value means
		 * getUsername().getUsername(), which throws NullPointerException when no Shop has been
		 * set.
		 */
		private Shop username;
		private Chanpin chanpin;
		private Guige guige;
		private Guigedetail guigedetail;
		/**
		 * The two lists take element types from different scopes: Guigedetailxunhuan is nested in
		 * the bean, Guigexunhuan in this info. Each list object must itself be Serializable, for
		 * example an ArrayList, or serializing the bean throws NotSerializableException.
		 */
		private List<Guigedetailxunhuan> guigedetailxunhuan;
		private List<Guigexunhuan> guigexunhuan;
		/**
		 * These three are standalone strings; zongxiaoliang is not computed from the rows'
		 * xiaoliang fields, and xianjia and yuanjia are not linked to the same-named fields in
		 * Chanpin, so setting one side leaves the other unchanged and the values may disagree.
		 */
		private String zongxiaoliang;
		private String xianjia;
		private String yuanjia;

		public Chanpin getChanpin() {
			return chanpin;
		}

		public void setChanpin(Chanpin chanpin) {
			this.chanpin = chanpin;
		}

		public Guige getGuige() {
			return guige;
		}

		public void setGuige(Guige guige) {
			this.guige = guige;
		}

		/**
		 * Null unless setGuigedetail has been called; nothing fills it from either list.
		 */
		public Guigedetail getGuigedetail() {
			return guigedetail;
		}

		public void setGuigedetail(Guigedetail guigedetail) {
			this.guigedetail = guigedetail;
		}

		public String getZongxiaoliang() {
			return zongxiaoliang;
		}

		public void setZongxiaoliang(String zongxiaoliang) {
			this.zongxiaoliang = zongxiaoliang;
		}

		/**
		 * Returns the live list, not a copy; adding or removing elements through it changes this
		 * info, and the result is null until setGuigexunhuan is called.
		 */
		public List<Guigexunhuan> getGuigexunhuan() {
			return guigexunhuan;
		}

		/**
		 * Stores the caller's list by reference, so later changes the caller makes to that list
		 * show up here.
		 */
		public void setGuigexunhuan(List<Guigexunhuan> guigexunhuan) {
			this.guigexunhuan = guigexunhuan;
		}

		/**
		 * Same as the other list getter: the live list or null, never an empty default.
		 */
		public List<Guigedetailxunhuan> getGuigedetailxunhuan() {
			return guigedetailxunhuan;
		}

		/**
		 * Keeps the caller's list by reference; a null argument clears the field.
		 */
		public void setGuigedetailxunhuan(List<Guigedetailxunhuan> guigedetailxunhuan) {
			this.guigedetailxunhuan = guigedetailxunhuan;
		}

		public String getXianjia() {
			return xianjia;
		}

		public void setXianjia(String xianjia) {
			this.xianjia = xianjia;
		}

		public String getYuanjia() {
			return yuanjia;
		}

		public void setYuanjia(String yuanjia) {
			this.yuanjia = yuanjia;
		}

		/**
		 * Returns the Shop object or null, never a user name string.
		 */
		public Shop getUsername() {
			return username;
		}

		/**
		 * Accepts a Shop made from any GoodsDetialInfo; its hidden outer reference keeps pointing
		 * at the info that created it.
		 */
		public void setUsername(Shop username) {
			this.username = username;
		}

		/**
		 * A single object with the same 21 string fields as each Guigexunhuan element; being a
		 * separate type, a list element cannot be stored here, nor this object added to that list,
		 * without copying fields.
		 */
		public class Guigedetail implements Serializable{
			private String id;
			private String bianhao;
			private String guige;
			private String sum;
			private String chuchang;
			private String chengben;
			private String shichang;
			private String time;
			private String xiaoliang;
			private String daohang;
			private String jiangli;
			private String money;
			private String shengyu;
			private String username;
			private String yanse;
			private String ziid;
			private String type;
			private String xianjin;
			private String hongbao;
			private String erxianjin;
			private String leixing;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getBianhao() {
				return bianhao;
			}

			public void setBianhao(String bianhao) {
				this.bianhao = bianhao;
			}

			public String getGuige() {
				return guige;
			}

			public void setGuige(String guige) {
				this.guige = guige;
			}

			public String getSum() {
				return sum;
			}

			public void setSum(String sum) {
				this.sum = sum;
			}

			public String getChuchang() {
				return chuchang;
			}

			public void setChuchang(String chuchang) {
				this.chuchang = chuchang;
			}

			public String getChengben() {
				return chengben;
			}

			public void setChengben(String chengben) {
				this.chengben = chengben;
			}

			public String getShichang() {
				return shichang;
			}

			public void setShichang(String shichang) {
				this.shichang = shichang;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getXiaoliang() {
				return xiaoliang;
			}

			public void setXiaoliang(String xiaoliang) {
				this.xiaoliang = xiaoliang;
			}

			public String getDaohang() {
				return daohang;
			}

			public void setDaohang(String daohang) {
				this.daohang = daohang;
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

			public String getShengyu() {
				return shengyu;
			}

			public void setShengyu(String shengyu) {
				this.shengyu = shengyu;
			}

			public String getUsername() {
				return username;
			}

			public void setUsername(String username) {
				this.username = username;
			}

			public String getYanse() {
				return yanse;
			}

			public void setYanse(String yanse) {
				this.yanse = yanse;
			}

			public String getZiid() {
				return ziid;
			}

			public void setZiid(String ziid) {
				this.ziid = ziid;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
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

		}

		/**
		 * Element type of the guigexunhuan list; because it is nested in GoodsDetialInfo, each
		 * element must be created as info.new Guigexunhuan(), unlike Guigedetailxunhuan elements,
		 * which come from the outer bean.
		 */
		public class Guigexunhuan implements Serializable {
			private String id;
			private String bianhao;
			private String guige;
			private String sum;
			private String chuchang;
			private String chengben;
			private String shichang;
			private String time;
			private String xiaoliang;
			private String daohang;
			private String jiangli;
			private String money;
			private String shengyu;
			private String username;
			private String yanse;
			private String ziid;
			private String type;
			private String xianjin;
			private String hongbao;
			private String erxianjin;
			private String leixing;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getBianhao() {
				return bianhao;
			}

			public void setBianhao(String bianhao) {
				this.bianhao = bianhao;
			}

			public String getGuige() {
				return guige;
			}

			public void setGuige(String guige) {
				this.guige = guige;
			}

			public String getSum() {
				return sum;
			}

			public void setSum(String sum) {
				this.sum = sum;
			}

			public String getChuchang() {
				return chuchang;
			}

			public void setChuchang(String chuchang) {
				this.chuchang = chuchang;
			}

			public String getChengben() {
				return chengben;
			}

			public void setChengben(String chengben) {
				this.chengben = chengben;
			}

			public String getShichang() {
				return shichang;
			}

			public void setShichang(String shichang) {
				this.shichang = shichang;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getXiaoliang() {
				return xiaoliang;
			}

			public void setXiaoliang(String xiaoliang) {
				this.xiaoliang = xiaoliang;
			}

			public String getDaohang() {
				return daohang;
			}

			public void setDaohang(String daohang) {
				this.daohang = daohang;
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

			public String getShengyu() {
				return shengyu;
			}

			public void setShengyu(String shengyu) {
				this.shengyu = shengyu;
			}

			public String getUsername() {
				return username;
			}

			public void setUsername(String username) {
				this.username = username;
			}

			public String getYanse() {
				return yanse;
			}

			public void setYanse(String yanse) {
				this.yanse = yanse;
			}

			public String getZiid() {
				return ziid;
			}

			public void setZiid(String ziid) {
				this.ziid = ziid;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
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

		}

		/**
		 * Three strings only; its username field is a String, so the Shop returned by
		 * GoodsDetialInfo.getUsername() is where the plain value lives.
		 */
		public class Shop implements Serializable {
			private String id;
			private String username;
			private String mingzi;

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

			public String getMingzi() {
				return mingzi;
			}

			public void setMingzi(String mingzi) {
				this.mingzi = mingzi;
			}

		}

		/**
		 * Same field set as Guigedetail and the two list element types; the info holds exactly one
		 * Guige reference, while the lists hold any number of their own types, including none.
		 */
		public class Guige implements Serializable {
			private String id;
			private String bianhao;
			/**
			 * A String field named like its class: getGuige() on a Guige returns this text, while
			 * GoodsDetialInfo.getGuige() returns the whole Guige object.
			 */
			private String guige;
			private String sum;
			private String chuchang;
			private String chengben;
			private String shichang;
			private String time;
			private String xiaoliang;
			private String daohang;
			private String jiangli;
			private String money;
			private String shengyu;
			private String username;
			private String yanse;
			private String ziid;
			private String type;
			private String xianjin;
			private String hongbao;
			private String erxianjin;
			private String leixing;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getBianhao() {
				return bianhao;
			}

			public void setBianhao(String bianhao) {
				this.bianhao = bianhao;
			}

			public String getGuige() {
				return guige;
			}

			public void setGuige(String guige) {
				this.guige = guige;
			}

			public String getSum() {
				return sum;
			}

			public void setSum(String sum) {
				this.sum = sum;
			}

			public String getChuchang() {
				return chuchang;
			}

			public void setChuchang(String chuchang) {
				this.chuchang = chuchang;
			}

			public String getChengben() {
				return chengben;
			}

			public void setChengben(String chengben) {
				this.chengben = chengben;
			}

			public String getShichang() {
				return shichang;
			}

			public void setShichang(String shichang) {
				this.shichang = shichang;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getXiaoliang() {
				return xiaoliang;
			}

			public void setXiaoliang(String xiaoliang) {
				this.xiaoliang = xiaoliang;
			}

			public String getDaohang() {
				return daohang;
			}

			public void setDaohang(String daohang) {
				this.daohang = daohang;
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

			public String getShengyu() {
				return shengyu;
			}

			public void setShengyu(String shengyu) {
				this.shengyu = shengyu;
			}

			public String getUsername() {
				return username;
			}

			public void setUsername(String username) {
				this.username = username;
			}

			public String getYanse() {
				return yanse;
			}

			public void setYanse(String yanse) {
				this.yanse = yanse;
			}

			public String getZiid() {
				return ziid;
			}

			public void setZiid(String ziid) {
				this.ziid = ziid;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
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

		}

		/**
		 * The widest class here, with 36 string fields, held once per GoodsDetialInfo; like the
		 * rest it only stores values, with no defaults, checks or derived fields.
		 */
		public class Chanpin implements Serializable {
			private String id;
			private String bianmatype;
			private String bianma;
			/**
			 * Three separate strings; nothing ties them together or requires one to be set when
			 * another is.
			 */
			private String classone;
			private String classtwo;
			private String classthree;
			private String name;
			private String xinghao;
			/**
			 * The underscore stays in the accessor names getShop_pic and setShop_pic, so bean
			 * tools that derive property names from accessors see a property called shop_pic.
			 */
			private String shop_pic;
			private String miaoshu;
			private String xiangqing;
			private String username;
			private String video;
			private String sjpingtai;
			private String sjziying;
			private String time;
			private String shophuiyuan;
			private String gongying;
			private String shopshangdian;
			private String dishi;
			private String fen;
			/**
			 * Eight separate picture strings, each with its own accessor pair and no list behind
			 * them, so code handling all of them must call each getter by name.
			 */
			private String picone;
			private String pictwo;
			private String picthree;
			private String picfour;
			private String picfive;
			private String picsix;
			private String picseven;
			private String picnine;
			private String type;
			private String hyyanse;
			private String hyguige;
			private String kucun;
			private String yuanjia;
			private String xianjia;
			/**
			 * Stored as a String like every other field, so any status test must compare text and
			 * handle null.
			 */
			private String goodsstatus;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getBianmatype() {
				return bianmatype;
			}

			public void setBianmatype(String bianmatype) {
				this.bianmatype = bianmatype;
			}

			public String getBianma() {
				return bianma;
			}

			public void setBianma(String bianma) {
				this.bianma = bianma;
			}

			public String getClassone() {
				return classone;
			}

			public void setClassone(String classone) {
				this.classone = classone;
			}

			public String getClasstwo() {
				return classtwo;
			}

			public void setClasstwo(String classtwo) {
				this.classtwo = classtwo;
			}

			public String getClassthree() {
				return classthree;
			}

			public void setClassthree(String classthree) {
				this.classthree = classthree;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getXinghao() {
				return xinghao;
			}

			public void setXinghao(String xinghao) {
				this.xinghao = xinghao;
			}

			public String getShop_pic() {
				return shop_pic;
			}

			public void setShop_pic(String shop_pic) {
				this.shop_pic = shop_pic;
			}

			public String getMiaoshu() {
				return miaoshu;
			}

			public void setMiaoshu(String miaoshu) {
				this.miaoshu = miaoshu;
			}

			public String getXiangqing() {
				return xiangqing;
			}

			public void setXiangqing(String xiangqing) {
				this.xiangqing = xiangqing;
			}

			/**
			 * Returns a String, unlike GoodsDetialInfo.getUsername(), which returns a Shop.
			 */
			public String getUsername() {
				return username;
			}

			public void setUsername(String username) {
				this.username = username;
			}

			public String getVideo() {
				return video;
			}

			public void setVideo(String video) {
				this.video = video;
			}

			public String getSjpingtai() {
				return sjpingtai;
			}

			public void setSjpingtai(String sjpingtai) {
				this.sjpingtai = sjpingtai;
			}

			public String getSjziying() {
				return sjziying;
			}

			public void setSjziying(String sjziying) {
				this.sjziying = sjziying;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getShophuiyuan() {
				return shophuiyuan;
			}

			public void setShophuiyuan(String shophuiyuan) {
				this.shophuiyuan = shophuiyuan;
			}

			public String getGongying() {
				return gongying;
			}

			public void setGongying(String gongying) {
				this.gongying = gongying;
			}

			public String getShopshangdian() {
				return shopshangdian;
			}

			public void setShopshangdian(String shopshangdian) {
				this.shopshangdian = shopshangdian;
			}

			public String getDishi() {
				return dishi;
			}

			public void setDishi(String dishi) {
				this.dishi = dishi;
			}

			public String getFen() {
				return fen;
			}

			public void setFen(String fen) {
				this.fen = fen;
			}

			public String getPicone() {
				return picone;
			}

			public void setPicone(String picone) {
				this.picone = picone;
			}

			public String getPictwo() {
				return pictwo;
			}

			public void setPictwo(String pictwo) {
				this.pictwo = pictwo;
			}

			public String getPicthree() {
				return picthree;
			}

			public void setPicthree(String picthree) {
				this.picthree = picthree;
			}

			public String getPicfour() {
				return picfour;
			}

			public void setPicfour(String picfour) {
				this.picfour = picfour;
			}

			public String getPicfive() {
				return picfive;
			}

			public void setPicfive(String picfive) {
				this.picfive = picfive;
			}

			public String getPicsix() {
				return picsix;
			}

			public void setPicsix(String picsix) {
				this.picsix = picsix;
			}

			public String getPicseven() {
				return picseven;
			}

			public void setPicseven(String picseven) {
				this.picseven = picseven;
			}

			public String getPicnine() {
				return picnine;
			}

			public void setPicnine(String picnine) {
				this.picnine = picnine;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getHyyanse() {
				return hyyanse;
			}

			public void setHyyanse(String hyyanse) {
				this.hyyanse = hyyanse;
			}

			public String getHyguige() {
				return hyguige;
			}

			public void setHyguige(String hyguige) {
				this.hyguige = hyguige;
			}

			public String getKucun() {
				return kucun;
			}

			public void setKucun(String kucun) {
				this.kucun = kucun;
			}

			public String getYuanjia() {
				return yuanjia;
			}

			public void setYuanjia(String yuanjia) {
				this.yuanjia = yuanjia;
			}

			public String getXianjia() {
				return xianjia;
			}

			public void setXianjia(String xianjia) {
				this.xianjia = xianjia;
			}

			public String getGoodsstatus() {
				return goodsstatus;
			}

			public void setGoodsstatus(String goodsstatus) {
				this.goodsstatus = goodsstatus;
			}
		}
	}
}
