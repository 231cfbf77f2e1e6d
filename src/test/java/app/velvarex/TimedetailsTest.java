/*
 * Builds Timedetails with the same extras MainActivity's Stop sends, then checks both of its
 * buttons against the timer table. Save must write one row whose columns match the extras and lead
 * to a list showing it. Delete must ask for confirmation, do nothing on cancel, and on confirm
 * return to the list without writing a row.
 */
package app.velvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimedetailsTest {

	/** The details screen as MainActivity's Stop opens it. */
	private static Timedetails details() {
		// NewProject only supplies a Context for the explicit intent.
		Intent intent = new Intent(Robolectric.setupActivity(NewProject.class), Timedetails.class);
		intent.putExtra("titl1", "Relay");
		intent.putExtra("t1", "00:00:02");
		intent.putExtra("t2", "00:00:05");
		// t3 is over a minute so the minute field is exercised: 69 minus 5 gives dif2 "0:1:4", as
		// 64 seconds.
		intent.putExtra("t3", "00:01:09");
		intent.putExtra("dif1", "0:0:3");
		intent.putExtra("dif2", "0:1:4");
		return Robolectric.buildActivity(Timedetails.class, intent).setup().get();
	}

	private static Cursor rows(Timedetails screen) {
		// A fresh helper reads the same database file the screen wrote to.
		return new dbhelper(screen).getReadableDatabase().rawQuery("select * from timer", null);
	}

	@Test
	public void saveStoresOneRowAndListsIt() {
		Timedetails screen = details();
		assertEquals("Relay", ((TextView) screen.findViewById(R.id.Projecttitle)).getText().toString());
		screen.findViewById(R.id.save).performClick();

		Cursor c = rows(screen);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		String[] stored = { "Relay", "00:00:02", "00:00:05", "00:01:09", "0:0:3", "0:1:4" };
		for (int i = 0; i < stored.length; i++) {
			// Column 0 is skipped; the six stored values follow it in the order the extras were
			// given.
			assertEquals(stored[i], c.getString(i + 1));
		}
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
		ListActivity list = Robolectric.buildActivity(ListActivity.class, next).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.projectListView);
		// The row is read as a plain TextView, the first child of the list.
		assertEquals("Relay", ((TextView) lv.getChildAt(0)).getText().toString());
	}

	@Test
	public void deleteAsksAndSavesNothing() {
		Timedetails screen = details();
		screen.findViewById(R.id.delete).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to delete", shadowOf(dialog).getMessage().toString());
		// The negative button cancels: after the looper runs, the dialog is closed and no activity
		// is started.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(screen).getNextStartedActivity());

		screen.findViewById(R.id.delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The table is empty because save was never pressed, so confirming the delete writes
		// nothing.
		assertEquals(0, rows(screen).getCount());
	}
}
