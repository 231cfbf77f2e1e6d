/*
 * Checks the list screen against rows written straight into the timer table before the activity
 * starts. save fills that table, start reaches the screen through the manifest's launch intent,
 * and row and menu drive the visible list rows. Show Record is followed through to
 * Show_Timmer_Detail, and Delete Record is confirmed by querying the table afterwards.
 */
package app.velvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

	/**
	 * Only the name and first timer point vary between rows; the other four columns are fixed, and
	 * showRecordOpensThatRow expects exactly these values back on the detail screen.
	 */
	private static void save(String name, String t1) {
		ContentValues cv = new ContentValues();
		cv.put(dbhelper.Name, name);
		cv.put(dbhelper.Timerpoint1, t1);
		cv.put(dbhelper.Timerpoint2, "00:00:05");
		cv.put(dbhelper.Timerpoint3, "00:00:09");
		cv.put(dbhelper.Servicetime1, "0:0:3");
		cv.put(dbhelper.Servicetime2, "0:0:4");
		// A separate helper is opened and closed here so the row is committed before the activity
		// opens the database itself.
		dbhelper dh = new dbhelper(RuntimeEnvironment.getApplication());
		dh.getWritableDatabase().insert("timer", null, cv);
		dh.close();
	}

	private static ListActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("app.velvarex");
		// Failing here means the manifest launcher has changed, which the other tests rely on.
		assertEquals(ListActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(ListActivity.class, launch).setup().get();
	}

	/**
	 * getChildAt counts laid-out children, so the position is only valid for rows currently on
	 * screen.
	 */
	private static String row(ListActivity list, int position) {
		ListView lv = (ListView) list.findViewById(R.id.projectListView);
		return ((TextView) lv.getChildAt(position).findViewById(R.id.txtlabelforlist)).getText().toString();
	}

	/** Long-presses a row and clicks the context menu item with the given title. */
	private static void menu(ListActivity list, int position, String title) {
		ListView lv = (ListView) list.findViewById(R.id.projectListView);
		lv.getChildAt(position).performLongClick();
		// The cast assumes the long press left the context menu as the most recent dialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView items = dialog.getListView();
		// Items are matched by title text; every match is clicked, and an unknown title clicks
		// nothing.
		for (int i = 0; i < items.getCount(); i++) {
			if (title.equals(items.getAdapter().getItem(i).toString())) {
				items.performItemClick(null, i, items.getItemIdAtPosition(i));
			}
		}
		// Running the queued main-looper work makes the menu's effects visible, such as a started
		// intent, a dialog or a refreshed list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsThroughManifestAndListsSavedNames() {
		save("Sprint", "00:00:01");
		ListActivity list = start();
		assertTrue(list.getApplication() instanceof Bean1);
		assertEquals("Sprint", row(list, 0));

		((TextView) list.findViewById(R.id.newProjectlist)).performClick();
		// The click only records the intent; NewProject itself is never built in this test.
		assertEquals(NewProject.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showRecordOpensThatRow() {
		save("First", "00:00:01");
		save("Second", "00:00:02");
		ListActivity list = start();
		menu(list, 1, "Show Record");
		Intent show = shadowOf(list).getNextStartedActivity();
		// With two saves on a fresh table, the second row is expected to carry id 2, passed as a
		// string extra.
		assertEquals("2", show.getStringExtra("EditID"));

		Show_Timmer_Detail detail = Robolectric.buildActivity(Show_Timmer_Detail.class, show).setup().get();
		// ids and shown pair up by index: the name, the three timer points, then the two service
		// times from save.
		int[] ids = { R.id.Projecttext, R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5 };
		String[] shown = { "Second", "00:00:02", "00:00:05", "00:00:09", "0:0:3", "0:0:4" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], ((TextView) detail.findViewById(ids[i])).getText().toString());
		}
		detail.findViewById(R.id.backbtn).performClick();
		assertEquals(ListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deleteRecordRemovesOnlyThatRow() {
		save("First", "00:00:01");
		save("Second", "00:00:02");
		ListActivity list = start();
		menu(list, 0, "Delete Record");

		AlertDialog wait = (AlertDialog) ShadowDialog.getLatestDialog();
		// The wait dialog has already been dismissed by the time the looper is idle, so only its
		// title can be checked.
		assertEquals("Please Wait", shadowOf(wait).getTitle().toString());
		assertFalse(wait.isShowing());
		// Querying the table directly shows that only First was removed, not every row.
		Cursor c = new dbhelper(list).getReadableDatabase().rawQuery("select Name from timer", null);
		assertTrue(c.moveToNext());
		assertEquals("Second", c.getString(0));
		assertFalse(c.moveToNext());
		// The adapter count and the first row confirm the list was refreshed after the delete.
		assertEquals(1, ((ListView) list.findViewById(R.id.projectListView)).getCount());
		assertEquals("Second", row(list, 0));
	}
}
