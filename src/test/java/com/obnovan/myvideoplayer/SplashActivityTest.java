/*
 * Checks SplashActivity. With storage mounted it saves the server's patterns under "pattern_data"
 * and, after a 1 s delay on the main looper, starts MainActivity and finishes. A failing pattern
 * request is sent up to three more times only while no patterns are cached. Without storage it
 * shows a toast and a dialog whose single button finishes the activity.
 */
package com.obnovan.myvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.lorbemex.download.R;
import com.obnovan.myvideoplayer.utils.ToolUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashActivityTest extends AppTestBase {

	@Test
	public void savesPatternsAndOpensMainAfterOneSecond() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		siteServer();
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Nothing starts during setup; the move to MainActivity waits for the delay.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		waitFor(() -> !ToolUtils.getUserInfo(splash, "pattern_data").isEmpty());
		assertTrue(ToolUtils.getUserInfo(splash, "pattern_data").contains("youtube"));

		// Advances the paused main looper's clock by one second so the delayed start runs.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void failedPatternRequestIsRetriedThreeMoreTimesWhileNothingIsCached() throws Exception {
		final AtomicInteger hits = new AtomicInteger();
		// Every request gets HTTP 500 with an empty body.
		answering(500, "", hits);
		Robolectric.buildActivity(SplashActivity.class).setup();
		// hits never passes 4, so this waits the full 5 s, which shows no fifth request was sent
		// in that time.
		waitFor(() -> hits.get() > 4);
		assertEquals(4, hits.get());
	}

	@Test
	public void failedPatternRequestIsNotRetriedWhenPatternsAreCached() throws Exception {
		// A cached pattern list, even an empty one, is enough to stop the retries.
		ToolUtils.saveUserInfo(RuntimeEnvironment.getApplication(),
				"{\"ret_code\":\"0\",\"patterns\":[]}", "pattern_data");
		final AtomicInteger hits = new AtomicInteger();
		answering(500, "", hits);
		Robolectric.buildActivity(SplashActivity.class).setup();
		waitFor(() -> hits.get() > 1);
		assertEquals(1, hits.get());
	}

	@Test
	public void withoutSdCardToastsAndItsDialogButtonFinishes() throws Exception {
		// Reports external storage as removed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		siteServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(splash.getString(R.string.sd_card_detect), ShadowToast.getTextOfLatestToast());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// single_button is the dialog's only button.
		dialog.findViewById(R.id.single_button).performClick();
		assertTrue(splash.isFinishing());
	}
}
