/*
 * Holds a reply of code, message and one inner object with two String fields, which the field
 * comments call the inflow and outflow amounts. Nothing here computes a balance or a difference
 * from them.
 */
package com.dormenex.bean;

import java.io.Serializable;

public class WithdrawDetialBean implements Serializable
{

	/**
	 * 提现明细
	 */
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;
	private WithdrawDetial data;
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
	public WithdrawDetial getData()
	{
		return data;
	}
	public void setData(WithdrawDetial data)
	{
		this.data = data;
	}
	/**
	 * Non-static inner class, so it is created as bean.new WithdrawDetial() and carries a
	 * reference to that bean.
	 */
	public class WithdrawDetial implements Serializable
	{
		private String lqzhuanru;// 流入金额lq=领券
		private String lqzhuanchu;// 流出金额lq=领券
		public String getLqzhuanru()
		{
			return lqzhuanru;
		}
		public void setLqzhuanru(String lqzhuanru)
		{
			this.lqzhuanru = lqzhuanru;
		}
		public String getLqzhuanchu()
		{
			return lqzhuanchu;
		}
		public void setLqzhuanchu(String lqzhuanchu)
		{
			this.lqzhuanchu = lqzhuanchu;
		}
	}

	
}
