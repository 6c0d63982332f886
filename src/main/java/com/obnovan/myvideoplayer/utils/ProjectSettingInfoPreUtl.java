/*
 * Gives one shared object for reading and writing app settings in a single SharedPreferences file.
 * PrefUtilBase's add and get helpers reach that file through getSp. Each typed getter and setter
 * pairs one PreferenceCode key with one of those helpers. getInstance creates the object once; the
 * one- and two-argument overloads fill in the default file name and private mode.
 */
package com.obnovan.myvideoplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ProjectSettingInfoPreUtl extends PrefUtilBase {

    /**
     * Static and set by every constructor call, so building a second object through the public
     * constructor switches the file that all instances, including the cached one, use.
     */
    private static SharedPreferences sp;
    private static ProjectSettingInfoPreUtl instance;
    public ProjectSettingInfoPreUtl(Context context, String prefName,int mode) {
        sp = context.getSharedPreferences(prefName,mode);
    }

    /**
     * Only the first call's prefName and mode take effect. Later calls with a different name still
     * get the first instance and its file.
     */
    public static ProjectSettingInfoPreUtl getInstance(Context context, String prefName,int mode) {
        if (instance == null) {
            instance = new ProjectSettingInfoPreUtl(context, prefName,mode);
        }
        return instance;
    }
    /**
     * File name used by the one-argument getInstance, which also opens it with MODE_PRIVATE.
     */
    private static final String DEFAULT_PREF_NAME = "dlive_project_setting_pref";
    public static ProjectSettingInfoPreUtl getInstance(Context context, String prefName) {
        return  getInstance(context, prefName,Context.MODE_PRIVATE);
    }
    public static ProjectSettingInfoPreUtl getInstance(Context context) {
        return  getInstance(context, DEFAULT_PREF_NAME);
    }


    /**
     * 返回prefereence对象
     */
    @Override
    public SharedPreferences getSp() {
        return sp;
    }



    // ---------------------------- 选项设置关于聊天提示
    public int getSpNoNotificationBeginTime() {
        // The quiet-period begin and end times are stored as separate plain ints; nothing here
        // checks their range or their order relative to each other.
        return getIntWithDefaultValue24(PreferenceCode.CHAT_NO_NOTIFICATION_BEGIN_TIME);
    }

    public void setSpNoNotificationBeginTime(int time) {
        addInt(PreferenceCode.CHAT_NO_NOTIFICATION_BEGIN_TIME, time);
    }

    public void setSpNoNotificationEndTime(int time) {
        addInt(PreferenceCode.CHAT_NO_NOTIFICATION_END_TIME, time);
    }

    public int getSpNoNotificationEndTime() {
        return getIntWithDefaultValue8(PreferenceCode.CHAT_NO_NOTIFICATION_END_TIME);
    }

    public void setSpChatNotificationOpen(boolean isOpen) {
        addBoolean(PreferenceCode.CHAT_NOTIFICATION_OPEN, isOpen);
    }

    public boolean isSpChatNotificationOpen() {
        return getBooleanWithDefaultValueTrue(PreferenceCode.CHAT_NOTIFICATION_OPEN);
    }


    /**
     * 设备相关信息
     *
     * @param imei
     */
    public void setSpDeviceIMEI(String imei) {
        addString(PreferenceCode.DEVICE_INFO_IMEI, imei);
    }

    public String getSpDeviceIMEI() {

        return getStringWithDefaultValueQuote(PreferenceCode.DEVICE_INFO_IMEI);
    }

    public void setSpDeviceMAC(String mac) {
        addString(PreferenceCode.DEVICE_INFO_MAC, mac);
    }

    public String getSpDeviceMAC() {

        return getStringWithDefaultValueQuote(PreferenceCode.DEVICE_INFO_MAC);
    }

    public void setSpCurrentVersionName(String versionName) {
        addString(PreferenceCode.CURRENT_VERSION_NAME, versionName);
    }

    public String getSpCurrentVersionName() {

        return getStringWithDefaultValueQuote(PreferenceCode.CURRENT_VERSION_NAME);
    }


    /**
     * Saved under USER_SOFT_CHECK_UPDAT; isNeedSoftUpdateCheck reads the same key back.
     */
    public void setNeedSoftUpdateCheck(boolean isNeedSoftUpdateCheck) {

        addBoolean(PreferenceCode.USER_SOFT_CHECK_UPDAT, isNeedSoftUpdateCheck);
    }

    public boolean isNeedSoftUpdateCheck() {
        return getBooleanWithDefaultValueTrue(PreferenceCode.USER_SOFT_CHECK_UPDAT);
    }
}
