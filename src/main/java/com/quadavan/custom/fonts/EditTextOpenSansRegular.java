/*
 * Loads the OpenSans regular asset on every construction; createFromAsset throws if
 * fonts/OpenSans-Regular.ttf is missing from the assets.
 */
package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

public class EditTextOpenSansRegular extends EditText {

	public EditTextOpenSansRegular(Context context) {
		super(context);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf"));
	}
}
