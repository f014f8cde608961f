/*
 * Scales by the same factor on both axes with filtering; e.g. scale 1.5 turns a 64 px frame into
 * 96 px.
 */
package com.norvetro.lockview.tool;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片处理
 */
public class BitmapTool {

	/**
	 * 按比例缩放，返回新图片；null还是null
	 */
	public static Bitmap big(Bitmap bitmap, float scale) {
		if (null == bitmap) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
