/*
 * NATIVE graphics mode is what lets draw() produce real pixels in the bitmaps. The target
 * directory must already exist, because FileOutputStream does not create it.
 */
package com.quadavan.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quadavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the example under Robolectric, saves the poll screen, closes it as a user would and saves
 * the rating screen: target/example-poll.png and target/example-rating.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ExampleLauncher {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		save(activity, "target/example-poll.png");
		// The same id now finds the close button of whichever screen is current.
		activity.findViewById(R.id.ID_CLOSE_BUTTON).performClick();
		save(activity, "target/example-rating.png");
		activity.findViewById(R.id.ID_CLOSE_BUTTON).performClick();
		assertTrue(activity.isFinishing());
	}

	private static void save(Activity activity, String path) throws Exception {
		// Runs pending main-looper work for one simulated second, long enough for the 300 ms enter
		// animation to finish before the snapshot.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Sized from the laid-out content view; a zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
		// light grey stands for the host app's screen behind the card
		bitmap.eraseColor(Color.LTGRAY);
		content.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			// The quality value 100 is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + path);
	}
}
