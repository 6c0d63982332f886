/* Stand-in for the Umeng social share SDK (a sign-in service not available here): a share result, carrying nothing. */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
