/*
 * Runs at launch as the settings screen. It records the package name, loads saved state through
 * InitData, shows a ViewSurface preview and adds the MainSettingView menu. It then decides whether
 * ads are shown, either forced on by CacheMain.testBool or asked of AdControl with CacheMain.year,
 * mon and the waps ids. When ads are on, it configures AppConnect with MyView as the pop-up ad
 * view and shows the pop-up. The back key opens an exit dialog built by ViewExit, and confirming
 * finishes the activity.
 */
package com.norvetro.yeziZ;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.waps.AppConnect;

import com.norvetro.fund.AdControl;
import com.norvetro.lockview.view.ViewSurface;
import com.norvetro.settingview.MainSettingView;
import com.norvetro.view.ViewExit;
import com.norvetro.yeziZ.data.CacheMain;
import com.norvetro.yeziZ.data.InitData;

/**
 * 锁屏系统主设置框
 */
public class LockScreenSetActivity extends Activity {
    /**
     * Preview of the lock screen drawn inside the settings layout.
     */
    private ViewSurface viewSurface; // 预览Surface
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_setting);
        
        // 设置项目包名
        CacheMain.setAppPackName(getPackageName());
        // 读取锁屏积分是否已付
        InitData.init(this);
        
        // 加载锁屏的布局
        LinearLayout linearLayout = findViewById(R.id.surfaceViewLinearLayout);

        // 加入锁屏预览界面
        viewSurface = new ViewSurface(this);
        // LinearLayout converts these params into its own on add; both dimensions fill the parent.
        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.FILL_PARENT, android.view.WindowManager.LayoutParams.FILL_PARENT);
        linearLayout.addView(viewSurface, lp);
        
        // 加入菜单栏显示
        LinearLayout linearLayoutForMainMenuSetting = findViewById(R.id.linearLayoutMainMenuSetting);
        MainSettingView mainSettingView = new MainSettingView(LockScreenSetActivity.this);
        // Arguments are the menu layout, the toggle button id, and the open and closed images, in
        // the order MainSettingView expects.
        mainSettingView.addViewByLinearLayout(	linearLayoutForMainMenuSetting,
        										R.layout.main_menu_setting,
        										R.id.btn_open_lock,
        										R.drawable.lock_open_btn,
        										R.drawable.lock_close_btn
        										);
        
        /*
         *  广告初始化相关
         */
        // 第一步，检测是否可以显示广告
        if(CacheMain.testBool){
        	CacheMain.adFlag = true;
        }else{
        	// getText returns a CharSequence; the String casts rely on these being plain string
        	// resources.
        	CacheMain.adFlag = AdControl.getAd(	LockScreenSetActivity.this,
					        					CacheMain.year,
					        					CacheMain.mon,
					        					(String) getText(R.string.waps_id),
					        					(String) getText(R.string.waps_pid)
					        					);
        }
        
        // 第二步，添加插屏，设置PopAd的类为MyView。然后通过AppConnect.getInstance(this).showPopAd(this)，广告将弹出
        if(CacheMain.adFlag){
        	//设置插屏广告参数
            AppConnect.getInstance(	(String) this.getText(R.string.waps_id),
                                	(String) this.getText(R.string.waps_pid),
                                	this);
            // 设置对应MyView的类名
            AppConnect.getInstance(this).setAdViewClassName(CacheMain.getAppPackName() + ".MyView");
            //初始化插屏广告对象
            AppConnect.getInstance(this).initPopAd(this);
            //弹出插屏广告
            AppConnect.getInstance(this).showPopAd(this);
            // The later getInstance calls take only the activity and rely on the ids passed in the
            // first call of this block. MyView must stay in the app package, since its class name
            // is built from getAppPackName.
            AppConnect.getInstance(this).getPopAdDialog();
        }
        
    }
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	// 按返回键调出弹窗，用户选择确定后退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("返回");
			popExit();
		}
		// super.onKeyDown is never called, so other keys get no default handling from it.
		return false;
	}
	
	@Override
	protected void onStop(){
		// 锁屏设置界面的暂停
		System.out.println("临时退出了这设置界面");
		super.onStop();
	}
    
	@Override
	protected void onResume(){
		System.out.println("重新启动activity---onResume");
		super.onResume();
	}

	/**
	 * 弹出退出框的设置
	 */
    public void popExit(){
    	ViewExit viewExit = new ViewExit(this);
		// The content view comes from ViewExit. Only the positive button finishes the activity;
		// the negative button's empty listener just lets the dialog close.
		new AlertDialog.Builder(this)
        .setTitle( "退出")
        .setIcon(R.drawable.ic_launcher)
        .setView(viewExit.addViewByLinearLayout())  
        .setPositiveButton( "确定", new DialogInterface.OnClickListener(){
    		@Override
    		public void onClick(DialogInterface dialog, int which){
    			finish();
    		}
    	}).setNegativeButton("取消",
    			new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {				
					}
				}).create() // 创建普通对话框
				.show(); // 显示对话框
    }
    
    @Override
    public void onDestroy(){
    	super.onDestroy();
    }
    
}
