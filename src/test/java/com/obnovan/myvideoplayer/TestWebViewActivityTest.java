/*
 * Builds TestWebViewActivity through resume and checks that its full-screen web view was asked to
 * load the mobile YouTube page.
 */
package com.obnovan.myvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lorbemex.download.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestWebViewActivityTest extends AppTestBase {

	@Test
	public void loadsItsUrl() {
		TestWebViewActivity activity = Robolectric.buildActivity(TestWebViewActivity.class).setup().get();
		WebView view = (WebView) activity.findViewById(R.id.full_web_webview);
		// The Tencent WebView class extends Android's web view, so Robolectric's shadow can report
		// the last address passed to loadUrl.
		assertEquals("http://m.youtube.com", shadowOf(view).getLastLoadedUrl());
	}
}
