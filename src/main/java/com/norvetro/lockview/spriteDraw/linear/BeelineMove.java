/*
 * Keeps a dragged point on the start-to-end segment: mouseDown stores the finger's position, and
 * each mouseMove maps the offset from it onto the segment into returnX and returnY.
 */
package com.norvetro.lockview.spriteDraw.linear;

/**
 * 沿直线从起点到终点拖动
 */
public class BeelineMove {
	// 起点
	public float startX, startY;
	// 终点
	private float endX, endY;
	// 按下的位置
	private float downX, downY;
	// 拖动后在直线上的位置
	public float returnX, returnY;

	public BeelineMove(float x1, float y1, float x2, float y2) {
		startX = x1;
		startY = y1;
		endX = x2;
		endY = y2;
	}

	public void mouseDown(float mouseX, float mouseY) {
		downX = mouseX;
		downY = mouseY;
	}

	/**
	 * 拖动的距离投影到直线上，限制在起点和终点之间
	 */
	public void mouseMove(float mouseX, float mouseY) {
		float dx = endX - startX;
		float dy = endY - startY;
		// E.g. start (0, 0), end (0, -100), drag 60 px up: t = 6000 / 10000 = 0.6, return (0,
		// -60); dragging down gives a negative t, clamped to 0, the start.
		float t = ((mouseX - downX) * dx + (mouseY - downY) * dy) / (dx * dx + dy * dy);
		t = Math.max(0, Math.min(1, t));
		returnX = startX + dx * t;
		returnY = startY + dy * t;
	}
}
