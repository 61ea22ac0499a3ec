/*
 * Reads the device type once at construction; each getter then returns a constant, so a new
 * instance is needed after a configuration change.
 */
package com.quadavan.activity.survey;

import android.content.Context;

import com.quadavan.utils.DeviceUtils;

/**
 * Sizes of the opinion-poll option rows, one value for phones and one for tablets.
 */
public class SurveyUISettings {

	private final boolean isPhone;

	public SurveyUISettings(Context context) {
		isPhone = DeviceUtils.getDeviceType(context) == DeviceUtils.PHONE;
	}

	/** In sp. */
	public float getOptionTextSize() {
		return isPhone ? 15 : 20;
	}

	/** In sp. */
	public float getCheckBoxTextSize() {
		return isPhone ? 14 : 18;
	}

	/** In px. */
	public int getOptionPadding() {
		return isPhone ? 10 : 16;
	}

	/** In dp. */
	public int getCheckBoxWidth() {
		// BKUIUtils converts this to px: 25 dp at density 3 gives 75 px.
		return isPhone ? 25 : 35;
	}
}
