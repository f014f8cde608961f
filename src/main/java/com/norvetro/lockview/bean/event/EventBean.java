/*
 * Holds the way attribute of one event element, null if absent.
 */
package com.norvetro.lockview.bean.event;

/**
 * 事件: 拖动所走的路径
 */
public class EventBean {
	private String wayId;

	public String getWayId() {
		return wayId;
	}

	public void setWayId(String wayId) {
		this.wayId = wayId;
	}
}
