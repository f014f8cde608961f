/*
 * Keeps one static open-lock flag, false until it is set, reached through its getter and setter.
 */
package com.norvetro.yeziZ.data;

public class CacheSetting {

	private static boolean openLockBool;

	public static boolean isOpenLockBool() {
		return openLockBool;
	}

	public static void setOpenLockBool(boolean openLockBool) {
		CacheSetting.openLockBool = openLockBool;
	}

}
