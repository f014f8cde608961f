/*
 * Syncs CacheMain.lockPointBool with the private "init_info" preferences: init loads it,
 * defaulting to false, and update writes it back.
 */
package com.norvetro.yeziZ.data;

import android.content.Context;
import android.content.SharedPreferences;

public class InitData {

	public static void init(Context context) {

		SharedPreferences sharedPreferences = context
				.getSharedPreferences("init_info", Context.MODE_PRIVATE);

		CacheMain.lockPointBool = sharedPreferences.getBoolean("lockPointBool",
				false);
	}

	public static void update(Context context) {

		SharedPreferences sharedPreferences = context
				.getSharedPreferences("init_info", Context.MODE_PRIVATE);

		// commit writes synchronously, so the value is stored before update returns.
		sharedPreferences.edit()
				.putBoolean("lockPointBool", CacheMain.lockPointBool).commit();

	}
}
