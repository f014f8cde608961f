/*
 * Builds full asset paths for every file in one assets folder, e.g. folder anim holding b.png and
 * a.png gives anim/a.png then anim/b.png.
 */
package com.norvetro.lockview.tool;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 帧动画的图片路径
 */
public class InitDataForBitMap {

	/**
	 * assets目录中的图片路径，按文件名排序；目录中没有图片时返回null
	 */
	public static ArrayList<String> getAnimation(Context context, String folder) {
		String[] names = null;
		try {
			names = context.getAssets().list(folder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (null == names || names.length == 0) {
			return null;
		}
		// Plain string order: frame10 sorts before frame2, so frame numbers need equal width to
		// keep frames in sequence.
		Arrays.sort(names);
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < names.length; i++) {
			list.add(folder + "/" + names[i]);
		}
		return list;
	}
}
