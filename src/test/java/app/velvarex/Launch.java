/*
 * Resolves the package's launcher activity through the package manager, loads its class by
 * reflection and drives it through Robolectric's full start-up before rendering it. The decor view
 * is drawn into an ARGB bitmap, which is then streamed out as a PNG, so the saved image is
 * whatever the window had laid out after resume.
 */
package app.velvarex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does the Android host's part under Robolectric. The manifest's launcher screen is
 * built and resumed, and what its window shows is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		// The package manager returns null when the package has no launcher activity, and the next
		// line would then throw a NullPointerException.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("app.velvarex");
		// asSubclass throws ClassCastException if the manifest names a class that is not an
		// Activity.
		Class<? extends Activity> first = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the decor view has been
		// measured and laid out before its size is read.
		Activity activity = Robolectric.buildActivity(first, intent).setup().get();
		View decor = activity.getWindow().getDecorView();
		// Bitmap.createBitmap throws IllegalArgumentException if the decor view was laid out with
		// zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// NATIVE graphics mode on the class is what makes this draw produce real pixels.
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and opening it fails with
		// FileNotFoundException if target does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
