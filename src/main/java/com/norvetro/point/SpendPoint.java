/*
 * Charges in-app points before a paid feature is used, and keeps the cached point balance in step
 * with the ad SDK. spend checks the balance held in CacheMain. If it is enough, it asks AppConnect
 * to deduct points and routes the callback to the context when that implements
 * UpdatePointsNotifier; otherwise it shows PointDialog. getUpdatePoints then writes the new total
 * back into CacheMain.
 */
package com.norvetro.point;

import android.app.Activity;
import android.content.Context;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.norvetro.dialog.PointDialog;
import com.norvetro.yeziZ.data.CacheMain;

public class SpendPoint implements UpdatePointsNotifier{

	/**
	 * 消费积分
	 * @return 积分足够或不显示广告时返回true，积分不足时弹出提示框并返回false
	 */
	public boolean spend(Context context, int num){
		// Stays true when ads are off, so the feature is free and nothing is deducted.
		boolean flag = true;
		if(CacheMain.adFlag){
			// The check uses the cached balance. Example: with pointNum 30, a num of 20 requests a
			// deduction, while a num of 40 shows the dialog and returns false.
			if(CacheMain.pointNum >= num){
				// 扣除积分，回调交给上下文，若上下文未实现则由本类处理
				UpdatePointsNotifier notifier = context instanceof UpdatePointsNotifier
						? (UpdatePointsNotifier)context : this;
				AppConnect.getInstance(context).spendPoints(num, notifier);
			}else{
				// 积分不足，弹出提示框
				PointDialog point = new PointDialog((Activity)context);
				point.pointSpendDialog();
				flag = false;
			}
		}
		
		return flag;
	}
	
	
	/**
     * 积分更新成功后的回调，保存积分总数和积分名称
     */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// This cached total is what the next spend call compares against.
		CacheMain.pointNum = pointTotal;
		CacheMain.pointStr = currencyName;
		System.out.println("更新积分" + String.valueOf(pointTotal));
	}

	/**
	 * On failure the cached balance and currency name are left unchanged.
	 */
	@Override
	public void getUpdatePointsFailed(String error) {
	}

}
