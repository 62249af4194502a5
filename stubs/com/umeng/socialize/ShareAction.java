package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction (the social platforms aren't
 * here): keeps the platform, callback and target URL; share() records the share (getLastShare)
 * and reports success for the platform to the callback on the main looper.
 */
public class ShareAction {
	private static volatile ShareAction sLastShare;

	private SHARE_MEDIA mPlatform;
	private UMShareListener mCallback;
	private String mTargetUrl;

	public ShareAction(Activity activity) {
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		mPlatform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		mCallback = callback;
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener callback) {
		return this;
	}

	public ShareAction withText(String text) {
		return this;
	}

	public ShareAction withTitle(String title) {
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		mTargetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		return this;
	}

	public void share() {
		sLastShare = this;
		final UMShareListener callback = mCallback;
		final SHARE_MEDIA platform = mPlatform;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onResult(platform);
				}
			}
		});
	}

	/** The last ShareAction shared (stand-in, for tests). */
	public static ShareAction getLastShare() {
		return sLastShare;
	}

	public SHARE_MEDIA getPlatform() {
		return mPlatform;
	}

	public String getTargetUrl() {
		return mTargetUrl;
	}
}
