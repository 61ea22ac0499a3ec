/*
 * Holds the keys that tell a BKUIPreferences callback which view it is styling. It also holds
 * BKBGColors, a mutable colour holder that the host changes in place.
 */
package com.quadavan;

import android.graphics.Color;

/**
 * The parts of the activity screens that BKUIPreferences can restyle.
 */
public class BKUIPrefComponents {

	/**
	 * A background colour that the preferences may replace. The default shows against the white
	 * card.
	 */
	public static class BKBGColors {
		private int color = Color.parseColor("#4A6FA5");

		public int getColor() {
			return color;
		}

		/**
		 * A callee can't change an int parameter, so setPreferencesForUIColor receives this holder
		 * and the host calls setColor; the screen then reads getColor().
		 */
		public void setColor(int color) {
			this.color = color;
		}
	}

	public enum BKActivityTextViewTypes {
		BKACTIVITY_QUESTION_OPTION_TV, BKACTIVITY_OPTION_TV, BKACTIVITY_HEADER_TV
	}

	public enum BKActivityImageButtonTypes {
		BKACTIVITY_SKIP_BUTTON
	}

	public enum BKActivityColorTypes {
		BKACTIVITY_SURVEY_HEADER_COLOR, BKACTIVITY_BOTTOM_COLOR
	}

	public enum BKActivityRelativeLayoutTypes {
		BKACTIVITY_BACKGROUND_IMAGE
	}

	public enum BKActivityEditTextTypes {
		BKACTIVITY_RATING_EDIT_TEXT
	}
}
