package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA: the platforms the app
 * shares to.
 */
public enum SHARE_MEDIA {
	QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
