/*
 * Static boolean get and put over the default SharedPreferences of the context that
 * ChromeAppLication.getContext returns, looked up again on every call.
 */
package com.obnovan.myvideoplayer.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obnovan.myvideoplayer.ChromeAppLication;

/** The app's default preferences. */
public class PreferenceUtils {

	private static SharedPreferences getSp() {
		return PreferenceManager.getDefaultSharedPreferences(ChromeAppLication.getContext());
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getSp().getBoolean(key, defValue);
	}

	public static void put(String key, boolean value) {
		// commit writes to disk before returning.
		getSp().edit().putBoolean(key, value).commit();
	}
}
