/* Stand-in for the Umeng update SDK (a remote service not available here): an update answer, carrying nothing. */
package com.umeng.update;

public class UpdateResponse {
}
