package com.obnovan.myvideoplayer.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obnovan.myvideoplayer.X5WebViewActivity;
import com.lorbemex.download.R;

/**
 * The home frame: content goes into baseLayout; the loading view shows first and the no-network
 * view, with its retry button, stays hidden until a subclass shows it.
 */
public abstract class BaseHomeActivity extends Activity {

	protected ViewGroup baseLayout;
	protected LayoutInflater inflater;
	protected Context context;
	protected Button btnReTry;
	protected View layout_load;
	protected View layout_no_network;
	protected String searchUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		inflater = LayoutInflater.from(this);
		setContentView(R.layout.common_loading_with_topbar);
		baseLayout = (ViewGroup) findViewById(R.id.container);
		layout_load = findViewById(R.id.layout_load);
		layout_no_network = findViewById(R.id.layout_no_network);
		btnReTry = (Button) findViewById(R.id.btn_restart);
	}

	protected void setX5Activity(String url) {
		Intent intent = new Intent(this, X5WebViewActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	public abstract void onLoadPage(String url);
}
