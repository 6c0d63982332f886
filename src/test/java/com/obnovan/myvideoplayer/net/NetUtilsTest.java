/*
 * Checks the NetUtils query-string builder and device values, then the getCall request against
 * responses set with answering from AppTestBase, which also counts hits.
 */
package com.obnovan.myvideoplayer.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorbemex.download.R;
import com.obnovan.myvideoplayer.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class NetUtilsTest extends AppTestBase {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void paramsAndDeviceValues() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("a", "1");
		// getParam writes each entry as key=value followed by an ampersand and keeps the trailing
		// one; a null value is written as the text null.
		assertEquals("a=1&", NetUtils.getParam(params).toString());
		params.put("a", null);
		assertEquals("a=null&", NetUtils.getParam(params).toString());
		assertEquals("1", NetUtils.getVersion(context));
		assertEquals("official", NetUtils.getMarket(context));
		assertEquals(Locale.getDefault().getLanguage(), NetUtils.getLanguage());
		assertEquals(Locale.getDefault().getCountry(), NetUtils.getRegion());
		String base = NetUtils.getParam(RequestParam.getBaseParam(context)).toString();
		// The base params must include os=android and market=official; the whole string is the
		// failure message.
		assertTrue(base, base.contains("os=android&") && base.contains("market=official&"));
	}

	@Test
	public void getCallToastsCannotDownOnlyForMinusOne() throws Exception {
		AtomicInteger hits = new AtomicInteger();
		answering(200, "{\"ret_code\":\"0\"}", hits);
		new NetUtils().getCall(context);
		// getCall does not finish on the test thread, so the test waits until the request has been
		// counted.
		waitFor(() -> hits.get() == 1);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The wait above only gives a toast time to appear; a ret_code of 0 must show none, so the
		// latest toast is still null.
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		// hits is reused, so the second request brings the count to 2; a ret_code of -1 is the
		// case that toasts cannotdown.
		answering(200, "{\"ret_code\":\"-1\"}", hits);
		new NetUtils().getCall(context);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(2, hits.get());
		assertEquals(context.getString(R.string.cannotdown), ShadowToast.getTextOfLatestToast());
	}
}
