package com.lordator.truck.custom.common.utils;

import android.app.Activity;
import android.widget.Toast;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppManager;

import java.util.Timer;
import java.util.TimerTask;

public class PackUtils {
	private Activity mContext;
	private volatile Boolean mIsExit = false;
	private volatile Boolean mHasTask = false;

	public PackUtils(Activity context) {
		mContext = context;
	}

	// 双击退出程序
	public boolean dClickExit(int toastStrId, int delayMillis) {
		if (!mIsExit) {
			mIsExit = true;
			// 弹出提示，可以有多种方式
			Toast.makeText(mContext, toastStrId, Toast.LENGTH_SHORT).show();
			// The flag keeps more than one reset task from being pending at a time. The reset runs
			// on the Timer's thread, which then ends.
			if (!mHasTask) {
				final Timer tExit = new Timer();
				mHasTask = true;
				tExit.schedule(new TimerTask() {
					@Override
					public void run() {
						mIsExit = false; // 重置
						mHasTask = false;
						tExit.cancel();
					}
				}, delayMillis);
			}
		} else {
			AppManager.getInstance().finishAllActivity();
		}
		return true;
	}

	// 双击退出程序，默认200毫秒间隔
	public boolean doubleClickExit() {
		// The second press must come within 200 ms.
		int time_ms = 200;
		return dClickExit(R.string.exit_tip, time_ms);
	}
}
