/*
 * Gson target holding only the ret_code status string of an answer.
 */
package com.obnovan.myvideoplayer.net.bean;

public class BaseBean {
    private String ret_code;

    public String getRet_code() {
        return ret_code;
    }
}
