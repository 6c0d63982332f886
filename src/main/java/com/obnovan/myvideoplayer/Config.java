package com.obnovan.myvideoplayer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Config {

	/** Set by ChromeAppLication from the channel: false only for "googleplay". */
	public static boolean isUpdate = true;

	/**
	 * 渠道名：the UMENG_CHANNEL meta-data of the manifest, null when it cannot be read.
	 */
	public static String getMarket(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
