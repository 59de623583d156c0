/*
 * Wraps a reply made of a code, a message and one data object with four String fields. The fields
 * are filled by plain setters and read back by getters, with no checks or conversion. Every field
 * starts as null until it is set. The nested data type is an inner class, so each instance is tied
 * to an enclosing bean instance.
 */
package com.dormenex.bean;

import java.io.Serializable;

public class IncomeDetialBean implements Serializable
{

	/**
	 * 收益明细
	 */
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;
	private IncomeDetial data;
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
	public IncomeDetial getData()
	{
		return data;
	}
	public void setData(IncomeDetial data)
	{
		this.data = data;
	}
	
	/**
	 * Not static, so building one outside the bean needs an existing bean, as in bean.new
	 * IncomeDetial(), and Java-serializing it also writes that enclosing bean.
	 */
	public class IncomeDetial implements Serializable
	{
		private String srtuijiantc;// 消息  推荐提成		
		private String zimao;// 可用资产-自贸          
	    private String xiaofeifanli;// 可用资产-消费返利   
	    private String xianjinhuishou;// 可用资产-现金回收 
		public String getSrtuijiantc()
		{
			return srtuijiantc;
		}
		public void setSrtuijiantc(String srtuijiantc)
		{
			this.srtuijiantc = srtuijiantc;
		}
		public String getZimao()
		{
			return zimao;
		}
		public void setZimao(String zimao)
		{
			this.zimao = zimao;
		}
		public String getXiaofeifanli()
		{
			return xiaofeifanli;
		}
		public void setXiaofeifanli(String xiaofeifanli)
		{
			this.xiaofeifanli = xiaofeifanli;
		}
		public String getXianjinhuishou()
		{
			return xianjinhuishou;
		}
		public void setXianjinhuishou(String xianjinhuishou)
		{
			this.xianjinhuishou = xianjinhuishou;
		}
	}
}
