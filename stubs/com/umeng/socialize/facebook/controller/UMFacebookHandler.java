/* Stand-in for the Umeng social share SDK (a sign-in service not available here): the Facebook handler. */
package com.umeng.socialize.facebook.controller;

import android.app.Activity;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMFacebookHandler extends UMSsoHandler {
    public UMFacebookHandler(Activity activity) {
        super(5001);
    }
}
