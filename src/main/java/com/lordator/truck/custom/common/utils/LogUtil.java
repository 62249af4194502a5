/*
 * Wraps android.util.Log behind one global switch. Each method logs only while isOpen is true and
 * otherwise returns 0, and null tags or messages are replaced with an empty string before they
 * reach Log.
 */
package com.lordator.truck.custom.common.utils;

import android.util.Log;

public class LogUtil {

    /**
     * Public and mutable, so any caller can turn all logging through this class on or off at run
     * time.
     */
    public static boolean isOpen = true;

    /**
     * Level numbers in rising severity; the methods below choose their level by name, not by these
     * values.
     */
    public static final int VERBOSE = 0x0;
    public static final int DEBUG   = 0x1;
    public static final int INFO    = 0x2;
    public static final int WARN    = 0x3;
    public static final int ERROR   = 0x4;
    public static final int ASSERT  = 0x5;

    /**
     * Private so that the class is used only through its static methods.
     */
    private LogUtil() {
    }

    public static int v(String tag, String msg) {
        // Returns whatever Log returns, or 0 when logging is off.
        return isOpen ? Log.v(tag == null?"":tag, msg==null?"":msg) : 0;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return isOpen ? Log.v(tag == null?"":tag, msg==null?"":msg, tr) : 0;
    }

    public static int d(String tag, String msg) {
        return isOpen ? Log.d(tag == null?"":tag, msg==null?"":msg) : 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return isOpen ? Log.d(tag == null?"":tag, msg==null?"":msg, tr) : 0;
    }

    public static int i(String tag, String msg) {
        return isOpen ? Log.i(tag == null?"":tag, msg==null?"":msg) : 0;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return isOpen ? Log.i(tag == null?"":tag, msg==null?"":msg, tr) : 0;
    }

    public static int w(String tag, String msg) {
        return isOpen ? Log.w(tag == null?"":tag, msg==null?"":msg) : 0;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return isOpen ? Log.w(tag == null?"":tag, msg==null?"":msg, tr) : 0;
    }

    public static int w(String tag, Throwable tr) {
        return isOpen ? Log.w(tag == null?"":tag, tr) : 0;
    }

    public static int e(String tag, String msg) {
        return isOpen ? Log.e(tag == null?"":tag, msg==null?"":msg) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return isOpen ? Log.e(tag == null?"":tag, msg==null?"":msg, tr) : 0;
    }

    /**
     * Prints the stack trace to standard error and also logs the exception's string form with an
     * empty tag; a null exception logs nothing and returns 0.
     */
    public static int e(Exception e) {
        if (isOpen && e != null) {
            e.printStackTrace();
            return Log.e("", e + "");
        }
        return 0;
    }
}
