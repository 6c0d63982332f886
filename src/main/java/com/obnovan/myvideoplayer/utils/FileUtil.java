/*
 * Manages the app's cache folders on disk: creating the fixed set of four folders, summing a
 * tree's file sizes recursively and deleting a folder's contents depth-first.
 */
package com.obnovan.myvideoplayer.utils;

import android.content.Context;
import android.text.format.Formatter;

import com.obnovan.myvideoplayer.Contants;

import java.io.File;

public class FileUtil {

	/**
	 * 创建缓存目录; true when all the cache folders exist afterwards.
	 */
	public static boolean createCacheFile() {
		boolean ok = true;
		for (String path : new String[] { Contants.APP_BASE_CACHE_PATH, Contants.APP_FILE_CHAHE_PATH,
				Contants.APP_VIDEO_CHAHE_PATH, Contants.APP_IMAGE_CHAHE_PATH }) {
			File dir = new File(path);
			// isDirectory is tried first so an existing folder counts as success; a plain file at
			// the path makes both checks fail and turns the result false, while the loop still
			// tries the remaining folders.
			ok &= dir.isDirectory() || dir.mkdirs();
		}
		return ok;
	}

	/** 目录下文件的大小，如 "1.2 MB" */
	public static String getSize(Context context, String path) {
		return Formatter.formatFileSize(context, sizeOf(new File(path)));
	}

	private static long sizeOf(File file) {
		File[] files = file.listFiles();
		// listFiles is null for a plain file or a missing or unreadable path, so the path's own
		// length is used, which is 0 when missing.
		if (files == null) {
			return file.length();
		}
		long size = 0;
		for (File f : files) {
			size += sizeOf(f);
		}
		return size;
	}

	/** 删除目录下的文件 */
	public static void cleanCustomCache(String path) {
		File[] files = new File(path).listFiles();
		if (files != null) {
			for (File f : files) {
				// Children are emptied before their delete, because File.delete fails on a
				// non-empty folder; the folder at path itself is kept.
				cleanCustomCache(f.getPath());
				f.delete();
			}
		}
	}
}
