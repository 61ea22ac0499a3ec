/*
 * The device type is read once in the constructor, so a new instance is needed to follow a
 * configuration change.
 */
package com.quadavan.activity.survey;

import android.content.Context;

import com.quadavan.utils.DeviceUtils;

/**
 * Sizes of the rating feedback view, one value for phones and one for tablets.
 */
public class SurveyDimens {

	private final boolean isPhone;

	public SurveyDimens(Context context) {
		isPhone = DeviceUtils.getDeviceType(context) == DeviceUtils.PHONE;
	}

	/** In px. */
	public int getPadding() {
		// Raw pixels, so the padding does not scale with screen density.
		return isPhone ? 20 : 30;
	}

	/** In sp. */
	public float getHeaderTextSize() {
		return isPhone ? 16 : 22;
	}

	/** In sp. */
	public float getEditTextSize() {
		return isPhone ? 14 : 18;
	}
}
