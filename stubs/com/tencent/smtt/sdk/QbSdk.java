/* Stand-in for the Tencent X5 SDK entry point (not available here): the core is the system web view, so it is ready at once. */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    private static boolean inited;

    public interface PreInitCallback {
        void onViewInitFinished();
        void onCoreInitFinished();
    }

    public static boolean isTbsCoreInited() {
        return inited;
    }

    public static void preInit(Context context, PreInitCallback callback) {
        inited = true;
        callback.onCoreInitFinished();
        callback.onViewInitFinished();
    }
}
