/*
 * Models one reply whose data groups four single objects and two lists: numbered image slots under
 * Lunbo, Daohang and Logo, a User pair, and lists of Bankuai blocks and Goods entries. Each type
 * nests inside the one before it as a non-static inner class, so a ShouyeInfo needs a ShouyeBean,
 * and each of the six leaf types needs a ShouyeInfo. Slots are numbered fields rather than arrays,
 * so the class fixes their counts: five Lunbo, ten Daohang, eight ggw per Bankuai and two Logo.
 * Setters store the references they are given, lists included, without copying or checking them.
 */
package com.dormenex.bean;

import java.io.Serializable;
import java.util.List;

public class ShouyeBean implements Serializable
{

    /**
     * Only the outer class fixes its serialization version; ShouyeInfo and its six nested types
     * rely on versions computed from their structure.
     */
    private static final long serialVersionUID = 1L;
	
    private String code;
	private String message;
	/**
	 * Starts as null and is never defaulted, so chains such as getData().getGoods() need a null
	 * check on each step.
	 */
	private ShouyeInfo data;
	public String getCode()
	{
		return code;
	}
	public void setCode(String code)
	{
		this.code = code;
	}
	public String getMessage()
	{
		return message;
	}
	public void setMessage(String message)
	{
		this.message = message;
	}
	public ShouyeInfo getData()
	{
		return data;
	}
	public void setData(ShouyeInfo data)
	{
		this.data = data;
	}
	/**
	 * Creation goes through the bean, as in bean.new ShouyeInfo(). A nested Goods then needs
	 * info.new Goods(), and Java-serializing any leaf object also writes both enclosing objects.
	 */
	public class ShouyeInfo implements Serializable
	{
		private Lunbo lunbo;// 轮播图
		private Daohang daohang;// 导航
		/**
		 * Either list may be null or empty; the getters return the stored list itself, with no
		 * empty default.
		 */
		private List<Bankuai> bankuai;// 广告
		private List<Goods> goods;// 商品标题，数组展示
		/**
		 * Named username but typed User, so getUsername() here returns an object, while
		 * User.getUsername() and Goods.getUsername() return Strings.
		 */
		private User username;
		private Logo logo;
		
		public Lunbo getLunbo()
		{
			return lunbo;
		}
		public void setLunbo(Lunbo lunbo)
		{
			this.lunbo = lunbo;
		}
		public Daohang getDaohang()
		{
			return daohang;
		}
		public void setDaohang(Daohang daohang)
		{
			this.daohang = daohang;
		}
		/**
		 * Returns the same list object that was passed to setBankuai, so a caller that changes it
		 * changes this bean too.
		 */
		public List<Bankuai> getBankuai()
		{
			return bankuai;
		}
		public void setBankuai(List<Bankuai> bankuai)
		{
			this.bankuai = bankuai;
		}
		public List<Goods> getGoods()
		{
			return goods;
		}
		public void setGoods(List<Goods> goods)
		{
			this.goods = goods;
		}
		public User getUsername()
		{
			return username;
		}
		public void setUsername(User username)
		{
			this.username = username;
		}
		public Logo getLogo()
        {
            return logo;
        }
        public void setLogo(Logo logo)
        {
            this.logo = logo;
        }
        /**
         * Two String fields; its username is independent of the username field in each Goods
         * entry.
         */
        public class User implements Serializable
		{
			private String username;// 用户
			private String mingzi;// 名字

			public String getUsername()
			{
				return username;
			}

			public void setUsername(String username)
			{
				this.username = username;
			}

			public String getMingzi()
			{
				return mingzi;
			}

			public void setMingzi(String mingzi)
			{
				this.mingzi = mingzi;
			}
		}
		/**
		 * One product entry. All twenty-two fields are Strings, including prices, amounts, stock,
		 * the type code and the time, so sorting or totaling requires parsing each value and
		 * handling null.
		 */
		public class Goods implements Serializable
		{
			private String id;// 商品id
			private String username;// 用户
			private String name;// 商品描述
			private String shop_pic;// 商品图片
			private String bianma;// 商品编码
			private String b;// 前台的B
			private String guiid;
			private String type;
			private String shichang;// 商品市场价
			private String money;// 商品价格
			private String xianjin;// 商品回收现金
			private String hongbao;// 商品回收红包
			private String erxianjin;// 商品额外赠送现金
			private String time;// 添加时间
			/**
			 * The codes are compared nowhere here; the field accepts any string, so a value other
			 * than 1 or 12 is stored as is.
			 */
			private String leixing;// 商品类型：1萌店，12萌店珠宝
			private String yuanjia;// 商品原价
			private String kucun;// 库存
			private String goodsstatus;//广告推广
			/**
			 * xianzong, yuanzong and fen have no field comment, and no code derives them from
			 * other fields; each holds whatever was set.
			 */
			private String xianzong;
			private String yuanzong;
			private String jiangli;// 获得的消费能量值
			private String fen;

			public String getYuanzong()
            {
                return yuanzong;
            }

            public void setYuanzong(String yuanzong)
            {
                this.yuanzong = yuanzong;
            }

            public String getXianzong()
            {
                return xianzong;
            }

            public void setXianzong(String xianzong)
            {
                this.xianzong = xianzong;
            }

            public String getFen()
			{
				return fen;
			}

			public void setFen(String fen)
			{
				this.fen = fen;
			}

			public String getId()
			{
				return id;
			}

			public void setId(String id)
			{
				this.id = id;
			}

			public String getUsername()
			{
				return username;
			}

			public void setUsername(String username)
			{
				this.username = username;
			}

			public String getName()
			{
				return name;
			}

			public void setName(String name)
			{
				this.name = name;
			}

			/**
			 * The accessors keep the underscore of the field name shop_pic, so bean-introspecting
			 * tools see a property named shop_pic, unlike the camel-case names around it.
			 */
			public String getShop_pic()
			{
				return shop_pic;
			}

			public void setShop_pic(String shop_pic)
			{
				this.shop_pic = shop_pic;
			}

			public String getBianma()
			{
				return bianma;
			}

			public void setBianma(String bianma)
			{
				this.bianma = bianma;
			}

			public String getB()
			{
				return b;
			}

			public void setB(String b)
			{
				this.b = b;
			}

			public String getGuiid()
			{
				return guiid;
			}

			public void setGuiid(String guiid)
			{
				this.guiid = guiid;
			}

			public String getType()
			{
				return type;
			}

			public void setType(String type)
			{
				this.type = type;
			}

			public String getShichang()
			{
				return shichang;
			}

			public void setShichang(String shichang)
			{
				this.shichang = shichang;
			}

			public String getJiangli()
			{
				return jiangli;
			}

			public void setJiangli(String jiangli)
			{
				this.jiangli = jiangli;
			}

			public String getMoney()
			{
				return money;
			}

			public void setMoney(String money)
			{
				this.money = money;
			}

			public String getXianjin()
			{
				return xianjin;
			}

			public void setXianjin(String xianjin)
			{
				this.xianjin = xianjin;
			}

			public String getHongbao()
			{
				return hongbao;
			}

			public void setHongbao(String hongbao)
			{
				this.hongbao = hongbao;
			}

			public String getErxianjin()
			{
				return erxianjin;
			}

			public void setErxianjin(String erxianjin)
			{
				this.erxianjin = erxianjin;
			}

			public String getTime()
			{
				return time;
			}

			public void setTime(String time)
			{
				this.time = time;
			}

			public String getLeixing()
			{
				return leixing;
			}

			public void setLeixing(String leixing)
			{
				this.leixing = leixing;
			}

			public String getYuanjia()
			{
				return yuanjia;
			}

			public void setYuanjia(String yuanjia)
			{
				this.yuanjia = yuanjia;
			}

			public String getKucun()
			{
				return kucun;
			}

			public void setKucun(String kucun)
			{
				this.kucun = kucun;
			}

			public String getGoodsstatus()
			{
				return goodsstatus;
			}

			public void setGoodsstatus(String goodsstatus)
			{
				this.goodsstatus = goodsstatus;
			}

		}

		/**
		 * A title field plus eight numbered slots, ggw1 to ggw8. Only ggw1 has a field comment,
		 * and an unset slot simply stays null.
		 */
		public class Bankuai implements Serializable
		{
			private String bankuai;// 标题
			private String ggw1;// 广告位图
			private String ggw2;
			private String ggw3;
			private String ggw4;
			private String ggw5;
			private String ggw6;
			private String ggw7;
			private String ggw8;

			public String getBankuai()
			{
				return bankuai;
			}

			public void setBankuai(String bankuai)
			{
				this.bankuai = bankuai;
			}

			public String getGgw1()
			{
				return ggw1;
			}

			public void setGgw1(String ggw1)
			{
				this.ggw1 = ggw1;
			}

			public String getGgw2()
			{
				return ggw2;
			}

			public void setGgw2(String ggw2)
			{
				this.ggw2 = ggw2;
			}

			public String getGgw3()
			{
				return ggw3;
			}

			public void setGgw3(String ggw3)
			{
				this.ggw3 = ggw3;
			}

			public String getGgw4()
			{
				return ggw4;
			}

			public void setGgw4(String ggw4)
			{
				this.ggw4 = ggw4;
			}

			public String getGgw5()
			{
				return ggw5;
			}

			public void setGgw5(String ggw5)
			{
				this.ggw5 = ggw5;
			}

			public String getGgw6()
			{
				return ggw6;
			}

			public void setGgw6(String ggw6)
			{
				this.ggw6 = ggw6;
			}

			public String getGgw7()
			{
				return ggw7;
			}

			public void setGgw7(String ggw7)
			{
				this.ggw7 = ggw7;
			}

			public String getGgw8()
			{
				return ggw8;
			}

			public void setGgw8(String ggw8)
			{
				this.ggw8 = ggw8;
			}

		}

		/**
		 * Ten numbered slots, daohang1 to daohang10. Adding an eleventh means a new field with its
		 * own getter and setter, since there is no array to extend.
		 */
		public class Daohang implements Serializable
		{
			private String daohang1;// 导航图
			private String daohang2;
			private String daohang3;
			private String daohang4;
			private String daohang5;
			private String daohang6;
			private String daohang7;
			private String daohang8;
			private String daohang9;
			private String daohang10;

			public String getDaohang1()
			{
				return daohang1;
			}

			public void setDaohang1(String daohang1)
			{
				this.daohang1 = daohang1;
			}

			public String getDaohang2()
			{
				return daohang2;
			}

			public void setDaohang2(String daohang2)
			{
				this.daohang2 = daohang2;
			}

			public String getDaohang3()
			{
				return daohang3;
			}

			public void setDaohang3(String daohang3)
			{
				this.daohang3 = daohang3;
			}

			public String getDaohang4()
			{
				return daohang4;
			}

			public void setDaohang4(String daohang4)
			{
				this.daohang4 = daohang4;
			}

			public String getDaohang5()
			{
				return daohang5;
			}

			public void setDaohang5(String daohang5)
			{
				this.daohang5 = daohang5;
			}

			public String getDaohang6()
			{
				return daohang6;
			}

			public void setDaohang6(String daohang6)
			{
				this.daohang6 = daohang6;
			}

			public String getDaohang7()
			{
				return daohang7;
			}

			public void setDaohang7(String daohang7)
			{
				this.daohang7 = daohang7;
			}

			public String getDaohang8()
			{
				return daohang8;
			}

			public void setDaohang8(String daohang8)
			{
				this.daohang8 = daohang8;
			}

			public String getDaohang9()
			{
				return daohang9;
			}

			public void setDaohang9(String daohang9)
			{
				this.daohang9 = daohang9;
			}

			public String getDaohang10()
			{
				return daohang10;
			}

			public void setDaohang10(String daohang10)
			{
				this.daohang10 = daohang10;
			}

		}

		/**
		 * Five numbered slots. A reply with fewer leaves the rest null, and this class keeps no
		 * count of how many are filled.
		 */
		public class Lunbo implements Serializable
		{
			private String lunbo1;// 轮播图
			private String lunbo2;
			private String lunbo3;
			private String lunbo4;
			private String lunbo5;

			public String getLunbo1()
			{
				return lunbo1;
			}

			public void setLunbo1(String lunbo1)
			{
				this.lunbo1 = lunbo1;
			}

			public String getLunbo2()
			{
				return lunbo2;
			}

			public void setLunbo2(String lunbo2)
			{
				this.lunbo2 = lunbo2;
			}

			public String getLunbo3()
			{
				return lunbo3;
			}

			public void setLunbo3(String lunbo3)
			{
				this.lunbo3 = lunbo3;
			}

			public String getLunbo4()
			{
				return lunbo4;
			}

			public void setLunbo4(String lunbo4)
			{
				this.lunbo4 = lunbo4;
			}

			public String getLunbo5()
			{
				return lunbo5;
			}

			public void setLunbo5(String lunbo5)
			{
				this.lunbo5 = lunbo5;
			}
		}
		
		/**
		 * Two separate slots whose field comments tie one to the login page and one to the main
		 * screen; nothing here falls back from one to the other when a value is null.
		 */
		public class Logo implements Serializable
        {
            private String logo1;// 登陆页面显示的logo
            private String logo2;// 主界面的logo
            public String getLogo1()
            {
                return logo1;
            }
            public void setLogo1(String logo1)
            {
                this.logo1 = logo1;
            }
            public String getLogo2()
            {
                return logo2;
            }
            public void setLogo2(String logo2)
            {
                this.logo2 = logo2;
            }
        }
	}

}
