package com.lordator.truck.custom.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh and pull-up-to-load-more around one scrolling child (a ListView or
 * ScrollView). Pulling down at the top shows the header view; released far enough (at least the
 * header's height) it calls OnRefreshListener.onRefresh(). Pulling up at the bottom shows the footer view and calls
 * OnLoadMoreListener.onLoadMore() the same way. The header or footer stays shown until
 * setRefresh(false) or setLoadMore(false).
 */
public class SwipeRefreshLayout extends ViewGroup {

	/** Pull-down (refresh) listener. */
	public interface OnRefreshListener {
		void onRefresh();

		/** The current pull distance in pixels while dragging. */
		void onRefreshDistance(int distance);

		/** Whether releasing now would start a refresh. */
		void onRefreshEnable(boolean enable);
	}

	/** Pull-up (load more) listener. */
	public interface OnLoadMoreListener {
		void onLoadMore();

		/** The current pull distance in pixels while dragging. */
		void onLoadMoreDistance(int distance);

		/** Whether releasing now would start loading more. */
		void onLoadMoreEnable(boolean enable);
	}

	/** The least pull that starts a refresh or load, in dp; also the resting place of a header or footer without height. */
	private static final int DEFAULT_DISTANCE_DP = 64;
	/** The finger moves this many times as far as the content. */
	private static final float DRAG_RATE = 0.5f;

	private static final int DRAG_NONE = 0;
	private static final int DRAG_REFRESH = 1;
	private static final int DRAG_LOAD_MORE = 2;

	private View mTarget;
	private View mHeaderView;
	private View mFooterView;
	private int mHeaderHeight;
	private int mFooterHeight;
	private final int mDefaultDistance;
	private final int mTouchSlop;

	private OnRefreshListener mOnRefreshListener;
	private OnLoadMoreListener mOnLoadMoreListener;
	private boolean mTargetScrollWithLayout;
	private boolean mRefreshing;
	private boolean mLoadingMore;

	private int mDragMode = DRAG_NONE;
	/** Offset of the content while dragging: positive pulls down, negative pulls up. */
	private int mDragOffset;
	/** The last value passed to onRefreshEnable/onLoadMoreEnable in this drag, null before any. */
	private Boolean mLastEnable;
	private float mInitialDownY;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mDefaultDistance = (int) (DEFAULT_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
	}

	public void setHeaderView(View headerView) {
		if (mHeaderView != null) {
			removeView(mHeaderView);
		}
		mHeaderView = headerView;
		if (headerView != null) {
			addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	public void setFooterView(View footerView) {
		if (mFooterView != null) {
			removeView(mFooterView);
		}
		mFooterView = footerView;
		if (footerView != null) {
			addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/** With true the content moves with the pull; with false only the header/footer slides in over it. */
	public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
		mTargetScrollWithLayout = targetScrollWithLayout;
		requestLayout();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mOnLoadMoreListener = listener;
	}

	/** Shows (true) or hides (false) the header in its refreshing position. */
	public void setRefresh(boolean refreshing) {
		mRefreshing = refreshing;
		requestLayout();
	}

	/** Shows (true) or hides (false) the footer in its loading position. */
	public void setLoadMore(boolean loadingMore) {
		mLoadingMore = loadingMore;
		requestLayout();
	}

	private void ensureTarget() {
		if (mTarget != null && mTarget.getParent() == this) {
			return;
		}
		mTarget = null;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != mHeaderView && child != mFooterView) {
				mTarget = child;
				return;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ensureTarget();
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int childWidthSpec = MeasureSpec.makeMeasureSpec(
				Math.max(width - getPaddingLeft() - getPaddingRight(), 0), MeasureSpec.EXACTLY);
		if (mTarget != null) {
			mTarget.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(
					Math.max(height - getPaddingTop() - getPaddingBottom(), 0), MeasureSpec.EXACTLY));
		}
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		if (mHeaderView != null) {
			mHeaderView.measure(childWidthSpec, unspecified);
			mHeaderHeight = mHeaderView.getMeasuredHeight();
		}
		if (mFooterView != null) {
			mFooterView.measure(childWidthSpec, unspecified);
			mFooterHeight = mFooterView.getMeasuredHeight();
		}
	}

	/** Where the content edge is now: the drag offset, or the resting place of a refresh or load. */
	private int currentOffset() {
		if (mDragMode != DRAG_NONE) {
			return mDragOffset;
		}
		if (mRefreshing) {
			return refreshDistance();
		}
		if (mLoadingMore) {
			return -loadMoreDistance();
		}
		return 0;
	}

	private int refreshDistance() {
		return mHeaderHeight > 0 ? mHeaderHeight : mDefaultDistance;
	}

	private int loadMoreDistance() {
		return mFooterHeight > 0 ? mFooterHeight : mDefaultDistance;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		ensureTarget();
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int offset = currentOffset();
		if (mTarget != null) {
			int targetTop = top + (mTargetScrollWithLayout ? offset : 0);
			mTarget.layout(left, targetTop, left + mTarget.getMeasuredWidth(),
					targetTop + mTarget.getMeasuredHeight());
		}
		if (mHeaderView != null) {
			// The header's bottom edge follows the pull, so it slides in from above.
			int headerBottom = top + Math.max(offset, 0);
			mHeaderView.layout(left, headerBottom - mHeaderHeight, width - getPaddingRight(), headerBottom);
		}
		if (mFooterView != null) {
			// The footer's top edge follows the pull up, so it slides in from below.
			int footerTop = height - getPaddingBottom() + Math.min(offset, 0);
			mFooterView.layout(left, footerTop, width - getPaddingRight(), footerTop + mFooterHeight);
		}
	}

	private boolean canChildScrollUp() {
		return mTarget != null && mTarget.canScrollVertically(-1);
	}

	private boolean canChildScrollDown() {
		return mTarget != null && mTarget.canScrollVertically(1);
	}

	/** Starts a drag if the finger has moved far enough in a direction the content can't scroll. */
	private void startDragIfNeeded(float y) {
		if (mRefreshing || mLoadingMore) {
			return;
		}
		float dy = y - mInitialDownY;
		if (dy > mTouchSlop && mOnRefreshListener != null && !canChildScrollUp()) {
			mDragMode = DRAG_REFRESH;
		} else if (dy < -mTouchSlop && mOnLoadMoreListener != null && !canChildScrollDown()) {
			mDragMode = DRAG_LOAD_MORE;
		} else {
			return;
		}
		// The drag is measured from the point where it started, so the content does not jump.
		mInitialDownY = y;
		mDragOffset = 0;
		mLastEnable = null;
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		ensureTarget();
		if (!isEnabled() || mTarget == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mInitialDownY = ev.getY();
				mDragMode = DRAG_NONE;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mDragMode == DRAG_NONE) {
					startDragIfNeeded(ev.getY());
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mDragMode = DRAG_NONE;
				break;
		}
		return mDragMode != DRAG_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		ensureTarget();
		if (!isEnabled() || mTarget == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mInitialDownY = ev.getY();
				mDragMode = DRAG_NONE;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (mDragMode == DRAG_NONE) {
					startDragIfNeeded(ev.getY());
				}
				if (mDragMode != DRAG_NONE) {
					onDrag(ev.getY());
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (mDragMode != DRAG_NONE) {
					onRelease();
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				mDragMode = DRAG_NONE;
				requestLayout();
				return true;
		}
		return true;
	}

	private void onDrag(float y) {
		int distance = (int) ((y - mInitialDownY) * DRAG_RATE);
		if (mDragMode == DRAG_REFRESH) {
			mDragOffset = Math.max(distance, 0);
			mOnRefreshListener.onRefreshDistance(mDragOffset);
			boolean enable = mDragOffset >= Math.max(refreshDistance(), mDefaultDistance);
			if (mLastEnable == null || mLastEnable != enable) {
				mLastEnable = enable;
				mOnRefreshListener.onRefreshEnable(enable);
			}
		} else {
			mDragOffset = Math.min(distance, 0);
			mOnLoadMoreListener.onLoadMoreDistance(-mDragOffset);
			boolean enable = -mDragOffset >= Math.max(loadMoreDistance(), mDefaultDistance);
			if (mLastEnable == null || mLastEnable != enable) {
				mLastEnable = enable;
				mOnLoadMoreListener.onLoadMoreEnable(enable);
			}
		}
		requestLayout();
	}

	private void onRelease() {
		int mode = mDragMode;
		boolean enable = mLastEnable != null && mLastEnable;
		mDragMode = DRAG_NONE;
		if (mode == DRAG_REFRESH && enable) {
			mRefreshing = true;
			requestLayout();
			mOnRefreshListener.onRefresh();
		} else if (mode == DRAG_LOAD_MORE && enable) {
			mLoadingMore = true;
			requestLayout();
			mOnLoadMoreListener.onLoadMore();
		} else {
			requestLayout();
		}
	}
}
