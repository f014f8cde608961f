/*
 * Reports whether the device currently has a connected active network, according to
 * ConnectivityManager.
 */
package com.norvetro.fund;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetTool {
	public static boolean internetConnected(Context mContext) {
		boolean netFlag = false;
		try {
			ConnectivityManager manager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			// A null result means there is no active network.
			if (info != null && info.isConnected()) {
				netFlag = true;
			}
		} catch (Exception e) {
			// ignore
		}
		return netFlag;
	}
}
