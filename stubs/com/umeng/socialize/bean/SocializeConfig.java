/* Stand-in for the Umeng social share SDK (a sign-in service not available here): one shared config holding the SSO handlers by request code. */
package com.umeng.socialize.bean;

import android.content.Context;
import com.umeng.socialize.sso.UMSsoHandler;
import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {
    private static final SocializeConfig INSTANCE = new SocializeConfig();
    public final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<>();

    public static SocializeConfig getSocializeConfig() {
        return INSTANCE;
    }

    public void closeToast() {}

    public void supportAppPlatform(Context context, SHARE_MEDIA platform, String name, boolean support) {}

    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }
}
