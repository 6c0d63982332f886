/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null".
 */
package com.obnovan.myvideoplayer.utils;

import android.util.Log;

public class ObnoVanLog {

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}
}
