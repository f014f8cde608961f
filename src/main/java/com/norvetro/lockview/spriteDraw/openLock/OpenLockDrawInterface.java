/*
 * ViewSurface forwards touches to it, calls draw on its drawing thread every frame and calls
 * onDestroy once that thread has stopped.
 */
package com.norvetro.lockview.spriteDraw.openLock;

import android.graphics.Canvas;

/**
 * 解锁画面
 */
public interface OpenLockDrawInterface {

	void mouseDown(float mouseX, float mouseY);

	void mouseMove(float mouseX, float mouseY);

	void mouseUp(float mouseX, float mouseY);

	void draw(Canvas c);

	void restart();

	void onDestroy();

	void openLock();
}
