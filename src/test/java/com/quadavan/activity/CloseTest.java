/*
 * Checks that each screen's close button reaches its listener. In ExampleActivity the poll's close
 * swaps in the rating screen, and the rating screen's close finishes the activity.
 */
package com.quadavan.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadavan.R;
import com.quadavan.activity.ratings.views.BKRatingActivityLayout;
import com.quadavan.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseTest {

	@Test
	public void closeButtonsReachTheHostListener() {
		Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// Closes the poll; the lookup runs again below because the rating screen replaces the
		// content and has its own close button.
		activity.findViewById(R.id.ID_CLOSE_BUTTON).performClick();
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof BKRatingActivityLayout);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.ID_CLOSE_BUTTON).performClick();
		assertTrue(activity.isFinishing());
	}
}
