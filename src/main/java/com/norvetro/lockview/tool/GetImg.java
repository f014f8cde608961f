/*
 * Decodes one image from the app's assets; a missing path is logged and gives null, and so does a
 * file decodeStream cannot read as an image.
 */
package com.norvetro.lockview.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取图片
 */
public class GetImg {

	/**
	 * 从assets读取图片，读不到时返回null
	 */
	public static Bitmap getImgFromAssets(Context context, String path) {
		Bitmap bitmap = null;
		try {
			InputStream in = context.getAssets().open(path);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
