/*
 * Data for the opinion poll screen: its options, two layout flags fixed at construction, and an
 * answered flag that the screen sets when the user picks an option.
 */
package com.quadavan.activity.opinionpoll.pojos;

import java.util.List;

public class OpinionPoll {

	/**
	 * Stored as passed, not copied, so checks set on these options show up in the caller's list.
	 */
	private final List<OpinionPollOption> options;
	private final boolean fullScreen;
	private final boolean tallBottomLayout;
	private boolean answered = false;

	public OpinionPoll(List<OpinionPollOption> options, boolean fullScreen, boolean tallBottomLayout) {
		this.options = options;
		this.fullScreen = fullScreen;
		this.tallBottomLayout = tallBottomLayout;
	}

	public List<OpinionPollOption> getOptions() {
		return options;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public boolean hasTallBottomLayout() {
		return tallBottomLayout;
	}

	public boolean isAnswered() {
		return answered;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}
}
