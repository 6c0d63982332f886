/* Stand-in for the Umeng analytics config (a remote service not available here): the channel is not used. */
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void setChannel(String channel) {}
}
