/*
 * Holds six private String fields; the class declares no methods to reach them.
 */
package com.dormenex.bean;

import java.io.Serializable;

public class GuigeBean implements Serializable {
	private String id;
	private String sum;
	private String money;
	private String jiangli;
	private String shichang;
	private String yanse;
}
