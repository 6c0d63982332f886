/*
 * Checks ProjectSettingInfoPreUtl's defaults on a fresh preference file, then that each setter's
 * value is read back by its getter and lands in the underlying SharedPreferences.
 */
package com.obnovan.myvideoplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnovan.myvideoplayer.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProjectSettingInfoPreUtlTest extends AppTestBase {

	@Test
	public void defaultsThenStoredValues() {
		ProjectSettingInfoPreUtl pref = ProjectSettingInfoPreUtl.getInstance(RuntimeEnvironment.getApplication());
		// Defaults: quiet hours run from 24 to 8, chat notifications and update checks are on, and
		// the version name and IMEI are empty strings.
		assertEquals(24, pref.getSpNoNotificationBeginTime());
		assertEquals(8, pref.getSpNoNotificationEndTime());
		assertTrue(pref.isSpChatNotificationOpen());
		assertTrue(pref.isNeedSoftUpdateCheck());
		assertEquals("", pref.getSpCurrentVersionName());
		assertEquals("", pref.getSpDeviceIMEI());

		pref.setSpNoNotificationBeginTime(22);
		pref.setSpNoNotificationEndTime(7);
		pref.setSpChatNotificationOpen(false);
		pref.setNeedSoftUpdateCheck(false);
		pref.setSpDeviceIMEI("imei");
		pref.setSpDeviceMAC("mac");
		pref.setSpCurrentVersionName("1.0");
		assertEquals(22, pref.getSpNoNotificationBeginTime());
		assertEquals(7, pref.getSpNoNotificationEndTime());
		assertFalse(pref.isSpChatNotificationOpen());
		assertFalse(pref.isNeedSoftUpdateCheck());
		assertEquals("imei", pref.getSpDeviceIMEI());
		assertEquals("mac", pref.getSpDeviceMAC());
		assertEquals("1.0", pref.getSpCurrentVersionName());
		// Reading the raw dlive_project_setting_pref file under the PreferenceCode key shows that
		// the setter wrote to storage, not only to the instance.
		assertEquals(7, RuntimeEnvironment.getApplication().getSharedPreferences("dlive_project_setting_pref", 0)
				.getInt(PreferenceCode.CHAT_NO_NOTIFICATION_END_TIME, 0));
	}
}
