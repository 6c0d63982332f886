/*
 * Builds request query strings from parameter maps and sends an asynchronous GET to the fixed host
 * through OkHttpClientManager. Locale and version helpers supply values for those parameters.
 * getCall ties these together: it joins RequestParam's base parameters into the query, and its
 * callback reacts to the ret_code of the parsed BaseBean.
 */
package com.obnovan.myvideoplayer.net;

import android.content.Context;

import com.obnovan.myvideoplayer.Config;
import com.obnovan.myvideoplayer.net.bean.BaseBean;
import com.obnovan.myvideoplayer.utils.DeviceInfoUtil;
import com.obnovan.myvideoplayer.utils.ObnoVanLog;
import com.obnovan.myvideoplayer.utils.ToastTools;
import com.lorbemex.download.R;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class NetUtils {

	// 域名
	public static final String BASE_URL = "http://www.video-host.example/";

	public final static String URL_PATTERN = "pattern.php";

	public final static String URL_SITE = "site.php";

	public final static String URL_GET = "get.php";

	/**
	 * This tag is null, so both log calls in getCall pass null as their tag.
	 */
	protected static final String TAG = null;

	public static String getVersion(Context c) {
		return String.valueOf(DeviceInfoUtil.getVersionCode(c));
	}

	/**
	 * 返回语言如：en
	 * 
	 * @return
	 */
	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static String getMarket(Context c) {
		return Config.getMarket(c);
	}

	/**
	 * 返回地区如：US
	 * 
	 * @return
	 */
	public static String getRegion() {
		return Locale.getDefault().getCountry();
	}

	/**
	 * Appends every entry as key=value& with no URL encoding, so the result always ends with '&',
	 * e.g. {a=1} gives "a=1&". Order follows HashMap iteration and is not fixed. A null value is
	 * written as the text "null", and an empty map gives an empty builder.
	 */
	public static StringBuilder getParam(HashMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Iterator<Map.Entry<String, String>> iter = params.entrySet()
				.iterator(); iter.hasNext();) {
			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String val = entry.getValue();
			sb.append(key).append("=").append(String.valueOf(val) + "&");
		}
		return sb;
	}

	public void getCall(Context context) {
		OkHttpClientManager.ResultCallback<BaseBean> userResultCallback = new OkHttpClientManager.ResultCallback<BaseBean>() {
			@Override
			public void onError(Request request, Exception e) {
				ObnoVanLog.e(TAG, e.getLocalizedMessage());
			}

			@Override
			public void onResponse(BaseBean response) {
				ObnoVanLog.e(TAG, response.toString());
				// A ret_code of "0" does nothing beyond the log above. "-1" shows the cannotdown
				// toast, and any other code is only logged.
				if ("0".equals(response.getRet_code())) {
				} else if ("-1".equals(response.getRet_code())) {
					ToastTools.showToast(context,
							context.getString(R.string.cannotdown));
				}
			}
		};
		OkHttpClientManager.getAsyn(BASE_URL + URL_GET + "?"
				+ getParam(RequestParam.getBaseParam(context)), userResultCallback);
	}


}
