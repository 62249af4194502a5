package com.lordator.truck.custom.common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * A vertical picker wheel over a WheelAdapter. It shows visibleItems rows with the current item in
 * the middle; dragging or flinging moves it item by item, and each change of the current item is
 * reported to the OnWheelChangedListener. The wheel stops at its first and last items.
 */
public class WheelView extends View {

	/** Told when the current item changes. */
	public interface OnWheelChangedListener {
		void onChanged(WheelView wheel, int oldValue, int newValue);
	}

	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	/** Width used when the adapter gives no maximum text length, in characters. */
	private static final int DEFAULT_TEXT_LENGTH = 6;
	private static final int CURRENT_TEXT_COLOR = 0xFF333333;
	private static final int ITEMS_TEXT_COLOR = 0xFF999999;
	private static final int LINE_COLOR = 0xFFDDDDDD;
	private static final int JUSTIFY_DURATION = 200;

	/** Text size in pixels; callers set it to suit the screen before the wheel is shown. */
	public int TEXT_SIZE = 24;

	private WheelAdapter mAdapter;
	private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
	private int mCurrentItem;
	private OnWheelChangedListener mChangedListener;

	/** How far the items are drawn from their resting place, in pixels (positive: moved down). */
	private int mScrollingOffset;
	private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mLinePaint = new Paint();

	private final GestureDetector mGestureDetector;
	private final Scroller mScroller;
	private int mLastScrollY;
	/** True while the scroller moves to the nearest item rather than flinging. */
	private boolean mJustifying;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, mGestureListener);
		mGestureDetector.setIsLongpressEnabled(false);
		mScroller = new Scroller(context);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mLinePaint.setColor(LINE_COLOR);
	}

	public void setAdapter(WheelAdapter adapter) {
		mAdapter = adapter;
		// A shorter list keeps the current item inside it.
		int count = adapter != null ? adapter.getItemsCount() : 0;
		if (mCurrentItem >= count) {
			mCurrentItem = Math.max(count - 1, 0);
		}
		mScroller.forceFinished(true);
		mScrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		requestLayout();
		invalidate();
	}

	/** The wheel never wraps (the app only passes false), so the flag is not kept. */
	public void setCyclic(boolean isCyclic) {
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/** Makes index the current item and reports the change; an index outside the list is ignored. */
	public void setCurrentItem(int index) {
		if (mAdapter == null || mAdapter.getItemsCount() == 0) {
			return;
		}
		int count = mAdapter.getItemsCount();
		if (index < 0 || index >= count) {
			return;
		}
		mScrollingOffset = 0;
		if (index != mCurrentItem) {
			int old = mCurrentItem;
			mCurrentItem = index;
			if (mChangedListener != null) {
				mChangedListener.onChanged(this, old, index);
			}
		}
		invalidate();
	}

	public void setOnWheelChangedListener(OnWheelChangedListener listener) {
		mChangedListener = listener;
	}

	private int getItemHeight() {
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mTextPaint.setTextSize(TEXT_SIZE);
		int length = mAdapter != null && mAdapter.getMaxTextLength() > 0 ? mAdapter.getMaxTextLength() : DEFAULT_TEXT_LENGTH;
		// Wide characters (CJK) are about one text size wide each.
		int wantedWidth = (int) (length * mTextPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
		int wantedHeight = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;

		// Lines above and below the current item's row.
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);

		if (mAdapter == null || mAdapter.getItemsCount() == 0) {
			return;
		}
		mTextPaint.setTextSize(TEXT_SIZE);
		Paint.FontMetrics fm = mTextPaint.getFontMetrics();
		float baselineShift = -(fm.ascent + fm.descent) / 2f;
		int count = mAdapter.getItemsCount();
		// One extra row on each side, so rows slide in from the edges while scrolling.
		int half = mVisibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = mCurrentItem + i;
			if (index < 0 || index >= count) {
				continue;
			}
			String text = mAdapter.getItem(index);
			if (text == null) {
				continue;
			}
			float rowCenter = centerY + i * itemHeight + mScrollingOffset;
			boolean isCurrent = Math.abs(rowCenter - centerY) < itemHeight / 2f;
			mTextPaint.setColor(isCurrent ? CURRENT_TEXT_COLOR : ITEMS_TEXT_COLOR);
			canvas.drawText(text, centerX, rowCenter + baselineShift, mTextPaint);
		}
	}

	/**
	 * Moves the items by delta pixels. Whole items passed over change the current item; what is
	 * left stays in mScrollingOffset. The wheel stops at its first and last items.
	 */
	private void doScroll(int delta) {
		int itemHeight = getItemHeight();
		int count = mAdapter.getItemsCount();
		int offset = mScrollingOffset + delta;
		int steps = offset / itemHeight;
		int position = mCurrentItem - steps;
		if (position < 0) {
			steps = mCurrentItem;
			position = 0;
		} else if (position >= count) {
			steps = mCurrentItem - count + 1;
			position = count - 1;
		}
		offset -= steps * itemHeight;
		// No pulling past the ends.
		if (position == 0 && offset > 0) {
			offset = 0;
		} else if (position == count - 1 && offset < 0) {
			offset = 0;
		}
		setCurrentItem(position);
		mScrollingOffset = offset;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mAdapter == null || mAdapter.getItemsCount() == 0) {
			return true;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		boolean handled = mGestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !handled
				&& mScroller.isFinished()) {
			justify();
		}
		return true;
	}

	private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			mScroller.forceFinished(true);
			removeCallbacks(mScrollRunnable);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			doScroll((int) -distanceY);
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			int range = getItemHeight() * mAdapter.getItemsCount();
			mLastScrollY = 0;
			mJustifying = false;
			mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
			post(mScrollRunnable);
			return true;
		}
	};

	/** Scrolls to the nearest item's resting place. */
	private void justify() {
		int itemHeight = getItemHeight();
		int target = -mScrollingOffset;
		if (mScrollingOffset > itemHeight / 2) {
			target = itemHeight - mScrollingOffset;
		} else if (mScrollingOffset < -itemHeight / 2) {
			target = -itemHeight - mScrollingOffset;
		}
		if (target == 0) {
			return;
		}
		mLastScrollY = 0;
		mJustifying = true;
		mScroller.startScroll(0, 0, 0, target, JUSTIFY_DURATION);
		post(mScrollRunnable);
	}

	private final Runnable mScrollRunnable = new Runnable() {
		@Override
		public void run() {
			boolean more = mScroller.computeScrollOffset();
			int y = mScroller.getCurrY();
			int delta = y - mLastScrollY;
			mLastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			if (more && !mScroller.isFinished()) {
				postOnAnimation(this);
			} else if (!mJustifying) {
				justify();
			} else {
				mJustifying = false;
				mScrollingOffset = 0;
				invalidate();
			}
		}
	};
}
