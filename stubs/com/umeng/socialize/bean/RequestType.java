/* Stand-in for the Umeng social share SDK (a sign-in service not available here): service request types. */
package com.umeng.socialize.bean;

public enum RequestType {
    SOCIAL
}
