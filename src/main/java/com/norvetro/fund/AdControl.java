/*
 * Decides whether ads should be shown and stores that decision in the private "data" preferences
 * under the key "ad". Once the key holds a value, later calls just read it back. Before then, the
 * current month is compared with a cutoff month. A date past the cutoff returns true without
 * storing anything. A date at or before the cutoff asks GetXmlTool over the network and saves its
 * answer.
 */
package com.norvetro.fund;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AdControl {
	public static boolean getAd(Context mContext, int yearSet, int monthSet,
			String appid, String pid) {
		boolean adFlag = false;
		// 读存储
		SharedPreferences sharedata = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
		String readAd = "";
		if (sharedata != null) {
			// A missing key gives null, which is the only case that reaches the date and network
			// logic.
			readAd = sharedata.getString("ad", null);
		}
		// 需要访问网络
		if (readAd == null) {
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			// Calendar.MONTH counts from zero, so June reads as 5 and becomes 6 to match a 1-based
			// monthSet.
			month++;
			if (year >= yearSet) {
				if (year == yearSet) {
					// If monthSet is 6, a current month of 7 shows ads at once. A current month of
					// 6 still goes to the network check.
					if (month > monthSet) {
						adFlag = true;// 出现时间段出错，去显示
					} else {
						SharedPreferences.Editor share_edit = mContext
								.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						// 当前时间还没到，进行网络判断，读取广告控制数据
						String adButtonStr = "false";
						// 有网络
						if (InternetTool.internetConnected(mContext)) {
							// When there is no connection, adButtonStr keeps "false", so the app
							// stores and returns false.
							adButtonStr = GetXmlTool.returnAd(mContext,
									pid, appid);
						}
						// 关闭广告
						if (adButtonStr.equals("false")) {
							share_edit.putString("ad", "false");
							// commit writes synchronously. From then on, the stored branch below
							// answers every call.
							share_edit.commit();// 提交修改
							adFlag = false;
						} else {
							adFlag = true;
							share_edit.putString("ad", "true");
							share_edit.commit();// 提交修改
						}
					}
				} else {
					adFlag = true;// 出现时间段出错，去显示
				}
			} else {
				SharedPreferences.Editor share_edit = mContext
						.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				// 当前时间还没到，进行网络判断，读取广告控制数据
				String adButtonStr = "false";
				// 有网络
				if (InternetTool.internetConnected(mContext)) {
					adButtonStr = GetXmlTool.returnAd(mContext, pid,
							appid);
				}
				// 关闭广告
				if (adButtonStr.equals("false")) {
					share_edit.putString("ad", "false");
					share_edit.commit();// 提交修改
					adFlag = false;
				} else {
					adFlag = true;
					share_edit.putString("ad", "true");
					share_edit.commit();// 提交修改
				}
			}
		} else {
			// 读取然后处理
			if (readAd.equals("true")) {
				adFlag = true;
			} else {
				adFlag = false;
			}
		}
		return adFlag;
	}
}
