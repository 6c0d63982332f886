/*
 * Holds process-wide settings as static fields that any class may read or overwrite. CACHE_DIR,
 * IMAGE_TEMP_DIR, videoUrl and actionUrl start as null until some code assigns them.
 */
package com.obnovan.myvideoplayer.global;

public class AppGlobal {
    public static final String TAG = "MYVideoPlayer";
    public static       String CACHE_DIR;
    public final static String CACHE_FILE_DIR   = "caches";
    public static final String SHAKING_BASE_DIR = "MeiRongShuo";
    public static       String IMAGE_TEMP_DIR;
    public static       boolean isLogin         = false;
    /**
     * Fallback screen size in pixels, kept until other code stores the measured values.
     */
    public static       int    SCREEN_WIDTH     = 480;
    public static       int    SCREEN_HEIGHT    = 800;
    public static       boolean isApplicationRunning = false;
    public static       int messageType      = 0;
    public static       boolean isMiPushStart = false;

    public static final int     PAGE_SIZE      = 10;
    public static       String    videoUrl;
    public static       String      actionUrl;

}
