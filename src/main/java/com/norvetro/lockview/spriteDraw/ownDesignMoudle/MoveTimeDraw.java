/*
 * Draws the current time as HH:mm in 24-hour form in an asset typeface, at a position that down,
 * move and up calls drag as in the date display. The text follows the touch less the offset
 * recorded on down and never moves left of or above its starting point.
 */
package com.norvetro.lockview.spriteDraw.ownDesignMoudle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.format.Time;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.bean.tool.TxtBean;
import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 活动时间显示
 */
public class MoveTimeDraw {

	private float xTime=0;
	private float yTime=0;
	private float xValue=0;
	private float yValue=0;
	private float xInit=0;
	private float yInit=0;
	
	ArrayList<TxtBean> animList;
	private Typeface tf;
	
	
	public MoveTimeDraw(Context context,float x,float y){
		tf = Typeface.createFromAsset(context.getAssets(), "fonts/fontNumberKatong.ttf");
		xInit=x;
		yInit=y;
		xTime=x;
		yTime=y;
	}
	/**
	 * The font comes from the first entry of the last time module whose id matches the context's
	 * module id.
	 */
	public MoveTimeDraw(Context context,ContextBean contextBean){
		animList=null;
		for(int i=0;i<CacheForOwnDesign.getMoudleBean().getTimeMoudleList().size();i++){
			if(contextBean.getModuleId().equals(CacheForOwnDesign.getMoudleBean().getTimeMoudleList().get(i).getId())){
				animList=CacheForOwnDesign.getMoudleBean().getTimeMoudleList().get(i).getAnimList();
			}
		}
		tf = Typeface.createFromAsset(context.getAssets(), animList.get(0).getTtfPath());
		xInit=contextBean.getX();
		yInit=contextBean.getY();
		xTime=contextBean.getX();
		yTime=contextBean.getY();
	}
	
	/**
	 * 移动的down事件
	 * @param x
	 * @param y
	 */
	public void down(float x,float y){
		if(x!=-1&&x-xInit>=0){
			xValue=x-xInit;
		}
		if(y!=-1&&y-yInit>=0){
			yValue=y-yInit;
		}
	}
	
	/**
	 * 移动的move事件
	 * @param x
	 * @param y
	 */
	public void move(float x,float y){
		if(x!=-1&&x-xValue>xInit){
			xTime=x-xValue;
		}
		if(y!=-1&&y-yValue>yInit){
			yTime=y-yValue;
		}
	}
	
	/**
	 * 移动的up事件
	 * @param x
	 * @param y
	 */
	public void up(float x,float y){
		// Release applies the same rule as move, so the last accepted position stays.
		if(x!=-1&&x-xValue>xInit){
		   xTime=x-xValue;
		}
		if(y!=-1&&y-yValue>yInit){
			yTime=y-yValue;
		}
	}
	
	public void draw(Canvas c) {
		Time time = new Time();
		time.setToNow();
		int minute = time.minute;
		
		
		// Hour comes from Calendar and minute from Time, both for the default zone at the moment
		// of drawing; each is padded to two digits, so 9 and 5 give 09:05.
		Calendar calendar = Calendar.getInstance();
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);//取得24小时制
		String hh = String.valueOf(hourOfDay);
		if(hourOfDay<10){
			hh = "0" + hh;
		}
		
		String min = String.valueOf(minute);
		if(minute<10){
			min = "0" + minute;
		}
		String timeText = hh+":"+min;
		
		

		Paint timePaint = new Paint();
		timePaint.setColor(Color.parseColor("#fffafa"));
		// Size 80 at a 480 px design width, so 120 on a 720 px screen.
		timePaint.setTextSize(80/(480.0f/Cache.getWidthPixels()));
		timePaint.setAntiAlias(true);
		timePaint.setTypeface(tf);
		
		Rect timeBounds = new Rect();
		timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);
		
		// Centres the text horizontally on xTime using half its measured width.
		int x=(int)(xTime-timeBounds.width()/2);
		int y=(int)(yTime);
		
		// Adding the text height moves the baseline down, so yTime marks roughly the top of the
		// digits.
		c.drawText(timeText, x, y+timeBounds.height(), timePaint);
	}
}
