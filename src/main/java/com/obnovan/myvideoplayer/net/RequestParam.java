/*
 * Builds the common request parameters (os, version, language, region, market); each call returns
 * a new mutable map that callers may extend.
 */
package com.obnovan.myvideoplayer.net;

import android.content.Context;

import com.obnovan.myvideoplayer.Contants;

import java.util.HashMap;

public class RequestParam {

	/** 公共请求参数 */
	public static HashMap<String, String> getBaseParam(Context context) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("os", Contants.OS);
		params.put("version", NetUtils.getVersion(context));
		params.put("language", NetUtils.getLanguage());
		params.put("region", NetUtils.getRegion());
		params.put("market", NetUtils.getMarket(context));
		return params;
	}
}
