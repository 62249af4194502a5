/*
 * Clips the picture to a rounded rectangle: each draw rebuilds the clip path from the view's
 * current size and the radius fixed at construction.
 */
package com.lordator.truck.custom.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners.
 */
public class XCRoundRectImageView extends ImageView {

	/** Corner radius in dp. */
	private static final float CORNER_RADIUS_DP = 6;

	private final float mRadius;
	private final Path mClipPath = new Path();
	private final RectF mRect = new RectF();

	public XCRoundRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The dp radius is turned into pixels once; at density 2.0 it is 12 px.
		mRadius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mRect.set(0, 0, getWidth(), getHeight());
		mClipPath.reset();
		mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
		// Restoring to this count afterwards keeps the clip from affecting anything drawn later on
		// the same canvas.
		int saveCount = canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(saveCount);
	}
}
