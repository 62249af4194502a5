package com.lordator.truck.custom.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The app's activity stack. BaseActivity pushes itself in onCreate and removes itself in
 * onDestroy, and reports onResume/onPause, so the stack top is the newest live activity and the
 * resumed count tells whether any of the app's screens is in front.
 */
public class AppManager {
	private static AppManager sInstance;

	private final Stack<Activity> mActivityStack = new Stack<Activity>();
	private int mResumedCount;

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (sInstance == null) {
			sInstance = new AppManager();
		}
		return sInstance;
	}

	public synchronized void addActivity(Activity activity) {
		mActivityStack.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		mActivityStack.remove(activity);
	}

	/**
	 * Finishes every activity on the stack (the double-back exit).
	 */
	public void finishAllActivity() {
		List<Activity> activities;
		synchronized (this) {
			activities = new ArrayList<Activity>(mActivityStack);
			mActivityStack.clear();
		}
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * True when the newest live activity is exactly of the given class.
	 */
	public synchronized boolean isCurrentActivity(Class<?> cls) {
		return !mActivityStack.isEmpty() && mActivityStack.lastElement().getClass().equals(cls);
	}

	public synchronized void activityResumed() {
		mResumedCount++;
	}

	public synchronized void activityPaused() {
		if (mResumedCount > 0) {
			mResumedCount--;
		}
	}

	/**
	 * True while one of the app's activities is resumed.
	 */
	public synchronized boolean isAppInFront() {
		return mResumedCount > 0;
	}
}
