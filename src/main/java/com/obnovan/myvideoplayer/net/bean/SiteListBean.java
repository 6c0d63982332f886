/*
 * Response bean that adds a list of sites to the inherited ret_code. toString prints both, and
 * sites stays null until setSites is called.
 */
package com.obnovan.myvideoplayer.net.bean;

import java.util.ArrayList;

public class SiteListBean extends BaseBean {
    private ArrayList<SiteBean> sites;
    public ArrayList<SiteBean> getSites() {
        return sites;
    }

    public void setSites(ArrayList<SiteBean> sites) {
        this.sites = sites;
    }

    @Override
    public String toString() {
        return "ret_code = " + getRet_code() + " SiteListBean [sites=" + sites
                + "]";
    }
}
