/*
 * Inflates the settings menu into a given layout and wires its lock toggle button to start or stop
 * Mserver. The toggle state lives in CacheSetting and is seeded from whether Mserver appears among
 * running services when the view is built, so the button image matches the service on each
 * creation. The first time the lock is turned on, the click goes through SpendPoint and records
 * success in CacheMain and InitData. It then starts the service, opens ActivityLockScreen and
 * finishes the hosting activity.
 */
package com.norvetro.settingview;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvetro.point.SpendPoint;
import com.norvetro.service.Mserver;
import com.norvetro.yeziZ.ActivityLockScreen;
import com.norvetro.yeziZ.data.CacheMain;
import com.norvetro.yeziZ.data.CacheSetting;
import com.norvetro.yeziZ.data.InitData;

import java.util.List;

/**
 * 主设置菜单，负责锁屏开关按钮
 */
public class MainSettingView{
	
	private LinearLayout linearLayoutLock;
	private LinearLayout linearLayoutBackground;
	private LinearLayout linearLayoutTime;
	private LinearLayout linearLayoutAnimation;
	private LinearLayout linearLayoutAbout;
	
	private Activity mContext;
	/**
	 * Drawable resource ids for the open and closed images, kept as fields so the click listener
	 * can swap them later.
	 */
	private int lockOpenBtn;
	private int lockCloseBtn;
	
	public MainSettingView(Activity mContext){
		this.mContext = mContext;
	}
	
	/**
	 * 将菜单布局加入到指定的LinearLayout中，并设置锁屏开关按钮
	 */
	public void addViewByLinearLayout(LinearLayout linearLayout,int mainMenuSettingXML,int btnChooseLock,int btnLockOpenImg,int btnLockCloseImg){
		LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
        View viewLock = inflater.inflate(mainMenuSettingXML, null);
        linearLayout.addView(viewLock);
        lockCloseBtn = btnLockCloseImg;
        lockOpenBtn = btnLockOpenImg;
        
        // Final because the listener below resets its background when spending fails.
        final ImageButton btn = viewLock.findViewById(btnChooseLock);

        // 根据锁屏服务是否在运行来设置按钮状态
        if(isServiceRunning(mContext,"com.norvetro.service.Mserver")){
        	CacheSetting.setOpenLockBool(true);
        	btn.setBackgroundResource(btnLockOpenImg);
    	}else{
    		CacheSetting.setOpenLockBool(false);
    		btn.setBackgroundResource(btnLockCloseImg);
    	}
        
        btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cached flag, not the service list, decides which way a click goes; the
				// service list is only consulted before stopping or starting.
				if(CacheSetting.isOpenLockBool()){
					// 关闭锁屏
					v.setBackgroundResource(lockCloseBtn);
					CacheSetting.setOpenLockBool(false);
					if(isServiceRunning(mContext,"com.norvetro.service.Mserver")){
						mContext.stopService(new Intent(mContext,com.norvetro.service.Mserver.class));
						System.out.println("---点击了关闭锁屏按钮");
					}
					Toast.makeText(mContext, "锁屏已关闭", Toast.LENGTH_SHORT).show();
				}else{
					// 打开锁屏，首次打开需要消费积分
					v.setBackgroundResource(lockOpenBtn);
					CacheSetting.setOpenLockBool(true);
					// lockPointBool marks the one-off charge as paid. Example: on the first open
					// with ads on and enough points, pointSpend is deducted, the flag is set and
					// saved through InitData.update; a second open skips SpendPoint and goes
					// straight to the service check.
					if(!CacheMain.lockPointBool){
						if(!new SpendPoint().spend(mContext, CacheMain.pointSpend)){
							// Undo the state and image set just above, since the points were not
							// enough; the service is not started.
							CacheSetting.setOpenLockBool(false);
							btn.setBackgroundResource(lockCloseBtn);
							return;
						}else{
							CacheMain.lockPointBool  = true;
							InitData.update(mContext);
						}
					}
					
					// 启动锁屏服务
					if(!isServiceRunning(mContext,"com.norvetro.service.Mserver")){
						mContext.startService(new Intent(mContext,com.norvetro.service.Mserver.class));
					}else{
						System.out.println("已经存在不启动");
					}
					
					// 显示锁屏界面并关闭设置界面
					Intent intent = new Intent(mContext,ActivityLockScreen.class);
					mContext.startActivity(intent); 
					// Finishing the settings activity leaves the lock screen on top.
					mContext.finish();
					Toast.makeText(mContext, "恭喜，锁屏已打开", Toast.LENGTH_SHORT).show();
				}
			}
        });
	}
	
	/*
     * 判断某个service是否正在运行
     * @param context 上下文
     * @param className  service的完整类名，如com.greensoft.service.Mserver
     */
    private boolean isServiceRunning(Activity context, String className){
    	boolean mark = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services returned are searched, and a match must equal the
        // class name exactly.
        List<ActivityManager.RunningServiceInfo> infos = am.getRunningServices(30);
        
        for(int i=0; i<infos.size();i++){
            String ss = infos.get(i).service.getClassName();
        	if(className.equals(ss)){
        		mark = true;
        		break;
        	}
        }
    	return mark;
    }
    
}
