/*
 * Template for screens with an optional shared header: onCreate builds the content view, either a
 * vertical stack of the common top bar over the subclass layout or the subclass layout alone, and
 * only then runs the three init hooks.
 */
package com.obnovan.myvideoplayer.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbemex.download.R;

/**
 * Shows getLayoutId() under the common top bar when getHasTopBar(), then calls initViews,
 * initDatas and initEvents in that order.
 */
public abstract class BaseActivity extends Activity {

	protected LayoutInflater inflater;
	protected Activity mActivity;
	protected boolean isHasTopBar;
	protected TextView tvTitle;
	protected RelativeLayout rlRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		inflater = LayoutInflater.from(this);
		// Read once, before any view exists, so getHasTopBar and getLayoutId must not depend on
		// anything the init hooks set up.
		isHasTopBar = getHasTopBar();
		if (isHasTopBar) {
			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			// Inflating with a root attaches each layout to the LinearLayout in call order, so the
			// top bar lands above the screen's own layout.
			inflater.inflate(R.layout.common_topbar, root);
			inflater.inflate(getLayoutId(), root);
			setContentView(root);
			// tvTitle and rlRight stay null on screens without a top bar; subclasses must check
			// isHasTopBar before using them.
			tvTitle = (TextView) findViewById(R.id.tv_title);
			rlRight = (RelativeLayout) findViewById(R.id.rl_right);
			findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		} else {
			setContentView(getLayoutId());
		}
		// Runs after setContentView so every hook can find its views.
		initViews();
		initDatas();
		initEvents();
	}

	public abstract void initViews();

	public abstract void initDatas();

	public abstract void initEvents();

	protected abstract int getLayoutId();

	protected abstract boolean getHasTopBar();
}
