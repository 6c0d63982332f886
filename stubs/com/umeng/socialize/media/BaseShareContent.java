/* Stand-in for the Umeng social share SDK (a sign-in service not available here): share content for one platform (text and image). */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {
    public final SHARE_MEDIA platform;
    public String text;

    protected BaseShareContent(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public void setShareContent(String text) {
        this.text = text;
    }

    public void setShareImage(UMImage image) {}

    public void setTitle(String title) {}

    public void setTargetUrl(String url) {}
}
