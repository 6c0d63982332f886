/* Stand-in for the Umeng social share SDK (a sign-in service not available here): a platform handler, registered by request code; there is nothing to authorize. */
package com.umeng.socialize.sso;

import android.content.Intent;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().ssoHandlers.put(requestCode, this);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {}
}
