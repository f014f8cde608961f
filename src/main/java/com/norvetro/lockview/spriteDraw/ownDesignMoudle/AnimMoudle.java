/*
 * Drives one draggable, frame-animated sprite whose images, linked action and drag path are looked
 * up by id in the own-design cache when it is built. Frame list 0 is shown at rest, 1 after a
 * press on the sprite and 2 while dragging, so the module's anim list needs at least three entries
 * once it is touched. The drag runs on a straight line from the start position to the first
 * coordinate of the linked way. play, called on a timer, loads the current frame and its scaled
 * size, which draw and the hit tests then use.
 */
package com.norvetro.lockview.spriteDraw.ownDesignMoudle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.bean.event.AllEventBean;
import com.norvetro.lockview.bean.event.CoorBean;
import com.norvetro.lockview.bean.event.EventBean;
import com.norvetro.lockview.bean.event.WayBean;
import com.norvetro.lockview.bean.function.ActionBean;
import com.norvetro.lockview.bean.function.ActionSonBean;
import com.norvetro.lockview.bean.function.FunctionBean;
import com.norvetro.lockview.bean.moudle.AnimMoudleBean;
import com.norvetro.lockview.bean.tool.AnimBean;
import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.spriteDraw.function.FunctionCall;
import com.norvetro.lockview.spriteDraw.function.FunctionHome;
import com.norvetro.lockview.spriteDraw.function.FunctionMsg;
import com.norvetro.lockview.spriteDraw.function.IFunction;
import com.norvetro.lockview.spriteDraw.linear.Beeline;
import com.norvetro.lockview.spriteDraw.linear.BeelineMove;
import com.norvetro.lockview.tool.BitmapTool;
import com.norvetro.lockview.tool.GetImg;
import com.norvetro.lockview.tool.InitDataForBitMap;

import java.util.ArrayList;

/**
 * 动画模块
 */
public class AnimMoudle {
	
	/**
	 * Frame size as draw scales it; it stays 0 until the first play loads a frame, so touches miss
	 * the sprite until then.
	 */
	private float bitmapWidth=0;
	private float bitmapHeight=0;
	private Bitmap oldBitmap;
	private float x=0;//x坐标
	private float y=0;//y坐标
	
	private int index;
	private int timeCount;
	private Context mContext;//上下文
	private ArrayList<AnimBean> animList=null;//bean动画集合
	private ArrayList<String> framePathList;//帧动画图片路径集合
	private ArrayList<String> framePathListShortTime;//帧动画图片路径集合比较短
	private float animTime;//动画时间
	
	private boolean moveBool=false;
	private float startX=0,startY=0;//起点
	private float endX=0,endY=0;//终点
	private float pointToPoint;//两点之间的长度
	
	private BeelineMove beelineMove;
	/**
	 * False when no event matches the context, which turns every touch method into a no-op.
	 */
	private boolean eventBoolean;
	
	private IFunction function=null;//功能接口
	private ArrayList<FunctionBean> functionList;//功能bean集合
	
	private ContextBean mContextBean;
	
	public AnimMoudle(Context context,ContextBean contextBean){
		mContext=context;
		eventBoolean=true;
		mContextBean=contextBean;
		framePathList=InitDataForBitMap.getAnimation(context, "animation/animation_1");
		x=contextBean.getX();
		y=contextBean.getY();
		
		// No break, so if several modules share the id the last match supplies animList; entries
		// whose images fail to load keep the images they already had.
		for(int i=0;i<CacheForOwnDesign.getMoudleBean().getAnimMoudleList().size();i++){
			if(contextBean.getModuleId().equals(CacheForOwnDesign.getMoudleBean().getAnimMoudleList().get(i).getId())){
				animList=CacheForOwnDesign.getMoudleBean().getAnimMoudleList().get(i).getAnimList();
				
				for(int j=0;j<animList.size();j++){
					framePathListShortTime=InitDataForBitMap.getAnimation(context,animList.get(j).getSrc());
					if(null==framePathListShortTime){
						continue;
					}
					animList.get(j).setImgs(framePathListShortTime);
				}
			}
		}
		
		
		ActionBean actionBean=null;
		for(int i=0;i<CacheForOwnDesign.getActionList().size();i++){
			if(contextBean.getActionId().equals(CacheForOwnDesign.getActionList().get(i).getId())){
				actionBean=CacheForOwnDesign.getActionList().get(i);
				break;
			}
		}
		
		if(null!=actionBean){
			functionList=new ArrayList<FunctionBean>();
			// Each son's function id maps to the first function with that id; sons with no match
			// are dropped.
			for(int i=0;i<actionBean.getSonList().size();i++){
				for(int j=0;j<CacheForOwnDesign.getFunctionList().size();j++){
					if(actionBean.getSonList().get(i).getFunctionId().equals(CacheForOwnDesign.getFunctionList().get(j).getId())){
						functionList.add(CacheForOwnDesign.getFunctionList().get(j));
						break;//查找到就不查找了
					}
				}
			}
		}
		
		
		framePathList=animList.get(0).getImgs();
		animTime=animList.get(0).getTime();
		
		AllEventBean allEventBean=null;
		for(int i=0;i<CacheForOwnDesign.getAllEventList().size();i++){
			if(CacheForOwnDesign.getAllEventList().get(i).getId().equals(contextBean.getAllEventId())){
				allEventBean=CacheForOwnDesign.getAllEventList().get(i);
				break;
			}
		}
		
		if(null!=allEventBean){
			// Only the first event link is used, and below only the first coordinate of its way,
			// which gives the drag end point.
			String waysId=allEventBean.getContextAndEventList().get(0).getWayId();
		

			WayBean wayBean=null;
			for(int i=0;i<CacheForOwnDesign.getWayList().size();i++){
				if(CacheForOwnDesign.getWayList().get(i).getId().equals(waysId)){
					wayBean=CacheForOwnDesign.getWayList().get(i);
					break;
				}
			}
			
		    float x1=x;
			float y1=y;
			float x2=wayBean.getCoorArray().get(0).getEndX();
			float y2=wayBean.getCoorArray().get(0).getEndY();
			beelineMove=new BeelineMove(x1, y1, x2, y2);
			
			//记住起点和终点
			startX=x1;
			startY=y1;
			endX=x2;
			endY=y2;
			
			// Full path length, used as the denominator of the snap test in mouseUp.
			pointToPoint=new Beeline().pointToPoint(x1, y1, x2, y2);
			
			// The first go function whose context is home, call or msg wins; any other context
			// leaves function null, so finishing the drag only snaps the sprite.
			if(null!=functionList&&functionList.size()>0){
				for(int i=0;i<functionList.size();i++){
					if("go".equals(functionList.get(i).getType())){
						if("home".equals(functionList.get(i).getContextId())){
							function= new FunctionHome(mContext);
							break;//查找到结束
						}else if("call".equals(functionList.get(i).getContextId())){
							function= new FunctionCall(mContext);
							break;
						}else if("msg".equals(functionList.get(i).getContextId())){
							function= new FunctionMsg(mContext);
							break;
						}
					}
				}
			}
		}else{
			eventBoolean=false;
		}
	}

	/**
	 * down事件
	 * @param mouseX
	 * @param mouseY 
	 */
	public void mouseDown(float mouseX,float mouseY) {
		if(eventBoolean){
			// Strict bounds, so a touch exactly on the sprite's edge is not a hit.
			if(mouseX>x&&mouseX<x+bitmapWidth){
				if(mouseY>y&&mouseY<y+bitmapHeight){
					beelineMove.mouseDown(mouseX, mouseY);
					framePathList=animList.get(1).getImgs();
					moveBool=true;
				}
			}
		}
	}

	/**
	 * move事件
	 * @param mouseX
	 * @param mouseY
	 */
	public void mouseMove(float mouseX, float mouseY) {
		if(eventBoolean){
			if(moveBool){
				framePathList=animList.get(2).getImgs();//拖动中
				// The position is read from BeelineMove's returnX and returnY after it handles the
				// touch.
				beelineMove.mouseMove(mouseX, mouseY);
				//移动
				x=beelineMove.returnX;
				y=beelineMove.returnY;
			}
		}
	}

	/**
	 * up事件
	 * @param mouseX
	 * @param mouseY
	 */
	public void mouseUp(float mouseX, float mouseY) {
		if(eventBoolean){		
			if(moveBool){//if块内代表拖动事件
				beelineMove.mouseMove(mouseX, mouseY);
				//移动
				x=beelineMove.returnX;
				y=beelineMove.returnY;
				
				moveBool=false;
				framePathList=animList.get(0).getImgs();//默认
				
				
				// The distance covered is measured from BeelineMove's own start point to the
				// release position.
				float upPointToPoint=new Beeline().pointToPoint(beelineMove.startX, beelineMove.startY, x, y);
				
				// Snaps past three quarters of the path: on a 200 px path, a release 160 px along
				// gives 0.8, so the sprite jumps to the end and the action runs; at 140 px (0.7)
				// it returns to the start.
				if(upPointToPoint/pointToPoint>0.75){//将对象移动到终点
					x=endX;
					y=endY;
					if(null!=function){
						function.go();
					}
				}else{//将对象移动到起点
					x=startX;
					y=startY;
				}
			}
			
			// Tests the position after any snap, so a release inside the sprite's new bounds also
			// restores the resting frames.
			if(mouseX>x&&mouseX<x+bitmapWidth){//这个if块是单击事件
				if(mouseY>y&&mouseY<y+bitmapHeight){
					moveBool=false;
					framePathList=animList.get(0).getImgs();//默认
				}
			}
		}
	}

	
	/**
	 * 播放帧动画
	 */
	public void play() {
		// Ticks per frame: with a tick every 0.5 s, an animTime of 1.5 gives 3 and a new frame
		// every 1.5 s; below 0.5 the count is 0 and every tick advances.
		int timeAllCount=(int)(animTime/0.5);//动画总次数
		timeCount++;
		if(timeCount>=timeAllCount){
			timeCount=0;
			// One list for this tick: a touch may switch framePathList meanwhile.
			ArrayList<String> frames = framePathList;
			int frameSize = frames.size();
			// The index wraps to 0 once it passes the end, which also covers a switch to a shorter
			// frame list.
			index++;
			if (index >= frameSize){
				index = 0;
			}
			
			String bitmapPath=frames.get(index);
			Bitmap bitmap=GetImg.getImgFromAssets(mContext,bitmapPath);
			// These hold the frame size as draw() scales it, and the hit test uses them.
			bitmapWidth=bitmap.getWidth()*Cache.getWidthPixels()/480.0f;
			bitmapHeight=bitmap.getHeight()*Cache.getWidthPixels()/480.0f;
			oldBitmap=bitmap;
		}
		
		
	}
	
	/**
	 * 动画内容显示到画面上
	 * @param c
	 */
	public void draw(Canvas c){
		Bitmap bitmap=oldBitmap;
		
		// Screen width over a 480 px design width; on a 720 px screen the frame is drawn at 1.5
		// times its size.
		float scale=Cache.getWidthPixels()/480.0f;
		bitmap=BitmapTool.big(bitmap, scale);
		
		if(null!=bitmap){
			c.drawBitmap(bitmap, x, y, null);
		}
		
		if(null!=bitmap){
			bitmap.isRecycled();
		}
	}

	
	public void onDestroy() {
		// Puts the sprite back at its configured start point; the frame index and tick count are
		// kept.
		x=mContextBean.getX();
		y=mContextBean.getY();
	}
	
}
