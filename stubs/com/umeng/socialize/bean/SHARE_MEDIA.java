/* Stand-in for the Umeng social share SDK (a sign-in service not available here): the share platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    FACEBOOK, TWITTER, WHATSAPP, SMS
}
