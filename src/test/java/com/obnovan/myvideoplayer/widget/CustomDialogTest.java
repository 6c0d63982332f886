/*
 * Checks which parts each CustomDialog helper shows and whether each button calls back before or
 * after dismissing. The shared listener records every call together with whether the latest dialog
 * was still showing, so the calls list shows the order of dismiss and callback.
 */
package com.obnovan.myvideoplayer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorbemex.download.R;
import com.obnovan.myvideoplayer.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomDialogTest extends AppTestBase {

	/**
	 * A plain activity built for each test instance, used as the context that owns the dialogs.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> calls = new ArrayList<String>();

	/**
	 * Each callback asks ShadowDialog for the latest dialog, so it reports on the dialog shown
	 * last, not on the dialog it was passed to.
	 */
	private final CustomDialog.CustomDialogDouble listener = new CustomDialog.CustomDialogDouble() {
		@Override
		public void leftButtonClicked() {
			calls.add("left showing=" + ShadowDialog.getLatestDialog().isShowing());
		}

		@Override
		public void rightButtonClicked() {
			calls.add("right showing=" + ShadowDialog.getLatestDialog().isShowing());
		}
	};

	private static int visibility(Dialog dialog, int id) {
		return dialog.findViewById(id).getVisibility();
	}

	@Test
	public void rightButtonCallsBackAfterDismissingAndLeftBefore() {
		// The first button text lands on the right button, as the OK assertion below shows.
		CustomDialog.showAlignCenterDoubleDialog(activity, "Quit?", "OK", "No", listener);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The centred double dialog shows no title and no single button, but shows the divider
		// between its two side buttons.
		assertEquals(View.GONE, visibility(dialog, R.id.title));
		assertEquals(View.GONE, visibility(dialog, R.id.single_button));
		assertEquals(View.VISIBLE, visibility(dialog, R.id.divider));
		assertEquals("OK", ((TextView) dialog.findViewById(R.id.right_button)).getText().toString());
		// The right button dismisses first, so its callback sees showing=false.
		dialog.findViewById(R.id.right_button).performClick();
		assertEquals("[right showing=false]", calls.toString());

		CustomDialog.showTitleDialog(activity, "Title", "Sure?", "OK", "No", listener);
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, visibility(dialog, R.id.title));
		// The left button calls back while the dialog is still showing and dismisses it
		// afterwards.
		dialog.findViewById(R.id.left_button).performClick();
		assertEquals("[right showing=false, left showing=true]", calls.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void oneEmptySideTextHidesBothSideButtons() {
		// An empty text for one side hides both side buttons, not just that one.
		CustomDialog.showNOTitleDialog(activity, "Sure?", "OK", "", listener);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, visibility(dialog, R.id.left_button));
		assertEquals(View.GONE, visibility(dialog, R.id.right_button));
	}

	@Test
	public void singleDialogsShowOnlyTheSingleButton() {
		// Here the single button dismisses and then calls rightButtonClicked, as the right button
		// of the double dialog does.
		CustomDialog.showAlignCenterSingleDialog(activity, "Title", "Done", "OK", listener);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, visibility(dialog, R.id.right_button));
		dialog.findViewById(R.id.single_button).performClick();
		assertEquals("[right showing=false]", calls.toString());

		final boolean[] confirmed = { false };
		// showSingleDialog takes the one-method CustomDialogSingle listener; the array lets the
		// anonymous class set a flag the test can read.
		CustomDialog.showSingleDialog(activity, "Title", "Done", "OK", new CustomDialog.CustomDialogSingle() {
			@Override
			public void confirm() {
				confirmed[0] = true;
			}
		});
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, visibility(dialog, R.id.left_button));
		dialog.findViewById(R.id.single_button).performClick();
		assertTrue(confirmed[0]);
		assertFalse(dialog.isShowing());
	}
}
