/*
 * Builds one BKActivityManager holding both the poll data and the rating data, and shares it
 * between the two screens.
 */
package com.quadavan.example;

import android.app.Activity;
import android.os.Bundle;

import com.quadavan.activity.opinionpoll.Views.BKOpinionPollActivityLayout;
import com.quadavan.activity.opinionpoll.pojos.OpinionPoll;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollOption;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activity.ratings.views.BKRatingActivityLayout;
import com.quadavan.activitymanager.BKActivityManager;
import com.quadavan.activitymanager.BKActivityTypes;

import java.util.Arrays;

/**
 * The example host app: it shows an opinion poll, on its close a rating, and on that one's close
 * it finishes.
 */
public class ExampleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BKActivityManager manager = new BKActivityManager();
		// Both flags false: a popup card rather than full screen, without the tall bottom bar.
		manager.setOpinionPoll(new OpinionPoll(Arrays.asList(new OpinionPollOption("Every day"), new OpinionPollOption("A few times a week"),
				new OpinionPollOption("Hardly ever")), false, false));
		// An empty comment starts the box blank.
		manager.setRatingData(new RatingData("How do you like the app? Tell us what we could do better.", "", false, false));
		// The rating screen is built only when the poll's close button fires, so it reads the
		// manager at that moment; its own close finishes the activity.
		setContentView(new BKOpinionPollActivityLayout(this, BKActivityTypes.ACTIVITY_OPINION_POLL,
				() -> setContentView(new BKRatingActivityLayout(this, BKActivityTypes.ACTIVITY_RATINGS, this::finish, manager)), manager));
	}
}
