/*
 * Test screen that shows the full-screen web layout and loads a fixed mobile page into its
 * X5WebView when it is created.
 */
package com.obnovan.myvideoplayer;

import android.app.Activity;
import android.os.Bundle;

import com.obnovan.myvideoplayer.utils.x5util.X5WebView;
import com.lorbemex.download.R;

public class TestWebViewActivity extends Activity {

	private X5WebView mX5WebView;
	private static final String TAG = "TestWebViewActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreen_web);
		// The view comes from fullscreen_web, so the layout must be set first or the lookup finds
		// nothing.
		mX5WebView = (X5WebView) findViewById(R.id.full_web_webview);
		mX5WebView.loadUrl("http://m.youtube.com");
	}

}
