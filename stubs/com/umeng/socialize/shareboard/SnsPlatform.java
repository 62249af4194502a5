package com.umeng.socialize.shareboard;

/**
 * Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.SnsPlatform: a platform entry
 * of the share board. The app only receives it in ShareBoardlistener.onclick.
 */
public class SnsPlatform {
}
