/*
 * Builds the rating screen on a bare activity from a given RatingData. Checks its popup and
 * full-screen sizes and how the comment box tracks the data.
 */
package com.quadavan.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quadavan.R;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activity.ratings.views.BKRatingActivityLayout;
import com.quadavan.activitymanager.BKActivityManager;
import com.quadavan.activitymanager.BKActivityTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A phone of 1080 x 1920 px: the popup card is 864 x 672 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RatingScreenTest {

	private View show(RatingData ratingData) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BKActivityManager manager = new BKActivityManager();
		manager.setRatingData(ratingData);
		View layout = new BKRatingActivityLayout(activity, BKActivityTypes.ACTIVITY_RATINGS, () -> { }, manager);
		activity.setContentView(layout);
		return layout;
	}

	@Test
	public void popupIsAnAnimatedRoundedCardWithALargeBottomBar() {
		// A null comment is accepted; 215 matches 0.32 × 672 = 215.04, truncated.
		ScreenAssertions.assertPopupCard(show(new RatingData("Header", null, false, true)), 215);
	}

	@Test
	public void fullScreenFillsTheWidthAndPinsTheBottomBar() {
		ScreenAssertions.assertFullScreen(show(new RatingData("Header", null, true, false)));
	}

	@Test
	public void feedbackShowsTheSavedCommentAndKeepsEveryEdit() {
		RatingData ratingData = new RatingData("Tell us more", "Saved", false, false);
		TextView header = show(ratingData).findViewById(R.id.RATING_ID_HEADER_VIEW);
		// The comment box is found as the second child of the header's parent.
		EditText comment = (EditText) ((ViewGroup) header.getParent()).getChildAt(1);
		assertEquals("Tell us more", header.getText().toString());
		assertEquals(4, header.getMaxLines());
		assertEquals("Saved", comment.getText().toString());
		// Comes from FeedbackViewParams: 0.3 × 672 = 201.6, truncated to 201.
		assertEquals(201, comment.getMinHeight());
		comment.setText("Great app");
		// The edit reaches the RatingData at once, with no close or submit needed.
		assertEquals("Great app", ratingData.getComment());
		comment.getText().clear();
		// Clearing stores an empty string, not null.
		assertEquals("", ratingData.getComment());
	}
}
