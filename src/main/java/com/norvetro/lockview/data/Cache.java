/*
 * Static holder for the screen size in pixels and an image display time that defaults to 3. init
 * must run with an Activity before the size getters return real values.
 */
package com.norvetro.lockview.data;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 读取到的内存放处
 * 
 */
public class Cache {
	// 图片的停留时间
	private static float imgTimer = 3;

	// 屏幕宽高初始化
	private static float widthPixels, heightPixels;

	// 初始化屏幕宽高，存储
	public static void init(Context mContext) {
		// The context is cast to Activity, so passing any other Context throws ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;
	}

	public static float getImgTimer() {
		return imgTimer;
	}

	public static void setImgTimer(float imgTimer) {
		Cache.imgTimer = imgTimer;
	}

	public static float getWidthPixels() {
		// Zero means init has not run yet. The warning is only printed, and 0 is still returned.
		if (widthPixels == 0) {
			System.out.println("Cache.getWidthPixels()：还没初始化init");
		}
		return widthPixels;
	}

	public static void setWidthPixels(float widthPixels) {
		Cache.widthPixels = widthPixels;
	}

	public static float getHeightPixels() {
		if (heightPixels == 0) {
			System.out.println("Cache.getHeightPixels()：还没初始化init");
		}
		return heightPixels;
	}

	public static void setHeightPixels(float heightPixels) {
		Cache.heightPixels = heightPixels;
	}

}
