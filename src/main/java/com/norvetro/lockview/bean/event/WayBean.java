/*
 * Names one path by its way element's id and keeps that element's coor points in the order InitWay
 * appends them.
 */
package com.norvetro.lockview.bean.event;

import java.util.ArrayList;

/**
 * 路径
 */
public class WayBean {
	private String id;
	private ArrayList<CoorBean> coorArray;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<CoorBean> getCoorArray() {
		return coorArray;
	}

	public void setCoorArray(ArrayList<CoorBean> coorArray) {
		this.coorArray = coorArray;
	}
}
