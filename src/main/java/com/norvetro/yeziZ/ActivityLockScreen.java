/*
 * Shows a full-screen lock screen, opened by Mserver on screen-off and by MainSettingView after
 * the lock is switched on. onCreate records the display size, hides the title bar, re-enables the
 * keyguard, and fills the layout with a ViewSurface that receives every touch event. One second
 * later, a posted runnable changes the window type to a system alert. The back key is consumed,
 * and the activity finishes itself whenever it stops, so it is rebuilt on each screen-off.
 */
package com.norvetro.yeziZ;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norvetro.lockview.view.ViewSurface;

import java.util.List;

public class ActivityLockScreen extends Activity{
	
    private ViewSurface viewSurface;
    /**
     * Width and height in pixels, filled in onCreate from the default display before the content
     * view is set.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * 　加载handler对象
     */
    private Handler handler;
	/**
     * 初始化home关闭模块
     */
    private Runnable closeHome = new Runnable(){  
        public void run() {  
            closeHomes();  
        }  
    };  
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("LockScreen","初始化锁屏");

        if(true){
        	// 获取窗体大小
        	WindowManager wm = getWindowManager();
        	Display d = wm.getDefaultDisplay();
        	screenWidth = d.getWidth();
        	screenHeight = d.getHeight();
        	
        	// 全屏显示
        	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        	
        	// 重新启用系统锁屏
            KeyguardManager km = (KeyguardManager)getSystemService(this.KEYGUARD_SERVICE);  
            KeyguardLock kl = km.newKeyguardLock("");  
            // Called on a new KeyguardLock, separate from the one Mserver's receiver disabled.
            kl.reenableKeyguard();
            
            // 锁屏界面
            setContentView(R.layout.lock_screen);
            // 加载锁屏的布局
            LinearLayout linearLayout = findViewById(R.id.surfaceViewLinearLayout);
            // 加入锁屏界面
            viewSurface = new ViewSurface(this);
            // Both dimensions fill the parent, so the surface covers the whole lock layout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            linearLayout.addView(viewSurface, lp);
        }
        // 控制home失效，锁屏的关键！
        handler = new Handler();
        // Runs closeHomes on the main thread one second after creation, rather than during
        // onCreate.
        handler.postDelayed(closeHome, 1000);
        
    }
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// viewSurface is created in onCreate, so every touch reaching the activity has a target.
		viewSurface.OnTouch(event);
		return super.onTouchEvent(event);
	}
	
    @Override
    public void onStop(){
    	System.out.println("暂停");
    	super.onStop();
    	// Finishing on stop means that anything covering the lock screen ends it, instead of
    	// leaving it in the back stack.
    	finish();
    }
    
    @Override
    public void onDestroy(){
    	System.out.println("销毁");
    	super.onDestroy();
    	finish();
    }
    
    @Override
    public void onRestart(){
    	System.out.println("重新启动锁屏onRestart");
    	super.onRestart();
    }
    
	@Override
	protected void onResume(){
		System.out.println("重新启动锁屏onResume");
		super.onResume();
		
	}
    
    // 通过监听，按返回键没用
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			System.out.println( "点击home");
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 使返回键失效
			System.out.println( "点击返回");
			// Returning true consumes the back key, so it cannot dismiss the lock screen.
			return true;
		}
		// Every other key, HOME included, is reported as unhandled without calling
		// super.onKeyDown.
		return false;
	}
    
    /**
     * 关闭系统home
     */
	private void closeHomes() {    
	    WindowManager.LayoutParams wmParams = this.getWindow().getAttributes();     
	    // Changes this activity's window type in place; it is reached only through the delayed
	    // closeHome runnable.
	    wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;    
	    this.getWindow().setType(wmParams.type);
	}   

    /*
     * 判断某个service是否正在运行
     * @param context 运行这个函数的上下文
     * @param className  service的完整类名，如com.greensoft.service.Mserver
     */
    public boolean isServiceRunning(Activity context, String className){
    	// Same search as in MainSettingView: the first 30 running services, with an exact
    	// class-name match.
    	boolean mark = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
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
