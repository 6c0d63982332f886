/*
 * Drives ConfigActivity through its rows: the cache size label and clear button, the Wi-Fi
 * download switch, the update check and the save-location dialog. The first test builds its own
 * cache files with FileUtil so the size shown is known, and reads the switch back through
 * PreferenceUtils.
 */
package com.obnovan.myvideoplayer.activity.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.lorbemex.download.R;
import com.obnovan.myvideoplayer.AppTestBase;
import com.obnovan.myvideoplayer.Config;
import com.obnovan.myvideoplayer.Contants;
import com.obnovan.myvideoplayer.utils.FileUtil;
import com.obnovan.myvideoplayer.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class ConfigActivityTest extends AppTestBase {

	@Test
	public void keepsTheWifiSwitchAndClearsTheImageCache() throws Exception {
		// Empties the app cache folder and recreates its subfolders, so files left by earlier runs
		// cannot change the reported size.
		FileUtil.cleanCustomCache(Contants.APP_BASE_CACHE_PATH);
		FileUtil.createCacheFile();
		File image = new File(Contants.APP_IMAGE_CHAHE_PATH, "cached.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			out.write(new byte[4096]);
		}
		// The expected label of 4096 bytes shows that only the image cache is counted; this
		// 1000-byte file is left out of the total.
		try (FileOutputStream out = new FileOutputStream(new File(Contants.APP_FILE_CHAHE_PATH, "kept.bin"))) {
			out.write(new byte[1000]);
		}
		ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		TextView size = (TextView) activity.findViewById(R.id.tv_history_size);
		assertEquals(Formatter.formatFileSize(activity, 4096), size.getText().toString());

		// Clearing deletes the cached image and refreshes the label to the formatted size of zero.
		activity.findViewById(R.id.config_clear_history).performClick();
		assertFalse(image.exists());
		assertEquals(Formatter.formatFileSize(activity, 0), size.getText().toString());

		// Each click flips the stored is_wifi_down value; the opposite defaults in the two reads
		// mean each assertion can only pass on a stored value.
		activity.findViewById(R.id.is_wifi).performClick();
		assertTrue(PreferenceUtils.getBoolean("is_wifi_down", false));
		activity.findViewById(R.id.is_wifi).performClick();
		assertFalse(PreferenceUtils.getBoolean("is_wifi_down", true));
	}

	@Test
	public void updateCheckToastsNoUpdateAndSaveLocationShowsItsDialog() {
		ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		assertEquals("1.0", ((TextView) activity.findViewById(R.id.current_version)).getText().toString());
		activity.findViewById(R.id.check_update).performClick();
		// A check that finds no update shows the no-update string as a toast.
		assertEquals(activity.getString(R.string.UMUpdateCheckHasNoUpdate), ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.save_location).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void updateRowIsHiddenWithoutUpdates() {
		// The flag is set before the activity is built, because the update row's visibility is
		// decided during setup.
		Config.isUpdate = false;
		ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.check_update).getVisibility());
	}
}
