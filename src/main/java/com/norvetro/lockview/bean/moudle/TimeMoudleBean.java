/*
 * Pairs a module id, taken from the first attribute of a module element in moudle_time.xml, with
 * that module's anim entries as TxtBean text styles.
 */
package com.norvetro.lockview.bean.moudle;

import com.norvetro.lockview.bean.tool.TxtBean;

import java.util.ArrayList;

/**
 * 时间模块
 */
public class TimeMoudleBean {
	private String id;
	private ArrayList<TxtBean> animList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<TxtBean> getAnimList() {
		return animList;
	}

	public void setAnimList(ArrayList<TxtBean> animList) {
		this.animList = animList;
	}
}
