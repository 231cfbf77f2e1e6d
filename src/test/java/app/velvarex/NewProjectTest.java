/*
 * Follows ListActivity's new-project intent into NewProject and checks that create is refused
 * without a name and forwards the name once one is typed. Toast text and the recorded next intent
 * are read through Robolectric shadows.
 */
package app.velvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewProjectTest {

	@Test
	public void createNeedsANameAndPassesItOn() {
		ListActivity list = Robolectric.setupActivity(ListActivity.class);
		list.findViewById(R.id.newProjectlist).performClick();
		// The screen is built from the intent the list actually started, not from a hand-made one.
		NewProject screen = Robolectric.buildActivity(NewProject.class, shadowOf(list).getNextStartedActivity()).setup().get();

		// With the name field empty, only a toast should appear and no activity should start.
		screen.findViewById(R.id.create).performClick();
		assertEquals("Please enter project name", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		((EditText) screen.findViewById(R.id.newprojectname)).setText("Relay");
		screen.findViewById(R.id.create).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The typed name travels under the extra key title, which MainActivity reads.
		assertEquals("Relay", next.getStringExtra("title"));
	}
}
