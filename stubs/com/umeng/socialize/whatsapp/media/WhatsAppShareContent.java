/* Stand-in for the Umeng social share SDK (a sign-in service not available here): WhatsApp share content. */
package com.umeng.socialize.whatsapp.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class WhatsAppShareContent extends BaseShareContent {
    public WhatsAppShareContent() {
        super(SHARE_MEDIA.WHATSAPP);
    }
}
