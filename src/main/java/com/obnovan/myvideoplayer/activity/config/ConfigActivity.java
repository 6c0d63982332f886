/*
 * Settings screen with a switch stored under PreferenceCode.IS_WIFI_DOWN, a row that clears the
 * Contants.APP_IMAGE_CHAHE_PATH folder and shows its size, a save-location dialog, a feedback row
 * and an optional manual update check. initViews finds the views and loads the switch state,
 * initDatas fills the size and version labels, and initEvents attaches listeners to views that
 * initViews must already have found. The update row is offered only when Config.isUpdate is set,
 * and its check sends each result status to a dialog or a toast.
 */
package com.obnovan.myvideoplayer.activity.config;

import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnovan.myvideoplayer.Config;
import com.obnovan.myvideoplayer.Contants;
import com.obnovan.myvideoplayer.base.BaseActivity;
import com.obnovan.myvideoplayer.utils.DeviceInfoUtil;
import com.obnovan.myvideoplayer.utils.FileUtil;
import com.obnovan.myvideoplayer.utils.PreferenceCode;
import com.obnovan.myvideoplayer.utils.PreferenceUtils;
import com.obnovan.myvideoplayer.widget.MySlipSwitch;
import com.lorbemex.download.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class ConfigActivity extends BaseActivity {
	private static final String TAG = "ConfigActivity";
	private RelativeLayout config_clear_history, save_location, check_update,suggest;
	private MySlipSwitch ifWifiSwitch;
	private TextView current_version, tv_history_size;

	@Override
	public void initViews() {
		tvTitle.setText("Set");
		ifWifiSwitch = (MySlipSwitch) findViewById(R.id.is_wifi);
		// Starts from the stored preference, or false when nothing is stored yet; the listener in
		// initEvents writes each change back.
		ifWifiSwitch.setSwitchState(PreferenceUtils.getBoolean(PreferenceCode.IS_WIFI_DOWN, false));
		current_version = (TextView)findViewById(R.id.current_version);
		tv_history_size = (TextView) findViewById(R.id.tv_history_size);
		config_clear_history = (RelativeLayout) findViewById(R.id.config_clear_history);
		save_location = (RelativeLayout) findViewById(R.id.save_location);
		check_update = (RelativeLayout) findViewById(R.id.check_update);
		// Config.isUpdate is read once, when the views are set up, to decide whether the manual
		// check row is offered.
		if (Config.isUpdate) 
			check_update.setVisibility(View.VISIBLE); 
		else
			check_update.setVisibility(View.GONE);
		suggest = (RelativeLayout)findViewById(R.id.suggest);
		ifWifiSwitch.setImageResource(R.drawable.settings_handle_bg_open,
				R.drawable.settings_handle_bg, R.drawable.settings_handle);
		findViewById(R.id.iv_right).setVisibility(View.GONE);
	}

	/**
	 * Shows the dialog_show_save_location layout, and setCancelable(true) lets the back key
	 * dismiss it.
	 */
	protected void showSaveDialog() {
		Dialog dialog = new Dialog(this, R.style.DialogStyle);
		dialog.setCancelable(true);
		final View view = inflater.inflate(R.layout.dialog_show_save_location, null);
		dialog.setContentView(view);
		TextView titleView = (TextView) view.findViewById(R.id.title);
		Window mWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		// Width is 80% of the screen height in landscape or of the width in portrait, with integer
		// division first: a 1085-pixel-wide portrait screen gives 1085/10 = 108, then 108*8 = 864.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			lp.width = (DeviceInfoUtil.getScreenHeight(this) / 10) * 8;
		else
			lp.width = (DeviceInfoUtil.getScreenWidth(this) / 10) * 8;
		mWindow.setAttributes(lp);
		dialog.show();
	}
	

	@Override
	public void initDatas() {
		// The label starts with the size of APP_IMAGE_CHAHE_PATH, the folder that the row clears.
		tv_history_size.setText(FileUtil.getSize(mActivity, Contants.APP_IMAGE_CHAHE_PATH));
		// Fills the version label from the installed app's version name.
		current_version.setText(DeviceInfoUtil.getAppVersionName(mActivity));  
	}

	@Override
	public void initEvents() {
		isHasTopBar = true;
		config_clear_history.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clears the folder and then reads its size again, so the label shows what
				// remains.
				FileUtil.cleanCustomCache(Contants.APP_IMAGE_CHAHE_PATH);
				tv_history_size.setText(FileUtil.getSize(mActivity, Contants.APP_IMAGE_CHAHE_PATH));
			}
		});
		ifWifiSwitch.setOnSwitchListener(new MySlipSwitch.OnSwitchListener() {

			@Override
			public void onSwitched(boolean isSwitchOn) {
				// Saves on every toggle, so no separate save step is needed.
				PreferenceUtils.put(PreferenceCode.IS_WIFI_DOWN, isSwitchOn);
			}
		});
		suggest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each click makes a new FeedbackAgent and opens Umeng's feedback screen.
				FeedbackAgent agent = new FeedbackAgent(ConfigActivity.this);
				agent.startFeedbackActivity();
			}
		});
		save_location.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showSaveDialog();
			}
		}); 
		check_update.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Auto popup is turned off so that the listener below chooses the dialog or toast
				// for each status.
				UmengUpdateAgent.setUpdateAutoPopup(false);
				// Registered before update() is called so that this check's result reaches it.
				UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
				    @Override
				    public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
				        // Any status other than 0 to 3 shows nothing.
				        switch (updateStatus) {
				        case 0: // has update
				        	 UmengUpdateAgent.showUpdateDialog(mActivity, updateInfo); 
				            break;
				        case 1: // has no update
				            Toast.makeText(mActivity, getString(R.string.UMUpdateCheckHasNoUpdate), Toast.LENGTH_SHORT).show();
				            break;
				        case 2: // none wifi
				            Toast.makeText(mActivity, getString(R.string.UMUpdateCheckNoWifi), Toast.LENGTH_SHORT).show();
				            break;
				        case 3: // time out
				            Toast.makeText(mActivity, getString(R.string.UMUpdateCheckTimeOut), Toast.LENGTH_SHORT).show();
				            break;
				        }
				    }
				});
				// Starts the check, whose outcome arrives later through onUpdateReturned.
				UmengUpdateAgent.update(mActivity);
				}
		});

	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_confing;
	}

	@Override
	protected boolean getHasTopBar() {
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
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
