/*
 * Runs under Robolectric with a real activity as the context and finds the views by their resource
 * names. The first test builds one dialog per button, checks the texts that were set, clicks the
 * button and checks that the dialog closed. The shared listener records, in order, which argument
 * each click passed. The second test sets only a custom view and checks that every other part is
 * gone and that the view sits in the dialog's container.
 */
package com.garlelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The dialog builder shows what is set, hides what is not, and each button calls its listener and closes
@RunWith(RobolectricTestRunner.class)
public class AlertBuilderTest {
	/**
	 * setup drives the activity through create, start and resume so it can host dialogs.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	View view(AppDialog dialog, String id) {
		return dialog.findViewById(ResourceUtil.getIdResourceId(activity, id));
	}

	@Test
	public void aButtonCallsItsListenerAndClosesTheDialog() {
		List<Integer> clicks = new ArrayList<>();
		DialogInterface.OnClickListener listener = (dialog, which) -> clicks.add(which);
		String[] buttons = {"fqt_dialog_positiveButton", "fqt_dialog_neutralButton", "fqt_dialog_negativeButton"};
		for (String button : buttons) {
			// create() itself shows the dialog, which the next assertion relies on.
			AppDialog dialog = new AlertBuilder(activity).setTitle("Title").setMessage("Message")
					.setPositiveButton("Yes", listener).setNeutralButton("Later", listener).setNegativeButton("No", listener).create();
			assertTrue(dialog.isShowing());
			assertEquals("Title", ((TextView) view(dialog, "fqt_dialog_title")).getText().toString());
			assertEquals("Message", ((TextView) view(dialog, "fqt_dialog_message")).getText().toString());
			assertEquals("Later", ((TextView) view(dialog, "fqt_dialog_neutralButton")).getText().toString());
			view(dialog, button).performClick();
			assertFalse(dialog.isShowing());
		}
		// Order matters: the buttons were clicked positive, neutral, negative, one per dialog.
		assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE), clicks);
	}

	@Test
	public void unsetPartsAreHidden() {
		View custom = new View(activity);
		AppDialog dialog = new AlertBuilder(activity).setCustomView(custom).create();
		for (String id : new String[] {"fqt_dialog_title", "fqt_dialog_message", "fqt_dialog_positiveButton", "fqt_dialog_neutralButton", "fqt_dialog_negativeButton"}) {
			assertEquals(id, View.GONE, view(dialog, id).getVisibility());
		}
		assertEquals(view(dialog, "fqt_dialog_view"), custom.getParent());
		// The middle area is expected to have a background even when no message is set.
		assertNotNull(view(dialog, "fqt_dialog_middle_view").getBackground());
	}
}
