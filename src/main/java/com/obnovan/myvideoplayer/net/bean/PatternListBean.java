/*
 * Gson target for a pattern answer: BaseBean's ret_code plus the patterns array.
 */
package com.obnovan.myvideoplayer.net.bean;

import java.util.ArrayList;

public class PatternListBean extends BaseBean {
    private ArrayList<PatternBean> patterns;

    public ArrayList<PatternBean> getPatterns() {
        return patterns;
    }
}
