/*
 * Builds the opinion poll screen on a bare activity with a no-op close listener. Checks its popup
 * and full-screen sizes and that its option rows act as a single choice.
 */
package com.quadavan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quadavan.R;
import com.quadavan.activity.opinionpoll.Views.BKOpinionPollActivityLayout;
import com.quadavan.activity.opinionpoll.pojos.OpinionPoll;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollOption;
import com.quadavan.activitymanager.BKActivityManager;
import com.quadavan.activitymanager.BKActivityTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A phone of 1080 x 1920 px: the popup card is 864 x 672 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PollScreenTest {

	/**
	 * JUnit creates a new test instance per method, so every test starts with unchecked options,
	 * which each show() call then reuses.
	 */
	private final List<OpinionPollOption> options = Arrays.asList(new OpinionPollOption("One"), new OpinionPollOption("Two"), new OpinionPollOption("Three"));

	/**
	 * Set by each show() call, so assertions look at the poll behind the screen shown last.
	 */
	private OpinionPoll poll;

	private View show(boolean fullScreen, boolean tallBottom) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BKActivityManager manager = new BKActivityManager();
		poll = new OpinionPoll(options, fullScreen, tallBottom);
		manager.setOpinionPoll(poll);
		// The lambda is the ActivityEventListener, whose only method is onClose.
		View layout = new BKOpinionPollActivityLayout(activity, BKActivityTypes.ACTIVITY_OPINION_POLL, () -> { }, manager);
		activity.setContentView(layout);
		return layout;
	}

	@Test
	public void popupIsAnAnimatedRoundedCard() {
		// 134 and 201 match 0.2 × 672 = 134.4 and 0.3 × 672 = 201.6 after truncation.
		ScreenAssertions.assertPopupCard(show(false, false), 134);
		ScreenAssertions.assertPopupCard(show(false, true), 201);
	}

	@Test
	public void fullScreenFillsTheWidthAndPinsTheBottomBar() {
		ScreenAssertions.assertFullScreen(show(true, false));
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
	public void fullScreenInLandscapeTakesItsOwnShares() {
		// The landscape qualifiers make the display 1920 × 1080 px, so the header and bottom
		// heights differ from the portrait ones.
		View layout = show(true, true);
		assertEquals(140, layout.findViewById(R.id.ID_HEADER_LAYOUT).getLayoutParams().height);
		assertEquals(210, layout.findViewById(R.id.ID_BOTTOM_LAYOUT).getLayoutParams().height);
	}

	/**
	 * Clicks the first view nested two levels inside the row; any change to the row's view nesting
	 * breaks this walk.
	 */
	private void tapRow(ViewGroup list, int index) {
		((ViewGroup) ((ViewGroup) list.getChildAt(index)).getChildAt(0)).getChildAt(0).performClick();
	}

	@Test
	public void tappingAnOptionChecksItAlone() {
		View layout = show(false, false);
		ViewGroup list = (ViewGroup) ((ViewGroup) layout.findViewById(R.id.ID_DESCRIPTION_LAYOUT)).getChildAt(0);
		assertEquals(3, list.getChildCount());
		tapRow(list, 1);
		// Checking one row unchecks the others and marks the poll answered.
		assertTrue(options.get(1).isChecked());
		assertFalse(options.get(0).isChecked() || options.get(2).isChecked());
		assertTrue(poll.isAnswered());
		tapRow(list, 2);
		assertTrue(options.get(2).isChecked());
		assertFalse(options.get(1).isChecked());
		// a checked row ignores taps: the poll is not answered again
		poll.setAnswered(false);
		tapRow(list, 2);
		assertTrue(options.get(2).isChecked());
		// Still false, which shows that the tap on an already checked row did nothing.
		assertFalse(poll.isAnswered());
	}
}
