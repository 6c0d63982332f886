/* Stand-in for the Umeng update SDK (a remote service not available here): with no update server, every check answers "no update" (1). */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setDefault() {
        listener = null;
    }

    public static void setUpdateAutoPopup(boolean popup) {}

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    public static void update(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(1, null);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context).setMessage("A new version is available.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
