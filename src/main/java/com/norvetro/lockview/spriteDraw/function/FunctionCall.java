/*
 * Opens the dialer with no number filled in when go() runs; FLAG_ACTIVITY_NEW_TASK lets the start
 * succeed from a non-Activity Context too.
 */
package com.norvetro.lockview.spriteDraw.function;

import android.content.Context;
import android.content.Intent;

/**
 * 打开拨号
 */
public class FunctionCall implements IFunction {
	private Context mContext;

	public FunctionCall(Context context) {
		mContext = context;
	}

	@Override
	public void go() {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
