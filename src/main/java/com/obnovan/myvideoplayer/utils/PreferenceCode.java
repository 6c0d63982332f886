/*
 * Holds the string keys under which settings and cached data are saved in shared preferences.
 * ProjectSettingInfoPreUtl and StringUtils read and write through these keys.
 */
package com.obnovan.myvideoplayer.utils;

public class PreferenceCode {


    /**
     * Only the string values matter on disk, so changing a value leaves entries saved under the
     * old one unreachable.
     */
    public static final String CHAT_NOTIFICATION_OPEN     = "chat_notification_open";
    public static final String CHAT_NO_NOTIFICATION_BEGIN_TIME
                                                          = "chat_no_notification_begin_time";
    public static final String CHAT_NO_NOTIFICATION_END_TIME
                                                          = "chat_no_notification_end_time";   // 8


    public static final String USER_SEX                   = "user_sex";
    /**
     * The stored key ends in "update" even though the constant's name is shorter; code must use
     * the constant, not a spelling of its own.
     */
    public static final String USER_SOFT_CHECK_UPDAT      = "user_soft_check_update";

    public static final String DEVICE_INFO_IMEI = "device_info_imei";
    public static final String DEVICE_INFO_MAC = "device_info_mac";
    public static final String CURRENT_VERSION_NAME = "current_version_name";
    public static final String IS_WIFI_DOWN = "is_wifi_down";
    public static final String IS_COMMENT_APP ="is_comment_app";
    public static final String MENU_USER_POSITION = "menu_user_position";
    /**
     * StringUtils.getPatternList reads the JSON list of URL patterns saved under this key through
     * ToolUtils.getUserInfo.
     */
    public static final String PATTERN_DATA = "pattern_data";
    public static final String MAIN_DATA = "main_data";
    public static final String VIDEO_DATA = "video_data";
}
