/*
 * Describes one anim element of common_anim.xml; InitAnimMoudle copies src as given and parses
 * time as a float, so a missing or non-numeric time fails that file's parse.
 */
package com.norvetro.lockview.bean.tool;

import java.util.ArrayList;

/**
 * 帧动画: 图片目录、每帧时间(秒)和图片路径
 */
public class AnimBean {
	private String src;
	private float time;
	private ArrayList<String> imgs;

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public float getTime() {
		return time;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public ArrayList<String> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<String> imgs) {
		this.imgs = imgs;
	}
}
