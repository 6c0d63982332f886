/* Stand-in for the Umeng social share SDK (a sign-in service not available here): Facebook share content. */
package com.umeng.socialize.facebook.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class FaceBookShareContent extends BaseShareContent {
    public FaceBookShareContent() {
        super(SHARE_MEDIA.FACEBOOK);
    }

    public void setCaption(String caption) {}
}
