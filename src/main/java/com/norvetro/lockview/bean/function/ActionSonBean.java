/*
 * Holds the function attribute of one son element, null if absent.
 */
package com.norvetro.lockview.bean.function;

/**
 * 动作中的一项功能
 */
public class ActionSonBean {
	private String functionId;

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
}
