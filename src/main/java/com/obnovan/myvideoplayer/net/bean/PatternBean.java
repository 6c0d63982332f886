/*
 * Gson target for one pattern entry, holding only its url.
 */
package com.obnovan.myvideoplayer.net.bean;

public class PatternBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
