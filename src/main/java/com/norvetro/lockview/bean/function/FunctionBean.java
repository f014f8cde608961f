/*
 * Holds one function element from functions.xml: its id, type and context attributes are kept as
 * raw strings, and any missing attribute stays null.
 */
package com.norvetro.lockview.bean.function;

/**
 * 功能: 类型(如go)和对象(如home、call、msg)
 */
public class FunctionBean {
	private String id;
	private String type;
	private String contextId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContextId() {
		return contextId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}
}
