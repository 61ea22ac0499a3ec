/*
 * A plain holder shared by both screens; each screen's loadActivityData reads its own part. When
 * that part is null, the screen falls back to full-screen sizes, as UiPreferencesTest checks.
 */
package com.quadavan.activitymanager;

import com.quadavan.activity.opinionpoll.pojos.OpinionPoll;
import com.quadavan.activity.ratings.pojos.RatingData;

/**
 * Holds the data that the host app hands in for the activity screens.
 */
public class BKActivityManager {

	private OpinionPoll opinionPoll = null;
	private RatingData ratingData = null;

	public OpinionPoll getOpinionPoll() {
		return opinionPoll;
	}

	public void setOpinionPoll(OpinionPoll opinionPoll) {
		this.opinionPoll = opinionPoll;
	}

	public RatingData getRatingData() {
		return ratingData;
	}

	public void setRatingData(RatingData ratingData) {
		this.ratingData = ratingData;
	}
}
