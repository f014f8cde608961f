/*
 * Robolectric tests of the lock screen: MainActivity and ActivityLockScreen each host a
 * ViewSurface, and Init loads the bundled theme into the static CacheForOwnDesign and
 * CacheForSprite. Frames are drawn straight onto bitmaps, and slides go in as touch events whose
 * started intents show what unlocking did. Because the caches are static and shared across tests,
 * each check relies on a new ViewSurface clearing and reloading them.
 */
package com.norvetro.lockview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.norvetro.lockview.bean.function.FunctionBean;
import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.data.CacheForSprite;
import com.norvetro.lockview.data.readXml.Init;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.AnimMoudle;
import com.norvetro.lockview.view.ViewSurface;
import com.norvetro.yeziZ.ActivityLockScreen;
import com.norvetro.yeziZ.R;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The lock screen, the theme, slide to unlock, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LockViewTest {

	private ActivityLockScreen lockScreen() {
		// setup drives the activity through create, start and resume to visible, so its lock view
		// and the theme exist on return.
		ActivityLockScreen activity = Robolectric.buildActivity(ActivityLockScreen.class).setup().get();
		// each sprite's first frame, which the animation timer loads on its first tick
		for (AnimMoudle sprite : CacheForSprite.getAnimMoudleList()) {
			// play is called by hand here, so each sprite has its first frame before anything is
			// drawn or grabbed.
			sprite.play();
		}
		return activity;
	}

	private static ViewSurface lockView(Activity activity) {
		// Assumes the lock view is the first child of surfaceViewLinearLayout; anything placed
		// before it makes the cast fail.
		return (ViewSurface) ((ViewGroup) activity.findViewById(R.id.surfaceViewLinearLayout)).getChildAt(0);
	}

	private static void touch(Activity activity, int action, float x, float y) {
		// Down and event times are 0 and meta state is 0; the event goes through the activity's
		// dispatch, not straight to the view, so forwarding is covered too.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Drags from (x, y) straight up by dy and releases; returns what that started. */
	private static Intent slide(Activity activity, float x, float y, float dy) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_MOVE, x, y - dy);
		touch(activity, MotionEvent.ACTION_UP, x, y - dy);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void mainActivityShowsTheThemedLockView() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(1) instanceof ViewSurface);

		// These counts and values are the bundled theme's; editing the theme's files means editing
		// these expectations.
		assertEquals(5, CacheForOwnDesign.getContextList().size());
		assertEquals(3, CacheForSprite.getAnimMoudleList().size());
		assertEquals(1, CacheForSprite.getTimeList().size());
		assertEquals(1, CacheForSprite.getDateList().size());
		List<String> goes = new ArrayList<String>();
		for (FunctionBean function : CacheForOwnDesign.getFunctionList()) {
			// Type then context id per entry, so the list also fixes the order: home, call, msg.
			goes.add(function.getType() + " " + function.getContextId());
		}
		assertEquals(Arrays.asList("go home", "go call", "go msg"), goes);
		assertEquals(180f, CacheForOwnDesign.getWayList().get(0).getCoorArray().get(0).getEndY(), 0);
		// a second lock view loads the theme again without doubling the sprites
		new ViewSurface(activity);
		assertEquals(3, CacheForSprite.getAnimMoudleList().size());
	}

	@Test
	public void readersLeaveTheCacheWhenAFileCannotBeOpenedOrParsed() {
		Init init = new Init(RuntimeEnvironment.getApplication());
		init.init();
		// before keeps references to the cached lists, and Arrays.equals compares them with
		// List.equals, so the check catches a reader that puts a list with other contents into the
		// cache.
		Object[] before = cached();
		// The real paths are static, so they are saved here and restored in finally, or they would
		// leak into later tests.
		String[] paths = { CacheForOwnDesign.contextPath, CacheForOwnDesign.allEventsPath,
				CacheForOwnDesign.wayPath, CacheForOwnDesign.moudleAnimPath, CacheForOwnDesign.moudleTimePath,
				CacheForOwnDesign.actionsPath, CacheForOwnDesign.functionsPath };
		try {
			// One path that does not exist and one that exists but holds a font, not XML, to cover
			// both an open failure and a parse failure.
			for (String broken : new String[] { "missing.xml", "fonts/fontNumberKatong.ttf" }) {
				setPaths(broken, broken, broken, broken, broken, broken, broken);
				init.init();
				assertTrue(Arrays.equals(before, cached()));
			}
		} finally {
			setPaths(paths);
		}
	}

	private static Object[] cached() {
		return new Object[] { CacheForOwnDesign.getContextList(), CacheForOwnDesign.getAllEventList(),
				CacheForOwnDesign.getWayList(), CacheForOwnDesign.getMoudleBean().getAnimMoudleList(),
				CacheForOwnDesign.getMoudleBean().getTimeMoudleList(), CacheForOwnDesign.getActionList(),
				CacheForOwnDesign.getFunctionList() };
	}

	private static void setPaths(String... paths) {
		CacheForOwnDesign.contextPath = paths[0];
		CacheForOwnDesign.allEventsPath = paths[1];
		CacheForOwnDesign.wayPath = paths[2];
		CacheForOwnDesign.moudleAnimPath = paths[3];
		CacheForOwnDesign.moudleTimePath = paths[4];
		CacheForOwnDesign.actionsPath = paths[5];
		CacheForOwnDesign.functionsPath = paths[6];
	}

	@Test
	public void lockScreenIsFullScreenWithTheLockViewAndIgnoresBack() {
		ActivityController<ActivityLockScreen> controller = Robolectric.buildActivity(ActivityLockScreen.class).setup();
		ActivityLockScreen activity = controller.get();
		Window window = activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup holder = activity.findViewById(R.id.surfaceViewLinearLayout);
		assertTrue(holder.getChildAt(0) instanceof ViewSurface);

		// BACK is expected to be consumed and the activity kept, so BACK cannot leave the lock
		// screen.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		// A second of main-looper time passes first; the test expects the window type to be
		// TYPE_SYSTEM_ALERT after that.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, window.getAttributes().type);
		controller.stop();
		assertTrue(activity.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aFrameShowsTheSpritesTheClockAndTheDate() {
		ActivityLockScreen activity = lockScreen();
		ViewSurface lockView = lockView(activity);
		Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		// Drawn directly on the test thread, without the drawing thread, so no surface is needed.
		lockView.drawFrame(new Canvas(frame));
		// the sprites (home, call, msg) in one of their two idle frames, drawn at 320/480 of their size
		assertTrue(idle(frame.getPixel(149, 311), "#1e88e5", "#90caf9"));
		// Each probe must hit one of two exact colours; call is 100 px left of home and msg 100 px
		// right of it, at the same height.
		assertTrue(idle(frame.getPixel(49, 311), "#43a047", "#a5d6a7"));
		assertTrue(idle(frame.getPixel(249, 311), "#fb8c00", "#ffcc80"));
		// Rows 40 to 99 and 115 to 139 must hold text pixels; rows 150 to 279 must not.
		assertTrue(hasText(frame, 40, 100));
		assertTrue(hasText(frame, 115, 140));
		assertFalse(hasText(frame, 150, 280));
	}

	@Test
	public void theClockAndTheDateAreTheDevicesOwn() {
		TimeZone zone = TimeZone.getDefault();
		// 2030-01-08 17:00 UTC: 22:30 on the 8th at GMT+5:30, already 01:00 on the 9th at GMT+8
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			// Set before lockScreen() builds the view, so the first frame already uses this time.
			SystemClock.setCurrentTimeMillis(1894122000000L);
			Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
			lockView(lockScreen()).drawFrame(canvas);
			// Text event 0 is the clock and 1 the date, in draw order; only ":30" is checked, so
			// 12-hour and 24-hour clocks both pass, while the date must follow the device's zone.
			assertTrue(shadowOf(canvas).getDrawnTextEvent(0).text.endsWith(":30"));
			assertEquals("2030\u5e741\u67088\u65e5", shadowOf(canvas).getDrawnTextEvent(1).text);
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	private static boolean idle(int pixel, String first, String second) {
		return pixel == Color.parseColor(first) || pixel == Color.parseColor(second);
	}

	/**
	 * Scans rows top to bottom - 1 across the full width and stops at the first #fffafa pixel.
	 */
	private static boolean hasText(Bitmap frame, int top, int bottom) {
		for (int y = top; y < bottom; y++) {
			for (int x = 0; x < frame.getWidth(); x++) {
				if (frame.getPixel(x, y) == Color.parseColor("#fffafa")) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void aSpriteSlidPastThreeQuartersOpensItsAppAndShortOfThatGoesBack() {
		// Home's numbers: 60 of 110 px is 0.55 of the way and 100 px is 0.91, either side of the
		// 82.5 px three-quarters mark.
		ActivityLockScreen activity = lockScreen();
		// home's way is 110 px long: 60 px is short of three quarters, and the sprite goes back
		assertNull(slide(activity, 150, 325, 60));
		// dragged the wrong way it stays at its start
		assertNull(slide(activity, 150, 325, -100));
		// below its picture, drawn at 320/480 of 64 px, nothing is grabbed
		assertNull(slide(activity, 150, 345, 100));
		// grabbed again low on its start, it is there; 100 px opens the home screen
		Intent home = slide(activity, 150, 325, 100);
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Call starts at x 50 and msg at x 250, at home's height; each slide reads its own started
		// intent.
		assertEquals(Intent.ACTION_DIAL, slide(activity, 50, 325, 100).getAction());
		assertTrue(slide(activity, 250, 325, 100).hasCategory(Intent.CATEGORY_APP_MESSAGING));
		// when the surface goes, the sprites go back to their starts
		ViewSurface lockView = lockView(activity);
		// Callbacks are fired by hand: created starts the drawing thread, and destroyed stops it
		// and calls the scene's onDestroy, after which home must still open.
		for (SurfaceHolder.Callback callback : shadowOf(lockView).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(lockView.getHolder());
			callback.surfaceDestroyed(lockView.getHolder());
		}
		assertTrue(slide(activity, 150, 325, 100).hasCategory(Intent.CATEGORY_HOME));
	}

	/**
	 * 720/480 = 1.5 scales 64 px to 96; (210, 375) is 82 px right of and 85 px below the picture's
	 * corner, inside 96 but beyond the 64 px of an unscaled frame.
	 */
	@Test
	@Config(qualifiers = "w720dp-h1280dp")
	public void onAWideScreenASpriteIsGrabbedAllOverItsBiggerPicture() {
		// 720 px wide draws home's 64 px frames at 96 px, from (128, 290) to (224, 386)
		assertTrue(slide(lockScreen(), 210, 375, 100).hasCategory(Intent.CATEGORY_HOME));
	}
}
