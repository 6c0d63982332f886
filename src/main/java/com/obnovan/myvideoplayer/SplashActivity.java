/*
 * Start screen that checks for an SD card. If one is present, it opens MainActivity after a
 * one-second delay and closes itself. Without a card it shows a toast and a dialog whose button
 * closes the screen. initDatas fetches the URL pattern list and caches its JSON under
 * PATTERN_DATA, retrying on error while no cached copy parses. Page timing and sessions are
 * reported to analytics in onResume and onPause.
 */
package com.obnovan.myvideoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.obnovan.myvideoplayer.base.BaseActivity;
import com.obnovan.myvideoplayer.net.NetUtils;
import com.obnovan.myvideoplayer.net.OkHttpClientManager;
import com.obnovan.myvideoplayer.net.RequestParam;
import com.obnovan.myvideoplayer.net.bean.PatternListBean;
import com.obnovan.myvideoplayer.net.bean.SiteListBean;
import com.obnovan.myvideoplayer.utils.ObnoVanLog;
import com.obnovan.myvideoplayer.utils.PreferenceCode;
import com.obnovan.myvideoplayer.utils.SDCardUtils;
import com.obnovan.myvideoplayer.utils.ToastTools;
import com.obnovan.myvideoplayer.utils.ToolUtils;
import com.obnovan.myvideoplayer.widget.CustomDialog;
import com.lorbemex.download.R;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {

    public final static int GO_TO_LOGINNEW =1;
    private Handler mHandler; // 主线程默认的Handler
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Number of retries getDataPattern has already made after errors.
     */
    int tryIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an SD card, a toast and a dialog are shown, and MainActivity is not opened.
        if (!SDCardUtils.sdAvailable()) {
            ToastTools.showToast(SplashActivity.this,
                    this.getString(R.string.sd_card_detect));
            CustomDialog.showAlignCenterSingleDialog(this, this.getString(R.string.sd_card_detect), this.getString(R.string.yes), new CustomDialog.CustomDialogSingle() {
				@Override
				public void confirm() {
					SplashActivity.this.finish();
				}
			}) ;
        } else {
            initView();
        }
    }

    public void initView() {
        mHandler = new Handler();
        // execute with handler, not directly finish
        mHandler.postDelayed(new Runnable() {
            public void run() {
                goMainActivity();
            }
        }, 1000);
    }

    public void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the second is up cancels the pending start of MainActivity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "acitivy result:" + requestCode);
    }

	@Override
	public void initViews() {
	}

	@Override
	public void initDatas() {
		getDataPattern();
	}

	@Override
	public void initEvents() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_splash;
	}

	@Override
	protected boolean getHasTopBar() {
		return false;
	}
	
	private void getDataPattern(){
		HashMap<String, String> params = RequestParam.getBaseParam(this);
		OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<PatternListBean>() {
			@Override
			public void onError(Request request, Exception e) {
				ObnoVanLog.e(TAG, e.getMessage());
				Gson gson = new Gson();
				SiteListBean response = gson.fromJson(
						ToolUtils.getUserInfo(SplashActivity.this, PreferenceCode.PATTERN_DATA),
						SiteListBean.class);
				// Retries only while no cached pattern data parses and fewer than three retries
				// have been made. tryIndex 0, 1 and 2 each trigger one retry, so a failing server
				// sees at most four requests.
				if (response == null && tryIndex < 3) {
					tryIndex++;
					getDataPattern();
				}
			}

			@Override
			public void onResponse(PatternListBean response) {
				ObnoVanLog.e(TAG, response.toString());
				// The response is stored as JSON under PATTERN_DATA, the key the error path
				// checks.
				ToolUtils.saveUserInfo(SplashActivity.this, new Gson().toJson(response), PreferenceCode.PATTERN_DATA);
			}
		};
		StringBuilder sb = NetUtils.getParam(params);
		OkHttpClientManager.getAsyn("http://www.sitehub.example/pattern.php?" + sb.toString(), callback);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired under TAG so that analytics can time this screen.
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
