/*
 * Opens the default messaging app when go() runs, through the MAIN action with the APP_MESSAGING
 * category; startActivity throws if no app claims that category.
 */
package com.norvetro.lockview.spriteDraw.function;

import android.content.Context;
import android.content.Intent;

/**
 * 打开短信
 */
public class FunctionMsg implements IFunction {
	private Context mContext;

	public FunctionMsg(Context context) {
		mContext = context;
	}

	@Override
	public void go() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
