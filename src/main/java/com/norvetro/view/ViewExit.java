/*
 * Builds the body of the exit dialog: an inflated layout with a more-apps button and a feedback
 * button that open the matching AppConnect screens. LockScreenSetActivity places the returned view
 * inside its AlertDialog.
 */
package com.norvetro.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.waps.AppConnect;

import com.norvetro.yeziZ.R;
import com.norvetro.yeziZ.data.CacheMain;

public class ViewExit {
	
	private Activity mContext;
	
	public ViewExit(Activity mContext){
		this.mContext = mContext;
	}
	
	/**
	 * 创建退出对话框的内容布局
	 */
	public View addViewByLinearLayout(){
		LayoutInflater inflater = LayoutInflater.from(mContext);
        View viewExit = inflater.inflate(	R.layout.view_exit, 
        									null);
        
        final Button moreBtn = viewExit.findViewById(R.id.exit_more_btn);
        final Button askBtn = viewExit.findViewById(R.id.exit_ask_btn);
        // 不显示广告时隐藏更多应用和反馈按钮
        if(!CacheMain.adFlag){
        	moreBtn.setVisibility(View.GONE);
        	askBtn.setVisibility(View.GONE);
        }
        
        moreBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The same activity is used both to look up the AppConnect instance and as the
				// host for the screen it opens.
				AppConnect.getInstance(mContext).showMore(mContext);
			}
		});
        
        askBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppConnect.getInstance(mContext).showFeedback();
			}
		});
        return viewExit;
	}
}
