package com.lordator.truck.custom.common.widget.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lordator.truck.custom.R;

/**
 * A row of dots under a ViewFlow, one per page, with the dot of the current page drawn in the
 * active style. It follows the flow's scroll, so the active dot slides between pages. The number
 * of dots is DEFAULT_NUM, because the flow's adapter may repeat its pages without end.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

	/** Values of the activeType and inactiveType attributes. */
	private static final int STYLE_STROKE = 0;
	private static final int STYLE_FILL = 1;

	/** The number of dots, shared by every indicator. */
	public static int DEFAULT_NUM = 0;

	private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private final float mActiveRadius;
	private final float mCircleSeparation;
	private final boolean mCentered;

	private ViewFlow mViewFlow;
	/** The current page as a fraction: 2.5 is half way from page 2 to page 3. */
	private float mPosition;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		int activeColor = a.getColor(R.styleable.CircleFlowIndicator_activeColor, 0xFFFFFFFF);
		int inactiveColor = a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF);
		int activeType = a.getInt(R.styleable.CircleFlowIndicator_activeType, STYLE_FILL);
		int inactiveType = a.getInt(R.styleable.CircleFlowIndicator_inactiveType, STYLE_STROKE);
		mRadius = a.getDimension(R.styleable.CircleFlowIndicator_radius, 4 * density);
		mActiveRadius = a.getDimension(R.styleable.CircleFlowIndicator_activeRadius, mRadius);
		mCircleSeparation = a.getDimension(R.styleable.CircleFlowIndicator_circleSeparation, 2 * mRadius);
		mCentered = a.getBoolean(R.styleable.CircleFlowIndicator_centered, false);
		a.recycle();

		mPaintActive.setColor(activeColor);
		mPaintActive.setStyle(activeType == STYLE_STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
		mPaintInactive.setColor(inactiveColor);
		mPaintInactive.setStyle(inactiveType == STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		mViewFlow = view;
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		int flowWidth = mViewFlow != null ? mViewFlow.getWidth() : 0;
		if (flowWidth > 0) {
			mPosition = (float) h / flowWidth;
			invalidate();
		}
	}

	@Override
	public void onSwitched(View view, int position) {
		mPosition = position;
		invalidate();
	}

	/** Distance from one dot's centre to the next. */
	private float step() {
		return 2 * Math.max(mRadius, mActiveRadius) + mCircleSeparation;
	}

	private float contentWidth() {
		int count = DEFAULT_NUM;
		if (count <= 0) {
			return 0;
		}
		return count * 2 * Math.max(mRadius, mActiveRadius) + (count - 1) * mCircleSeparation;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int wantedWidth = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight() + 1;
		int wantedHeight = (int) Math.ceil(2 * Math.max(mRadius, mActiveRadius)) + getPaddingTop()
				+ getPaddingBottom() + 1;
		setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = DEFAULT_NUM;
		if (count <= 0) {
			return;
		}
		float maxRadius = Math.max(mRadius, mActiveRadius);
		float left = getPaddingLeft() + maxRadius;
		if (mCentered) {
			int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			left = getPaddingLeft() + (innerWidth - contentWidth()) / 2f + maxRadius;
		}
		float cy = getPaddingTop() + maxRadius;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step(), cy, mRadius, mPaintInactive);
		}
		// The flow's position can be far beyond the count when its adapter repeats the pages.
		float position = mPosition % count;
		if (position < 0) {
			position += count;
		}
		canvas.drawCircle(left + position * step(), cy, mActiveRadius, mPaintActive);
	}
}
