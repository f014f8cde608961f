/*
 * Checks AdControl.getAd, which weighs a set year and month against today, with an "ad" string in
 * the "data" preferences as its memory. The tests expect a stored answer to win outright and a set
 * month already past to mean ads with nothing stored. Otherwise the network decides: offline gives
 * false, and online a served XML document decides per app id; either answer is then stored.
 */
package com.norvetro.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.norvetro.yeziZ.R;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad switch. */
@RunWith(RobolectricTestRunner.class)
public class AdControlTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences data = app.getSharedPreferences("data", Context.MODE_PRIVATE);
	private final int year = Calendar.getInstance().get(Calendar.YEAR);
	/**
	 * Calendar months run 0 to 11, so 1 is added to compare with the 1-to-12 months passed to
	 * getAd.
	 */
	private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

	private boolean getAd(int yearSet, int monthSet, String appid, String pid) {
		return AdControl.getAd(app, yearSet, monthSet, appid, pid);
	}

	@Test
	public void aStoredAnswerDecides() {
		// The second call's past year would give true without a stored answer, so its false can
		// only come from storage.
		data.edit().putString("ad", "true").commit();
		assertTrue(getAd(year + 1, 12, "yeziZ_lockscreen", "market"));
		data.edit().putString("ad", "false").commit();
		assertFalse(getAd(year - 1, 12, "yeziZ_lockscreen", "default"));
	}

	@Test
	public void afterTheSetMonthAdsShowAndNothingIsStored() {
		assertTrue(getAd(year, month - 1, "yeziZ_lockscreen", "market"));
		assertTrue(getAd(year - 1, 12, "yeziZ_lockscreen", "market"));
		assertNull(data.getString("ad", null));
	}

	@Test
	public void offlineBeforeTheSetMonthGivesFalseAndStoresIt() {
		// No active network info is what makes the device offline in this run.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(getAd(year, 12, "yeziZ_lockscreen", "default"));
		assertEquals("false", data.getString("ad", null));
	}

	@Test
	public void onlineTheServersDocumentDecides() throws Exception {
		// the stand-in's document, served on this machine at the setting's address
		URL address = new URL(app.getString(R.string.ad_server));
		byte[] document = Files.readAllBytes(Paths.get("stubs/adserver/ad.xml"));
		// The server binds the port and path read from R.string.ad_server, so getAd reaches it
		// with no change to the app.
		HttpServer server = HttpServer.create(new InetSocketAddress(address.getPort()), 0);
		server.createContext(address.getPath(), exchange -> {
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, document.length);
			exchange.getResponseBody().write(document);
			exchange.close();
		});
		server.start();
		try {
			assertTrue(getAd(year + 1, 12, "yeziZ_lockscreen", "default"));
			assertEquals("true", data.getString("ad", null));
			// Cleared so the next call cannot reuse the stored "true"; the same document is then
			// expected to give false for another_app.
			data.edit().clear().commit();
			assertFalse(getAd(year + 1, 12, "another_app", "default"));
			assertEquals("false", data.getString("ad", null));
		} finally {
			// stop(0) closes at once, freeing the port even if an assertion failed.
			server.stop(0);
		}
	}
}
