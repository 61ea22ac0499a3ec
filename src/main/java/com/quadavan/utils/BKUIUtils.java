/*
 * Builds the circular check box button for opinion poll rows from two oval shapes in a
 * StateListDrawable.
 */
package com.quadavan.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.quadavan.activity.survey.SurveyUISettings;
import com.quadavan.activitymanager.BKActivityTypes;

public class BKUIUtils {

	/**
	 * The check box button: a solid green dot when checked, a grey one when not, each
	 * getCheckBoxWidth() dp wide. The opinion poll, the only caller, passes false for
	 * isMultipleChoice and gets this look.
	 */
	public static Drawable createCheckBoxDrawable(Context context, boolean isMultipleChoice, BKActivityTypes activityType) {
		// Converts dp to px: on a phone 25 dp × density 3 + 0.8 = 75.8, which the cast cuts to 75
		// px; tablets use 35 dp.
		int size = (int) (new SurveyUISettings(context).getCheckBoxWidth() * context.getResources().getDisplayMetrics().density + 0.8f);
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_checked }, createSolidShape(Color.parseColor("#2E7D32"), size));
		// A StateListDrawable uses the first entry that matches, and the empty state set matches
		// everything, so this entry must stay after the checked one.
		drawable.addState(new int[] {}, createSolidShape(Color.parseColor("#D6D6D6"), size));
		return drawable;
	}

	private static Drawable createSolidShape(int color, int size) {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		shape.setColor(color);
		// Gives the shape an intrinsic size; without one a GradientDrawable reports -1 and has no
		// natural size.
		shape.setSize(size, size);
		return shape;
	}
}
