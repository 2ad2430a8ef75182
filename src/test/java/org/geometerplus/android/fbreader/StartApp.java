/*
 * Builds the activity through resume, then walks the decor view tree and draws the whole screen
 * into a bitmap that is written out as a PNG.
 */
package org.geometerplus.android.fbreader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

// Starts the app in its host, Robolectric: run with `mvn -q test -Dtest=StartApp`. Prints the log
// and the screen's view tree, and saves the screen as target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		// This must be set before the activity is built, so that log lines written during setup
		// are printed too.
		ShadowLog.stream = System.out;
		final View screen = Robolectric.buildActivity(FBReader.class).setup().get().getWindow().getDecorView();
		print(screen, "");
		// Uses the decor view's laid-out size; a zero width or height would make createBitmap
		// throw.
		final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as target/screen.png");
	}

	/**
	 * Prints one line per view with its class, size, position in its parent and any GONE or
	 * INVISIBLE state, indenting two spaces per level.
	 */
	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
				+ " at " + view.getLeft() + "," + view.getTop()
				+ (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE"));
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup)view;
			for (int i = 0; i < group.getChildCount(); ++i) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
