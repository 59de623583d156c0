/*
 * Carries a status code, a message and one nested record of nineteen String fields, which getters
 * and setters read and write with no validation, parsing or default other than null. Values that
 * the field comments describe as levels, counts and amounts are all kept as text. Any arithmetic
 * or comparison on them has to parse them first and cope with null or non-numeric input.
 */
package com.dormenex.bean;

import java.io.Serializable;

public class IndexBean implements Serializable
{
	/**
	 * 个人中心数据
	 */
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	private IndexInfo data;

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

	public IndexInfo getData()
	{
		return data;
	}

	public void setData(IndexInfo data)
	{
		this.data = data;
	}

	/**
	 * Non-static inner class, so every instance keeps a hidden reference to an IndexBean.
	 * Constructing it takes bean.new IndexInfo(), and Java-serializing it also writes that
	 * enclosing bean. It declares no serialVersionUID, so its version is computed from its
	 * structure and changes whenever a field or method is added or removed.
	 */
	public class IndexInfo implements Serializable
	{
		private String dengji;// 用户等级
		private String ygmai;// 用户还剩购买权数量
		private String dfhuo;// 待发货
		private String dshuo;// 待收货
		private String yqxiao;// 用过券销
		private String huiyuan;// 潮品会员
		private String erweima;// 二维码邀请码
		private String gaoxianshi;// 高现时
		private String zuu;// 资u
		/**
		 * zhong10 and zhong11, like xizhong11 and xizhong22 below, have no field comment; they are
		 * stored and returned unchanged like every other field.
		 */
		private String zhong10;
		private String zhong11;
		/**
		 * The trailing =name notes in these comments pair each field with another name, but the
		 * code does no mapping. Whatever fills this object must use the field names declared here.
		 */
		private String yidengjiang1;// 一等奖=dengji1
		private String erdengjiang1;// 二等奖=dengji2
		private String diyibi1;// 第一比=dengji3
		private String dierbi1;// 第二比=dengji4
		private String zongjiner1;// 总现时=xianzeng1
		private String xianshi1;// 新现时
		private String xizhong11;
		private String xizhong22;

		public String getDengji()
		{
			return dengji;
		}

		public void setDengji(String dengji)
		{
			this.dengji = dengji;
		}

		public String getYgmai()
		{
			return ygmai;
		}

		public void setYgmai(String ygmai)
		{
			this.ygmai = ygmai;
		}

		public String getDfhuo()
		{
			return dfhuo;
		}

		public void setDfhuo(String dfhuo)
		{
			this.dfhuo = dfhuo;
		}

		public String getDshuo()
		{
			return dshuo;
		}

		public void setDshuo(String dshuo)
		{
			this.dshuo = dshuo;
		}

		public String getYqxiao()
		{
			return yqxiao;
		}

		public void setYqxiao(String yqxiao)
		{
			this.yqxiao = yqxiao;
		}

		public String getHuiyuan()
		{
			return huiyuan;
		}

		public void setHuiyuan(String huiyuan)
		{
			this.huiyuan = huiyuan;
		}

		public String getErweima()
		{
			return erweima;
		}

		public void setErweima(String erweima)
		{
			this.erweima = erweima;
		}

		public String getGaoxianshi()
		{
			return gaoxianshi;
		}

		public void setGaoxianshi(String gaoxianshi)
		{
			this.gaoxianshi = gaoxianshi;
		}

		public String getZuu()
		{
			return zuu;
		}

		public void setZuu(String zuu)
		{
			this.zuu = zuu;
		}

		public String getZhong10()
		{
			return zhong10;
		}

		public void setZhong10(String zhong10)
		{
			this.zhong10 = zhong10;
		}

		public String getZhong11()
		{
			return zhong11;
		}

		public void setZhong11(String zhong11)
		{
			this.zhong11 = zhong11;
		}

		public String getYidengjiang1()
		{
			return yidengjiang1;
		}

		public void setYidengjiang1(String yidengjiang1)
		{
			this.yidengjiang1 = yidengjiang1;
		}

		public String getErdengjiang1()
		{
			return erdengjiang1;
		}

		public void setErdengjiang1(String erdengjiang1)
		{
			this.erdengjiang1 = erdengjiang1;
		}

		public String getDiyibi1()
		{
			return diyibi1;
		}

		public void setDiyibi1(String diyibi1)
		{
			this.diyibi1 = diyibi1;
		}

		public String getDierbi1()
		{
			return dierbi1;
		}

		public void setDierbi1(String dierbi1)
		{
			this.dierbi1 = dierbi1;
		}

		public String getZongjiner1()
		{
			return zongjiner1;
		}

		public void setZongjiner1(String zongjiner1)
		{
			this.zongjiner1 = zongjiner1;
		}

		public String getXianshi1()
		{
			return xianshi1;
		}

		public void setXianshi1(String xianshi1)
		{
			this.xianshi1 = xianshi1;
		}

		public String getXizhong11()
		{
			return xizhong11;
		}

		public void setXizhong11(String xizhong11)
		{
			this.xizhong11 = xizhong11;
		}
		public String getXizhong22()
		{
			return xizhong22;
		}

		public void setXizhong22(String xizhong22)
		{
			this.xizhong22 = xizhong22;
		}
	}

}
