/*
 * Base for preference helpers: a subclass supplies the SharedPreferences, and gets typed getters
 * with fixed defaults (24, 8, true, empty string) and setters that write synchronously with
 * commit.
 */
package com.obnovan.myvideoplayer.utils;

import android.content.SharedPreferences;

public abstract class PrefUtilBase {

    /**
     * Called on every read and write, so each access sees whatever preferences the subclass
     * returns at that moment.
     */
    public abstract SharedPreferences getSp();

    protected int getIntWithDefaultValue24(String key) {
        return getSp().getInt(key, 24);
    }

    protected int getIntWithDefaultValue8(String key) {
        return getSp().getInt(key, 8);
    }

    protected boolean getBooleanWithDefaultValueTrue(String key) {
        return getSp().getBoolean(key, true);
    }

    protected String getStringWithDefaultValueQuote(String key) {
        return getSp().getString(key, "");
    }

    protected void addInt(String key, int value) {
        getSp().edit().putInt(key, value).commit();
    }

    protected void addBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).commit();
    }

    protected void addString(String key, String value) {
        getSp().edit().putString(key, value).commit();
    }
}
