/*
 * Holds an id and a list of TxtBean text styles for a date module, in the same shape as
 * TimeMoudleBean.
 */
package com.norvetro.lockview.bean.moudle;

import com.norvetro.lockview.bean.tool.TxtBean;

import java.util.ArrayList;

/**
 * 日期模块
 */
public class DateMoudleBean {
	private String id;
	private ArrayList<TxtBean> animList;

	public void setId(String id) {
		this.id = id;
	}

	public void setAnimList(ArrayList<TxtBean> animList) {
		this.animList = animList;
	}
}
