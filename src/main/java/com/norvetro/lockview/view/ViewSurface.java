/*
 * A SurfaceView that, when built, clears the sprite caches, reloads the theme and creates an
 * OpenLockOwnDesign scene. Once its surface exists, a separate thread paints a frame about every
 * 50 ms until surfaceDestroyed stops it, waits for it and calls the scene's onDestroy. Touches
 * reach the scene only through OnTouch, which is not a View override, so the owner must forward
 * events to it.
 */
package com.norvetro.lockview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.CacheForSprite;
import com.norvetro.lockview.data.readXml.Init;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.AnimMoudle;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveDateDraw;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveTimeDraw;
import com.norvetro.lockview.spriteDraw.openLock.OpenLockDrawInterface;
import com.norvetro.lockview.spriteDraw.openLock.OpenLockOwnDesign;

import java.util.ArrayList;

/**
 * 锁屏视图: 读取主题，在自己的线程中画出解锁画面，并接收触摸
 */
public class ViewSurface extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	private SurfaceHolder holder;
	private OpenLockDrawInterface openLock;
	private Thread thread;
	private volatile boolean running;

	public ViewSurface(Context context) {
		super(context);
		// 屏幕宽高
		Cache.init(context);
		// 清空精灵，重新读取主题
		CacheForSprite.setAnimMoudleList(new ArrayList<AnimMoudle>());
		CacheForSprite.setTimeList(new ArrayList<MoveTimeDraw>());
		CacheForSprite.setDateList(new ArrayList<MoveDateDraw>());
		// The lists are emptied first because Init fills them; a second ViewSurface then holds one
		// copy of the theme, not two.
		new Init(context).init();
		openLock = new OpenLockOwnDesign();
		holder = getHolder();
		holder.addCallback(this);
	}

	/**
	 * 画一帧: 清屏后画出精灵、时间和日期
	 */
	public void drawFrame(Canvas c) {
		c.drawColor(Color.BLACK);
		openLock.draw(c);
	}

	@Override
	public void run() {
		while (running) {
			// lockCanvas gives null while no surface is ready; the frame is skipped, but the loop
			// still sleeps and tries again.
			Canvas c = holder.lockCanvas();
			if (null != c) {
				drawFrame(c);
				holder.unlockCanvasAndPost(c);
			}
			try {
				// 50 ms per loop caps drawing near 20 frames a second; an interrupt ends the
				// thread at once.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// running is volatile so the drawing thread sees the change; join waits out the frame in
		// progress, so onDestroy never runs during a draw.
		running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		openLock.onDestroy();
	}

	/**
	 * 触摸事件交给解锁画面
	 */
	public void OnTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			openLock.mouseDown(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			openLock.mouseMove(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			openLock.mouseUp(event.getX(), event.getY());
			break;
		}
	}
}
