/*
 * Wraps android.util.Log with per-level switches and a chunked printer for long messages.
 */
package com.belvabex.xindi.util;

import android.util.Log;

public class LogUtils {

	private static final int VERBOSE = 0;
	private static final int DEBUG = 1;
	private static final int INFO = 2;
	private static final int WARN = 3;
	private static final int ERROR = 4;

	/**
	 * Every level constant (0 to 4) is below 5, so all five methods currently log; lowering this
	 * to 2 would silence v and d.
	 */
	private static int LOGLEVEL = 5;

	/**
	 * 自定义Log,解决Log 4kb 长度限制
	 * 
	 * @param str
	 *            打印log信息
	 */
	public static void show(String str) {
		str = str.trim();
		int index = 0;
		int maxLength = 4000;
		String sub;
		// Splits into 4000-character pieces, so 9000 characters log as 4000, 4000 and 1000, each
		// trimmed; a blank string logs nothing.
		while (index < str.length()) {
			if (str.length() <= index + maxLength) {
				sub = str.substring(index);
			} else {
				sub = str.substring(index, index + maxLength);
			}
			index += maxLength;
			Log.i("LogUtils.show():", sub.trim());
		}
	}

	public static void v(String TAG, String Msg) {
		if (VERBOSE < LOGLEVEL) {
			Log.v(TAG, Msg);
		}
	}

	public static void d(String TAG, String Msg) {
		if (DEBUG < LOGLEVEL) {
			Log.d(TAG, Msg);
		}
	}

	public static void i(String TAG, String Msg) {
		if (INFO < LOGLEVEL) {
			Log.i(TAG, Msg);
		}
	}

	public static void w(String TAG, String Msg) {
		if (WARN < LOGLEVEL) {
			Log.w(TAG, Msg);
		}
	}

	public static void e(String TAG, String Msg) {
		if (ERROR < LOGLEVEL) {
			Log.e(TAG, String.valueOf(Msg));
		}
	}


	/**
	 * Logs only the exception's message; a null message prints as "null" through String.valueOf.
	 */
	public static void e(String TAG, Exception e) {
		e(TAG, e.getMessage());
	}


}
