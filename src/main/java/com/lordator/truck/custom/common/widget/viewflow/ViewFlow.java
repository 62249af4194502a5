package com.lordator.truck.custom.common.widget.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.lordator.truck.custom.R;

import java.util.LinkedList;

/**
 * A horizontal pager over an Adapter: one page fills the view, a swipe moves to the next or
 * previous page. Only the current page and up to mSideBuffer pages on each side are kept as child
 * views. With startAutoFlowTimer() it moves on by itself every timeSpan milliseconds.
 */
public class ViewFlow extends AdapterView<Adapter> {

	/** Told when the current page changes. */
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private static final int SNAP_VELOCITY = 1000;
	private static final int INVALID_SCREEN = -1;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;
	private static final int MSG_AUTO_FLOW = 1;

	private Adapter mAdapter;
	/** Child views, in adapter order. */
	private final LinkedList<View> mLoadedViews = new LinkedList<View>();
	private final LinkedList<View> mRecycledViews = new LinkedList<View>();
	private int mSideBuffer = 2;
	/** Adapter position of the current page. */
	private int mCurrentAdapterIndex;
	/** Index of the current page in mLoadedViews. */
	private int mCurrentBufferIndex;
	private int mNextScreen = INVALID_SCREEN;
	/** Set when the scroll position must be put back on the current page at the next layout. */
	private boolean mSnapOnLayout;

	private final Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mTouchState = TOUCH_STATE_REST;
	private float mLastMotionX;
	private final int mTouchSlop;
	private final int mMaximumVelocity;

	private FlowIndicator mIndicator;

	private long mTimeSpan = 3000;
	private boolean mAutoFlow;
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_AUTO_FLOW && mAutoFlow) {
				if (mCurrentBufferIndex < mLoadedViews.size() - 1) {
					snapToScreen(mCurrentBufferIndex + 1);
				}
				sendEmptyMessageDelayed(MSG_AUTO_FLOW, mTimeSpan);
			}
		}
	};

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
		mSideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, mSideBuffer);
		a.recycle();

		mScroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	/** How many pages are kept on each side of the current one. */
	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		mIndicator = flowIndicator;
		mIndicator.setViewFlow(this);
	}

	/** The interval of the automatic flow, in milliseconds. */
	public void setTimeSpan(long timeSpan) {
		mTimeSpan = timeSpan;
	}

	/** Moves on one page every timeSpan milliseconds until the view is detached. */
	public void startAutoFlowTimer() {
		mAutoFlow = true;
		mHandler.removeMessages(MSG_AUTO_FLOW);
		mHandler.sendEmptyMessageDelayed(MSG_AUTO_FLOW, mTimeSpan);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mAutoFlow = false;
		mHandler.removeMessages(MSG_AUTO_FLOW);
		removeCallbacks(mScrollRunnable);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Views made by the previous adapter are not handed to the new one.
		mLoadedViews.clear();
		removeAllViewsInLayout();
		mRecycledViews.clear();
		mAdapter = adapter;
		setSelection(0);
	}

	@Override
	public View getSelectedView() {
		return mCurrentBufferIndex < mLoadedViews.size() ? mLoadedViews.get(mCurrentBufferIndex) : null;
	}

	/** Shows the page at position at once, loading it and its side pages. */
	@Override
	public void setSelection(int position) {
		mScroller.forceFinished(true);
		mNextScreen = INVALID_SCREEN;
		for (View view : mLoadedViews) {
			recycleView(view);
		}
		mLoadedViews.clear();
		removeAllViewsInLayout();
		if (mAdapter == null || mAdapter.getCount() == 0) {
			requestLayout();
			return;
		}
		position = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
		mCurrentAdapterIndex = position;
		int first = Math.max(0, position - mSideBuffer);
		int last = Math.min(mAdapter.getCount() - 1, position + mSideBuffer);
		for (int i = first; i <= last; i++) {
			View view = makeView(i);
			mLoadedViews.addLast(view);
			addViewInLayout(view, -1, view.getLayoutParams(), true);
		}
		mCurrentBufferIndex = position - first;
		mSnapOnLayout = true;
		requestLayout();
		if (mIndicator != null) {
			mIndicator.onSwitched(getSelectedView(), mCurrentAdapterIndex);
		}
	}

	private View makeView(int position) {
		View convertView = mRecycledViews.isEmpty() ? null : mRecycledViews.removeFirst();
		View view = mAdapter.getView(position, convertView, this);
		if (view != convertView && convertView != null) {
			mRecycledViews.add(convertView);
		}
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		return view;
	}

	private void recycleView(View view) {
		mRecycledViews.add(view);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(childWidthSpec, heightMeasureSpec);
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : maxHeight;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int childLeft = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				child.layout(childLeft, 0, childLeft + width, child.getMeasuredHeight());
				childLeft += width;
			}
		}
		if (mSnapOnLayout || changed) {
			mSnapOnLayout = false;
			mScroller.forceFinished(true);
			scrollTo(mCurrentBufferIndex * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) {
			return false;
		}
		float x = ev.getX();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
				// The page does not move on by itself while a finger is down.
				mHandler.removeMessages(MSG_AUTO_FLOW);
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(x - mLastMotionX) > mTouchSlop) {
					mTouchState = TOUCH_STATE_SCROLLING;
					mLastMotionX = x;
					if (getParent() != null) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mTouchState = TOUCH_STATE_REST;
				resumeAutoFlow();
				break;
		}
		return mTouchState == TOUCH_STATE_SCROLLING;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A finger stops a page that is still moving; the drag goes on from where it is.
				mScroller.forceFinished(true);
				removeCallbacks(mScrollRunnable);
				mNextScreen = INVALID_SCREEN;
				mLastMotionX = x;
				mTouchState = TOUCH_STATE_SCROLLING;
				mHandler.removeMessages(MSG_AUTO_FLOW);
				break;
			case MotionEvent.ACTION_MOVE:
				if (mTouchState != TOUCH_STATE_SCROLLING && Math.abs(x - mLastMotionX) > mTouchSlop) {
					mTouchState = TOUCH_STATE_SCROLLING;
					mLastMotionX = x;
				}
				if (mTouchState == TOUCH_STATE_SCROLLING) {
					int deltaX = (int) (mLastMotionX - x);
					mLastMotionX = x;
					int maxScroll = (getChildCount() - 1) * getWidth();
					int newScroll = Math.max(0, Math.min(getScrollX() + deltaX, maxScroll));
					scrollTo(newScroll, 0);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mTouchState == TOUCH_STATE_SCROLLING) {
					mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
					int velocityX = (int) mVelocityTracker.getXVelocity();
					if (velocityX > SNAP_VELOCITY && mCurrentBufferIndex > 0) {
						snapToScreen(mCurrentBufferIndex - 1);
					} else if (velocityX < -SNAP_VELOCITY && mCurrentBufferIndex < getChildCount() - 1) {
						snapToScreen(mCurrentBufferIndex + 1);
					} else {
						snapToDestination();
					}
				}
				endTouch();
				break;
			case MotionEvent.ACTION_CANCEL:
				snapToDestination();
				endTouch();
				break;
		}
		return true;
	}

	private void endTouch() {
		mTouchState = TOUCH_STATE_REST;
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
		resumeAutoFlow();
	}

	private void resumeAutoFlow() {
		if (mAutoFlow) {
			mHandler.removeMessages(MSG_AUTO_FLOW);
			mHandler.sendEmptyMessageDelayed(MSG_AUTO_FLOW, mTimeSpan);
		}
	}

	/** Snaps to the page that covers most of the view. */
	private void snapToDestination() {
		int width = getWidth();
		if (width == 0) {
			return;
		}
		snapToScreen((getScrollX() + width / 2) / width);
	}

	private void snapToScreen(int whichScreen) {
		int width = getWidth();
		if (width == 0 || whichScreen < 0 || whichScreen >= getChildCount()) {
			return;
		}
		mNextScreen = whichScreen;
		int delta = whichScreen * width - getScrollX();
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		removeCallbacks(mScrollRunnable);
		postOnAnimation(mScrollRunnable);
	}

	/** Moves the pages one animation frame at a time, then settles on the page snapped to. */
	private final Runnable mScrollRunnable = new Runnable() {
		@Override
		public void run() {
			if (mScroller.computeScrollOffset()) {
				scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
				postOnAnimation(this);
			} else if (mNextScreen != INVALID_SCREEN) {
				scrollTo(mScroller.getFinalX(), 0);
				int direction = mNextScreen - mCurrentBufferIndex;
				mNextScreen = INVALID_SCREEN;
				postViewSwitched(direction);
			}
		}
	};

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (mIndicator != null) {
			// The indicator gets the scroll as if every page from position 0 were laid out.
			int offset = (mCurrentAdapterIndex - mCurrentBufferIndex) * getWidth();
			mIndicator.onScrolled(h + offset, v, oldh + offset, oldv);
		}
	}

	/** Moves the current page by direction (1 or -1) and loads or drops side pages to match. */
	private void postViewSwitched(int direction) {
		if (direction == 0) {
			return;
		}
		int count = mAdapter.getCount();
		if (direction > 0) {
			mCurrentAdapterIndex++;
			mCurrentBufferIndex++;
			if (mCurrentBufferIndex > mSideBuffer) {
				View dropped = mLoadedViews.removeFirst();
				removeViewInLayout(dropped);
				recycleView(dropped);
				mCurrentBufferIndex--;
			}
			int newPosition = mCurrentAdapterIndex + mSideBuffer;
			if (newPosition < count) {
				View view = makeView(newPosition);
				mLoadedViews.addLast(view);
				addViewInLayout(view, -1, view.getLayoutParams(), true);
			}
		} else {
			mCurrentAdapterIndex--;
			mCurrentBufferIndex--;
			if (mLoadedViews.size() - 1 - mCurrentBufferIndex > mSideBuffer) {
				View dropped = mLoadedViews.removeLast();
				removeViewInLayout(dropped);
				recycleView(dropped);
			}
			int newPosition = mCurrentAdapterIndex - mSideBuffer;
			if (newPosition >= 0) {
				View view = makeView(newPosition);
				mLoadedViews.addFirst(view);
				addViewInLayout(view, 0, view.getLayoutParams(), true);
				mCurrentBufferIndex++;
			}
		}
		mSnapOnLayout = true;
		requestLayout();
		if (mIndicator != null) {
			mIndicator.onSwitched(getSelectedView(), mCurrentAdapterIndex);
		}
	}
}
