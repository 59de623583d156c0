/*
 * Holds a string code, a string message and one nested ExtractDetial object with three string
 * fields; every accessor only stores or returns its value, so each is null until its setter runs.
 */
package com.dormenex.bean;

import java.io.Serializable;

public class ExtractDetialBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;
	private ExtractDetial data;
	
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
	public ExtractDetial getData() {
		return data;
	}
	public void setData(ExtractDetial data) {
		this.data = data;
	}
	/**
	 * Non-static inner class, built only as bean.new ExtractDetial(); it keeps a hidden link to
	 * that bean, and since it declares no serialVersionUID, Java serialization derives one from
	 * its members.
	 */
	public class ExtractDetial implements Serializable{
		private String srtuijianchangjia;
		private String srtuijianshangjia;
		private String srtuijianhuiyuan;
		
		public String getSrtuijianchangjia() {
			return srtuijianchangjia;
		}
		public void setSrtuijianchangjia(String srtuijianchangjia) {
			this.srtuijianchangjia = srtuijianchangjia;
		}
		public String getSrtuijianshangjia() {
			return srtuijianshangjia;
		}
		public void setSrtuijianshangjia(String srtuijianshangjia) {
			this.srtuijianshangjia = srtuijianshangjia;
		}
		public String getSrtuijianhuiyuan() {
			return srtuijianhuiyuan;
		}
		public void setSrtuijianhuiyuan(String srtuijianhuiyuan) {
			this.srtuijianhuiyuan = srtuijianhuiyuan;
		}
		
		
	}
}
