/*
 * Holds one item tag of the theme layout as InitContext reads it from context.xml; string
 * attributes that are missing stay null, while x and y must be present and numeric or the whole
 * file fails to parse.
 */
package com.norvetro.lockview.bean;

/**
 * 布局中的一项: 模块类型(模块文件名)、模块、动作、事件和坐标
 */
public class ContextBean {
	private String moduleType;
	private String moduleId;
	private String actionId;
	private String allEventId;
	/**
	 * The position is stored exactly as parsed, with no unit conversion or bounds check in this
	 * class.
	 */
	private float x;
	private float y;

	public String getModuleType() {
		return moduleType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getAllEventId() {
		return allEventId;
	}

	public void setAllEventId(String allEventId) {
		this.allEventId = allEventId;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
