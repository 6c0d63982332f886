/* Stand-in for the Umeng social share SDK (a sign-in service not available here): a share video; nothing is kept. */
package com.umeng.socialize.media;

public class UMVideo {
    public UMVideo(String url) {}

    public void setThumb(String thumbUrl) {}

    public void setTitle(String title) {}
}
