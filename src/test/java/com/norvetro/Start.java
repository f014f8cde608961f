/*
 * Starts an activity under Robolectric, LockScreenSetActivity unless -Dactivity names another,
 * finds the first ViewSurface in its window and fires its surfaceCreated callbacks so the drawing
 * thread runs. After a pause it renders the whole window, paints the lock view's frame over the
 * view's own area, saves the result as a PNG and prints the file's absolute path.
 */
package com.norvetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.norvetro.lockview.view.ViewSurface;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host (README): starts the launcher activity, or the one named by
 * -Dactivity, writes a PNG of its screen with the lock view's frame in its place and prints the
 * file's path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// the host's clock starts in 1970: set it to now for the clock and the date
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		String name = System.getProperty("activity", "com.norvetro.yeziZ.LockScreenSetActivity");
		// asSubclass throws ClassCastException at once if the named class is not an Activity.
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class))
				.setup().get();
		View root = activity.getWindow().getDecorView();
		ViewSurface lockView = find(root);
		// the surface lives: its callbacks start the drawing thread, as the system would
		shadowOf(lockView).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(lockView.getHolder()));
		// the sprites' first frames come with the animation timer's first tick
		Thread.sleep(1200);
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		root.draw(canvas);
		// Drawing the window does not capture surface contents, so the frame is painted again
		// here, moved to the view's place in the window and clipped to its size.
		int[] at = new int[2];
		lockView.getLocationInWindow(at);
		canvas.translate(at[0], at[1]);
		canvas.clipRect(0, 0, lockView.getWidth(), lockView.getHeight());
		lockView.drawFrame(canvas);
		// Relative to the working directory; the target folder must exist or FileOutputStream
		// throws.
		File file = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file);
	}

	/**
	 * Depth-first, children in index order; returns the first ViewSurface met, or null when the
	 * tree has none.
	 */
	private static ViewSurface find(View view) {
		if (view instanceof ViewSurface) {
			return (ViewSurface) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ViewSurface found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
