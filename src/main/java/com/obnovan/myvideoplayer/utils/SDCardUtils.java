/*
 * True only when external storage is mounted read-write; a read-only mount gives false.
 */
package com.obnovan.myvideoplayer.utils;

import android.os.Environment;

public class SDCardUtils {

	/** 外部存储是否已挂载 */
	public static boolean sdAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
