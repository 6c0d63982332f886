/*
 * Gson target for one site entry with icon, cname and url strings; each stays null when absent
 * from the JSON.
 */
package com.obnovan.myvideoplayer.net.bean;

public class SiteBean {
    private String icon;
    private String cname;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getCname() {
        return cname;
    }

    public String getUrl() {
        return url;
    }
}
