/* Stand-in for the Umeng social share SDK (a sign-in service not available here): the WhatsApp handler. */
package com.umeng.socialize.whatsapp.controller;

import android.app.Activity;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWhatsAppHandler extends UMSsoHandler {
    public UMWhatsAppHandler(Activity activity) {
        super(5002);
    }
}
