/*
 * Holds one text style of a time module; InitTimeMoudle fills it from an anim element's attributes
 * by position, and ttfPath already has mainPath in front.
 */
package com.norvetro.lockview.bean.tool;

/**
 * 文字: 事件、字号、颜色和字体路径
 */
public class TxtBean {
	private String event;
	private float size;
	private String color;
	private String ttfPath;

	public void setEvent(String event) {
		this.event = event;
	}

	public void setSize(float size) {
		this.size = size;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getTtfPath() {
		return ttfPath;
	}

	public void setTtfPath(String ttfPath) {
		this.ttfPath = ttfPath;
	}
}
