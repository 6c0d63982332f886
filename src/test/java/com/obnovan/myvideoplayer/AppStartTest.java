/*
 * Checks what starting the application sets up under Robolectric: cache folders, the image loader,
 * the X5 core, the recorded screen width, the download service start, the channel and update flag,
 * and the static context. A second test blocks the cache base path with a plain file and checks
 * the screen width is still recorded.
 */
package com.obnovan.myvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorbemex.download.DownloadService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obnovan.myvideoplayer.global.AppGlobal;
import com.obnovan.myvideoplayer.utils.FileUtil;
import com.tencent.smtt.sdk.QbSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class AppStartTest extends AppTestBase {

	@Test
	public void startSetsUpCachesLoaderScreenServiceAndChannel() {
		ChromeAppLication app = (ChromeAppLication) RuntimeEnvironment.getApplication();
		assertTrue(new File(Contants.APP_IMAGE_CHAHE_PATH).isDirectory());
		assertTrue(new File(Contants.APP_VIDEO_CHAHE_PATH).isDirectory());
		assertTrue(ImageLoader.getInstance().isInited());
		assertTrue(QbSdk.isTbsCoreInited());
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, AppGlobal.SCREEN_WIDTH);
		assertEquals(DownloadService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// The test build's channel is "official", which is not "googleplay", so isUpdate stays
		// true.
		assertEquals("official", Config.getMarket(app));
		assertTrue(Config.isUpdate);
		assertEquals(app, ChromeAppLication.getContext());
	}

	@Test
	public void screenSizeIsSetEvenWhenTheCacheFolderCannotBeMade() throws Exception {
		ChromeAppLication app = (ChromeAppLication) RuntimeEnvironment.getApplication();
		File base = new File(Contants.APP_BASE_CACHE_PATH);
		// Emptying the folder first lets delete succeed; a plain file then takes its place so the
		// cache folders cannot be made.
		FileUtil.cleanCustomCache(base.getPath());
		assertTrue(base.delete() && base.createNewFile());
		// Zeroed so the last assertion proves onCreate set it again.
		AppGlobal.SCREEN_WIDTH = 0;
		app.onCreate();
		// Removes the blocking file so later tests can create the folders.
		assertTrue(base.delete());
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, AppGlobal.SCREEN_WIDTH);
	}
}
