/* Stand-in for the Umeng social share SDK (a sign-in service not available here): SMS share content. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SmsShareContent extends BaseShareContent {
    public SmsShareContent() {
        super(SHARE_MEDIA.SMS);
    }
}
