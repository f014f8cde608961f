/*
 * Robolectric tests of the settings screen: its ViewSurface preview, a lock switch whose
 * background picture shows its state, the pop ad, the points dialog, Mserver opening the lock
 * screen when the screen goes off, and the exit dialog. Each spend of points in this run fails and
 * logs one line under the AppConnect tag, so log counts show how many spends were tried.
 */
package com.norvetro.yeziZ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.norvetro.lockview.view.ViewSurface;
import com.norvetro.service.Mserver;
import com.norvetro.yeziZ.data.CacheMain;
import com.norvetro.yeziZ.data.InitData;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, the lock switch, the screen-off service, the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenSetActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void freshProcess() {
		// the app's statics live as long as the test's class loader: start them as a new process does
		CacheMain.adFlag = true;
		CacheMain.lockPointBool = false;
		CacheMain.pointNum = 0;
	}

	private void mserverRuns() {
		// Lists Mserver among the running services; the tests then expect the switch to start as
		// on, showing lock_open_btn.
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app, Mserver.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(info));
	}

	private LockScreenSetActivity open() {
		return Robolectric.buildActivity(LockScreenSetActivity.class).setup().get();
	}

	private View lockSwitch(LockScreenSetActivity activity) {
		return activity.findViewById(R.id.btn_open_lock);
	}

	private int picture(View view) {
		// The resource id the background was created from, so a test reads the switch's state off
		// which picture it shows.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void opensWithPreviewAndSwitchAndPopsTheAd() {
		mserverRuns();
		LockScreenSetActivity activity = open();
		LinearLayout preview = activity.findViewById(R.id.surfaceViewLinearLayout);
		assertTrue(preview.getChildAt(0) instanceof ViewSurface);
		assertEquals(R.drawable.lock_open_btn, picture(lockSwitch(activity)));
		// the set month is past, so ads show and the pop ad opens MyView
		assertTrue(CacheMain.adFlag);
		// Reading the pop ad removes it from the queue, which is why later tests read and drop one
		// started activity first.
		assertEquals(MyView.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lockOnUnpaidShowsThePointDialogAndStartsNothing() {
		LockScreenSetActivity activity = open();
		shadowOf(activity).getNextStartedActivity(); // the pop ad
		// With pointNum 0 and nothing paid, the click must neither start Mserver nor leave; it
		// asks for points instead.
		lockSwitch(activity).performClick();
		assertEquals(R.drawable.lock_close_btn, picture(lockSwitch(activity)));
		assertNull(shadowOf(app).getNextStartedService());
		assertFalse(activity.isFinishing());

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idleMainLooper runs whatever the click queued before the started intent is read.
		ShadowLooper.idleMainLooper();
		Intent offers = shadowOf(activity).getNextStartedActivity();
		// The positive button leads to the offer wall, opened with page "offers".
		assertEquals("offers", offers.getStringExtra("page"));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lockOnPaysOnceThenIsFreeAfterARestart() {
		// With pointNum 1 the click tries one spend, which fails as every spend does here, and the
		// lock is still expected to open.
		CacheMain.pointNum = 1;
		LockScreenSetActivity activity = open();
		shadowOf(activity).getNextStartedActivity(); // the pop ad
		lockSwitch(activity).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("AppConnect").size());
		assertEquals(Mserver.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(ActivityLockScreen.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals("恭喜，锁屏已打开", ShadowToast.getTextOfLatestToast());

		// a new process: the paid flag comes back from storage, nothing more is spent
		freshProcess();
		// InitData.init is expected to restore lockPointBool from storage after freshProcess
		// cleared it.
		InitData.init(app);
		assertTrue(CacheMain.lockPointBool);
		freshProcess();
		// pointNum is 0 again, so only the stored paid flag can let this click start Mserver, and
		// the log count must stay at 1.
		LockScreenSetActivity again = open();
		lockSwitch(again).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("AppConnect").size());
		assertEquals(Mserver.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void lockOffStopsMserver() {
		mserverRuns();
		LockScreenSetActivity activity = open();
		lockSwitch(activity).performClick();
		// A click while Mserver runs turns the lock off, seen as a stopService call for it.
		assertEquals(Mserver.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.lock_close_btn, picture(lockSwitch(activity)));
		assertEquals("锁屏已关闭", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void screenOffOpensTheLockScreen() {
		// No flags, start id 1; the service is expected to listen for ACTION_SCREEN_OFF while it
		// lives.
		ServiceController<Mserver> service = Robolectric.buildService(Mserver.class).create().startCommand(0, 1);
		// Broadcasts are delivered on the main looper, so it is idled before reading what started.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertEquals(ActivityLockScreen.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// once the lock is off, a screen-off opens nothing
		service.destroy();
		// After destroy the receiver must be gone, so this broadcast starts nothing.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backOpensTheExitDialogWithAdButtonsOnlyWithAds() {
		LockScreenSetActivity activity = open();
		shadowOf(activity).getNextStartedActivity(); // the pop ad
		// BACK opens the exit dialog rather than leaving the screen.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View more = dialog.findViewById(R.id.exit_more_btn);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// exit_more_btn opens the more-apps page.
		assertEquals("more", shadowOf(activity).getNextStartedActivity().getStringExtra("page"));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		// a stored "false" turns the ads off
		app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("ad", "false").commit();
		// The stored "false" wins over the past set month, as AdControlTest also expects, so this
		// screen opens with ads off.
		LockScreenSetActivity noAds = open();
		noAds.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// GONE, not just INVISIBLE, so the buttons take no room in the dialog.
		assertEquals(View.GONE, dialog.findViewById(R.id.exit_more_btn).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.exit_ask_btn).getVisibility());
	}
}
