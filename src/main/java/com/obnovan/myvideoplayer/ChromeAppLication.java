/*
 * Runs once at each process start and fills shared state that other screens read. It stores the
 * screen size in AppGlobal first, then the update flag in Config. Activities register through
 * addActivity and removeActivity on the object that getInstance returns, and exit() finishes each
 * one still registered. getContext returns the Application set in onCreate, so it is null before
 * onCreate runs.
 */
package com.obnovan.myvideoplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.obnovan.myvideoplayer.global.AppGlobal;
import com.obnovan.myvideoplayer.utils.FileUtil;
import com.obnovan.myvideoplayer.utils.ToolUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * Application entry point. The image loader, X5 core and download service are set up only when
 * the cache directory can be created. The analytics channel is always configured.
 */
public class ChromeAppLication extends Application {
	/**
	 * Set in onCreate and returned by getContext.
	 */
	private static ChromeAppLication context;
	private ArrayList<Activity> activityList = new ArrayList<Activity>();// activity列表
	protected static ChromeAppLication instance;
	/**
	 * Start time of the X5 pre-init. initX5Core takes it, and the view-init callback reads it.
	 */
	private long timerCounter;
	private com.tencent.smtt.sdk.QbSdk.PreInitCallback myCallback = new QbSdk.PreInitCallback() {
		@Override
		public void onViewInitFinished() {
			long timeUse = (System.currentTimeMillis() - timerCounter) / 1000;
		}

		@Override
		public void onCoreInitFinished() {
			Log.i("appdev", "onCoreInitFinished");

		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		// AppGlobal.SCREEN_WIDTH and SCREEN_HEIGHT are set even when the cache directory cannot be
		// created, because MainActivity derives all its sizes from SCREEN_WIDTH.
		initSize();
		// The image cache, X5 and downloads all use the external cache directories, so they run
		// only after createCacheFile reports success.
		if (FileUtil.createCacheFile()) {
			initImageLoader(this);
			initX5Core();
			ToolUtils.startDownloadService(this);
		} 
		initUMAgent();
	}
	
	private void initUMAgent(){
		//友盟渠道统计
		String market = Config.getMarket(this);
		// A googleplay channel turns the in-app update check off. Any other market, null included
		// (the constant is on the left of equals), turns it on, and MainActivity reads
		// Config.isUpdate before calling checkUpdate.
		if("googleplay".equals(market)){
			Config.isUpdate = false;
		}else{
			Config.isUpdate = true;
		}
		AnalyticsConfig.setChannel(market);
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
	}

	/**
	 * Creates the shared object on the first call and returns the same one after that. This field
	 * is assigned only here, not in onCreate.
	 */
	public static ChromeAppLication getInstance() {
		if (instance == null) {
			return instance = new ChromeAppLication();
		}
		return instance;
	}
	
	private void initSize(){
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		AppGlobal.SCREEN_WIDTH = metrics.widthPixels;
		AppGlobal.SCREEN_HEIGHT = metrics.heightPixels;
	}

	private void initX5Core() {
		timerCounter = System.currentTimeMillis();
		// Pre-init is skipped when the TBS core is already initialised in this process.
		if (!QbSdk.isTbsCoreInited()) {
			QbSdk.preInit(this, myCallback);// 设置X5初始化完成的回调接口
		}
	}

	public void initImageLoader(Context context) {
		File cacheDir = new File(Contants.APP_IMAGE_CHAHE_PATH);
		// Builds an unlimited disk cache under the image cache path with MD5-named files, lowered
		// thread priority and one cached size per image in memory. Tasks run newest first, so the
		// images asked for last load first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiscCache(cacheDir)).build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 添加Activity 到容器中
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 移除Activity
	 * 
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		// Removes the first equal entry. An activity that is not in the list is ignored.
		if (activityList.contains(activity)) {
			activityList.remove(activity);
		}
	}

	/**
	 * 遍历所有Activity并finish
	 */
	public void exit() {
		// Finishes each tracked activity but leaves it in the list. MainActivity removes itself
		// later in its own onDestroy.
		for (Activity activity : activityList) {
			activity.finish();
		}
	}

	/**
	 * 获得当前类的上下文
	 */
	public static Context getContext() {
		return context;
	}

}
