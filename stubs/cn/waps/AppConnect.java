/*
 * Stand-in for the ad and points SDK (cn.waps), which can't be had here: called members only.
 * It answers unpaid: every spend of points is reported as failed. The pop ad starts the activity
 * named by setAdViewClassName; the offer wall, more apps and feedback open OffersWebView.
 */
package cn.waps;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AppConnect {
	private static AppConnect instance;
	private Context context;
	private String adViewClassName;

	public static AppConnect getInstance(String appId, String pid, Context context) {
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		instance.context = context;
		return instance;
	}

	public void setAdViewClassName(String className) {
		adViewClassName = className;
	}

	public void initPopAd(Context context) {
	}

	public void showPopAd(Context context) {
		open(context, adViewClassName, "popAd");
	}

	public void getPopAdDialog() {
	}

	public void showOffers(Context context) {
		open(context, OffersWebView.class.getName(), "offers");
	}

	public void showMore(Context context) {
		open(context, OffersWebView.class.getName(), "more");
	}

	public void showFeedback() {
		open(context, OffersWebView.class.getName(), "feedback");
	}

	public void spendPoints(int num, UpdatePointsNotifier notifier) {
		Log.i("AppConnect", "spendPoints " + num);
		notifier.getUpdatePointsFailed("unpaid");
	}

	private void open(Context context, String className, String page) {
		context.startActivity(new Intent().setClassName(context, className).putExtra("page", page));
	}
}
