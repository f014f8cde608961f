/*
 * Runs in the background and listens for the screen turning off; it then disables the system
 * keyguard and opens ActivityLockScreen in its place. The receiver is registered in onStart and
 * unregistered in onDestroy, so it is active only between those calls. MainSettingView starts and
 * stops this service by class.
 */
package com.norvetro.service;

import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.norvetro.yeziZ.ActivityLockScreen;

/**
 * 监听关屏广播，关屏时显示锁屏界面的service
 */
public class Mserver extends Service{
	
	private BroadcastReceiver br = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
				// 关闭系统锁屏
				KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);  
				// The lock is obtained with an empty tag and is not kept after the call.
				KeyguardLock kl = km.newKeyguardLock("");  
				kl.disableKeyguard(); 
				// 显示锁屏界面
				showLockView(context);
			}
		}
		
	};
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onStart(Intent intent,int startId){
		// 注册关屏广播
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);   
		// onStart runs on each startService call; MainSettingView starts the service only when it
		// is not already listed as running, which avoids registering the same receiver twice.
		registerReceiver(br,filter);
	}
	
	@Override
	public void onDestroy(){
		// 注销关屏广播
		unregisterReceiver(br);
		super.onDestroy();
	}
	
	public void showLockView(Context context){
		Intent intent = new Intent(context,ActivityLockScreen.class);  
		// Needed because the activity is started from a service context rather than from an
		// activity, which requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
