/*
 * Runs the user-designed lock screen by passing touch, draw and teardown calls on to the
 * animation, time and date modules held in the shared sprite cache. A daemon timer calls each
 * animation module's play every half second on its own thread, while touch and draw calls come
 * from the caller, so a module's frame can change between two draws. Touch events reach only the
 * animation modules; the time and date modules are drawn here but not moved.
 */
package com.norvetro.lockview.spriteDraw.openLock;

import android.graphics.Canvas;

import com.norvetro.lockview.data.CacheForSprite;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.AnimMoudle;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveDateDraw;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveTimeDraw;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义
 */
public class OpenLockOwnDesign implements OpenLockDrawInterface{

	/**
	 * Daemon timer, so it does not keep the process alive; once onDestroy cancels it, it cannot
	 * schedule again, and a new instance is needed to animate.
	 */
	private Timer timer=new Timer(true);
	private ArrayList<AnimMoudle> animMoudleList=CacheForSprite.getAnimMoudleList();
	private ArrayList<MoveTimeDraw> timeList=CacheForSprite.getTimeList();
	private ArrayList<MoveDateDraw> dateList=CacheForSprite.getDateList();
	
	public OpenLockOwnDesign(){
		animPlay();
	}

	@Override
	public void mouseDown(float mouseX, float mouseY) {
		for(int i=0;i<animMoudleList.size();i++){
			animMoudleList.get(i).mouseDown(mouseX, mouseY);
		}
	}

	@Override
	public void mouseMove(float mouseX, float mouseY) {
		for(int i=0;i<animMoudleList.size();i++){
			animMoudleList.get(i).mouseMove(mouseX, mouseY);
		}
	}

	@Override
	public void mouseUp(float mouseX, float mouseY) {
		for(int i=0;i<animMoudleList.size();i++){
			animMoudleList.get(i).mouseUp(mouseX, mouseY);
		}
	}

	@Override
	public void draw(Canvas c) {
		// The order of the loops layers time text over the sprites and date text over both; a null
		// canvas skips the whole frame.
		if(null!=c){
			for(int i=0;i<animMoudleList.size();i++){
				animMoudleList.get(i).draw(c);
			}
			for(int i=0;i<timeList.size();i++){
				timeList.get(i).draw(c);
			}
			for(int i=0;i<dateList.size();i++){
				dateList.get(i).draw(c);
			}
		}
	}

	@Override
	public void restart() {
		
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		// The timer is cancelled first so no play tick runs while the modules go back to their
		// start positions.
		for(int i=0;i<animMoudleList.size();i++){
			animMoudleList.get(i).onDestroy();
		}
	}

	@Override
	public void openLock() {
		
	}
	
	/**
	 * 动画播放
	 */
	private void animPlay(){
		TimerTask task=new TimerTask() {
			@Override
			public void run() {
				if(null!=animMoudleList){
					for(int i=0;i<animMoudleList.size();i++){
						animMoudleList.get(i).play();
					}
				}
			}
		};
		// First tick after 500 ms, then every 500 ms; AnimMoudle.play counts these ticks against
		// each animation's time.
		timer.schedule(task, 500, 500);//每间隔0.5秒执行一次
	}

}
