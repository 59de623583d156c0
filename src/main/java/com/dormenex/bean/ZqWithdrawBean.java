/*
 * Code, message and an inner object with two String amounts, one into and one out of, each stored
 * and returned untouched. Any net figure must be parsed and computed by the caller.
 */
package com.dormenex.bean;

import java.io.Serializable;

public class ZqWithdrawBean implements Serializable
{

	/**
	 * 提现明细
	 */
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;
	private ZqWithdraw data;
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
	public ZqWithdraw getData()
	{
		return data;
	}
	public void setData(ZqWithdraw data)
	{
		this.data = data;
	}
	/**
	 * Tied to an enclosing ZqWithdrawBean, so Java serialization of it also writes that bean; it
	 * declares no serialVersionUID of its own.
	 */
	public class ZqWithdraw implements Serializable
	{
		private String zqzhuanru;// 流入金额zq＝证券
		private String zqzhuanchu;// 流出金额zq=证券
		public String getZqzhuanru()
		{
			return zqzhuanru;
		}
		public void setZqzhuanru(String zqzhuanru)
		{
			this.zqzhuanru = zqzhuanru;
		}
		public String getZqzhuanchu()
		{
			return zqzhuanchu;
		}
		public void setZqzhuanchu(String zqzhuanchu)
		{
			this.zqzhuanchu = zqzhuanchu;
		}
	}

	
}
