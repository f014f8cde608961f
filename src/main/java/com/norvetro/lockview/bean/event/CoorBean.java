/*
 * Holds the endX and endY floats of one coor element; InitWay parses both, so neither is left at
 * zero by a missing attribute.
 */
package com.norvetro.lockview.bean.event;

/**
 * 路径的终点坐标
 */
public class CoorBean {
	private float endX;
	private float endY;

	public float getEndX() {
		return endX;
	}

	public void setEndX(float endX) {
		this.endX = endX;
	}

	public float getEndY() {
		return endY;
	}

	public void setEndY(float endY) {
		this.endY = endY;
	}
}
