/*
 * Sends the user to the home screen when go() runs, through the MAIN action with the HOME
 * category; the new-task flag lets any Context start it.
 */
package com.norvetro.lockview.spriteDraw.function;

import android.content.Context;
import android.content.Intent;

/**
 * 回到桌面
 */
public class FunctionHome implements IFunction {
	private Context mContext;

	public FunctionHome(Context context) {
		mContext = context;
	}

	@Override
	public void go() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
