/*
 * Straight-line distance between two points; e.g. (0, 0) to (3, 4) gives 5.
 */
package com.norvetro.lockview.spriteDraw.linear;

/**
 * 直线
 */
public class Beeline {

	/**
	 * 两点之间的长度
	 */
	public float pointToPoint(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}
}
