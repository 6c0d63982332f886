/*
 * Keeps strings in the private "user_info" preferences file, where an unset key reads as an empty
 * string, and starts the download service.
 */
package com.obnovan.myvideoplayer.utils;

import android.content.Context;
import android.content.Intent;

import com.lorbemex.download.DownloadService;

public class ToolUtils {

	private static final String USER_INFO = "user_info";

	public static String getUserInfo(Context context, String key) {
		return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * Takes the value before the key; commit writes before returning.
	 */
	public static void saveUserInfo(Context context, String value, String key) {
		context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/** 启动下载服务 */
	public static void startDownloadService(Context context) {
		context.startService(new Intent(context, DownloadService.class));
	}
}
