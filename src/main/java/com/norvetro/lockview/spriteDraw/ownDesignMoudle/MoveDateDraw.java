/*
 * Draws the current date as text in an asset typeface, at a position that can be dragged through
 * down, move and up calls. down stores the touch's offset from the origin, and move and up place
 * the text at the touch less that offset, so the text keeps its grip point while it follows the
 * finger. The text can move only right of and below its starting point.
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
 * 活动日期显示
 */
public class MoveDateDraw{

	private float xTime=0;
	private float yTime=0;
	private float xValue=0;
	private float yValue=0;
	private float xInit=0;
	private float yInit=0;
	
	ArrayList<TxtBean> animList;
	private Typeface tf;
	
	public MoveDateDraw(Context context,float x,float y){
		tf = Typeface.createFromAsset(context.getAssets(), "fonts/fontNumberKatong.ttf");
		xInit=x;
		yInit=y;
		xTime=x;
		yTime=y;
	}
	
	/**
	 * Looks the module id up in the time module list; the last match wins, and its first entry
	 * names the font file.
	 */
	public MoveDateDraw(Context context,ContextBean contextBean){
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
		// -1 marks a missing coordinate; a touch left of or above the origin keeps the previous
		// offset.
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
		// Example: origin (100,200) and down at (130,210) store offsets 30 and 10; a move to
		// (180,260) places the text at (150,250), while a move to (120,260) leaves x as it was
		// because 90 is not past 100.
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
		// Places the text as move does: the touch less its offset, right of and below the origin.
		if(x!=-1&&x-xValue>xInit){
		   xTime=x-xValue;
		}
		if(y!=-1&&y-yValue>yInit){
			yTime=y-yValue;
		}
	}
	
	public void draw(Canvas c) {
		// Date fields come from a Time in the default zone, as does the hour from Calendar.
		Time time = new Time();
		time.setToNow();
		int year = time.year;
		// Time.month counts from 0, so January becomes 1.
		int month = time.month+1;
		int day = time.monthDay;
		int minute = time.minute;
		
		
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
		
		//拼装日期
		StringBuffer stringBufferDate = new StringBuffer();
		stringBufferDate.append(year).append("\u5e74").append(month).append("\u6708").append(day).append("\u65e5");
		String dateText = String.valueOf(stringBufferDate);
		

		//获取时分
		Paint timePaint = new Paint();
		timePaint.setColor(Color.parseColor("#fffafa"));
		// Text sizes scale from a 480 px design width: 80 becomes 120 and 30 becomes 45 on a 720
		// px screen.
		timePaint.setTextSize(80/(480.0f/Cache.getWidthPixels()));
		timePaint.setAntiAlias(true);
		timePaint.setTypeface(tf);
		
		Rect timeBounds = new Rect();
		timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);
		
		//获取年月日
		Paint datePaint = new Paint();
		datePaint.setColor(Color.parseColor("#fffafa"));
		datePaint.setTextSize(30/(480.0f/Cache.getWidthPixels()));
		datePaint.setAntiAlias(true);
		datePaint.setTypeface(tf);
		
		// x is shifted left by half the width of the time string at the larger size; y serves as
		// the date's baseline.
		int x=(int)(xTime-timeBounds.width()/2);
		int y=(int)(yTime);
		
		
		c.drawText(dateText, x, y, datePaint);
	}
}
