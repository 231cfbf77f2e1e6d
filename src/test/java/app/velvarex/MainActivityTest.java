/*
 * Drives MainActivity's single button through a full round of clicks and checks the readings
 * handed to Timedetails. Each click waits while both real time and the looper clock advance, so
 * the counters have moved between presses. seconds converts the h:m:s strings, allowing the
 * readings and their differences to be compared as numbers.
 */
package app.velvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Accepts padded and unpadded fields alike: "00:01:09" gives 69 and "0:0:3" gives 3.
	 */
	private static int seconds(String hms) {
		String[] p = hms.split(":");
		return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks the button, then lets real time pass while the main looper runs the counters' updates. */
	private static void click(MainActivity activity, String label) throws InterruptedException {
		// One button cycles through the labels, and asserting the label first catches a click made
		// in the wrong state.
		Button button = (Button) activity.findViewById(R.id.btn);
		assertEquals(label, button.getText().toString());
		button.performClick();
		// Fifteen rounds give about 1.5 s of both real sleep and looper time, so counters on
		// either clock advance and delayed posts run.
		for (int i = 0; i < 15; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void lapsGiveThreeReadingsAndOneDetailsScreen() throws Exception {
		// The NewProject activity only serves as a Context for building an explicit intent.
		Intent start = new Intent(Robolectric.setupActivity(NewProject.class), MainActivity.class);
		start.putExtra("title", "Run");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		assertEquals("Run", text(activity, R.id.projectTitle));

		click(activity, "Start");
		click(activity, "Lap1");
		click(activity, "Lap2");
		click(activity, "Stop");
		Intent details = shadowOf(activity).getNextStartedActivity();
		// Stop must start exactly one activity, so a second poll finds nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(Timedetails.class.getName(), details.getComponent().getClassName());
		assertEquals("Run", details.getStringExtra("titl1"));
		String t1 = details.getStringExtra("t1"), t2 = details.getStringExtra("t2"), t3 = details.getStringExtra("t3");
		// The message shows all three readings if they are not strictly increasing.
		assertTrue(t1 + " " + t2 + " " + t3, seconds(t1) < seconds(t2) && seconds(t2) < seconds(t3));
		assertEquals(seconds(t2) - seconds(t1), seconds(details.getStringExtra("dif1")));
		// dif2 must use the unpadded form: t2 00:00:03 and t3 00:00:05 give "0:0:2".
		assertEquals("0:0:" + (seconds(t3) - seconds(t2)), details.getStringExtra("dif2"));
		assertEquals(t3, text(activity, R.id.timeEdit3));

		click(activity, "Next");
		assertEquals("Lap1", ((Button) activity.findViewById(R.id.btn)).getText().toString());
		// Next restarts the counter, so after the 1.5 s wait the first field must read at most 2
		// seconds.
		assertTrue(text(activity, R.id.timeEdit1), seconds(text(activity, R.id.timeEdit1)) <= 2);
	}
}
