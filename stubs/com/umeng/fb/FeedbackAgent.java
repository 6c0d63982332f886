/* Stand-in for the Umeng feedback SDK (a remote service not available here): only logs the request. */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
    public FeedbackAgent(Context context) {}

    public void startFeedbackActivity() {
        Log.i("FeedbackAgent", "feedback screen requested");
    }
}
