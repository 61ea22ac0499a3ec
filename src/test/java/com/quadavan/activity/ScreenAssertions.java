/*
 * Shared layout checks keyed by view ids, so each screen test asserts the popup and full-screen
 * shapes the same way.
 */
package com.quadavan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.quadavan.R;
import com.quadavan.baseclass.RoundedRelativeLayout;

/** What both screens show on a phone of 1080 x 1920 px, where the popup card is 864 x 672 px. */
final class ScreenAssertions {

	private ScreenAssertions() {
	}

	static void assertPopupCard(View layout, int bottomHeight) {
		View inner = layout.findViewById(R.id.ID_INNER_LAYOUT);
		assertTrue(inner instanceof RoundedRelativeLayout);
		// A popup card carries the enter animation; the full-screen check below expects none.
		assertNotNull(inner.getAnimation());
		// 864 = 0.8 × 1080, the phone popup width from getScaledDimension.
		assertEquals(864, inner.getLayoutParams().width);
		assertEquals(bottomHeight, layout.findViewById(R.id.ID_BOTTOM_LAYOUT).getLayoutParams().height);
	}

	static void assertFullScreen(View layout) {
		View inner = layout.findViewById(R.id.ID_INNER_LAYOUT);
		assertFalse(inner instanceof RoundedRelativeLayout);
		assertNull(inner.getAnimation());
		assertEquals(1080, inner.getLayoutParams().width);
		// 288 = 0.15 × 1920, and the bottom bar's 153 matches 0.08 × 1920 = 153.6, truncated.
		assertEquals(288, layout.findViewById(R.id.ID_HEADER_LAYOUT).getLayoutParams().height);
		RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) layout.findViewById(R.id.ID_BOTTOM_LAYOUT).getLayoutParams();
		assertEquals(153, bottom.height);
		// RelativeLayout stores an active verb rule as TRUE (-1), so this shows the bottom bar is
		// pinned to its parent's bottom.
		assertEquals(RelativeLayout.TRUE, bottom.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}
}
