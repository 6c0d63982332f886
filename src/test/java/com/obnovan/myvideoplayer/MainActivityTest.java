/*
 * Drives MainActivity against local HTTP servers reached through AppTestBase's proxy settings.
 * Each test starts the activity, waits on the main looper for the site list or the no-network
 * view, then reads rows by asking the adapter for fresh views. Covered are the site grid, opening
 * sites and searches in X5WebViewActivity, failure and retry, cached "main_data" winning over
 * server errors, and the exit dialog.
 */
package com.obnovan.myvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbemex.download.R;
import com.obnovan.myvideoplayer.utils.StringUtils;
import com.obnovan.myvideoplayer.utils.ToolUtils;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.atomic.AtomicInteger;

public class MainActivityTest extends AppTestBase {

	private MainActivity main;

	/**
	 * waitFor gives up silently after 5 s, so a list that never appears shows up as a failure in
	 * the caller's later assertions.
	 */
	private MainActivity startLoaded() throws InterruptedException {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> list() != null);
		return main;
	}

	/**
	 * Null until MainActivity puts its site list in place, which the tests use as the signal that
	 * loading finished.
	 */
	private ListView list() {
		return (ListView) main.findViewById(R.id.main_gridView);
	}

	/** The row of sites at this position, the list header being row 0. */
	private ViewGroup row(int position) {
		// Builds a fresh row view from the adapter instead of reading on-screen children, so no
		// layout pass is needed.
		return (ViewGroup) list().getAdapter().getView(position, null, list());
	}

	private String name(ViewGroup row, int column) {
		View item = row.getChildAt(column);
		// Null marks a hidden cell, as in a last row that the sites do not fill.
		return item.getVisibility() == View.VISIBLE ? ((TextView) item.findViewById(R.id.item_name)).getText().toString() : null;
	}

	@Test
	public void showsTheServersSitesThreeToARowAndCachesThem() throws Exception {
		siteServer();
		startLoaded();
		// One header row plus three rows of up to three sites; row 3 holds only Vevo, so its
		// second cell is hidden.
		assertEquals(1 + 3, list().getAdapter().getCount());
		assertEquals("YouTube", name(row(1), 0));
		assertEquals("Dailymotion", name(row(1), 2));
		assertEquals("Vevo", name(row(3), 0));
		assertEquals(null, name(row(3), 1));
		assertEquals(View.GONE, main.findViewById(R.id.layout_load).getVisibility());
		// The fetched answer is saved under "main_data" in ToolUtils' user_info preferences.
		assertTrue(ToolUtils.getUserInfo(main, "main_data").contains("Vevo"));
	}

	@Test
	public void tappingASiteOpensItInTheWebView() throws Exception {
		siteServer();
		startLoaded();
		row(2).getChildAt(0).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://m.twitch.tv", intent.getStringExtra("url"));

		// Starting the recorded intent for real checks that X5WebViewActivity passes the extra on
		// to loadUrl.
		X5WebViewActivity web = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
		WebView view = (WebView) web.findViewById(R.id.full_web_webview);
		assertEquals("http://m.twitch.tv", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void searchOpensTheSearchUrlOfTheTypedText() throws Exception {
		siteServer();
		startLoaded();
		// Row 0 is the header holding the search box and its button.
		View head = row(0);
		((EditText) head.findViewById(R.id.edit_text_serch)).setText("cats");
		head.findViewById(R.id.tv_search).performClick();
		// Compared with StringUtils.getSearchUrl rather than a literal, so only the wiring from
		// the box to the intent is tested.
		assertEquals(StringUtils.getSearchUrl("cats"), shadowOf(main).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void networkErrorShowsNoNetworkViewAndRetryFetchesAgain() throws Exception {
		// Starting then stopping the server leaves the proxy pointing at a closed port, so the
		// request fails to connect.
		siteServer().stop(0);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final View noNetwork = main.findViewById(R.id.layout_no_network);
		waitFor(() -> noNetwork.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, noNetwork.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.layout_load).getVisibility());
		// No list is built when nothing loads.
		assertEquals(null, list());

		// proxyTo points the proxy properties at the new server's port before retry is tapped.
		siteServer();
		main.findViewById(R.id.btn_restart).performClick();
		waitFor(() -> list() != null);
		assertEquals("YouTube", name(row(1), 0));
		assertEquals(View.GONE, noNetwork.getVisibility());
	}

	@Test
	public void cachedSitesAreShownAndKeptWhenTheServerAnswersAnError() throws Exception {
		// The test treats ret_code "0" as a good answer and the server's ret_code "1" below as an
		// error.
		String cached = "{\"ret_code\":\"0\",\"sites\":[{\"cname\":\"Cached\",\"url\":\"http://c.example\"}]}";
		ToolUtils.saveUserInfo(RuntimeEnvironment.getApplication(), cached, "main_data");
		AtomicInteger hits = new AtomicInteger();
		answering(200, "{\"ret_code\":\"1\",\"sites\":[]}", hits);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Shown straight from the cache during setup, with no request made, as hits being 0 shows.
		assertEquals("Cached", name(row(1), 0));
		assertEquals(View.GONE, main.findViewById(R.id.layout_load).getVisibility());
		assertEquals(0, hits.get());

		// Retry sends a request even though a cached answer is shown.
		main.findViewById(R.id.btn_restart).performClick();
		// Waits until the one request is answered and the loading view is hidden again.
		waitFor(() -> hits.get() == 1 && !main.findViewById(R.id.layout_load).isShown());
		assertEquals("Cached", name(row(1), 0));
		// The error answer must leave the cached string untouched.
		assertEquals(cached, ToolUtils.getUserInfo(main, "main_data"));
	}

	@Test
	public void serverErrorWithNothingCachedShowsNoNetworkView() throws Exception {
		AtomicInteger hits = new AtomicInteger();
		// HTTP 200 but ret_code "1": with nothing cached the no-network view appears just as for a
		// failed connection.
		answering(200, "{\"ret_code\":\"1\",\"sites\":[]}", hits);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final View noNetwork = main.findViewById(R.id.layout_no_network);
		waitFor(() -> noNetwork.getVisibility() == View.VISIBLE);
		assertEquals(1, hits.get());
		assertEquals(View.VISIBLE, noNetwork.getVisibility());
		assertEquals(null, list());
	}

	@Test
	public void backThenEnsureClearsTheCacheAndFinishes() throws Exception {
		siteServer();
		startLoaded();
		main.onBackPressed();
		// The exit confirmation dialog; its R.id.toast view holds the message text.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.activity_shake_setting_logout_dialog_msg),
				((TextView) dialog.findViewById(R.id.toast)).getText().toString());
		// right_button confirms: it clears main_data, finishes the activity and kills the process,
		// which Robolectric records instead of doing.
		dialog.findViewById(R.id.right_button).performClick();
		assertEquals("", ToolUtils.getUserInfo(main, "main_data"));
		assertTrue(main.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backThenCancelKeepsEverything() throws Exception {
		siteServer();
		startLoaded();
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// left_button cancels: the dialog closes and the activity and cache stay.
		dialog.findViewById(R.id.left_button).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		assertTrue(ToolUtils.getUserInfo(main, "main_data").contains("YouTube"));
	}
}
