/*
 * A TextView set to the bundled OpenSans regular font; construction throws if that asset is
 * missing.
 */
package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewOpenSansRegular extends TextView {

	public TextViewOpenSansRegular(Context context) {
		super(context);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf"));
	}
}
