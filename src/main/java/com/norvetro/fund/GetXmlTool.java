/*
 * Fetches an XML document over HTTP, with five-second limits on connecting and on each read, and
 * pulls through it once looking for app elements whose id and pid attributes equal the given
 * values.
 */
package com.norvetro.fund;

import android.content.Context;
import android.util.Xml;

import com.norvetro.yeziZ.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public class GetXmlTool {
	/**
	 * Reads the ad-control server's document at the address in R.string.ad_server and returns the
	 * switch, "true" or "false", of the entry for this app id and channel (pid). No answer, a
	 * document that can't be read or no entry gives "false".
	 */
	public static String returnAd(Context mContext, String pid, String appid) {
		String ad = "false";
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(
					mContext.getString(R.string.ad_server)).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			InputStream in = conn.getInputStream();
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(in, "UTF-8");
			int event = pullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				// The loop keeps going after a match, and each later match overwrites ad, so the
				// last matching entry in the document wins.
				if (event == XmlPullParser.START_TAG && "app".equals(pullParser.getName())
						&& appid.equals(pullParser.getAttributeValue(null, "id"))
						&& pid.equals(pullParser.getAttributeValue(null, "pid"))) {
					ad = "true".equals(pullParser.getAttributeValue(null, "ad")) ? "true" : "false";
				}
				event = pullParser.next();
			}
			in.close();
			conn.disconnect();
		} catch (Exception e) {
			// Any failure, from connecting to a malformed document, lands here and ad is returned
			// as it stood, which is already "true" if a match came first.
			e.printStackTrace();
		}
		return ad;
	}
}
