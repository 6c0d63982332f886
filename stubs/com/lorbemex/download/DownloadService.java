/* Stand-in for the app's download provider (not served here): a service that does nothing. */
package com.lorbemex.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
