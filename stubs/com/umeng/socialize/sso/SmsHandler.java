/* Stand-in for the Umeng social share SDK (a sign-in service not available here): the SMS handler. */
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {
    public SmsHandler() {
        super(5003);
    }
}
