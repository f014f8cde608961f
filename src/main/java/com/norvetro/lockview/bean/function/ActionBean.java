/*
 * Ties one action id to the function ids from its son elements, in document order; InitActions
 * sets the list at the action's end tag.
 */
package com.norvetro.lockview.bean.function;

import java.util.ArrayList;

/**
 * 动作: 一组功能
 */
public class ActionBean {
	private String id;
	private ArrayList<ActionSonBean> sonList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<ActionSonBean> getSonList() {
		return sonList;
	}

	public void setSonList(ArrayList<ActionSonBean> sonList) {
		this.sonList = sonList;
	}
}
