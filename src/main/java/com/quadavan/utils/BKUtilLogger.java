/*
 * Writes messages to the Android log at error level under the given tag.
 */
package com.quadavan.utils;

import android.util.Log;

public class BKUtilLogger {

	public static void showErrorLog(String tag, String message) {
		Log.e(tag, message);
	}
}
