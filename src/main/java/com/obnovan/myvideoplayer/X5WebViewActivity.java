/*
 * Single-screen browser: whoever starts it, as BaseHomeActivity.setX5Activity does, puts the
 * address in the "url" string extra, and onCreate hands it straight to the web view's loadUrl.
 */
package com.obnovan.myvideoplayer;

import android.app.Activity;
import android.os.Bundle;

import com.obnovan.myvideoplayer.utils.x5util.X5WebView;
import com.lorbemex.download.R;

/**
 * Loads the "url" extra in the fullscreen X5WebView.
 */
public class X5WebViewActivity extends Activity {

	private X5WebView mX5WebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreen_web);
		mX5WebView = (X5WebView) findViewById(R.id.full_web_webview);
		mX5WebView.loadUrl(getIntent().getStringExtra("url"));
	}
}
