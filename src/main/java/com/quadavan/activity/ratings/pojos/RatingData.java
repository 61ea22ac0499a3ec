/*
 * Data for the rating screen: a header text, a comment the user edits, and two layout flags fixed
 * at construction.
 */
package com.quadavan.activity.ratings.pojos;

public class RatingData {

	private final String feedbackHeader;
	/**
	 * May start null; the rating screen writes the edit box text back here on every change, so
	 * clearing the box leaves an empty string.
	 */
	private String comment;
	private final boolean fullScreen;
	private final boolean largeBottomLayout;

	public RatingData(String feedbackHeader, String comment, boolean fullScreen, boolean largeBottomLayout) {
		this.feedbackHeader = feedbackHeader;
		this.comment = comment;
		this.fullScreen = fullScreen;
		this.largeBottomLayout = largeBottomLayout;
	}

	public String getFeedbackHeader() {
		return feedbackHeader;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public boolean hasLargeBottomLayout() {
		return largeBottomLayout;
	}
}
