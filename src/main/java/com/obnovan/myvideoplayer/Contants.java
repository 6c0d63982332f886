/*
 * Holds fixed storage paths under external storage, plus mutable static state about open web pages
 * that screens share for the life of the process.
 */
package com.obnovan.myvideoplayer;

import android.os.Environment;

import com.obnovan.myvideoplayer.bean.WebPage;

import java.util.ArrayList;

public class Contants {

	public static final String OS = "android";
	public static final String APP_BASE_CACHE_PATH = Environment
			.getExternalStorageDirectory() + "/mychrome/";
	public static final String APP_FILE_CHAHE_PATH = APP_BASE_CACHE_PATH
			+ "filecache";
	public static final String APP_VIDEO_CHAHE_PATH = APP_BASE_CACHE_PATH
			+ "videocache";
	public static final String APP_IMAGE_CHAHE_PATH = APP_BASE_CACHE_PATH
			+ "imagecache";
	public static final String APP_DB_CHAHE_PATH = Environment
			.getExternalStorageDirectory() + "/mychromedb" + "/db";
	public static final String DEFAULT_URL = "http://local";
	
	public static int totalPage = 1;
	/**
	 * Computed once when the class loads, so it starts at 0 and does not follow later changes to
	 * totalPage.
	 */
	public static int currentPagePosition = totalPage - 1;
	public static ArrayList<WebPage> mWebPages = new ArrayList<WebPage>();
	public static WebPage mCurrentPage = new WebPage();
	/**
	 * MainActivity sets this after its first update check, so the check runs at most once per
	 * process.
	 */
	public static boolean isCheckUpdate = false;

}
