/* Stand-in for the Umeng social share SDK (a sign-in service not available here): a share image, by URL or resource id. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {}

    public UMImage(Context context, int resId) {}
}
