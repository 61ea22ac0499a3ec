/*
 * Callback contract through which the host restyles each view after the library has set its
 * defaults. Every method also receives the BKActivityTypes value, so one implementation can style
 * the poll and rating screens differently.
 */
package com.quadavan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.activitymanager.BKActivityTypes;

/**
 * Implemented by the host app and handed in through QuadaVanCore.uiPreferences. Each view of the
 * activity screens passes itself here after its defaults are set.
 */
public interface BKUIPreferences {

	void setPreferencesForTextView(TextView textView, BKActivityTypes activityType, BKUIPrefComponents.BKActivityTextViewTypes textViewType);

	void setPreferencesForOptionsSeparatorView(View separatorView, BKActivityTypes activityType);

	void setPreferencesForImageButton(ImageButton imageButton, BKActivityTypes activityType, BKUIPrefComponents.BKActivityImageButtonTypes imageButtonType);

	/**
	 * Colours arrive as a BKBGColors holder rather than as a view: the host replaces the value
	 * with setColor, and leaving it untouched keeps the default.
	 */
	void setPreferencesForUIColor(BKUIPrefComponents.BKBGColors color, BKActivityTypes activityType, BKUIPrefComponents.BKActivityColorTypes colorType);

	void setPreferencesForRelativeLayout(RelativeLayout layout, BKActivityTypes activityType, BKUIPrefComponents.BKActivityRelativeLayoutTypes layoutType,
			boolean isFullScreen);

	void setPreferencesForEditText(EditText editText, BKActivityTypes activityType, BKUIPrefComponents.BKActivityEditTextTypes editTextType);
}
