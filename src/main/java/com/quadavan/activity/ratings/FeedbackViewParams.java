/*
 * Derives the rating comment box's height from the popup card height given by
 * BKActivityLayout.getScaledDimension; measure() recomputes it from the current display.
 */
package com.quadavan.activity.ratings;

import android.content.Context;

import com.quadavan.baseclass.BKActivityLayout;

/**
 * Works out the size of the rating comment box from the screen.
 */
public class FeedbackViewParams {

	private final Context context;
	private int editTextHeight;

	/** Measures at once, so a fresh instance already gives the right height. */
	public FeedbackViewParams(Context context) {
		this.context = context;
		measure();
	}

	/**
	 * The comment box takes 0.3 of the scaled popup height, e.g. 0.3 × 672 px = 201 px.
	 */
	public void measure() {
		// Passing false asks for the card's height, not its width; the cast truncates.
		editTextHeight = (int) (BKActivityLayout.getScaledDimension(false, context) * 0.3);
	}

	public int getEditTextHeight() {
		return editTextHeight;
	}
}
