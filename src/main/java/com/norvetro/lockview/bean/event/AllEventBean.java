/*
 * Groups the events read inside one allEvent element of all_events.xml under that element's id,
 * kept in document order by InitAllEvents.
 */
package com.norvetro.lockview.bean.event;

import java.util.ArrayList;

/**
 * 事件组
 */
public class AllEventBean {
	private String id;
	/**
	 * Each entry carries only the way attribute of one event tag.
	 */
	private ArrayList<EventBean> contextAndEventList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<EventBean> getContextAndEventList() {
		return contextAndEventList;
	}

	public void setContextAndEventList(ArrayList<EventBean> contextAndEventList) {
		this.contextAndEventList = contextAndEventList;
	}
}
