/*
 * Rebuilds a rounded-rectangle path on every size change and clips each draw to it, so the
 * background and the children share the rounded corners.
 */
package com.quadavan.baseclass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that clips itself and its children to corners of 12 dp.
 */
public class RoundedRelativeLayout extends RelativeLayout {

	private final Path clipPath = new Path();
	private final float radius;

	public RoundedRelativeLayout(Context context) {
		super(context);
		// 12 dp in pixels, e.g. 36 px at density 3.
		radius = 12 * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		clipPath.reset();
		clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
	}

	@Override
	public void draw(Canvas canvas) {
		// Saving and restoring around the draw keeps the clip from affecting whatever the parent
		// draws next.
		int saveCount = canvas.save();
		canvas.clipPath(clipPath);
		super.draw(canvas);
		canvas.restoreToCount(saveCount);
	}
}
