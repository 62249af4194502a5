package com.lordator.truck.custom.common;

/**
 * App-wide constants.
 */
public class AppContant {

	/**
	 * Server address without a trailing slash, e.g. "http://127.0.0.1:6001". Read from the system
	 * property "truck.server"; loopback by default. Request paths are relative ("api/...") and are
	 * appended after a "/". Not final, so a host that picks its port at run time can set it.
	 */
	public static String SERVER_HOST = System.getProperty("truck.server", "http://127.0.0.1:6001");
}
