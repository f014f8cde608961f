/*
 * Stand-in for the ad and points SDK (cn.waps), which can't be had here: its web page, a plain
 * page that says which page was asked for (the intent's "page" extra).
 */
package cn.waps;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OffersWebView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Ad SDK stand-in: " + getIntent().getStringExtra("page"));
		setContentView(text);
	}
}
