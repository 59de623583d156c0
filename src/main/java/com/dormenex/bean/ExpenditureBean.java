/*
 * Holds a string code, a string message and one nested Expenditure carrying two string fields,
 * with plain accessors that store and return each value without any checks.
 */
package com.dormenex.bean;

import java.io.Serializable;

public class ExpenditureBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;
	private Expenditure data;
	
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
	public Expenditure getData() {
		return data;
	}
	public void setData(Expenditure data) {
		this.data = data;
	}
	
	/**
	 * Non-static inner class, so it must be created as bean.new Expenditure(); serializing one
	 * also writes its enclosing bean through the hidden outer reference.
	 */
	public class Expenditure implements Serializable{
		private String zcxiaoshoufanli;
		private String zcxitong;
		
		public String getZcxiaoshoufanli() {
			return zcxiaoshoufanli;
		}
		public void setZcxiaoshoufanli(String zcxiaoshoufanli) {
			this.zcxiaoshoufanli = zcxiaoshoufanli;
		}
		public String getZcxitong() {
			return zcxitong;
		}
		public void setZcxitong(String zcxitong) {
			this.zcxitong = zcxitong;
		}
		
		
	}
}
