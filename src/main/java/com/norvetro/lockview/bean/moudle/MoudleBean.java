/*
 * Collects the module lists by kind, each created empty so a read before any file is loaded gives
 * an empty list rather than null.
 */
package com.norvetro.lockview.bean.moudle;

import java.util.ArrayList;

/**
 * 所有模块: 动画、时间、日期
 */
public class MoudleBean {
	private ArrayList<AnimMoudleBean> animMoudleList = new ArrayList<AnimMoudleBean>();
	private ArrayList<TimeMoudleBean> timeMoudleList = new ArrayList<TimeMoudleBean>();
	private ArrayList<DateMoudleBean> dateMoudleList = new ArrayList<DateMoudleBean>();

	/**
	 * InitAnimMoudle and InitTimeMoudle replace a whole list through the setters instead of adding
	 * to it, so loading a file again drops the entries from before.
	 */
	public ArrayList<AnimMoudleBean> getAnimMoudleList() {
		return animMoudleList;
	}

	public void setAnimMoudleList(ArrayList<AnimMoudleBean> animMoudleList) {
		this.animMoudleList = animMoudleList;
	}

	public ArrayList<TimeMoudleBean> getTimeMoudleList() {
		return timeMoudleList;
	}

	public void setTimeMoudleList(ArrayList<TimeMoudleBean> timeMoudleList) {
		this.timeMoudleList = timeMoudleList;
	}

	public void setDateMoudleList(ArrayList<DateMoudleBean> dateMoudleList) {
		this.dateMoudleList = dateMoudleList;
	}
}
