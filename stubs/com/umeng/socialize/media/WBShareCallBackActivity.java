package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK's com.umeng.socialize.media.WBShareCallBackActivity, the
 * activity Sina Weibo's client returns to after a share. There is no Weibo client here, so it is a
 * plain Activity.
 */
public class WBShareCallBackActivity extends Activity {
}
