/*
 * Holds shared static state for the app: the package name, test and ad flags, and point settings.
 * Of these, only lockPointBool is saved and restored, by InitData.
 */
package com.norvetro.yeziZ.data;

public class CacheMain {

	private static String appPackName;

	// 测试标志
	public static boolean testBool = false;

	public static boolean adFlag = true;

	// 锁积分开关
	public static boolean lockPointBool = false;

	// 积分
	public static int pointNum = 0;

	// 积分名称
	public static String pointStr = "积分";

	// 积分消耗
	public static int pointSpend = 1;

	public static int year = 2013;

	public static int mon = 12;

	public static String getAppPackName() {
		return appPackName;
	}

	public static void setAppPackName(String appPackName) {
		CacheMain.appPackName = appPackName;
	}

}
