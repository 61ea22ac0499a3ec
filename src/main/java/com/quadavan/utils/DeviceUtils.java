/*
 * Classifies the device by the configuration's screen-size bucket, not by pixels or density.
 */
package com.quadavan.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {

	public static final int PHONE = 1;
	public static final int TABLET = 2;

	/**
	 * Large and extra-large screens count as tablets, smaller ones as phones.
	 */
	public static int getDeviceType(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		// The mask keeps only the size bits of screenLayout; an undefined size, 0, falls below
		// LARGE and counts as a phone.
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? TABLET : PHONE;
	}
}
