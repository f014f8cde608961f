/*
 * Pairs a module id with the anim entries read inside that module element of common_anim.xml, in
 * document order; the parser doesn't check how many there are.
 */
package com.norvetro.lockview.bean.moudle;

import com.norvetro.lockview.bean.tool.AnimBean;

import java.util.ArrayList;

/**
 * 动画模块: 默认、按下、拖动中三个动画
 */
public class AnimMoudleBean {
	private String id;
	private ArrayList<AnimBean> animList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<AnimBean> getAnimList() {
		return animList;
	}

	public void setAnimList(ArrayList<AnimBean> animList) {
		this.animList = animList;
	}
}
