/*
 * Home screen that shows a grid of sites, three per row, with a search box as the list header. On
 * start it shows a loading dialog and then either rebuilds the grid from the JSON cached under
 * MAIN_DATA or fetches the site list from the server. A successful fetch replaces the list,
 * rebuilds the views and refreshes the cache. A failed fetch shows the no-network view, whose
 * retry button fetches again. Tapping a cell or searching opens the URL through setX5Activity, and
 * Back asks for confirmation before it clears the cache and kills the process.
 */
package com.obnovan.myvideoplayer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obnovan.myvideoplayer.base.BaseHomeActivity;
import com.obnovan.myvideoplayer.global.AppGlobal;
import com.obnovan.myvideoplayer.net.NetUtils;
import com.obnovan.myvideoplayer.net.OkHttpClientManager;
import com.obnovan.myvideoplayer.net.RequestParam;
import com.obnovan.myvideoplayer.net.bean.SiteBean;
import com.obnovan.myvideoplayer.net.bean.SiteListBean;
import com.obnovan.myvideoplayer.utils.DensityUtils;
import com.obnovan.myvideoplayer.utils.ImageLoadingConfig;
import com.obnovan.myvideoplayer.utils.ObnoVanLog;
import com.obnovan.myvideoplayer.utils.PreferenceCode;
import com.obnovan.myvideoplayer.utils.StringUtils;
import com.obnovan.myvideoplayer.utils.ToastTools;
import com.obnovan.myvideoplayer.utils.ToolUtils;
import com.obnovan.myvideoplayer.widget.CustomDialog;
import com.lorbemex.download.R;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseHomeActivity {

	protected static final String TAG = "MainActivity";
	private ProgressDialog mProgressDialog;
	private Gson gson;
	private ListView mainGridView;
	private LinearLayout.LayoutParams imgLp;
	private LinearLayout.LayoutParams itemLp;
	private int horizontalSpacing;
	private int verticalSpacing;
	private int leftPadding;
	private int bottomPadding;
	private int topPadding;
	/**
	 * Backing data for the grid. Both load paths clear it and refill it before calling initViews.
	 */
	private ArrayList<SiteBean> mainArrayList = new ArrayList<SiteBean>();
	/**
	 * Last text typed in the search box, updated on every edit.
	 */
	private String searchKey = "";

	public static final int COLUMN = 3;
	public int totalItems = 17;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sizes are computed before any view is built, because initViews and the row builders use
		// the fields set here.
		initSize();
		ChromeAppLication.getInstance().addActivity(this);
		gson = new Gson();
		// The update check runs only when the channel allows it, and only once per process, using
		// the flag in Contants.
		if(Config.isUpdate){
			if(!Contants.isCheckUpdate){
				checkUpdate();
				Contants.isCheckUpdate = true;
			}
		}
		mProgressDialog = new ProgressDialog(context,
				ProgressDialog.THEME_HOLO_LIGHT);
		mProgressDialog.setMessage("Loading……");
		mProgressDialog.show();
		// A non-empty cached list skips the network. A confirmed exit empties the cache, so the
		// next launch fetches again.
		if (TextUtils.isEmpty(ToolUtils.getUserInfo(this, PreferenceCode.MAIN_DATA))) {
			getData();
		} else {
			getHistoryData();
		}
		// Retry hides the no-network view and fetches fresh data instead of rereading the cache.
		btnReTry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				layout_load.setVisibility(View.VISIBLE);
				layout_no_network.setVisibility(View.GONE);
				mProgressDialog.show();
				getData();
			}
		});
	}
	
	/**
	 * 版本检测更新
	 */
	private void checkUpdate() {
		UmengUpdateAgent.setDefault();
		UmengUpdateAgent.update(this);
	}
	
	@Override 
	protected void onDestroy() {
		super.onDestroy();
		ChromeAppLication.getInstance().removeActivity(this);
		// Resets the shared page state so that pages from this session do not carry over.
		if(Contants.mWebPages!=null){
			Contants.totalPage = 1;
			Contants.mWebPages.clear();
		}
	}

	/**
	 * This expects "main_data" to hold a SiteListBean JSON with a sites list, and its entries
	 * replace the current list. With nothing cached, the no-network view is shown instead.
	 */
	private void getHistoryData() {
		/** 取消dialog */
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.cancel();
		}
		layout_load.setVisibility(View.GONE);
		SiteListBean responses = gson.fromJson(
				ToolUtils.getUserInfo(this, PreferenceCode.MAIN_DATA), SiteListBean.class);
		if (responses == null) {
			layout_no_network.setVisibility(View.VISIBLE);
			return;
		}
		ArrayList<SiteBean> arrayList = responses.getSites();
		if (mainArrayList != null) {
			mainArrayList.clear();
		} else {
			mainArrayList = new ArrayList<SiteBean>();
		}
		mainArrayList.addAll(arrayList);
		initViews();
	}

	private void getData() {
		HashMap<String, String> params = RequestParam.getBaseParam(this);
		params.put("icon", "50");
		OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<SiteListBean>() {
			@Override
			public void onError(Request request, Exception e) {
				ObnoVanLog.e(TAG, "getData -- > " + e.getMessage());
				/** 取消dialog */
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.cancel();
				}
				SiteListBean response = gson.fromJson(
						ToolUtils.getUserInfo(MainActivity.this, PreferenceCode.MAIN_DATA),
						SiteListBean.class);
				layout_load.setVisibility(View.GONE);
				layout_no_network.setVisibility(View.VISIBLE);
				if (!StringUtils.isEmpty(e.getMessage()))
					ToastTools.showToast(context, e.getMessage());
			}

			@Override
			public void onResponse(SiteListBean response) {
				ObnoVanLog.e(TAG, response.toString());
				/** 取消dialog */
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.cancel();
				}
				// A ret_code of "0" counts as success. Any other code falls back to the cached
				// list.
				if ("0".equals(response.getRet_code())) {
					if (mainArrayList != null) {
						mainArrayList.clear();
					} else {
						mainArrayList = new ArrayList<SiteBean>();
					}
					mainArrayList.addAll(response.getSites());
					initViews();
					// The whole response is stored as JSON so that getHistoryData can read it back
					// as a SiteListBean.
					ToolUtils.saveUserInfo(MainActivity.this,
							gson.toJson(response), PreferenceCode.MAIN_DATA);
					layout_load.setVisibility(View.GONE);
					layout_no_network.setVisibility(View.GONE);
				} else {
					getHistoryData();
				}
			}
		};
		StringBuilder sb = NetUtils.getParam(params);
		OkHttpClientManager.getAsyn("http://www.sitehub.example/site.php?" + sb.toString(), callback);
	}

	private void initSize() {
		// Each size scales the screen width by a fixed ratio, multiplying before dividing to keep
		// integer precision. With a 720 px width, horizontalSpacing is 720*48/750 = 46,
		// verticalSpacing is 720*56/1280 = 31 and imgWidth is 720*112/750 = 107.
		horizontalSpacing = AppGlobal.SCREEN_WIDTH * 48 / 750;
		verticalSpacing = AppGlobal.SCREEN_WIDTH * 56 / 1280;
		leftPadding = AppGlobal.SCREEN_WIDTH * 40 / 640;
		topPadding = AppGlobal.SCREEN_WIDTH * 48 / 1280;
		bottomPadding = AppGlobal.SCREEN_WIDTH * 36 / 640;
		// A cell gets one third of the width left after the list's side padding. initViews sets
		// that padding to the same px2dip(this, 48) on each side.
		int itemWidth = (AppGlobal.SCREEN_WIDTH - DensityUtils.px2dip(this, 48) * 2)/COLUMN;
		int imgWidth = AppGlobal.SCREEN_WIDTH * 112 / 750;
		imgLp = new LinearLayout.LayoutParams(imgWidth, imgWidth);
		itemLp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemLp.topMargin = verticalSpacing;
	}

	public void initViews() {
		// The whole screen is rebuilt on each call, so refreshing the data never stacks a second
		// list.
		baseLayout.removeAllViews();
		View contView = inflater.inflate(R.layout.act_main, null);
		View headView = inflater.inflate(R.layout.act_main_list_head, null);
		EditText edit_text_serch = (EditText) headView.findViewById(R.id.edit_text_serch);
		TextView tv_search = (TextView) headView.findViewById(R.id.tv_search);
		edit_text_serch.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				searchKey = arg0.toString();
			}
		});
		tv_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Builds a search URL from the last typed text and opens it in the web screen.
				searchUrl = StringUtils.getSearchUrl(searchKey);
				setX5Activity(searchUrl);				
			}
		});
		mainGridView = (ListView) contView.findViewById(R.id.main_gridView);
		mainGridView.setPadding(DensityUtils.px2dip(this, 48), 0, DensityUtils.px2dip(this, 48), 0);
		mainGridView.setDividerHeight(0);
		// The header is added before setAdapter, as older ListView versions require.
		mainGridView.addHeaderView(headView);
		mainGridView.setAdapter(new GridViewAdapter());
		baseLayout.addView(contView);
	}

	/**
	 * Presents the sites as rows of COLUMN cells. Each row is built fresh, so convertView is never
	 * reused.
	 */
	class GridViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Row count is the site count divided by COLUMN, rounded up. 17 sites give 5 with
			// remainder 2, so 6 rows, and 9 sites give 3.
			return mainArrayList.size() % COLUMN == 0 ? mainArrayList.size() / COLUMN
					: mainArrayList.size() / COLUMN + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getListItemView(position);
		}

	}

	/**
	 * Builds one row of COLUMN cells inflated from the grid item layout, each with the shared
	 * image and cell params, then fills it for the given row.
	 */
	private View getListItemView(int position) {
		LinearLayout itemLayout = new LinearLayout(context);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		itemLayout.setLayoutParams(params);
		LinearLayout.LayoutParams whisperLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		whisperLayoutParams.leftMargin = horizontalSpacing;
		whisperLayoutParams.topMargin = verticalSpacing;
		for (int i = 0; i < COLUMN; i++) {
			View itemView = inflater.inflate(R.layout.act_main_gridview_item,
					null);
			ImageView item_bg = (ImageView) itemView.findViewById(R.id.item_bg);
			item_bg.setLayoutParams(imgLp);
			itemView.setLayoutParams(itemLp);
			itemLayout.getLayoutParams();
			itemLayout.addView(itemView);
		}
		initItemView(itemLayout, position);
		return itemLayout;
	}

	private void initItemView(View convertView, int position) {
		LinearLayout itemLayout = (LinearLayout) convertView;
		// All cells start hidden, so a short last row shows only its filled cells.
		for (int i = 0; i < itemLayout.getChildCount(); i++) {
			LinearLayout item = (LinearLayout) itemLayout.getChildAt(i);
			item.setVisibility(View.GONE);
		}

		// Row position maps to sites from 3*position up to but not including 3*position+3, clamped
		// to the list size. With 17 sites, row 5 covers 15 and 16, so cells 0 and 1 show and cell
		// 2 stays hidden.
		int cstart = COLUMN * position;
		int cend = (position + 1) * COLUMN;
		if (cend > mainArrayList.size()) {
			cend = mainArrayList.size();
		}

		for (int i = cstart; i < cend; i++) {
			LinearLayout item = (LinearLayout) itemLayout.getChildAt(i
					- cstart);
			ImageView item_bg = (ImageView) item.findViewById(R.id.item_bg);
			TextView item_name = (TextView) item.findViewById(R.id.item_name);
			if (mainArrayList.get(i).getIcon() != null) {
				String icon = mainArrayList.get(i).getIcon();
				ObnoVanLog.v(TAG, icon);
				// Icon URLs on the old host are rewritten to the current host before loading.
				if (icon.contains("www.oldsitehub.example")) {
					icon = icon.replace("www.oldsitehub.example", "www.sitehub.example");
				} 
  				ImageLoadingConfig.displayImage(icon, item_bg,
						R.drawable.ic_icon_site);
				item_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}

			if (mainArrayList.get(i).getCname() != null) {
				item_name.setText(mainArrayList.get(i).getCname());
			}
			item.setVisibility(View.VISIBLE);
			// The URL is captured per cell, so each click opens its own site.
			final String url = mainArrayList.get(i).getUrl();
			item.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setX5Activity(url);
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// The dialog is skipped while the activity is already finishing.
		if (!isFinishing()) {
			CustomDialog.showAlignCenterDoubleDialog(this,
					getResources()
							.getString(
									R.string.activity_shake_setting_logout_dialog_msg),
					getResources().getString(R.string.ensure), getResources()
							.getString(R.string.cancel),
					new CustomDialog.CustomDialogDouble() {

						@Override
						public void rightButtonClicked() {
							// Finishes the registered activities, empties the cached site list,
							// reports the process end to analytics and then kills the process.
							ChromeAppLication.getInstance().exit();
							ToolUtils.saveUserInfo(MainActivity.this, "",
									PreferenceCode.MAIN_DATA);
							MobclickAgent.onKillProcess(MainActivity.this);
							try {
								int pid = android.os.Process.myPid();
								android.os.Process.killProcess(pid);
							} catch (Exception e) {
								e.printStackTrace();
							}
							finish();
						}

						@Override
						public void leftButtonClicked() {

						}

					});
		}
	}

	@Override
	public void onLoadPage(String url) {
		// Page-load requests from the base screen go to the web screen.
		setX5Activity(url);
	}
}
