/*
 * Activity that inflates R.layout.main and then places a full-size ViewSurface on top of that
 * layout.
 */
package com.norvetro.lockview;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvetro.lockview.view.ViewSurface;
import com.norvetro.yeziZ.R;

public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// 显示surfaceView视图
		ViewSurface viewSurface = new ViewSurface(this);
		// addContentView adds the surface alongside the inflated layout instead of replacing it.
		// FILL_PARENT in both directions makes it cover the whole window.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		(MainActivity.this).addContentView(viewSurface, lp);
	}


}
