/*
 * Shows four share rows; each click builds a fresh UMShareUtil with this activity as its only
 * non-null argument and calls shareDialogClick with a fixed index from 1 to 4. The latest helper
 * is kept in shareUtil so that onActivityResult can pass returned results to its SSO handler. The
 * getLayoutId, getHasTopBar and initViews overrides supply the layout, the top-bar flag and the
 * click wiring, and onResume and onPause report this page to Umeng analytics.
 */
package com.obnovan.myvideoplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnovan.myvideoplayer.base.BaseActivity;
import com.obnovan.myvideoplayer.utils.share.UMShareUtil;
import com.lorbemex.download.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 推荐给好友
 * 
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "ShareActivity";
	private RelativeLayout share_facebook, share_twitter, share_whatsapp,share_sms;
	/**
	 * Holds the helper from the most recent click; it stays null until the first click, which
	 * onActivityResult checks for.
	 */
	private UMShareUtil shareUtil;
	private final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void initViews() {
		tvTitle.setText("Share");
		share_facebook = (RelativeLayout) findViewById(R.id.share_facebook);
		share_twitter = (RelativeLayout) findViewById(R.id.share_twitter);
		share_whatsapp = (RelativeLayout) findViewById(R.id.share_whatsapp);
		share_sms = (RelativeLayout) findViewById(R.id.share_sms);
		// All four rows share this activity as their listener, and onClick tells them apart by
		// view id.
		share_facebook.setOnClickListener(this);
		share_twitter.setOnClickListener(this);
		share_whatsapp.setOnClickListener(this);
		share_sms.setOnClickListener(this);
	}

	@Override
	public void initDatas() {

	}

	@Override
	public void initEvents() {

	}

	@Override
	protected boolean getHasTopBar() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_share;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_facebook:
			// A new helper is made on every click and replaces the previous one, so only the
			// latest share receives activity results.
			shareUtil = new UMShareUtil(ShareActivity.this, null, null, null,
					null);
			shareUtil.shareDialogClick(1);
			break;
		case R.id.share_twitter:
			shareUtil = new UMShareUtil(ShareActivity.this, null, null, null,
					null);
			shareUtil.shareDialogClick(2);
			break;
		case R.id.share_whatsapp:
			shareUtil = new UMShareUtil(ShareActivity.this, null, null, null,
					null);
			shareUtil.shareDialogClick(3);
			break;
		case R.id.share_sms:
			shareUtil = new UMShareUtil(ShareActivity.this, null, null, null,
					null);
			shareUtil.shareDialogClick(4);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Covers a result that arrives before any share row was clicked.
		if (shareUtil != null) {
			shareUtil.initActivityResultSsoHandler(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page start and resume here pair with page end and pause in onPause, so the time spent on
		// TAG is counted.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
}
