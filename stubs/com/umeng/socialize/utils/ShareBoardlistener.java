package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Stand-in for the Umeng share SDK's com.umeng.socialize.utils.ShareBoardlistener: told which
 * platform was picked on the share board.
 */
public interface ShareBoardlistener {
	void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia);
}
