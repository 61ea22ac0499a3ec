/*
 * Checks the BKUIPreferences hook on both screens of ExampleActivity. A host implementation that
 * gives each kind of view its own colour restyles every view it is offered. With no preferences
 * set, the defaults stay and an error is logged. Views are reached by id or by a fixed walk of the
 * view tree, and colours are read back from ColorDrawable backgrounds.
 */
package com.quadavan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKUIPrefComponents;
import com.quadavan.BKUIPreferences;
import com.quadavan.QuadaVanCore;
import com.quadavan.R;
import com.quadavan.activity.opinionpoll.Views.BKOpinionPollActivityLayout;
import com.quadavan.activity.ratings.views.BKRatingActivityLayout;
import com.quadavan.activitymanager.BKActivityManager;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.example.ExampleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UiPreferencesTest {

	/** A host's preferences: each kind of view gets a colour of its own. */
	private static class HostPreferences implements BKUIPreferences {
		@Override
		public void setPreferencesForTextView(TextView textView, BKActivityTypes activityType, BKUIPrefComponents.BKActivityTextViewTypes textViewType) {
			textView.setTextColor(Color.RED);
		}

		@Override
		public void setPreferencesForOptionsSeparatorView(View separatorView, BKActivityTypes activityType) {
			separatorView.setBackgroundColor(Color.GREEN);
		}

		@Override
		public void setPreferencesForImageButton(ImageButton imageButton, BKActivityTypes activityType, BKUIPrefComponents.BKActivityImageButtonTypes imageButtonType) {
			imageButton.setBackgroundColor(Color.CYAN);
		}

		@Override
		public void setPreferencesForUIColor(BKUIPrefComponents.BKBGColors color, BKActivityTypes activityType, BKUIPrefComponents.BKActivityColorTypes colorType) {
			// The colour type picks the value: blue for the bottom bar, magenta for the other
			// type, which the header shows.
			color.setColor(colorType == BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_BOTTOM_COLOR ? Color.BLUE : Color.MAGENTA);
		}

		@Override
		public void setPreferencesForRelativeLayout(RelativeLayout layout, BKActivityTypes activityType, BKUIPrefComponents.BKActivityRelativeLayoutTypes layoutType,
				boolean isFullScreen) {
			// Turns the inner card yellow, as assertScreen expects.
			layout.setBackgroundColor(Color.YELLOW);
		}

		@Override
		public void setPreferencesForEditText(EditText editText, BKActivityTypes activityType, BKUIPrefComponents.BKActivityEditTextTypes editTextType) {
			editText.setTextColor(Color.DKGRAY);
		}
	}

	@After
	public void clearPreferences() {
		// QuadaVanCore is a process-wide singleton, so without this reset one test's host
		// preferences would leak into the defaults test.
		QuadaVanCore.getInstance().uiPreferences = null;
	}

	private static int background(Activity activity, int id) {
		// Throws ClassCastException unless the background is a plain ColorDrawable, so this also
		// checks that the view got a solid colour.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	/** The poll screen's option row: its text view and the separator below it. */
	private static ViewGroup firstRow(Activity activity) {
		ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ID_DESCRIPTION_LAYOUT)).getChildAt(0);
		// Walks from the first row through three nested groups to the one holding the text group
		// and the separator; any change to that nesting breaks this path.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(0);
	}

	private static void assertScreen(Activity activity, int header, int bottom, int inner, int closeButton) {
		assertEquals(header, background(activity, R.id.ID_HEADER_LAYOUT));
		assertEquals(bottom, background(activity, R.id.ID_BOTTOM_LAYOUT));
		assertEquals(inner, background(activity, R.id.ID_INNER_LAYOUT));
		assertEquals(closeButton, background(activity, R.id.ID_CLOSE_BUTTON));
	}

	@Test
	public void preferencesRestyleEveryView() {
		QuadaVanCore.getInstance().uiPreferences = new HostPreferences();
		// Preferences must be set before the activity starts, because each view passes itself to
		// them while it is being built.
		Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		assertScreen(activity, Color.MAGENTA, Color.BLUE, Color.YELLOW, Color.CYAN);
		ViewGroup row = firstRow(activity);
		assertEquals(Color.RED, ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(1)).getCurrentTextColor());
		assertEquals(Color.GREEN, ((ColorDrawable) row.getChildAt(1).getBackground()).getColor());

		// Closing the poll makes ExampleActivity show the rating screen, which must be restyled
		// the same way.
		activity.findViewById(R.id.ID_CLOSE_BUTTON).performClick();
		assertScreen(activity, Color.MAGENTA, Color.BLUE, Color.YELLOW, Color.CYAN);
		TextView header = activity.findViewById(R.id.RATING_ID_HEADER_VIEW);
		assertEquals(Color.RED, header.getCurrentTextColor());
		// The comment box sits next to the header in the same parent, at index 1.
		assertEquals(Color.DKGRAY, ((EditText) ((ViewGroup) header.getParent()).getChildAt(1)).getCurrentTextColor());
	}

	@Test
	public void withoutPreferencesTheDefaultsStayAndAnErrorIsLogged() {
		Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// A fresh BKBGColors holds the default that both the header and the bottom keep when no
		// host changes it.
		int defaultColor = new BKUIPrefComponents.BKBGColors().getColor();
		// The card defaults to white and the close button to a transparent background.
		assertScreen(activity, defaultColor, defaultColor, Color.WHITE, Color.TRANSPARENT);
		assertEquals(Color.parseColor("#393535"), ((TextView) ((ViewGroup) firstRow(activity).getChildAt(0)).getChildAt(1)).getCurrentTextColor());
		// ShadowLog captures Log calls, so this finds the error the screens log under tag bk_test
		// when no preferences are set.
		assertTrue(ShadowLog.getLogsForTag("bk_test").stream().anyMatch(log -> log.msg.contains("can't apply UI customization")));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void screensWithoutTheirDataTakeTheFullScreenSizes() {
		QuadaVanCore.getInstance().uiPreferences = new HostPreferences();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BKActivityManager emptyManager = new BKActivityManager();
		for (View layout : new View[] {
				new BKOpinionPollActivityLayout(activity, BKActivityTypes.ACTIVITY_OPINION_POLL, () -> { }, emptyManager),
				new BKRatingActivityLayout(activity, BKActivityTypes.ACTIVITY_RATINGS, () -> { }, emptyManager) }) {
			View inner = layout.findViewById(R.id.ID_INNER_LAYOUT);
			// Without their data both screens take the full-screen sizes: the card spans all 1080
			// px and the bottom bar is 153 px.
			assertEquals(1080, inner.getLayoutParams().width);
			assertEquals(Color.YELLOW, ((ColorDrawable) inner.getBackground()).getColor());
			assertEquals(153, layout.findViewById(R.id.ID_BOTTOM_LAYOUT).getLayoutParams().height);
		}
	}
}
